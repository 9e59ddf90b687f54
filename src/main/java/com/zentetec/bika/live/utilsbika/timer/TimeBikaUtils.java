/*
 * Static helpers that turn millisecond timestamps into display strings, plus two parsers that turn
 * text back into numbers. Most helpers build a new SimpleDateFormat with Locale.US on each call
 * and use the default time zone. The relative formatters compare the year, month and day of a
 * timestamp with the current time. From that they pick a clock time, the h4 string resource, an
 * entry of array resource g chosen by day of week, or a plain date. isToday and isYesterday decide
 * by comparing formatted date strings rather than doing arithmetic on milliseconds.
 */
package com.zentetec.bika.live.utilsbika.timer;

import android.content.Context;

import com.zentetec.bika.live.R;
import com.zentetec.bika.live.commionbika.BasicCommonBika;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeBikaUtils
{
    public static String formatTimeUserBika(long timeInMillis)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // The long is boxed, and DateFormat.format(Object) reads a Number as epoch milliseconds.
        return simpleDateFormat.format(timeInMillis);
    }

    /**
     * Adds a 24-hour time of day to the date. HH gives 00 to 23.
     */
    public static String formatTimeARMSBika(long timeInMillis)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        return simpleDateFormat.format(timeInMillis);
    }

    /**
     * Gives the same text as formatTimeUserBika.
     */
    public static String formatTimeARBika(long timeInMillis)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        return simpleDateFormat.format(timeInMillis);
    }

    /**
     * Gives the same text as formatTimeARMSBika, but formats through a Date.
     */
    public static String buildTimeTextBika(long time)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * Formats the current time through the shared static TIME_FORMAT_DATE, which has no explicit
     * Locale, so the default locale applies.
     */
    public static String getTimeH()
    {
        return getFormatTimeBika(getCurrentTimeInLong(), TIME_FORMAT_DATE);
    }

    public static long getCurrentTimeInLong()
    {
        return System.currentTimeMillis();
    }

    /**
     * Builds a new US-locale formatter from the pattern on every call.
     */
    public static String getFormatTimeBika(long time, String defformat)
    {
        SimpleDateFormat format1 = new SimpleDateFormat(defformat, Locale.US);
        return format1.format(new Date(time));
    }


    /**
     * The caller's formatter decides the pattern, locale and time zone.
     */
    public static String getFormatTimeBika(long time, SimpleDateFormat simpleDateFormat)
    {
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * Works like the String-pattern getFormatTimeBika, but hands the boxed long to format(Object).
     */
    public static String getFormatTime(long time, String format)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(time);
    }


    /**
     * Turns "H:M:S" into a count of seconds, not milliseconds. For example, "01:02:03" gives
     * 1*3600 + 2*60 + 3 = 3723. Any part after the third is ignored. Fewer than three parts, a
     * non-number or null input throws inside the try, and the method returns 0.
     */
    public static long getLongTime(String time)
    {
        long result = 0;
        try
        {
            String t[] = time.split(":");
            result = Integer.parseInt(t[0]) * 60 * 60 + Integer.parseInt(t[1]) * 60 + Integer.parseInt(t[2]);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns epoch milliseconds for the text, read with the caller's pattern, zone and locale. A
     * ParseException is only printed.
     */
    public static long getLongTime(String time, SimpleDateFormat simpleDateFormat)
    {
        Date date = null;
        try
        {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Today shows only the clock, as in "14:05". Any other day puts month before day, as in MM/dd
     * HH:mm, which is the reverse of the dd/MM order the other helpers use.
     */
    public static String getDateFormat(long times)
    {
        String format;
        if (isToday(times))
        {
            format = "HH:mm";
        } else
        {
            format = "MM/dd HH:mm";
        }
        return new SimpleDateFormat(format, Locale.US).format(new Date(times));
    }

    /**
     * Today goes through getDateFormat and so shows HH:mm. Yesterday shows the h4 string resource
     * as it stands. Older times go to getWeekDay.
     */
    public static String getDynamicPublishTime(long times)
    {
        String result = "";
        if (isToday(times))
        {
            result = getDateFormat(times);
        } else if (isYesterday(times))
        {
            Context content = BasicCommonBika.getAppContext();
            String yesterdayTime = content.getResources().getString(R.string.h4);
            result = yesterdayTime;
        } else
        {
            result = getWeekDay(times);//显示星期
        }
        return result;
    }

    /**
     * The pattern sets how fine the match is. "dd/MM/yyyy" means the same calendar day in the
     * default zone, and "yyyy" means the same year.
     */
    public static boolean isThisTime(long time, String pattern)
    {
        return getFormatTime(time, pattern).equals(
                getFormatTime(System.currentTimeMillis(), pattern));
    }

    /**
     * Compares only the WEEK_OF_YEAR numbers. A US calendar counts weeks from Sunday.
     */
    public static boolean isInWeek(long time)
    {
        Calendar mCalendarTemp = Calendar.getInstance(Locale.US);
        Calendar mCalendar = Calendar.getInstance(Locale.US);
        mCalendarTemp.setTimeInMillis(System.currentTimeMillis());
        int curWeek = mCalendarTemp.get(Calendar.WEEK_OF_YEAR);
        mCalendar.setTimeInMillis(time);
        int week = mCalendar.get(Calendar.WEEK_OF_YEAR);

        return curWeek == week;
    }

    /**
     * The year, then the month, must equal the current ones before the day is looked at. Another
     * year gives dd/MM/yyyy. A day-of-month difference of 2 to 6 within the same week gives an
     * entry of array g. Every other case gives dd/MM. For example, if today is the 10th and the
     * time falls on the 7th of the same week, the difference is 3 and the weekday entry is used.
     */
    public static String getWeekDay(long time)
    {
        Context context = BasicCommonBika.getAppContext();
        String[] weekDay = context.getResources().getStringArray(
                R.array.g);
        String result = "";
        try
        {
            Calendar mCalendarTemp = Calendar.getInstance();
            Calendar mCalendar = Calendar.getInstance();
            int curYear = mCalendarTemp.get(Calendar.YEAR);
            int curMonth = mCalendarTemp.get(Calendar.MONTH);

            mCalendar.setTimeInMillis(time);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH);
            if (curYear == year)
            {
                if (curMonth == month)
                {
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    if (isInWeek(time))
                    {
                        int curDay = mCalendarTemp.get(Calendar.DAY_OF_MONTH);

                        switch (curDay - day)
                        {
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so
                                // subtracting 1 gives an array index from 0 to 6.
                                result = weekDay[mCalendar
                                        .get(Calendar.DAY_OF_WEEK) - 1];
                                break;
                            default:
                                result = getFormatTimeBika(time, "dd/MM");
                                break;
                        }
                    } else
                    {
                        result = getFormatTimeBika(time, "dd/MM");
                    }
                } else
                {
                    result = getFormatTimeBika(time, "dd/MM");
                }
            } else
            {
                result = getFormatTimeBika(time, "dd/MM/yyyy");
            }
        } catch (Exception e)
        {
            result = "";
        }
        return result;
    }


    public static boolean isToday(long time)
    {
        // Only the pattern text of DATE_FORMAT_DATE is reused. isThisTime builds its own US-locale
        // formatters from it.
        return isThisTime(time, DATE_FORMAT_DATE.toPattern());
    }

    /**
     * Formatting to "dd/MM/yyyy" and parsing back moves the time to local midnight. Adding one
     * calendar day then matches today's string only for a time on the previous day; two days
     * back or a future time is false.
     */
    public static boolean isYesterday(long time)
    {
        boolean res = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String newTimeStr = simpleDateFormat.format(System.currentTimeMillis());
        String oldTimeStr = simpleDateFormat.format(time);
        try
        {
            Date yuan = simpleDateFormat.parse(oldTimeStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(yuan);
            // Adding a day rolls over the month and the year. For example, the last day of a month
            // plus one becomes the first day of the next month, so a time late on the last day of
            // the previous month still counts as yesterday.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            //判断date是否是昨天
            if (newTimeStr.equals(simpleDateFormat.format(calendar.getTime())))
            {
                res = true;
            }
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Takes the same year and month gate as getWeekDay, with two extra cases. A difference of 0
     * days shows HH:mm, and a difference of 1 shows the h4 string. A difference of 2 to 6 shows
     * the weekday entry only when isInWeek holds. Because days are compared only within one month,
     * a time on the last day of the previous month falls to the month branch and shows dd/MM.
     */
    public static String getMsgTimeString(Context context, Long time)
    {
        String[] weekDay = context.getResources().getStringArray(
                R.array.g);
        String result = "";
        try
        {
            Calendar mCalendarTemp = Calendar.getInstance();
            Calendar mCalendar = Calendar.getInstance();
            int curYear = mCalendarTemp.get(Calendar.YEAR);
            int curMonth = mCalendarTemp.get(Calendar.MONTH);

            // A null time throws on unboxing inside the try, so the method returns an empty
            // string. A null context fails earlier, outside the try.
            mCalendar.setTimeInMillis(time);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH);
            if (curYear == year)
            {
                if (curMonth == month)
                {
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    int curDay = mCalendarTemp.get(Calendar.DAY_OF_MONTH);

                    switch (curDay - day)
                    {
                        case 0:
                            result = getFormatTimeBika(time, "HH:mm");
                            break;
                        case 1:
                            result = context.getString(R.string.h4);
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            if (isInWeek(time))
                            {
                                result = weekDay[mCalendar
                                        .get(Calendar.DAY_OF_WEEK) - 1];
                            } else
                            {
                                result = getFormatTimeBika(time, "dd/MM");
                            }
                            break;
                        default:
                            result = getFormatTimeBika(time, "dd/MM");
                            break;
                    }
                } else
                {
                    result = getFormatTimeBika(time, "dd/MM");
                }
            } else
            {
                result = getFormatTimeBika(time, "dd/MM/yyyy");
            }
        } catch (Exception e)
        {
            result = "";
        }
        return result;
    }

    /**
     * Makes the same choices as getMsgTimeString but adds the clock time. For example, if today is
     * the 10th, a time on the 9th at 14:05 gives the h4 string directly followed by "14:05", with
     * no separator. A weekday entry gets a space before HH:mm.
     */
    public static String getChatTimeString(Context context, Long time)
    {
        String[] weekDay = context.getResources().getStringArray(
                R.array.g);
        String result = "";
        try
        {
            Calendar mCalendarTemp = Calendar.getInstance();
            Calendar mCalendar = Calendar.getInstance();
            int curYear = mCalendarTemp.get(Calendar.YEAR);
            int curMonth = mCalendarTemp.get(Calendar.MONTH);

            mCalendar.setTimeInMillis(time);
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH);
            if (curYear == year)
            {
                if (curMonth == month)
                {
                    int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                    int curDay = mCalendarTemp.get(Calendar.DAY_OF_MONTH);

                    switch (curDay - day)
                    {
                        case 0:
                            result = getFormatTimeBika(time, "HH:mm");
                            break;
                        case 1:
                            result = context.getString(R.string.h4) + getFormatTimeBika(time,
                                    "HH:mm");
                            break;
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            if (isInWeek(time))
                            {
                                result = weekDay[mCalendar
                                        .get(Calendar.DAY_OF_WEEK) - 1] + " " + getFormatTimeBika(
                                        time,
                                        "HH:mm");
                            } else
                            {
                                result = getFormatTimeBika(time, "dd/MM");
                            }
                            break;
                        default:
                            result = getFormatTimeBika(time, "dd/MM");
                            break;
                    }
                } else
                {
                    result = getFormatTimeBika(time, "dd/MM");
                }
            } else
            {
                result = getFormatTimeBika(time, "dd/MM/yyyy");
            }
        } catch (Exception e)
        {
            result = "";
        }
        return result;
    }


    /**
     * Static formatters shared by every caller, built with the default locale.
     */
    public static final SimpleDateFormat TIME_FORMAT_DATE = new SimpleDateFormat(
            "HH:mm:ss");
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat(
            "dd/MM/yyyy");

    static
    {
        new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US);
    }
}
