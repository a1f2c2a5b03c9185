/*
 * Carries member statistics: the inherited state and msg, plus one DataBeanX. DataBeanX holds this
 * month's member orders, this and last month's registrations and repurchase ratios, a date kept as
 * a String, named monthly trend series and a list of totals. Every type here has only getters over
 * private fields, and nothing in this file writes those fields.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.List;

/**
 * 会员数据
 */
public class MemberBean extends BaseBean {

    private DataBeanX data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int thisMonthMemberOrders;
        private int thisMonthRegisterMember;
        /**
         * Ratios are doubles and counts are ints. Unset numeric fields read as 0, and the String
         * and the lists read as null.
         */
        private double thisMonthRePurchaseRatio;
        private int lastMonthRegisterMember;
        private double lastMonthRePurchaseRatio;
        private String presentDate;
        private List<MemberTendenciesBean> memberTendencies;
        private List<TotalsBean> totals;

        public int getThisMonthMemberOrders() {
            return thisMonthMemberOrders;
        }

        public int getThisMonthRegisterMember() {
            return thisMonthRegisterMember;
        }

        public double getThisMonthRePurchaseRatio() {
            return thisMonthRePurchaseRatio;
        }

        public int getLastMonthRegisterMember() {
            return lastMonthRegisterMember;
        }

        public double getLastMonthRePurchaseRatio() {
            return lastMonthRePurchaseRatio;
        }

        public String getPresentDate() {
            return presentDate;
        }

        public List<MemberTendenciesBean> getMemberTendencies() {
            return memberTendencies;
        }

        public List<TotalsBean> getTotals() {
            return totals;
        }

        /**
         * Each trend is one named series whose data list pairs a month label with an int value.
         */
        public static class MemberTendenciesBean {

            private String name;
            private List<DataBean> data;

            public String getName() {
                return name;
            }

            public List<DataBean> getData() {
                return data;
            }

            /**
             * This DataBean is nested in MemberTendenciesBean and is a different type from the
             * DataBean classes of the other beans, so outside code must qualify it.
             */
            public static class DataBean {

                private String month;
                private int data;

                public String getMonth() {
                    return month;
                }

                public int getData() {
                    return data;
                }
            }
        }

        /**
         * Each entry wraps a single int, and a missing total reads as 0, the int default.
         */
        public static class TotalsBean {

            private int total;

            public int getTotal() {
                return total;
            }
        }
    }
}
