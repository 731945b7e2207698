// Stand-in for the iFlytek auto-update result type (in-process, see IFlytekUpdate).
package com.iflytek.autoupdate;

public enum UpdateType {
    NoNeed, Normal
}
