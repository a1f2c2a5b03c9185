/*
 * Holds code, state and msg plus Data. Data has avgArriveTime and its unit as strings, a double
 * punctualityRate and a list of float value and name pairs.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.ArrayList;

public class LogisticsBean {


    public int code;
    public boolean state;
    public String msg;
    public Data data;

    public class Data {

        public String avgArriveTime;
        public String avgArriveTimeUnit;
        public double punctualityRate;
        public ArrayList<LogisticsTendencys> logisticsTendencys;

    }

    public class LogisticsTendencys {

        public float value;
        public String name;


    }
}
