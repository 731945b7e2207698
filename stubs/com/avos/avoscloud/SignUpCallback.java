// Stand-in for the LeanCloud SDK (in-process): callback of the in-process cloud.
package com.avos.avoscloud;

public abstract class SignUpCallback extends AVCallback<Void> {
    public abstract void done(AVException e);

    @Override
    final void call(Void result, AVException e) {
        done(e);
    }
}
