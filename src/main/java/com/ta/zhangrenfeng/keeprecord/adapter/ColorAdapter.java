/*
 * Shows color swatches in item_color rows and, when one is tapped, posts that swatch's color as a
 * sticky ColorMessage on the default EventBus, so a subscriber that registers later still receives
 * the latest pick.
 */
package com.ta.zhangrenfeng.keeprecord.adapter;

import android.app.AlertDialog;
import android.content.Context;

import com.ta.zhangrenfeng.keeprecord.R;
import com.ta.zhangrenfeng.keeprecord.enity.Color;
import com.ta.zhangrenfeng.keeprecord.enity.ColorMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ColorAdapter extends UtilAdapter<Color> {
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;
    private AlertDialog.Builder builder;

    public ColorAdapter(Context context, List<Color> dataList, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, dataList, R.layout.item_color);
        this.commonClickListener = commonClickListener;
        this.context = context;
    }

    /**
     * Leaves the listener unset; the int argument is ignored.
     */
    public ColorAdapter(Context context, List<Color> dataList, int i) {
        super(context, dataList, R.layout.item_color);
        this.context = context;
    }

    @Override
    void bindData(CommonViewHolder holder, final Color item) {
        // item.getColor() is used as a drawable resource id, not as a packed color value, because
        // setBackground resolves it through getDrawable.
        holder.setBackground(context, R.id.view, item.getColor());
        // A new listener is set on each bind because holders are recycled; it captures this row's
        // item, so a tap reports the color that the row now shows.
        holder.setCommonClickListener(new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
            }

            @Override
            public void onItemClickListener(int position) {
                EventBus.getDefault().postSticky(new ColorMessage(item.getColor()));
            }
        });
    }
}
