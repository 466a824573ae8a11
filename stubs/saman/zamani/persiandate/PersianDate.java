// Stand-in for the PersianDate library: a Jalali (solar hijri) date kept in step with its Gregorian date.
package saman.zamani.persiandate;

import java.util.Calendar;

/**
 * A date held both as Jalali year, month and day and as the matching Gregorian date. A new object
 * holds today's date; each Jalali setter changes one field and recomputes the Gregorian date.
 *
 * Leap years follow the 33-year arithmetic rule (a year y is leap when (25y + 11) mod 33 < 8),
 * which agrees with the observed calendar for the years in use today. Day numbers are Julian Day
 * Numbers, anchored at 1 Farvardin 1403 = 20 March 2024.
 */
public class PersianDate {
    private static final int ANCHOR_YEAR = 1403;
    private static final int ANCHOR_JDN = gregorianToJdn(2024, 3, 20);

    private int shYear;
    private int shMonth;
    private int shDay;
    private int grgYear;
    private int grgMonth;
    private int grgDay;

    public PersianDate() {
        Calendar now = Calendar.getInstance();
        setGregorian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    public int getShYear() {
        return shYear;
    }

    public void setShYear(int shYear) {
        setJalali(shYear, shMonth, shDay);
    }

    public int getShMonth() {
        return shMonth;
    }

    public void setShMonth(int shMonth) {
        setJalali(shYear, shMonth, shDay);
    }

    public int getShDay() {
        return shDay;
    }

    public void setShDay(int shDay) {
        setJalali(shYear, shMonth, shDay);
    }

    public int getGrgYear() {
        return grgYear;
    }

    public int getGrgMonth() {
        return grgMonth;
    }

    public int getGrgDay() {
        return grgDay;
    }

    /**
     * Stores the Jalali fields as given and derives the Gregorian date from them. A day past the
     * month's end counts on into the next month, so the Gregorian date is always a real one.
     */
    private void setJalali(int year, int month, int day) {
        shYear = year;
        shMonth = month;
        shDay = day;
        int[] g = jdnToGregorian(jalaliToJdn(year, month, day));
        grgYear = g[0];
        grgMonth = g[1];
        grgDay = g[2];
    }

    private void setGregorian(int year, int month, int day) {
        grgYear = year;
        grgMonth = month;
        grgDay = day;
        int[] j = jdnToJalali(gregorianToJdn(year, month, day));
        shYear = j[0];
        shMonth = j[1];
        shDay = j[2];
    }

    private static boolean isLeap(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    /** Days from 1 Farvardin of year 1 to 1 Farvardin of the given year, by the 33-year rule. */
    private static long daysBeforeYear(int year) {
        long n = year - 1;
        long leaps = Math.floorDiv(n, 33) * 8;
        for (long k = Math.floorDiv(n, 33) * 33 + 1; k <= n; k++) {
            if (isLeap((int) k)) {
                leaps++;
            }
        }
        return 365 * n + leaps;
    }

    /** Days from 1 Farvardin to the first day of the month: six months of 31 days, then 30. */
    private static int daysBeforeMonth(int month) {
        return month <= 7 ? 31 * (month - 1) : 186 + 30 * (month - 7);
    }

    private static long jalaliToJdn(int year, int month, int day) {
        // Months outside 1 to 12 roll over into neighbouring years.
        int yearShift = Math.floorDiv(month - 1, 12);
        year += yearShift;
        month -= 12 * yearShift;
        return ANCHOR_JDN + daysBeforeYear(year) - daysBeforeYear(ANCHOR_YEAR)
                + daysBeforeMonth(month) + day - 1;
    }

    private static int[] jdnToJalali(long jdn) {
        long n = jdn - ANCHOR_JDN + daysBeforeYear(ANCHOR_YEAR);
        int year = (int) Math.floorDiv(n * 33, 12053) + 1;
        while (daysBeforeYear(year + 1) <= n) {
            year++;
        }
        while (daysBeforeYear(year) > n) {
            year--;
        }
        int dayOfYear = (int) (n - daysBeforeYear(year));
        int month;
        int day;
        if (dayOfYear < 186) {
            month = dayOfYear / 31 + 1;
            day = dayOfYear % 31 + 1;
        } else {
            month = (dayOfYear - 186) / 30 + 7;
            day = (dayOfYear - 186) % 30 + 1;
        }
        return new int[]{year, month, day};
    }

    private static int gregorianToJdn(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    private static int[] jdnToGregorian(long jdn) {
        long a = jdn + 32044;
        long b = (4 * a + 3) / 146097;
        long c = a - 146097 * b / 4;
        long d = (4 * c + 3) / 1461;
        long e = c - 1461 * d / 4;
        long m = (5 * e + 2) / 153;
        int day = (int) (e - (153 * m + 2) / 5 + 1);
        int month = (int) (m + 3 - 12 * (m / 10));
        int year = (int) (100 * b + d - 4800 + m / 10);
        return new int[]{year, month, day};
    }
}
