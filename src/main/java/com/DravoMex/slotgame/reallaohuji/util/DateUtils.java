/*
 * Formats the current moment as a 19-character yyyy-MM-dd HH:mm:ss string in the default time
 * zone, for the DAO timestamp columns.
 */
package com.DravoMex.slotgame.reallaohuji.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取当前日期/时间字符串
     */
    public static String currentTime() {
        DateFormat df = createFormat(DATE_PATTERN);
        return df.format(new Date());
    }

    public static DateFormat createFormat(String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        return df;
    }
}
