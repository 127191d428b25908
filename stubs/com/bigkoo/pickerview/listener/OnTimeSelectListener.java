package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stands in for Android-PickerView's listener, which no registry here serves.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
