/*
 * Adds the flag that lets the window draw system bar backgrounds, without which setStatusBarColor
 * has no effect, then sets the colour.
 */
package com.ta.zhangrenfeng.keeprecord.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar of a screen.
 */
public class StatusBarUtil {
    public static void setStatusBarColor(Window window, int color) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
