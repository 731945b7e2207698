/*
 * A vertical list of lettered answer rows that records which ones the user picks and later paints
 * them as graded. setData builds one OptionItemView per option string and tags each with its
 * index. The shared click listener turns that tag into choosed, redraws according to style, and
 * reports the picked letters from getUserAnswer. showanswerUI and showanswerUIForExam each take a
 * string of letters and paint every row by whether its letter appears in that string. showanswerUI
 * also compares against rightanswer and clears isRight on any mismatch.
 */
package com.selritra.android.cpa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selritra.android.cpa.R;

import java.util.ArrayList;
import java.util.List;

public class OptionView extends LinearLayout implements View.OnClickListener {

    private List<String> option;
    private OnOptionClickListener onOptionClickListener;
    /**
     * Style 2 means multiple choice; updateView treats any other value as single choice.
     */
    private int style=2;
    private int choosed = 1;
    private boolean isClickable = true;
    private boolean isRight = true;
    private String rightanswer = "";
    private List<OptionItemView> optionitemviews = new ArrayList<>();

    public boolean isRight() {
        return isRight;
    }

    public String getRightanswer() {
        return rightanswer;
    }

    public void setRightanswer(String rightanswer) {
        this.rightanswer = rightanswer;
    }



    public OptionView(Context context) {
        super(context);
        init(context);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    private void init(Context context) {
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.color_f0f0f0));
        setPadding(30, 0, 30, 0);
    }

    public void setData(Context context, List<String> options) {
        // Clearing both the list and the child views first means a second setData replaces the
        // rows instead of appending. It also means the size check below always passes.
        optionitemviews.clear();
        removeAllViews();
        if(optionitemviews.size()<1) {
            for (int i = 0; i < options.size(); i++) {
                OptionItemView optionItemView = new OptionItemView(context);
                optionItemView.setOnClickListener(item_onclicklistener);
                optionItemView.setNum(getOptionNum(i));
                optionItemView.setText(options.get(i));
                // The tag holds the position, which the click listener reads back as the chosen
                // index, so it must stay an Integer for that cast.
                optionItemView.setTag(i);
                optionitemviews.add(optionItemView);
                addView(optionItemView);
            }
        }
    }

    /**
     * Maps positions 0 to 4 to the letters A to E; any other position keeps the starting value A.
     */
    private String getOptionNum(int i) {
        String optionnum = "A";
        switch (i) {
            case 0:
                optionnum = "A";
                break;
            case 1:
                optionnum = "B";
                break;
            case 2:
                optionnum = "C";
                break;
            case 3:
                optionnum = "D";
                break;
            case 4:
                optionnum = "E";
                break;
        }
        return optionnum;
    }

    @Override
    public void onClick(View view) {
    }

    private OnClickListener item_onclicklistener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = (int) view.getTag();
            // While clicks are disabled the tap is ignored, and neither the selection nor the
            // listener is touched. When clicks are enabled, a listener must already be set,
            // because it is called without a null check.
            if (isClickable) {
                choosed = id;
                updateView();
                onOptionClickListener.onOptionClick(getUserAnswer(),style);
            }
        }
    };

    public void OnTjdaClick(){
        onOptionClickListener.OnTjdaClick();
    }


    private void updateView() {
        switch (style) {
            case 2://多选模式
                updateMultiselect();
                break;

            default:
                updateSingle();
                break;
        }
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Exactly one row ends up selected, the one at index choosed; every other row is cleared.
     */
    private void updateSingle() {
        for (int i = 0; i < optionitemviews.size(); i++) {
            if (i == choosed) {
                optionitemviews.get(i).setItemchoosed(true);
                optionitemviews.get(i).setSingleChoosed(true);
            } else {
                optionitemviews.get(i).setItemchoosed(false);
                optionitemviews.get(i).setSingleChoosed(false);
            }
        }
    }

    /**
     * Only the clicked row changes, and its state toggles. In style 2, tapping B twice selects it
     * and then unselects it, while A and C keep their state.
     */
    private void updateMultiselect() {
        for (int i = 0; i < optionitemviews.size(); i++) {
            if (i == choosed) {
                if (optionitemviews.get(i).isItemchoosed()) {
                    optionitemviews.get(i).setMultiselectChoosed(false);
                } else {
                    optionitemviews.get(i).setMultiselectChoosed(true);
                }
            }
        }
    }

    /**
     * Letters come back in row order, not click order. Selecting C and then A yields [A, C], and
     * with nothing selected the list is empty.
     */
    public List<String> getUserAnswer() {
        List<String> useranswers = new ArrayList<>();
        for (int i = 0; i < optionitemviews.size(); i++) {
            if (optionitemviews.get(i).isItemchoosed()) {
                useranswers.add(optionitemviews.get(i).getAnswername());
            }
        }
        return useranswers;
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }


    /**
     * Matching is by substring, so each row's letter is looked up in both strings. For user answer
     * AC and right answer AB: A is right (type 1), B was missed (type 2), C is wrong (type 3) and
     * D is neither (type 4). isRight then becomes false, and nothing here sets it back to true.
     */
    public void showanswerUI(String useranser) {
        for (OptionItemView op : optionitemviews) {
            if (useranser.contains(op.getAnswername()) && rightanswer.contains(op.getAnswername())) {
                op.setItemchoosed(true);
                op.showResult(style, 1);
            } else if (!useranser.contains(op.getAnswername()) && !rightanswer.contains(op.getAnswername())) {
                op.showResult(style, 4);
            } else if (rightanswer.contains(op.getAnswername())) {
                isRight = false;
                op.showResult(style, 2);
            } else if (useranser.contains(op.getAnswername())) {
                op.setItemchoosed(true);
                isRight = false;
                op.showResult(style, 3);
            }
        }
    }


    /**
     * Only the user's letters are painted, and no right answer is involved. Chosen rows get type 2
     * in single-choice style and type 5 otherwise; the other rows are cleared and unselected.
     */
    public void showanswerUIForExam(String useranser) {
        for (OptionItemView op : optionitemviews) {
            if (useranser.contains(op.getAnswername())) {
                op.setItemchoosed(true);
                if (style < 2) {
                    op.showResult(style, 2);
                } else {
                    op.showResult(style, 5);
                }
            } else {
                op.showResult(style, 4);
                op.setItemchoosed(false);
            }
        }
    }


    public interface OnOptionClickListener {
        void onOptionClick(List<String> option,int type);
        void OnTjdaClick();
    }
}
