package com.ta.zhangrenfeng.keeprecord.enity;

/**
 * Posted sticky by TimelineAdapter when the last stored record has been deleted.
 */
public class IsEmpty {
    private boolean empty;

    public IsEmpty(boolean empty) {
        this.empty = empty;
    }
}
