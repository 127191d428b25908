/*
 * Shows icon resources as images in item_icon rows and posts a tapped icon's resource id as a
 * sticky IconMessage on the default EventBus. UtilAdapter inflates the rows and calls bindData for
 * each position.
 */
package com.ta.zhangrenfeng.keeprecord.adapter;

import android.app.AlertDialog;
import android.content.Context;

import com.ta.zhangrenfeng.keeprecord.R;
import com.ta.zhangrenfeng.keeprecord.enity.Icon;
import com.ta.zhangrenfeng.keeprecord.enity.IconMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IconAdapter extends UtilAdapter<Icon> {
    private CommonViewHolder.onItemCommonClickListener commonClickListener;
    private Context context;
    private AlertDialog.Builder builder;

    public IconAdapter(Context context, List<Icon> dataList, CommonViewHolder.onItemCommonClickListener commonClickListener) {
        super(context, dataList, R.layout.item_icon);
        this.commonClickListener = commonClickListener;
        this.context = context;
    }

    /**
     * Keeps neither a listener nor the context; bindData in this class uses no context, so rows
     * still render.
     */
    public IconAdapter(Context context, List<Icon> dataList, int i) {
        super(context, dataList, R.layout.item_icon);
    }

    @Override
    void bindData(CommonViewHolder holder, final Icon item) {
        holder.setImageResource(R.id.iv_head, item.getIcon());
        // The listener is reset on each bind because holders are recycled, so a tap reports the
        // icon of the row now shown.
        holder.setCommonClickListener(new CommonViewHolder.onItemCommonClickListener() {
            @Override
            public void onItemLongClickListener(int position) {
            }

            @Override
            public void onItemClickListener(int position) {
                EventBus.getDefault().postSticky(new IconMessage(item.getIcon()));
            }
        });
    }
}
