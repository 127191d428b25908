package com.ta.zhangrenfeng.keeprecord.enity;

/**
 * Posted by ColorAdapter when a colour is tapped; holds the colour resource id.
 */
public class ColorMessage {
    private int color;

    /**
     * A colour resource id, as held by Color, not an ARGB value.
     */
    public ColorMessage(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
