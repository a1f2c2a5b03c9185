/*
 * Holds code, state, msg and a list of Data rows carrying name, sales, sellCount, level and lift.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.ArrayList;

public class HostListBean {


    public int code;
    public boolean state;
    public String msg;
    public ArrayList<Data> data;

    public class Data {

        public String name;
        public double sales;
        public double sellCount;
        public int level;
        public int lift;
    }


}
