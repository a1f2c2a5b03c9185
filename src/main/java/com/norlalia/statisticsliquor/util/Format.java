package com.norlalia.statisticsliquor.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 金额、数量显示格式
 */
public class Format {

    /**
     * Groups thousands and keeps at most two decimals, rounded half up: 1234567.891 gives
     * "1,234,567.89", 12 gives "12".
     *
     * @param symbol put "￥" in front
     */
    public static String formatPrice(double number, boolean symbol) {
        DecimalFormat format = new DecimalFormat("#,##0.##");
        format.setRoundingMode(RoundingMode.HALF_UP);
        String text = format.format(BigDecimal.valueOf(number));
        return symbol ? "￥" + text : text;
    }
}
