/*
 * Plain holder of an integer id, a name and a boolean tag.
 */
package com.norlalia.statisticsliquor.bean;

public class HostData {
    public int id;
    public String name;
    public boolean tag;
}
