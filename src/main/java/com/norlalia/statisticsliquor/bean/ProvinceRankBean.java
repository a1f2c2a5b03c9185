/*
 * Holds code, state, msg and a list of Data rows with a name and integer sales, storeSum, level
 * and lift.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.ArrayList;

public class ProvinceRankBean {


    public int code;
    public boolean state;
    public String msg;
    public ArrayList<Data> data;

    public class Data {

        public String name;
        public int sales;
        public int storeSum;
        public int level;
        public int lift;
    }
}
