/*
 * Stubs: part of the AndroidUtilCode replacement: the western star sign and the Chinese zodiac
 * animal of a date.
 */
package com.blankj.utilcode.util;

import java.util.Calendar;
import java.util.Date;

public final class TimeUtils {
    /** Animals by year % 12: year 0 (and 2016) is a year of the monkey. */
    private static final String[] CHINESE_ZODIAC =
            {"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
    /** Signs in month order; a month's sign changes on its day in ZODIAC_FLAGS. */
    private static final String[] ZODIAC = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    private static final int[] ZODIAC_FLAGS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String getChineseZodiac(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return CHINESE_ZODIAC[calendar.get(Calendar.YEAR) % 12];
    }

    public static String getZodiac(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Before the change day the sign is still the one of the previous month's run.
        int index = day >= ZODIAC_FLAGS[month] ? month : (month + 11) % 12;
        return ZODIAC[index];
    }
}
