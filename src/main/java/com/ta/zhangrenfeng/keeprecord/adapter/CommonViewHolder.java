/*
 * Generic RecyclerView row holder that caches child views by id and offers chainable setters, so
 * an adapter can fill a row in one expression. Taps and long presses on the whole row go to a
 * single listener, which adapters replace on every bind. Each event carries the adapter position
 * at the moment of the event.
 */
package com.ta.zhangrenfeng.keeprecord.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ta.zhangrenfeng.keeprecord.R;

public class CommonViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Maps view id to child view and is filled lazily by getView, so findViewById runs once per id
     * per holder.
     */
    private SparseArray<View> viewSparseArray;
    private onItemCommonClickListener commonClickListener;

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        viewSparseArray = new SparseArray<>();
    }

    /**
     * Unchecked cast: the caller's expected type must match the real view, or a ClassCastException
     * is thrown at the assignment. A missing id stores null, so the lookup runs again on the next
     * call.
     */
    public <T extends View> T getView(int viewId) {
        View view = viewSparseArray.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            viewSparseArray.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public CommonViewHolder setCardBackground(int viewId, int color) {
        CardView cardView = getView(viewId);
        cardView.setCardBackgroundColor(color);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public CommonViewHolder setProgress(int viewId, int currentProgress) {
        ProgressBar pb = getView(viewId);
        pb.setProgress(currentProgress);
        return this;
    }

    public CommonViewHolder setColor(int viewId, int color) {
        LinearLayout linearLayout = getView(viewId);
        linearLayout.setBackgroundColor(color);
        return this;
    }

    /**
     * colorId is a drawable or color resource id resolved through the context's resources, not a
     * packed color int as in setColor and setTextColor.
     */
    public CommonViewHolder setBackground(Context context, int viewId, int colorId) {
        View view = getView(viewId);
        view.setBackground(context.getResources().getDrawable(colorId));
        return this;
    }

    public CommonViewHolder setProgressBackground(Context context, int viewId, int colorId) {
        ProgressBar progressBar = getView(viewId);
        progressBar.setProgressDrawable(context.getResources().getDrawable(colorId));
        return this;
    }

    public CommonViewHolder setViewVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    /**
     * Glide loads the url into the image view asynchronously, tied to the view's context, and
     * shows the logo512 mipmap if the load fails.
     */
    public CommonViewHolder glideImage(int viewId, String url) {
        ImageView imageView = getView(viewId);
        Glide.with(getView(viewId).getContext())
                .load(url)
                .error(R.mipmap.logo512)
                .into(imageView);
        return this;
    }

    //统一事件处理
    public void setCommonClickListener(onItemCommonClickListener commonClickListener) {
        // Replaces any earlier listener; null turns both row events into no-ops.
        this.commonClickListener = commonClickListener;
    }

    @Override
    public void onClick(View v) {
        if (commonClickListener != null) {
            // getAdapterPosition reflects pending adapter changes, so it can differ from the
            // position at bind time, and it is RecyclerView.NO_POSITION (-1) while the row is
            // being removed.
            commonClickListener.onItemClickListener(getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (commonClickListener != null) {
            commonClickListener.onItemLongClickListener(getAdapterPosition());
        }
        // Consumed, so no click follows the long press.
        return true;
    }

    /**
     * Callback for taps and long presses on the whole row, each given the adapter position.
     */
    public interface onItemCommonClickListener {
        void onItemClickListener(int position);

        void onItemLongClickListener(int position);
    }
}
