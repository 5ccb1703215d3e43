/*
 * Decimal arithmetic on numbers passed as strings or ints, returning plain decimal strings at a
 * requested scale. Each operation parses its values with new BigDecimal, which throws
 * NumberFormatException on non-numeric text, and clamps a negative scale to 0. Rounding is
 * HALF_UP, except div with isUp false, which truncates toward zero.
 */
package com.dalnolix.natasha.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {

    /**
     * 整型乘法结果为浮点数
     *
     * @param v1 int类型
     * @param v2 int类型
     * @param scale 表示需要精确到小数点以后几位
     * @return 两个参数的积
     */
    public static String mul(int v1, int v2,int scale) {
        // Ints go through their decimal text, so mul(3, 4, 2) gives "12.00".
        return mul(v1 + "", v2 + "", scale);
    }

    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @param scale 表示需要精确到小数点以后几位
     * @return 两个参数的和
     */
    public static String add(String v1, String v2, int scale) {
        if (scale < 0) scale = 0;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 提供精确的减法运算
     *
     * @param  v1 被减数
     * @param v2 减数
     * @param scale 表示需要精确到小数点以后几位
     * @return 两个参数的差
     */
    public static String sub(String v1, String v2, int scale) {
        if (scale < 0) scale = 0;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).setScale(scale, RoundingMode.HALF_UP).toString();
    }



    public static String mul(String v1, String v2, int scale) {
        if (scale < 0) scale = 0;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).setScale(scale, RoundingMode.HALF_UP).toString();
    }

    /**
     * 提供（相对）精确的除法运算。
     * 当发生除不尽的情况时，由scale参数指定精确到小数点以后几位，后面的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @param isUp 是否四舍五入
     * @return 需要计算的结果
     */
    public static String div(int v1, int v2, int scale,boolean isUp) {
        return div(v1 + "", v2 + "", scale,isUp);
    }

    public static String div(String v1, String v2, int scale,boolean isUp) {
        if (scale < 0) scale = 0;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        if (isUp){
            // Passing a scale keeps divide from throwing on endless quotients: 2 / 3 gives "0.67"
            // here and "0.66" in the truncating branch. A zero divisor still throws
            // ArithmeticException.
            return b1.divide(b2, scale, RoundingMode.HALF_UP).toString();
        }else{
            return b1.divide(b2, scale, RoundingMode.DOWN).toString();
        }

    }

    public static float divToFloat(int v1, int v2) {
        // Truncates to two places before parsing, so 1 / 3 gives 0.33f and 2 / 3 gives 0.66f.
        return Float.parseFloat(div(v1, v2, 2,false));
    }

    /**
     * 提供指定数值的（精确）小数位四舍五入处理。
     *
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) scale = 0;
        // Going through Double.toString keeps 2.675 as "2.675", so rounding to two places gives
        // 2.68. new BigDecimal(2.675) would hold the binary value just below it and give 2.67.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String round(String v1, int scale) {
        if (scale < 0) scale = 0;
        BigDecimal b1 = new BigDecimal(v1);
        return b1.setScale(scale, RoundingMode.HALF_UP).toString();
    }

    public static String remainder(String v1, String v2,int scale){

        if (scale < 0) scale = 0;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The remainder takes the sign of v1, so remainder("-7", "3", 0) gives "-1".
        return b1.remainder(b2).setScale(scale, RoundingMode.HALF_UP).toString();

    }

    public static boolean compare(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1.0" against "1" returns false; only a strictly larger v1
        // returns true.
        return b1.compareTo(b2) > 0;
    }
}
