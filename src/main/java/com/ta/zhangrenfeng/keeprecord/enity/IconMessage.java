package com.ta.zhangrenfeng.keeprecord.enity;

/**
 * Posted by IconAdapter when an icon is tapped; holds the mipmap resource id.
 */
public class IconMessage {
    private int icon;

    public IconMessage(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }
}
