/*
 * Shows messages through reused Toast objects, so that a new message updates the toast already on
 * screen rather than queueing a second one. Three static slots hold the state: toast for the
 * Context-and-text path, mToast for the Activity overloads and showToastForContext, and
 * customToast for the inflated-layout hint. The Activity overloads post their work with
 * runOnUiThread, while the Context methods run on the caller's thread.
 */
package com.selritra.android.cpa.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastAlone {
	/**
	 * Used only by showToast(Context, String), which creates it with LENGTH_SHORT and afterwards
	 * only replaces its text.
	 */
	protected static Toast toast = null;
	private static long oneTime=0;
	private static long twoTime=0;
	private static String oldMsg;
	private static Toast mToast = null;
	private static Toast customToast;

	private ToastAlone() {
		// Cannot be instantiated
	}

	/**
	 * mToast is shared by all the Activity overloads and is built only once, so duration counts on
	 * the first call only; later calls change just the text and gravity.
	 */
	public static void showToast(final Activity ctx ,final int stringid,final int duration ) {
		ctx.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(ctx, stringid, duration);
				}
				mToast.setGravity(Gravity.CENTER, 0, 10);
				mToast.setText(stringid);
				mToast.show();

			}
		});
	}
	
	/**
	 * 复用同一个 Toast，相同内容不重新设置文本
	 * @param context
	 * @param msg
	 */
	public static void showToast(Context context, String msg) {
		if (toast == null) {
			toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
			toast.show();
			oneTime=System.currentTimeMillis();
		} else {
			twoTime=System.currentTimeMillis();
			// For the same text as last time, the text is left alone and the toast is shown again
			// only if the clock has moved past the reading kept by the previous call.
			if(msg.equals(oldMsg)){
				if(twoTime-oneTime>0){
					toast.show();
				}
			}else{
				oldMsg = msg;
				toast.setText(msg);
				toast.show();
			}
		}
		// Keeps this call's reading for the next comparison; on a first call twoTime is not read,
		// so oneTime takes its earlier value.
		oneTime=twoTime;
	}
	public static void showToast(Context context, int stringid) {
		// Resolving the id to text lets repeats of one string resource hit the equality check
		// above.
		showToast(context,context.getString(stringid));
	}

	public static void showToast(final Activity ctx ,final String tips,final int duration ) {
		ctx.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(ctx, tips, duration);
				}
				mToast.setGravity(Gravity.CENTER, 0, 0);
				mToast.setText(tips);
				mToast.show();

			}
		});
	}
	
	/**
	 * Does not post to the UI thread, so it runs on whatever thread calls it; it shares mToast
	 * with the Activity overloads.
	 */
	public static void showToastForContext(final Context ctx ,final String tips,final int duration ) {
	
		if (mToast == null) {
			mToast = Toast.makeText(ctx, tips, duration);
		}
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.setText(tips);
		mToast.show();

	
	}
	
	public static void cancel()
	{
		// Hides mToast but keeps the instance, so the next show reuses it.
		if(mToast!=null)
		{
			mToast.cancel();
		}
		
	}

	public static void showToast(final Activity ctx,final int gravity ,final int stringid,final int duration ) {
		ctx.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(ctx, stringid, duration);
				}
				mToast.setText(stringid);
				mToast.setGravity(gravity, 0, 0);
				mToast.show();

			}
		});
	}
	
	public static void showToast(final Activity ctx,final int gravity ,final String text,final int duration ) {
		ctx.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(ctx, text, duration);
				}
				mToast.setText(text);
				mToast.setGravity(gravity, 0, 0);
				mToast.show();

			}
		});
	}
	
	
	/**
	 * 自定义toast
	 */
	public static void showMeHint(final Activity ctx,final int id,final int time) {
		ctx.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// The layout, gravity and time come from the first call only. A different id takes
				// effect only after cancelCustomToast clears customToast.
				if (customToast == null) {
					customToast = new Toast(ctx);
					customToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
					customToast.setView(View.inflate(ctx, id, null));
					customToast.setDuration(time);
				}
				customToast.show();
			}
		});
	}
	
	  public static void cancelCustomToast(){
	        // Dropping the reference lets the next showMeHint inflate a new layout with its own id
	        // and time.
	        if(customToast != null){
	        	customToast.cancel();
	        	customToast = null;
	        }
	    }

}
