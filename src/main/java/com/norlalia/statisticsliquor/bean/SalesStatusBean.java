/*
 * Holds code, state and msg plus Data with day and month sales, gross profit and order figures,
 * and monthAvgPrice. Data also has a presentDate string and a list of SellTendencies pairs, where
 * both month and sale are integers.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.ArrayList;

public class SalesStatusBean {


    public int code;
    public boolean state;
    public String msg;
    public Data data;

    public class Data {

        public double todaySale;
        public double yesterdaySale;
        public double thisMonthSale;
        public int monthAvgPrice;
        public double yesterdayGrossProfit;
        public double thisMonthGrossProfit;
        public double yesterdayOrders;
        public double thisMonthOrders;
        public String presentDate;
        public ArrayList<SellTendencies> sellTendencies;


    }

    public class SellTendencies {

        public int month;
        public int sale;
    }
}
