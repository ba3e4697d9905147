/*
 * Static date helpers: a whole-year age worked out from a birth date, and a whole-day count
 * between two calendars.
 */
package cn.valleria.random.model.base;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * 根据一个指定的出生日期，分析自身的年龄
     *
     * @param date 指定的出生日期
     * @return 该出生日期的人，到目前为止的年龄
     */
    public static String getAgeText(Date date) {
        String ageText;

        Calendar birth = Calendar.getInstance();
        Calendar now = Calendar.getInstance();

        birth.setTime(date);
        int rawYear = birth.get(Calendar.YEAR);
        int nowYear = now.get(Calendar.YEAR);

        int age = nowYear - rawYear;

        int yday = now.get(Calendar.DAY_OF_YEAR);
        int rday = birth.get(Calendar.DAY_OF_YEAR);

        // Subtracts one when this year's day-of-year is still before the birth day-of-year, e.g.
        // birth day 200 in 2000 and today day 150 in 2020 give 20 - 1 = 19.
        age = yday < rday ? (age - 1) : age;
        ageText = new Integer(age).toString();

        return ageText;
    }

    /**
     * 返回指定的两个日期间的天数
     *
     * @param calendar1 起始日期
     * @param calendar2 结束日期
     * @return 两日期间的天数
     */
    public static int daysBetween(Calendar calendar1, Calendar calendar2) {
        long time1 = calendar1.getTimeInMillis();
        long time2 = calendar2.getTimeInMillis();
        // Integer division truncates toward zero, so 36 hours gives 1 day and an end before the
        // start gives a negative count.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);

        return (int) between_days;
    }
}
