/*
 * Holds a numeric code, a boolean state flag and a message.
 */
package com.norlalia.statisticsliquor.bean;

public class BaseBean {

    public int code;
    public boolean state;
    public String msg;


}
