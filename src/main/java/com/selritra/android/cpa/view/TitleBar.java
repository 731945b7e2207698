/*
 * A fixed-height horizontal title bar inflated from one layout, with a left image, a clickable
 * centre title, and text and images on the right. init inflates the layout, looks up the inner
 * views, wires four of them to this view's onClick, and then adds the layout. onClick turns the
 * clicked id into one OnTitleListener call. The getters hand out the inner views so callers can
 * set titles, icons and visibility themselves.
 */
package com.selritra.android.cpa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selritra.android.cpa.R;

public class TitleBar extends LinearLayout implements View.OnClickListener {
	private OnTitleListener titleListener;
	private RelativeLayout _ll_title_bar_root,_rl_title_right1;

	private ImageView _iv_left_image;

	private LinearLayout _ll_center_common_title;
	private TextView _tv_center_title;
	private ImageView _iv_center_icon;

	private TextView _tv_right_text;
	private ImageView _iv_right_image,_iv_right_image_point;

	public enum LIST_STATU {
		LIST_OPEN, LIST_CLOSED
	}

	/**
	 * init sets this to LIST_CLOSED and no code here changes it, so isOpen returns false.
	 */
	private LIST_STATU nowStatu;

	public boolean isOpen() {
		return nowStatu == LIST_STATU.LIST_OPEN;
	}

	public TitleBar(Context context) {
		super(context);
		init(context);
	}

	public TitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);

	}

	public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		setGravity(Gravity.CENTER);
		setOrientation(LinearLayout.HORIZONTAL);
		View view = inflate(context, R.layout.layout_title_bar, null);
		// The bar's height comes from the dp_50 dimension and its width matches the parent. These
		// params apply to the inflated layout when it is added.
		int title_bar_height = getResources().getDimensionPixelSize(
				R.dimen.dp_50);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, title_bar_height);

		// findViews must run before initListener, which would otherwise call setOnClickListener on
		// null fields.
		findViews(view);
		initListener();

		addView(view, layoutParams);
		this.nowStatu = LIST_STATU.LIST_CLOSED;
	}

	private void findViews(View view) {
		_ll_title_bar_root = (RelativeLayout) view
				.findViewById(R.id._ll_title_bar_root);
		_rl_title_right1 = (RelativeLayout) view.findViewById(R.id._rl_title_right1);
		_iv_left_image = (ImageView) view.findViewById(R.id._iv_left_image);

		_ll_center_common_title = (LinearLayout) view
				.findViewById(R.id._ll_center_common_title);
		_tv_center_title = (TextView) view.findViewById(R.id._tv_center_title);
		_iv_center_icon = (ImageView) view.findViewById(R.id._iv_center_icon);

		_tv_right_text = (TextView) view.findViewById(R.id._tv_right_text);
		_iv_right_image = (ImageView) view.findViewById(R.id._iv_right_image);
		_iv_right_image_point = (ImageView)view.findViewById(R.id._iv_right_image_point);

	}

	private void initListener() {
		_ll_center_common_title.setOnClickListener(this);
		_iv_left_image.setOnClickListener(this);
		_tv_right_text.setOnClickListener(this);
		// _iv_right_image_point, _iv_center_icon and the two RelativeLayouts get no click listener
		// of their own here.
		_iv_right_image.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// With no titleListener, clicks are dropped silently. Ids other than the four wired views
		// fall through to the empty default.
		if (this.titleListener != null) {
			switch (v.getId()) {
			case R.id._ll_center_common_title:
				this.titleListener.onCenterTitleClick();
				break;
			case R.id._iv_left_image:
				this.titleListener.onLeftImageClick();
				break;
			case R.id._tv_right_text:
				this.titleListener.onRightButtonClick();
				break;
			case R.id._iv_right_image:
				this.titleListener.onRightImageClick();
				break;

			default:
				break;
			}
		}
	}



	public interface OnTitleListener {
		void onLeftImageClick();

		void onCenterTitleClick();

		void onRightButtonClick();

		void onRightImageClick();

	}

	public TextView get_tv_center_title() {
		return _tv_center_title;
	}

	public ImageView get_iv_left_image() {
		return _iv_left_image;
	}

	public TextView get_tv_right_text() {
		return _tv_right_text;
	}

	public ImageView get_iv_right_image() {
		return _iv_right_image;
	}

	public RelativeLayout get_ll_title_bar_root() {
		return _ll_title_bar_root;
	}

	public ImageView get_iv_right_image_point() {
		return _iv_right_image_point;
	}

	public RelativeLayout get_rl_title_right1() {
		return _rl_title_right1;
	}
}
