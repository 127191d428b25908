/*
 * Base RecyclerView adapter that holds a caller-supplied list and a single row layout, so
 * subclasses only implement bindData. onCreateViewHolder inflates layoutId into a
 * CommonViewHolder, and onBindViewHolder passes the item at the bound position to bindData.
 */
package com.ta.zhangrenfeng.keeprecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class UtilAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private LayoutInflater inflater;
    /**
     * The list is held by reference, so changes the caller makes to it show up after the next
     * notify call.
     */
    protected List<T> dataList;
    protected int layoutId;

    public UtilAdapter(Context context, List<T> dataList, int layoutId) {
        inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.layoutId = layoutId;
    }

    /**
     * items must not be dataList itself, because clear runs first and would empty both lists
     * before addAll.
     */
    public void updateData(List<T> items) {
        dataList.clear();
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row uses the one layoutId.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public CommonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while parent still
        // supplies the layout params.
        View view = inflater.inflate(layoutId, parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonViewHolder holder, int position) {
        bindData(holder, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    abstract void bindData(CommonViewHolder holder, T item);
}
