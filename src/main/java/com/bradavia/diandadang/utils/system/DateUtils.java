/*
 * Turns the server's date-time text into epoch milliseconds, read in the device's default time
 * zone.
 */
package com.bradavia.diandadang.utils.system;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {
    /**
     * 服务器的日期（yyyy-MM-dd HH:mm:ss）转为毫秒时间戳，无法解析时为 0
     */
    public static long getDateTimestamp(String date) {
        try {
            // A new formatter on each call, as SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
