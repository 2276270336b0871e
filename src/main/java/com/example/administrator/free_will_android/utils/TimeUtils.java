/*
 * Formats a number with the 0.00 pattern, which keeps two decimals and a leading zero; for
 * example, 0.5 becomes 0.50.
 */
package com.example.administrator.free_will_android.utils;

import java.text.DecimalFormat;

/**
 * 金额显示
 */
public class TimeUtils {

    /**
     * 保留两位小数,例如 1649 显示为 "1649.00"
     */
    public static String getNumberFormat(double number) {
        return new DecimalFormat("0.00").format(number);
    }
}
