/*
 * Carries code, state and msg plus one Data object holding three integer counts: todatOrderCount,
 * commonDelivery and immediatelyDelivery.
 */
package com.norlalia.statisticsliquor.bean;

public class CityDataBean {

    public int code;
    public boolean state;
    public String msg;
    public Data data;

    public class Data {

        public int todatOrderCount;
        public int commonDelivery;
        public int immediatelyDelivery;

    }
}
