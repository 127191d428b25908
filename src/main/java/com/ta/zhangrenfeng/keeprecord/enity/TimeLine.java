package com.ta.zhangrenfeng.keeprecord.enity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * One stored record: its content, date text (yyyy-MM-dd), repeat kind (1 = not recurring,
 * 2 = monthly, 3 = yearly), icon and card colour resource ids, and the whole days between the
 * date and the moment it was written.
 */
public class TimeLine extends LitePalSupport implements Serializable {
    private String title;
    /**
     * Must stay yyyy-MM-dd: the tests compare it as text with dates formatted that way.
     */
    private String time;
    private int tag;
    private int imageId;
    private int backgroundId;
    /**
     * The distance at writing time, not signed. A date 10 days ahead stores 10, and with 5 days
     * left the details bar shows 50.
     */
    private double days;

    /**
     * LitePal builds the rows it reads through this one.
     */
    public TimeLine() {
    }

    public TimeLine(String title, String time, int tag, int imageId, int backgroundId, double days) {
        this.title = title;
        this.time = time;
        this.tag = tag;
        this.imageId = imageId;
        this.backgroundId = backgroundId;
        this.days = days;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getTag() {
        return tag;
    }

    public int getImageId() {
        return imageId;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public double getDays() {
        return days;
    }
}
