/*
 * One answer row, with a letter label, the option text, a result icon and a root layout whose
 * background shows selection or grading. Selection state lives in itemchoosed, and the owning list
 * reads it through isItemchoosed and getAnswername. showResult draws grading and remembers the
 * result type in op_type. setMode redraws using that remembered type, and falls back to the plain
 * selection background only while no result has been shown.
 */
package com.selritra.android.cpa.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selritra.android.cpa.R;

import java.util.ArrayList;
import java.util.List;

public class OptionItemView extends LinearLayout {
    private String answername;
    private boolean itemchoosed = false;
    private List<String> answers = new ArrayList<>();

    @Bind(R.id.op_item_tv_num)
    TextView op_item_tv_num;

    @Bind(R.id.op_item_tv_content)
    TextView op_item_tv_content;

    @Bind(R.id.op_item_iv_result)
    ImageView op_item_iv_result;

    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The last result type passed to showResult. A value of -1 means no result is shown, which
     * lets setMode restore the selection look instead.
     */
    private int op_type = -1;


    public OptionItemView(Context context) {
        super(context);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // The row layout is inflated with no parent and then added as the only child. The fields
        // are bound from that inflated view, so this must finish before any setter runs.
        View view = inflate(getContext(), R.layout.option_item, null);
        ButterKnife.bind(this, view);
        addView(view);
    }

    public String getAnswername() {
        return answername;
    }

    public void setNum(String num) {
        op_item_tv_num.setText(num);
        // The label doubles as the answer name, which getUserAnswer and the answer matching in the
        // owning list compare against.
        answername = num;
    }

    public void setText(String content) {
        op_item_tv_content.setText(content);
    }


    public void setSingleChoosed(boolean choosed) {
        itemchoosed = choosed;
        if (choosed) {
            llRoot.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam_choosed_bg));
        } else {
            llRoot.setBackgroundDrawable(null);
        }
    }

    /**
     * @param style
     * @param type  1:答案    2：teacher推荐  3：用户  4：nothing 5:还原习题
     */
    public void showResult(int style, int type) {
        op_type = type;
        // For -1 nothing is redrawn, but op_type is still reset, so a later setMode goes back to
        // drawing the selection.
        if (type == -1) {

        } else {
            switch (type) {
                case 2:
                    llRoot.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam_choosed_bg_yes));
                    op_item_iv_result.setBackground(null);
                    break;
                case 3:
                    llRoot.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam_choosed_bg));
                    op_item_iv_result.setBackground(getResources().getDrawable(R.drawable.exam_error));
                    break;
                case 4:
                    llRoot.setBackgroundDrawable(null);
                    op_item_iv_result.setBackground(null);
                    break;
                // Type 1, type 5 and any other unlisted value all land here, drawing the
                // highlighted background with the right-answer icon.
                default:
                    llRoot.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam_choosed_bg_yes));
                    op_item_iv_result.setBackground(getResources().getDrawable(R.drawable.exam_right));
                    break;
            }
        }


    }

    public void setMultiselectChoosed(boolean choosed) {
        itemchoosed = choosed;
        if (choosed) {
            llRoot.setBackgroundDrawable(getResources().getDrawable(R.drawable.exam_choosed_bg));
        } else {
            llRoot.setBackgroundDrawable(null);
        }
    }

    public boolean isItemchoosed() {
        return itemchoosed;
    }

    public void setItemchoosed(boolean itemchoosed) {
        this.itemchoosed = itemchoosed;
    }

    public void setMode(int style) {
        showResult(style, op_type);
        // Selection drawing runs only when op_type is negative. Once a result is shown, for
        // example type 3, the row keeps its graded look. A style other than 1 or 2 draws nothing
        // more.
        if (op_type < 0)
            switch (style) {
                case 1://单选模式
                    setSingleChoosed(itemchoosed);
                    break;
                case 2://多选模式
                    setMultiselectChoosed(itemchoosed);
                    break;
            }
    }

    public TextView getOp_item_tv_num() {
        return op_item_tv_num;
    }

    public void setOp_item_tv_num(TextView op_item_tv_num) {
        this.op_item_tv_num = op_item_tv_num;
    }

    public TextView getOp_item_tv_content() {
        return op_item_tv_content;
    }

    public void setOp_item_tv_content(TextView op_item_tv_content) {
        this.op_item_tv_content = op_item_tv_content;
    }
}
