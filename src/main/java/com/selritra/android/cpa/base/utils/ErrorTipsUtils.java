/*
 * Shows a short Toast for a server error code, mapping four known codes to specific messages and
 * falling back to a generic data-error text.
 */
package com.selritra.android.cpa.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 描述:错误提示
 */
public class ErrorTipsUtils {

    public static void toTips(Context context, int code) {
        // Used for any code not listed in the switch.
        String error = "数据错误";
        switch (code) {
            case 211:
                //用户不存在
                error = " 用户不存在";
                break;
            // Same value as C.PASSWORD_ERROR.
            case 210:
                //密码错误
                error = "用户名和密码不匹配";
                break;
            case 213:
                //不存在
                error = "手机号码对应的用户不存在";
                break;
            case 215:
                error = "未验证的手机号码";
                break;
        }

        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }


}
