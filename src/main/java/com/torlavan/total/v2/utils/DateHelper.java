/*
 * Formats dates as day.month.year strings with SimpleDateFormat, creating a new formatter on each
 * call.
 */
package com.torlavan.total.v2.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    /**
     * Today's date, e.g. "14.05.2019".
     */
    public static String today() {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * Turns a "yyyy-MM-dd" date into the shown form, e.g. "2019-05-14" gives "14.05.2019".
     */
    public static String convertToDate(String date) throws ParseException {
        // Parsing is lenient by default, so out-of-range parts roll over: "2019-13-01" gives
        // "01.01.2020". Text that does not start with a date throws ParseException.
        Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(parsed);
    }
}
