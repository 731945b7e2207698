/*
 * Abstract fragment base that implements the option-click callback itself as a no-op. It also
 * holds a separate listener that callers can set and read back. onOptionClick does not forward
 * clicks to that stored listener, so any code that wants it must fetch it through the getter.
 */
package com.selritra.android.cpa.base.fragment;

import com.selritra.android.cpa.view.OptionView;

import java.util.List;

public abstract class BaseExamFragment extends BaseFragment implements OptionView.OnOptionClickListener {


    /**
     * Null until setOnOptionClickListener is called.
     */
    private OptionView.OnOptionClickListener onOptionClickListener;

    public void setOnOptionClickListener(OptionView.OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    public OptionView.OnOptionClickListener getOnOptionClickListener() {
        return onOptionClickListener;
    }

    /***********************************************************************************
     * 选项点击回调事件
     **********************************************************************************/
    @Override
    public void onOptionClick(List<String> answer, int style) {
    }
}
