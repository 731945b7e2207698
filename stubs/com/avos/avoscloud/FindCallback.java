// Stand-in for the LeanCloud SDK (in-process): callback of the in-process cloud.
package com.avos.avoscloud;

import java.util.List;

public abstract class FindCallback<T extends AVObject> extends AVCallback<List<T>> {
    public abstract void done(List<T> list, AVException e);

    @Override
    final void call(List<T> list, AVException e) {
        done(list, e);
    }
}
