/*
 * Wraps one DataBean beside the inherited code, state and msg fields, and exposes it only through
 * getData and setData. DataBean keeps week and month amounts, two ratios, a presentDate string and
 * a list of SellTendenciesBean month-and-sale pairs. All of these sit behind plain getters and
 * setters.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.ArrayList;

public class JiumamaBean extends BaseBean{

    /**
     * Null until setData is called; getData returns whatever reference was last stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so DataBean and SellTendenciesBean can be created without an outer
     * JiumamaBean instance.
     */
    public static class DataBean {

        private int thisWeekAmount;
        private int lastWeekAmount;
        /**
         * Stored as given; no method here derives it from the week amounts, so it can disagree
         * with them.
         */
        private double weekRatio;
        private int thisMonthAmount;
        private int lastMonthAmount;
        private double monthRatio;
        /**
         * Kept as a raw string; nothing here parses or validates it.
         */
        private String presentDate;
        private ArrayList<SellTendenciesBean> sellTendencies;

        public int getThisWeekAmount() {
            return thisWeekAmount;
        }

        public void setThisWeekAmount(int thisWeekAmount) {
            this.thisWeekAmount = thisWeekAmount;
        }

        public int getLastWeekAmount() {
            return lastWeekAmount;
        }

        public void setLastWeekAmount(int lastWeekAmount) {
            this.lastWeekAmount = lastWeekAmount;
        }

        public double getWeekRatio() {
            return weekRatio;
        }

        public void setWeekRatio(double weekRatio) {
            this.weekRatio = weekRatio;
        }

        public int getThisMonthAmount() {
            return thisMonthAmount;
        }

        public void setThisMonthAmount(int thisMonthAmount) {
            this.thisMonthAmount = thisMonthAmount;
        }

        public int getLastMonthAmount() {
            return lastMonthAmount;
        }

        public void setLastMonthAmount(int lastMonthAmount) {
            this.lastMonthAmount = lastMonthAmount;
        }

        public double getMonthRatio() {
            return monthRatio;
        }

        public void setMonthRatio(double monthRatio) {
            this.monthRatio = monthRatio;
        }

        public String getPresentDate() {
            return presentDate;
        }

        public void setPresentDate(String presentDate) {
            this.presentDate = presentDate;
        }

        public ArrayList<SellTendenciesBean> getSellTendencies() {
            return sellTendencies;
        }

        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show
         * through getSellTendencies.
         */
        public void setSellTendencies(ArrayList<SellTendenciesBean> sellTendencies) {
            this.sellTendencies = sellTendencies;
        }

        public static class SellTendenciesBean {

            private String month;
            private int sale;

            public String getMonth() {
                return month;
            }

            public void setMonth(String month) {
                this.month = month;
            }

            public int getSale() {
                return sale;
            }

            public void setSale(int sale) {
                this.sale = sale;
            }
        }
    }
}
