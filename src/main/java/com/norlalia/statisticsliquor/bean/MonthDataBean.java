/*
 * Holds a single integer x and y pair.
 */
package com.norlalia.statisticsliquor.bean;

public class MonthDataBean {

    public int x;
    public int y;
}
