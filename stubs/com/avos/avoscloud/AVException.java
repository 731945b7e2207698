// Stand-in for the LeanCloud SDK (in-process): an error of the in-process cloud with its code.
package com.avos.avoscloud;

public class AVException extends Exception {
    private final int code;

    AVException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
