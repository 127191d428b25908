/*
 * Binds time entries into item_memory rows as countdown cards with a title, an image, a colored
 * header, a days label and a progress bar. For a future date the row shows the days remaining and
 * how far the entry's period has run. For today or an earlier date it shows the days elapsed and a
 * full bar. Dates are parsed as yyyy-MM-dd in the default time zone, and showDays chooses the
 * branch before bindData parses the date again.
 */
package com.ta.zhangrenfeng.keeprecord.adapter;

import android.app.AlertDialog;
import android.content.Context;

import com.ta.zhangrenfeng.keeprecord.R;
import com.ta.zhangrenfeng.keeprecord.enity.TimeLine;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MemoryAdapter extends UtilAdapter<TimeLine> {
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;
    private AlertDialog.Builder builder;

    public MemoryAdapter(Context context, List<TimeLine> dataList, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, dataList, R.layout.item_memory);
        this.commonClickListener = commonClickListener;
        this.context = context;
    }

    /**
     * Leaves the listener unset; the Object argument is ignored.
     */
    public MemoryAdapter(Context context, List<TimeLine> dataList, Object o) {
        super(context, dataList, R.layout.item_memory);
        this.context = context;
    }

    @Override
    void bindData(CommonViewHolder holder, final TimeLine item) {
        // getBackgroundId is a color resource id, which is resolved to a color int because the
        // card needs one.
        holder.setText(R.id.tv_title, item.getTitle())
                .setImageResource(R.id.iv_head, item.getImageId())
                .setCardBackground(R.id.card_head, context.getResources().getColor(item.getBackgroundId()));
        // Tag 2 and tag 3 pick different bar drawables; any other tag leaves the bar's drawable as
        // it is.
        if (item.getTag() == 2) {
            holder.setProgressBackground(context, R.id.progress, R.drawable.progress_bg);
        } else if (item.getTag() == 3) {
            holder.setProgressBackground(context, R.id.progress, R.drawable.progress_bg_2);
        }
        try {
            if (showDays(item.getTime())) {
                SimpleDateFormat etime = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = new Date(System.currentTimeMillis());
                // Rounded up to whole days, so tomorrow's date shows 1 day from any time today.
                int days = (int) Math.ceil((etime.parse(item.getTime()).getTime() - date1.getTime()) / (1000 * 3600 * 24.0));
                holder.setText(R.id.tv_days, "还有" + days + "天").
                        setTextColor(R.id.tv_days, context.getResources().getColor(R.color.steelBlue));
                // A zero-day period would divide by zero in the share below, so the bar is shown
                // full instead.
                if (item.getDays() == 0) {
                    holder.setProgress(R.id.progress, 100);
                } else {
                    // This is the elapsed share of the period, rounded to two places. For example,
                    // with days=100 and 25 remaining, (100-25)/100 = 0.75, which gives 75. The
                    // format writes a decimal point in every locale, so that parsing it back works.
                    float progress = Float.valueOf(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format((float) (item.getDays() - days) / item.getDays()));
                    holder.setProgress(R.id.progress, (int) (progress * 100));
                }
            } else {
                SimpleDateFormat etime = new SimpleDateFormat("yyyy-MM-dd");
                Date date = etime.parse(item.getTime());
                // Elapsed whole days, truncated. The date parses to local midnight, so at 15:00
                // three days later this shows 3, and on the date itself it shows 0.
                holder.setText(R.id.tv_days, "已经过去了" + String.valueOf((new Date(System.currentTimeMillis()).getTime() - date.getTime()) / 86400000) + "天").
                        setProgress(R.id.progress, 100).
                        setTextColor(R.id.tv_days, context.getResources().getColor(R.color.black));
            }
        } catch (ParseException e) {
            // An unparseable date only logs the stack trace; the days label and the bar are left
            // untouched for this bind.
            e.printStackTrace();
        }
        // Rows of this adapter ignore taps and long presses, but setting empty handlers still
        // replaces any listener left on a recycled holder.
        holder.setCommonClickListener(new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
            }

            @Override
            public void onItemClickListener(int position) {

            }
        });
    }

    /**
     * True only when the date's midnight is strictly after now, so today's date falls into the
     * elapsed branch.
     */
    private Boolean showDays(String s) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = sdf.parse(s);
        Date today = new Date(System.currentTimeMillis());
        if (date.getTime() > today.getTime()) {
            return true;
        } else {
            return false;
        }
    }
}
