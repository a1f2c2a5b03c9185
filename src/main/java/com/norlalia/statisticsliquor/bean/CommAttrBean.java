/*
 * Groups four lists under Data. Each entry pairs a name with one value: integer sales, integer
 * gross profit, a double gross profit ratio or a double contribution. Every nested class is
 * non-static, so creating one requires an outer CommAttrBean instance.
 */
package com.norlalia.statisticsliquor.bean;

import java.util.List;

public class CommAttrBean {

    public int code;
    public boolean state;
    public String msg;
    public Data data;

    public class Data {
        public List<SalesList> salesList;
        public List<GrossProfitList> grossProfitList;
        public List<GrossProfitRatioList> grossProfitRatioList;
        public List<CommodityRatios> commodityRatios;



    }
    public class SalesList {

        public String name;
        public int sales;

    }
    public class GrossProfitList {

        public String name;
        public int grossProfit;

    }
    public class GrossProfitRatioList {

        public String name;
        public double grossProfitRatio;

    }
    public class CommodityRatios {

        public String name;
        public double contribution;

    }
}
