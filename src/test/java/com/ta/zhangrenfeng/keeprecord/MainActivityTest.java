/*
 * Runs MainActivity under Robolectric with records saved to LitePal beforehand and checks what its
 * rows, its details screen and its delete dialog show. Dates come from day(), relative to today,
 * so the expected counts hold on any run. After each action the main looper is idled so posted
 * layout, clicks and dialogs settle before views are read.
 */
package com.ta.zhangrenfeng.keeprecord;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ta.zhangrenfeng.keeprecord.adapter.ColorAdapter;
import com.ta.zhangrenfeng.keeprecord.adapter.MemoryAdapter;
import com.ta.zhangrenfeng.keeprecord.adapter.TimelineAdapter;
import com.ta.zhangrenfeng.keeprecord.enity.Color;
import com.ta.zhangrenfeng.keeprecord.enity.TimeLine;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Calendar.add carries into the next or previous year, so day(10) late in December lands in
     * January of the next year; the yyyy-MM-dd form matches the date text records store.
     */
    private static String day(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    /**
     * Saves first and then runs create, start and resume, so MainActivity's onResume reload
     * already sees the records; the idle lets RecyclerView lay out its rows.
     */
    private static ActivityController<MainActivity> open(TimeLine... records) {
        for (TimeLine record : records) {
            record.save();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recylerview);
    }

    private static View row(android.app.Activity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so a call
        // before the looper idles ends in a NullPointerException.
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the details of the row and returns its shown item.
     */
    private static View details(MainActivity main, int position) {
        row(main, position).performClick();
        // Takes the intent the row's tap started; building DetailsActivity from it carries the
        // same extras.
        Intent intent = shadowOf(main).getNextStartedActivity();
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return row(details, 0);
    }

    @Test
    public void listsEachRecordWithItsBadgeAndDays() {
        // Tags 1, 2 and 3 are each expected to show their own badge text; the future date shows a
        // countdown and the past dates an elapsed count.
        MainActivity main = open(new TimeLine("旅行", day(10), 1, R.mipmap.icon_travel, R.color.salmon, 10),
                new TimeLine("相识", day(-3), 2, R.mipmap.icon_dating, R.color.orange, 3),
                new TimeLine("结婚", day(-400), 3, R.mipmap.icon_jiezhi, R.color.lavender, 400)).get();

        View first = row(main, 0);
        assertEquals("旅行", text(first, R.id.tv_title));
        assertEquals(day(10), text(first, R.id.tv_time));
        assertEquals("非纪念日", text(first, R.id.tv_tag));
        assertEquals("还有10天", text(first, R.id.tv_days));
        assertEquals("月纪念日", text(row(main, 1), R.id.tv_tag));
        assertEquals("已经过去了3天", text(row(main, 1), R.id.tv_days));
        assertEquals("年纪念日", text(row(main, 2), R.id.tv_tag));
        assertEquals("已经过去了400天", text(row(main, 2), R.id.tv_days));
    }

    @Test
    public void aRecordWrittenFromTheButtonIsListedOnReturn() {
        ActivityController<MainActivity> controller = open();
        controller.get().findViewById(R.id.bt_write).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // Pausing and stopping here, then restarting and resuming below, puts MainActivity through
        // onResume again, which is what lists the new record.
        controller.pause().stop();

        WriteActivity write = Robolectric.buildActivity(WriteActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        // Types the content and picks the day five days ahead, using the write test's helper.
        WriteActivityTest.fill(write, "生日", 5);
        write.findViewById(R.id.tv_sure).performClick();
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();

        assertEquals("生日", text(row(controller.get(), 0), R.id.tv_title));
    }

    /**
     * A German locale writes decimals with a comma.
     */
    @Test
    @Config(qualifiers = "de")
    public void aTapOpensTheDetailsWithTheElapsedShare() {
        // The first record stores 10 days but its date is 5 days off, so the expected 50 fits the
        // share already passed: (10 - 5) / 10 = 50 percent. The past record is expected at the
        // full 100.
        MainActivity main = open(new TimeLine("旅行", day(5), 2, R.mipmap.icon_travel, R.color.salmon, 10),
                new TimeLine("相识", day(-3), 1, R.mipmap.icon_dating, R.color.orange, 3)).get();

        View future = details(main, 0);
        assertEquals("旅行", text(future, R.id.tv_title));
        assertEquals("还有5天", text(future, R.id.tv_days));
        assertEquals(50, ((ProgressBar) future.findViewById(R.id.progress)).getProgress());
        View past = details(main, 1);
        assertEquals("已经过去了3天", text(past, R.id.tv_days));
        assertEquals(100, ((ProgressBar) past.findViewById(R.id.progress)).getProgress());
    }

    @Test
    public void aLongPressAsksAndDeletesOnlyOnConfirm() {
        // Both records share a title, so the final check tells which row was deleted by its date,
        // not its title.
        MainActivity main = open(new TimeLine("旅行", day(5), 1, R.mipmap.icon_travel, R.color.salmon, 10),
                new TimeLine("旅行", day(-3), 1, R.mipmap.icon_dating, R.color.orange, 3)).get();

        longPress(row(main, 0));
        // A long press must open no details screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        // Cancelling leaves both the adapter and the database with two records.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, list(main).getAdapter().getItemCount());
        assertEquals(2, LitePal.findAll(TimeLine.class).size());

        longPress(row(main, 0));
        // Confirming removes row 0 from both; the one record left is the past one, saved second.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, list(main).getAdapter().getItemCount());
        assertEquals(day(-3), LitePal.findAll(TimeLine.class).get(0).getTime());
    }

    @Test
    public void theAdaptersOtherConstructorsBindTheirRows() {
        MainActivity main = open().get();
        List<TimeLine> records = Collections.singletonList(new TimeLine("旅行", day(5), 2, R.mipmap.icon_travel, R.color.salmon, 10));
        // Here TimelineAdapter and MemoryAdapter get a non-null third argument, unlike the null
        // the activities pass; ColorAdapter is checked only in that row() finds a laid-out row at
        // 0.
        assertEquals("还有5天", text(bind(main, new TimelineAdapter(main, records, 0)), R.id.tv_days));
        assertEquals("还有5天", text(bind(main, new MemoryAdapter(main, records, new Object())), R.id.tv_days));
        bind(main, new ColorAdapter(main, Collections.singletonList(new Color(R.color.salmon)), 0));
    }

    /**
     * Swaps MainActivity's list to the given adapter and idles so row 0 exists before row() reads
     * it.
     */
    private static View bind(MainActivity main, RecyclerView.Adapter<?> adapter) {
        list(main).setAdapter(adapter);
        shadowOf(getMainLooper()).idle();
        return row(main, 0);
    }

    /**
     * Holds a finger on the view past the long-press timeout, then lifts it.
     */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // idleFor advances the looper clock two seconds, so the long-press callback that
        // ACTION_DOWN posted runs before the finger lifts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The up event keeps the down time so both events belong to one gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(getMainLooper()).idle();
    }
}
