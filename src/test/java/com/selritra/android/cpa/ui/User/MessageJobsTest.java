/*
 * Drives the message screen and the main screen through Robolectric to check how seeded messages
 * are ordered, marked read, cleared and flagged by the personal-centre dot. openMessages builds a
 * new MeMessageActivity on each call, so an assertion on a fresh instance shows what state
 * outlived the previous screen. rows flattens a whole list into one string for a single
 * assertEquals.
 */
package com.selritra.android.cpa.ui.User;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selritra.android.cpa.AppTestCase;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.utils.SPUtils;
import com.selritra.android.cpa.entity.MeMessage;
import com.selritra.android.cpa.ui.Home.MainActivity;
import com.selritra.android.cpa.ui.User.Activity.MeMessageActivity;
import com.selritra.android.cpa.ui.User.Fragment.TabUserFragment;
import com.selritra.android.cpa.view.TitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The message centre (unread, read, clear) and the new-message dot of the personal centre. */
public class MessageJobsTest extends AppTestCase {

    private static MeMessage message(int index, String title) {
        MeMessage m = new MeMessage();
        m.setIndex(index);
        m.setTitle(title);
        // Only a single-digit index gives a full date: index 4 yields "2016-08-04".
        m.setTime("2016-08-0" + index);
        return m;
    }

    private static RecyclerView openMessages() {
        MeMessageActivity screen = Robolectric.buildActivity(MeMessageActivity.class).setup().get();
        idle();
        return (RecyclerView) screen.findViewById(R.id.rlv_message);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so this
        // needs the row to be laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row as "title time", with "*" before it while unread. */
    private static String rows(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // An unread message with index 2 becomes "*成绩公布 2016-08-02;"; the star comes only from
            // iv_image being VISIBLE.
            s.append(row.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE ? "*" : "")
                    .append(((TextView) row.findViewById(R.id.tv_message_title)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_message_time)).getText()).append(';');
        }
        return s.toString();
    }

    @Test
    public void messagesListByIndexUnreadUntilTappedAndClearHidesThemUntilANewerOne() {
        // Seeded out of index order, so the next assertion shows the list sorted by index with all
        // three unread.
        seed(message(2, "成绩公布"), message(1, "报名开始"), message(3, "准考证打印"));
        RecyclerView list = openMessages();
        assertEquals("*报名开始 2016-08-01;*成绩公布 2016-08-02;*准考证打印 2016-08-03;", rows(list));

        // Position 1 is 成绩公布, so only its star goes. The fresh screen checked after it shows that
        // the read state outlives the activity.
        row(list, 1).performClick();
        idle();
        assertEquals("*报名开始 2016-08-01;成绩公布 2016-08-02;*准考证打印 2016-08-03;", rows(list));
        assertEquals("*报名开始 2016-08-01;成绩公布 2016-08-02;*准考证打印 2016-08-03;", rows(openMessages()));

        // The clear action is the right-hand text of the TitleBar on a fresh screen.
        list = openMessages();
        ((TitleBar) list.getRootView().findViewById(R.id.tb)).get_tv_right_text().performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // With three messages indexed 1 to 3, the clear leaves "3" under lastcount.
        assertEquals("3", SPUtils.getInstance(list.getContext()).getString("lastcount"));
        assertEquals("", rows(openMessages()));

        // After the clear, a message with index 4 is the only one listed, and it is unread.
        seed(message(4, "考试开始"));
        assertEquals("*考试开始 2016-08-04;", rows(openMessages()));
    }

    @Test
    public void personalCentreDotShowsWhileAMessageNewerThanTheLastListedOneExists() {
        seed(message(1, "报名开始"), message(2, "成绩公布"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        View dot = null;
        // Keeps the last TabUserFragment found. If there is none, dot stays null and the
        // visibility check throws NullPointerException.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof TabUserFragment) {
                dot = ((TitleBar) f.getView().findViewById(R.id.tb)).get_iv_right_image_point();
            }
        }
        assertEquals(View.VISIBLE, dot.getVisibility());

        // Only opening the list, without tapping a row, is enough for the dot to be INVISIBLE
        // after the resume.
        openMessages();
        controller.pause().resume();
        idle();
        assertEquals(View.INVISIBLE, dot.getVisibility());

        // Index 3 is above both seeded messages, so the dot shows again.
        seed(message(3, "准考证打印"));
        controller.pause().resume();
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }
}
