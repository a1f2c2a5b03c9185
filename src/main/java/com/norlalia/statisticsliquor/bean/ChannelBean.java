/*
 * Exposes the inherited state and msg fields and a list of name/value entries. Each getter returns
 * its field as stored, so a missing list reads as null.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.List;

/**
 * 渠道占比
 */
public class ChannelBean extends BaseBean {

    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * Already a percentage, 23.5 for 23.5%.
         */
        private double value;

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }
    }
}
