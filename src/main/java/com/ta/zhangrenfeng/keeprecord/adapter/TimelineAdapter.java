/*
 * Binds time entries into item_timeline rows, each with a tag label chosen by the tag value and a
 * days label computed from its yyyy-MM-dd date. A confirmed delete removes the stored row and the
 * list entry, then posts a sticky ChangeMessage on the default EventBus. When no stored rows
 * remain, it also posts IsEmpty, so screens that register later still see both states.
 */
package com.ta.zhangrenfeng.keeprecord.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ta.zhangrenfeng.keeprecord.DetailsActivity;
import com.ta.zhangrenfeng.keeprecord.R;
import com.ta.zhangrenfeng.keeprecord.enity.ChangeMessage;
import com.ta.zhangrenfeng.keeprecord.enity.IsEmpty;
import com.ta.zhangrenfeng.keeprecord.enity.TimeLine;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Lists time entries with a tag badge and a days label. A tap opens the entry's details; a long
 * press asks to delete it.
 */
public class TimelineAdapter extends UtilAdapter<TimeLine> {
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;
    private AlertDialog.Builder builder;

    public TimelineAdapter(Context context, List<TimeLine> dataList, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, dataList, R.layout.item_timeline);
        this.commonClickListener = commonClickListener;
        this.context = context;
    }

    /**
     * Leaves the listener unset; the int argument is ignored.
     */
    public TimelineAdapter(Context context, List<TimeLine> dataList, int i) {
        super(context, dataList, R.layout.item_timeline);
        this.context = context;
    }

    @Override
    void bindData(CommonViewHolder holder, final TimeLine item) {
        // setCardBackground needs a color int, so the entry's color resource is resolved first;
        // the raw date string is shown as it is stored.
        holder.setText(R.id.tv_title, item.getTitle())
                .setImageResource(R.id.iv_head_1, item.getImageId())
                .setCardBackground(R.id.iv_head, context.getResources().getColor(item.getBackgroundId()))
                .setText(R.id.tv_time, item.getTime());
        // Tags 1 and 2 get their own labels; every other tag, including 3, is shown as yearly with
        // bg_tag_2. Text, color and background are set on every branch because holders are
        // recycled.
        if (item.getTag() == 1) {
            holder.setText(R.id.tv_tag, "非纪念日")
                    .setBackground(context, R.id.tv_tag, R.drawable.bg_tag)
                    .setTextColor(R.id.tv_tag, context.getResources().getColor(R.color.black));
        } else if (item.getTag() == 2) {
            holder.setText(R.id.tv_tag, "月纪念日")
                    .setTextColor(R.id.tv_tag, context.getResources().getColor(R.color.white))
                    .setBackground(context, R.id.tv_tag, R.drawable.bg_tag_1);
        } else {
            holder.setText(R.id.tv_tag, "年纪念日")
                    .setTextColor(R.id.tv_tag, context.getResources().getColor(R.color.white))
                    .setBackground(context, R.id.tv_tag, R.drawable.bg_tag_2);
        }
        try {
            if (showDays(item.getTime())) {
                SimpleDateFormat etime = new SimpleDateFormat("yyyy-MM-dd");
                Date date1 = new Date(System.currentTimeMillis());
                // Rounded up to whole days, so tomorrow's date shows 1 day from any time today; the
                // result is kept as a long, unlike the int cast in MemoryAdapter.
                long days = (long) Math.ceil((etime.parse(item.getTime()).getTime() - date1.getTime()) / (1000 * 3600 * 24.0));
                holder.setText(R.id.tv_days, "还有" + days + "天").
                        setTextColor(R.id.tv_days, context.getResources().getColor(R.color.steelBlue));
            } else {
                SimpleDateFormat etime = new SimpleDateFormat("yyyy-MM-dd");
                Date date = etime.parse(item.getTime());
                // Elapsed days, truncated toward zero. The date is local midnight, so on the date
                // itself this shows 0, and at 15:00 two days later it shows 2.
                holder.setText(R.id.tv_days, "已经过去了" + String.valueOf((new Date(System.currentTimeMillis()).getTime() - date.getTime()) / 86400000) + "天").
                        setTextColor(R.id.tv_days, context.getResources().getColor(R.color.black));
            }
        } catch (ParseException e) {
            // On a bad date only the stack trace is logged, and the days label keeps whatever text
            // it had before.
            e.printStackTrace();
        }
        holder.setCommonClickListener(new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemLongClickListener(final int position) {
                // builder is reassigned on every long press, and only the dialog created here is
                // shown.
                builder = new AlertDialog.Builder(context).setIcon(R.mipmap.logo512).setTitle("提示")
                        .setMessage("你确定要删除这个时间结吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Deletes this entry's own stored row, so entries that share its
                                // title stay.
                                item.delete();
                                // remove(Object) drops the first element equal to item, while
                                // notifyItemRemoved uses the position captured at the long press;
                                // both must point at the same row for the list and the animation
                                // to agree.
                                dataList.remove(item);
                                notifyItemRemoved(position);
                                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().postSticky(new ChangeMessage(true));
                                // Counts every stored TimeLine row after the delete, and IsEmpty
                                // is posted only when none remain.
                                if (LitePal.findAll(TimeLine.class).size() == 0) {
                                    EventBus.getDefault().postSticky(new IsEmpty(true));
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
            }

            @Override
            public void onItemClickListener(int position) {
                // context must be an Activity, because no FLAG_ACTIVITY_NEW_TASK is added and
                // startActivity from other contexts fails without it.
                Intent intent = new Intent(context, DetailsActivity.class);
                Bundle bundle = new Bundle();
                // The entry is read from dataList at the position given for this tap and stored as
                // a Serializable under the key timeline.
                bundle.putSerializable("timeline", dataList.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    /**
     * True only when the date's midnight is strictly after now, so today's date shows as 0 days
     * elapsed.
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
