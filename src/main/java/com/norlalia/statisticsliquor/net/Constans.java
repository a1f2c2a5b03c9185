/*
 * Holds the server endpoint URLs as static strings, each made by appending a path to the base
 * address sv.
 */
package com.norlalia.statisticsliquor.net;

public class Constans {
    /**
     * The base URL is read from the system property statisticsliquor.sv, with a default; it must
     * end in "/" because the paths below are appended with no separator.
     */
    public static  String sv = System.getProperty("statisticsliquor.sv", "https://api.service.example/");
    /**
     * Each URL is concatenated once during class initialization, so reassigning sv later leaves
     * these strings unchanged. Only MEMBER is final; the others can be reassigned one by one.
     */
    public static String login = sv + "user/app/login";
    public static String getSellCondtion = sv + "sell/getSellCondition";
    public static final  String MEMBER = sv + "member/getMemberData";
    public static String getProvinceRank = sv + "rank/getProvinceRank";
    public static String getLogisticsData = sv + "logistics/getLogisticsData";
    public static String getRealTimeData = sv + "kuaihe/getRealTimeData";
    public static String getCityData = sv + "kuaihe/getCityData";
    public static String getHotCategorys = sv + "kuaihe/getHotCategorys";
    public static String getHotTrademarks = sv + "kuaihe/getHotTrademarks";
    public static String getHotCommodities = sv + "kuaihe/getHotCommodities";
    public static String getSecondCategory = sv + "kuaihe/getSecondCategory";
    public static String getCommodityProperties = sv + "commodity/getCommodityProperties";
    public static String getPlaceSalesProportion = sv + "place/getPlaceSalesProportion";
    public static String getTypeSalesProPortion = sv + "place/getTypeSalesProportion";
    public static String updatePassword = sv + "user/app/updatePassword";
    public static String logout = sv + "user/app/logout";
    public static String checkUpdate = sv + "app/checkUpdate";
    public static String sjb =  sv + "activity/worldCup/getStoreRankByProvinceId";
     public static  String getprovince =sv + "activity/worldCup/getProvinceList";
     public static  String showStatus =sv + "activity/worldCup/getShowStatus";
    public static  String jiumama =sv + "wineMama/getCoinConditionByType";

}
