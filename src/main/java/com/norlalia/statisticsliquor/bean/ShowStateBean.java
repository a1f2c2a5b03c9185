/*
 * Exposes the inherited state flag and a nested show flag. data is null when absent, so it must be
 * checked before isShow is called.
 */
package com.norlalia.statisticsliquor.bean;

/**
 * 世界杯入口是否显示
 */
public class ShowStateBean extends BaseBean {

    private DataBean data;

    public boolean isState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean show;

        public boolean isShow() {
            return show;
        }
    }
}
