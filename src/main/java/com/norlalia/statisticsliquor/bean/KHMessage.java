/*
 * Holds a single public title string, first set by the constructor.
 */
package com.norlalia.statisticsliquor.bean;

public class KHMessage {
    public String title;

    public KHMessage(String title) {
        this.title = title;
    }
}
