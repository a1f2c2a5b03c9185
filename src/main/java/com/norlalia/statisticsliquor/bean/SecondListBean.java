/*
 * Holds code, state, msg and a list of HostData entries.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.ArrayList;

public class SecondListBean {


    public int code;
    public boolean state;
    public String msg;
    public ArrayList<HostData> data;


}
