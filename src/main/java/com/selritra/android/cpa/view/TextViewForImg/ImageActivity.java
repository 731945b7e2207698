/*
 * Shows the image at the launching intent's data URI full screen, with zoom and pan from
 * PhotoViewAttacher. Each matrix change stores the displayed rect's left edge in the static left
 * field, and a tap reads that field. If the image is panned past the left side, the tap resets the
 * scale to 1. Otherwise the tap closes the activity with no transition animation.
 */
package com.selritra.android.cpa.view.TextViewForImg;

import android.app.Activity;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritra.android.cpa.R;

import java.io.IOException;
import java.io.InputStream;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageActivity extends Activity {
	
	private ImageView mImageView;
	private TextView mCurrMatrixTv;

	private PhotoViewAttacher mAttacher;

	/**
	 * Left edge of the displayed image rect from the latest matrix change; it is static, so every
	 * instance shares it and it keeps its value after the activity closes.
	 */
	private static float left = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        
        mImageView = (ImageView) findViewById(R.id.iv_photo);
        
		Uri uri = getIntent().getData();
		Drawable drawable = null;
		try {
			// On IOException the drawable stays null, and the ImageView is then given null.
			InputStream inputStream = this.getContentResolver().openInputStream(uri);
			drawable = Drawable.createFromStream(inputStream, null);
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mImageView.setImageDrawable(drawable);
		mAttacher = new PhotoViewAttacher(mImageView);
		mAttacher.setOnMatrixChangeListener(new MatrixChangeListener());
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
        
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity with no animation and then returns false, so the event is
		// reported as not consumed; other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			this.overridePendingTransition(0, 0);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
	
    private  class MatrixChangeListener implements PhotoViewAttacher.OnMatrixChangedListener {

		@Override
		public void onMatrixChanged(RectF rect) {
			// A negative value means the image extends past the view's left side, which the tap
			// handler treats as zoomed in.
			left = rect.left;
		}
		
	}
    
    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
        @Override
        public void onPhotoTap(View view, float x, float y) {
			// 图片平移左侧是负数
			if (left < 0) {
				// 缩放至填充屏幕
				mAttacher.setScale(1.0f);
			} else {
				finish();
				overridePendingTransition(0, 0);
			}

        }
    }

}
