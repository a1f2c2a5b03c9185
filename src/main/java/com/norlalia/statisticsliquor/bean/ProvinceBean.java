/*
 * Wraps a list of provinces, each with an int id and a name, together with the inherited state
 * flag. Unlike ChannelBean, it exposes no msg getter.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.List;

/**
 * 世界杯省份列表
 */
public class ProvinceBean extends BaseBean {

    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int provinceId;
        private String provinceName;

        public int getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
