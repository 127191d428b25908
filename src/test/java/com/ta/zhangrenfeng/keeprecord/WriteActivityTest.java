/*
 * Drives WriteActivity under Robolectric: types the content, picks a day in the dialog the date
 * field opens, and taps rows of the icon and colour lists and the tag options. It then confirms or
 * cancels and reads back what LitePal stored. fill() is also used by MainActivityTest.
 */
package com.ta.zhangrenfeng.keeprecord;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ta.zhangrenfeng.keeprecord.enity.TimeLine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WriteActivityTest {
    static WriteActivity open() {
        WriteActivity activity = Robolectric.buildActivity(WriteActivity.class).setup().get();
        // Idling lets both lists lay out, since tap() reads their view holders.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Types the content and picks the day that lies the given number of days from today; returns
     * that day as the screen shows it.
     */
    static String fill(WriteActivity activity, String content, int days) {
        ((EditText) activity.findViewById(R.id.ed_context)).setText(content);
        activity.findViewById(R.id.tv_time).performClick();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        // The date field's click is expected to have shown a DatePickerDialog as the latest
        // dialog; anything else fails the cast.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it passes through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the chosen date to the dialog's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    private static void tap(WriteActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The view holder is null for a position not laid out, which makes this throw.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void savesTheRecordAsChosenAndANewScreenSavesWhatItShows() {
        WriteActivity activity = open();
        String day = fill(activity, "生日", 10);
        // Icon position 2 and colour position 3 are expected to store icon_dinner and moccasin,
        // and tv_nian the tag 3.
        tap(activity, R.id.recylerview, 2);
        tap(activity, R.id.recylerview_color, 3);
        activity.findViewById(R.id.tv_nian).performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        assertTrue(activity.isFinishing());
        TimeLine saved = LitePal.findAll(TimeLine.class).get(0);
        assertEquals("生日", saved.getTitle());
        assertEquals(day, saved.getTime());
        assertEquals(3, saved.getTag());
        assertEquals(R.mipmap.icon_dinner, saved.getImageId());
        assertEquals(R.color.moccasin, saved.getBackgroundId());

        WriteActivity next = open();
        // A fresh screen starts with tvFei checked, and saving without touching the tags stores
        // tag 1.
        assertTrue(next.tvFei.isChecked());
        fill(next, "考试", -2);
        next.findViewById(R.id.tv_sure).performClick();
        // get(1) is the second saved record, the one this screen wrote.
        assertEquals(1, LitePal.findAll(TimeLine.class).get(1).getTag());
    }

    @Test
    public void defaultSavesTheIconAndColourItShows() {
        WriteActivity activity = open();
        fill(activity, "纪念", 1);
        tap(activity, R.id.recylerview, 5);
        tap(activity, R.id.recylerview_color, 6);
        // Default after picking icon 5 and colour 6 is expected to store icon_memory and mainColor
        // instead.
        activity.findViewById(R.id.tv_default).performClick();
        activity.findViewById(R.id.tv_sure).performClick();

        TimeLine saved = LitePal.findAll(TimeLine.class).get(0);
        assertEquals(R.mipmap.icon_memory, saved.getImageId());
        assertEquals(R.color.mainColor, saved.getBackgroundId());
    }

    @Test
    public void incompleteOrCancelledStoresNothing() {
        WriteActivity activity = open();
        // Confirming with nothing filled in only shows a toast and keeps the screen open.
        activity.findViewById(R.id.tv_sure).performClick();
        assertEquals("内容还没填写完整哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        fill(activity, "生日", 3);
        // Cancelling after a complete fill finishes the screen and stores nothing.
        activity.findViewById(R.id.tv_cancle).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(LitePal.findAll(TimeLine.class).isEmpty());
    }
}
