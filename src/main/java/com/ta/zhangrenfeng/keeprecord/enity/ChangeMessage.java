package com.ta.zhangrenfeng.keeprecord.enity;

/**
 * Posted sticky by TimelineAdapter after a record is deleted.
 */
public class ChangeMessage {
    private boolean change;

    public ChangeMessage(boolean change) {
        this.change = change;
    }
}
