// Stand-in for the LeanCloud SDK (in-process): callback of the in-process cloud.
package com.avos.avoscloud;

public abstract class GetCallback<T extends AVObject> extends AVCallback<T> {
    public abstract void done(T object, AVException e);

    @Override
    final void call(T object, AVException e) {
        done(object, e);
    }
}
