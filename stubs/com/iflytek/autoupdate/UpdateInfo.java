// Stand-in for the iFlytek auto-update result (in-process, see IFlytekUpdate).
package com.iflytek.autoupdate;

public class UpdateInfo {

    final int versionCode;

    UpdateInfo(int versionCode) {
        this.versionCode = versionCode;
    }

    public UpdateType getUpdateType() {
        return versionCode == 0 ? UpdateType.NoNeed : UpdateType.Normal;
    }
}
