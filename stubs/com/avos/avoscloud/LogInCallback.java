// Stand-in for the LeanCloud SDK (in-process): callback of the in-process cloud.
package com.avos.avoscloud;

public abstract class LogInCallback<T extends AVUser> extends AVCallback<T> {
    public abstract void done(T user, AVException e);

    @Override
    final void call(T user, AVException e) {
        done(user, e);
    }
}
