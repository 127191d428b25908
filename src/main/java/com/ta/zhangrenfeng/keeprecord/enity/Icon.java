package com.ta.zhangrenfeng.keeprecord.enity;

/**
 * One icon choice of the write screen: a mipmap resource id.
 */
public class Icon {
    private int icon;

    public Icon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
