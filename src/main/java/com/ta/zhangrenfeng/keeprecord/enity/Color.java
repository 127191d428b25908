package com.ta.zhangrenfeng.keeprecord.enity;

/**
 * One card colour choice of the write screen: a colour resource id.
 */
public class Color {
    private int color;

    /**
     * A colour resource id, not an ARGB value; resolve it through Resources before drawing.
     */
    public Color(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
