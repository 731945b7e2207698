// Stand-in for the LeanCloud SDK (in-process): callback of the in-process cloud.
package com.avos.avoscloud;

public abstract class ProgressCallback extends AVCallback<Integer> {
    public abstract void done(Integer percent);

    @Override
    final void call(Integer percent, AVException e) {
        done(percent);
    }
}
