// Stand-in for the iFlytek auto-update listener (in-process, see IFlytekUpdate).
package com.iflytek.autoupdate;

public interface IFlytekUpdateListener {

    void onResult(int errorcode, UpdateInfo result);
}
