/*
 * Holds code, state and msg plus Data with today's and yesterday's sales and order counts as
 * integers. Data also has a list of ProvinceSalesRanks rows, each with a name, double sales, level
 * and lift.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.ArrayList;

public class RealTimeDataBean {

    public int code;
    public boolean state;
    public String msg;
    public Data data;

    public class Data {

        public int todaySales;
        public int yesterdaySales;
        public int todayOrderCount;
        public int yesterdayOrderCount;
        public ArrayList<ProvinceSalesRanks> provinceSalesRanks;

    }

    public class ProvinceSalesRanks {

        public String name;
        public double sales;
        public int level;
        public int lift;

    }
}
