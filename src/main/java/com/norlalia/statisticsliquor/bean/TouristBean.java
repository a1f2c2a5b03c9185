/*
 * Holds one page of ranked stores together with the inherited state flag. Each entry gives a name,
 * an int order count, a share of orders as a ratio, and an expected reward kept as a String rather
 * than a number.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.List;

/**
 * 世界杯门店排行，一页
 */
public class TouristBean extends BaseBean {

    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int orderCount;
        /**
         * Share of the orders as a ratio, 0.25 for a quarter.
         */
        private double orderRadio;
        private String expectReward;

        public String getName() {
            return name;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getOrderRadio() {
            return orderRadio;
        }

        public String getExpectReward() {
            return expectReward;
        }
    }
}
