// Stand-in for PhotoView 1.x's PhotoViewAttacher (in-process): the image is fitted to the view
// and scaled about its centre by setScale; a single tap reports its place as fractions of the image.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * The touch listener consumes every event and detects only single taps, so unlike PhotoView there
 * is no pinch zoom, drag or double-tap zoom; only setScale changes the scale.
 */
public class PhotoViewAttacher {

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final RectF rect = new RectF();
    private float scale = 1.0f;
    private OnMatrixChangedListener matrixListener;
    private OnPhotoTapListener tapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        final GestureDetector detector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        if (tapListener != null && rect.contains(e.getX(), e.getY())) {
                            tapListener.onPhotoTap(PhotoViewAttacher.this.imageView,
                                    (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                        }
                        return true;
                    }
                });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return true;
            }
        });
        imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                apply();
            }
        });
        apply();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        tapListener = listener;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // The matrix listener is told only when setScale succeeds in laying the image out, not on
        // later layout changes.
        if (apply() && matrixListener != null) {
            matrixListener.onMatrixChanged(new RectF(rect));
        }
    }

    private boolean apply() {
        Drawable d = imageView.getDrawable();
        int vw = imageView.getWidth(), vh = imageView.getHeight();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || vw == 0 || vh == 0) {
            return false;
        }
        float k = Math.min((float) vw / d.getIntrinsicWidth(), (float) vh / d.getIntrinsicHeight()) * scale;
        float w = d.getIntrinsicWidth() * k, h = d.getIntrinsicHeight() * k;
        rect.set((vw - w) / 2, (vh - h) / 2, (vw + w) / 2, (vh + h) / 2);
        Matrix m = new Matrix();
        m.setScale(k, k);
        m.postTranslate(rect.left, rect.top);
        imageView.setImageMatrix(m);
        return true;
    }
}
