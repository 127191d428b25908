package com.ta.zhangrenfeng.keeprecord;

import android.app.Application;

import org.litepal.LitePal;

/**
 * Hands LitePal the context it opens the records' database with.
 */
public class KeepRecordApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity, so every LitePal call finds its context.
        LitePal.initialize(this);
    }
}
