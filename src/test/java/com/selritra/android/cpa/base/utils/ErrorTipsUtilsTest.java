/*
 * Checks that ErrorTipsUtils.toTips shows the tip for each listed cloud error code as a toast.
 * Codes and tips are paired by index, and the leading space of the first tip is part of the
 * expected text.
 */
package com.selritra.android.cpa.base.utils;

import com.selritra.android.cpa.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class ErrorTipsUtilsTest extends AppTestCase {

    @Test
    public void eachCloudErrorCodeHasItsTip() {
        int[] codes = {211, 210, 213, 215, 603};
        String[] tips = {" 用户不存在", "用户名和密码不匹配", "手机号码对应的用户不存在", "未验证的手机号码", "数据错误"};
        for (int i = 0; i < codes.length; i++) {
            ErrorTipsUtils.toTips(RuntimeEnvironment.getApplication(), codes[i]);
            assertEquals(tips[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
