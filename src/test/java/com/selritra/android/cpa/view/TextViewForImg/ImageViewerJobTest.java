package com.selritra.android.cpa.view.TextViewForImg;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.entity.Know;
import com.selritra.android.cpa.ui.Kaozheng.Activity.VideoDetailActivity;
import com.selritra.android.cpa.ui.Kaozheng.Activity.VideoJobsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Images in a knowledge section: loaded, sized to the screen, and opened in the zoomable viewer
 * when tapped.
 */
public class ImageViewerJobTest extends AppTestCase {

    private static String png(String name, int width, int height) throws Exception {
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        // A blank RGB image of the requested size; deleteOnExit removes it when the JVM ends.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return "file://" + file.getAbsolutePath();
    }

    /** Opens the detail of one point whose section A holds the given HTML. */
    private static TextView sectionA(String html) throws Exception {
        Know know = VideoJobsTest.know("k1", "要点一", 1, null);
        know.setContentA(html);
        seed(know);
        // Opens the first point of the list and reads the content view inside the first child of
        // ll_know_box.
        VideoDetailActivity detail = VideoJobsTest.openDetail(VideoJobsTest.openPoints().get(), 0).get();
        ViewGroup box = (ViewGroup) detail.findViewById(R.id.ll_know_box);
        final TextView content = (TextView) box.getChildAt(0).findViewById(R.id.tv_know_parse_content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (ImageSpan image : images(content)) {
                    // Zero width means the drawable has not been sized yet, so waiting continues.
                    // With no image spans the condition holds at once.
                    if (image.getDrawable().getBounds().width() == 0) {
                        return false;
                    }
                }
                return true;
            }
        });
        return content;
    }

    private static ImageSpan[] images(TextView view) {
        Spanned text = (Spanned) view.getText();
        return text.getSpans(0, text.length(), ImageSpan.class);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events use the same point; the up comes 50 ms after the down, which makes a short
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void tappingAnImageOfASectionOpensItInTheViewerAndATapClosesIt() throws Exception {
        String uri = png("photo", 120, 80);
        TextView content = sectionA("看图<img src=\"" + uri + "\"/>");
        Spanned text = (Spanned) content.getText();
        // The character offset where the first image span starts, used to find its x position and
        // line.
        int at = text.getSpanStart(images(content)[0]);
        Layout layout = content.getLayout();
        int line = layout.getLineForOffset(at);
        // x is 60 px right of the image's left edge, which is inside it while it is drawn wider
        // than 60. y is the middle of its line.
        tap(content, content.getTotalPaddingLeft() + layout.getPrimaryHorizontal(at) + 60,
                content.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the exact src URI as the intent data.
        assertEquals(uri, intent.getDataString());

        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, intent).setup().visible().get();
        idle();
        ImageView photo = (ImageView) viewer.findViewById(R.id.iv_photo);
        // An intrinsic width of 120 shows the viewer decoded the same 120 by 80 file.
        assertEquals(120, photo.getDrawable().getIntrinsicWidth());
        // A single tap at the centre of the photo must finish the viewer.
        tap(photo, photo.getWidth() / 2f, photo.getHeight() / 2f);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void sectionImagesGetTheirMalformedMarkupMendedAndFitTheScreen() throws Exception {
        String wide = png("wide", 1000, 100);
        String small = png("small", 50, 20);
        // The first tag uses curly quotes and a fullwidth dot before "png”". The first expected
        // source is the plain ".png" URI, so the loader must turn the markup back into that URI.
        TextView content = sectionA("<img src=“" + wide.replace(".png", "．png”") + "/>"
                + "<img src=\"" + small + "\"/>");
        ImageSpan[] images = images(content);
        int screen = content.getContext().getResources().getDisplayMetrics().widthPixels;
        float density = content.getContext().getResources().getDisplayMetrics().density;

        assertEquals(2, images.length);
        assertEquals(wide, images[0].getSource());
        // The 1000 px image is scaled to screen × 0.833 and truncated; for a 480 px screen, (int)
        // 399.84 gives 399.
        assertEquals((int) (screen * 0.833), images[0].getDrawable().getBounds().width());
        // The 50 px image is only scaled by density and not fitted to the screen; at density 1.5
        // it is 75 px wide.
        assertEquals((int) (50 * density), images[1].getDrawable().getBounds().width());
    }
}
