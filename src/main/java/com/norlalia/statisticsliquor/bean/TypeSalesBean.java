/*
 * Has the same shape as ChannelBean: getters for the inherited state and msg, and a list of
 * name/value entries whose values are already percentages.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.List;

/**
 * 类型占比
 */
public class TypeSalesBean extends BaseBean {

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
