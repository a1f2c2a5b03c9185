/*
 * Plain holder of an integer code, an integer menu and a name.
 */
package com.norlalia.statisticsliquor.bean;

public class MenuBean {

    public int code;
    public int menu;
    public String name;
}
