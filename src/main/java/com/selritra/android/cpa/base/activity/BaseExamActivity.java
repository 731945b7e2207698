/*
 * No-op implementation of OptionView.OnOptionClickListener. Both callbacks have empty bodies, and
 * the class extends no Android type, so it adds no behaviour beyond satisfying the interface.
 */
package com.selritra.android.cpa.base.activity;

import com.selritra.android.cpa.view.OptionView;

import java.util.List;

public class BaseExamActivity implements OptionView.OnOptionClickListener {

    /***********************************************************************************
     * 选项点击回调事件
     *
     * @param answer 答案
     * @param style 选项类型
     **********************************************************************************/
    @Override
    public void onOptionClick(List<String> answer, int style) {
    }

    /***********************************************************************************
     * 弹出提示
     **********************************************************************************/
    @Override
    public void OnTjdaClick() {

    }

}
