package com.garsario.mafiaonline.jalalicalendar;

/**
 * Converts Gregorian dates to the Jalali (Solar Hijri) calendar. Leap years follow the
 * astronomical table of break years (valid for Jalali years -61 to 3177), counted through the
 * Julian day number.
 */
public class DateConverter {

    /**
     * Jalali years at which the 33-year leap cycle is realigned with the March equinox.
     */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    public DateConverter() {
    }

    /**
     * The Jalali date of a Gregorian date (month 1 to 12). For example 2024-03-20 gives
     * 1403/1/1. Throws IllegalArgumentException for a date that does not exist.
     */
    public JalaliDate gregorianToJalali(int year, int month, int day) {
        if (month < 1 || month > 12 || day < 1 || day > gregorianMonthLength(year, month))
            throw new IllegalArgumentException("Invalid Gregorian date: " + year + "-" + month + "-" + day);

        int jdn = gregorianToJdn(year, month, day);

        int jy = year - 621;
        int[] cal = jalaliCalendar(jy);
        int firstOfFarvardin = gregorianToJdn(year, 3, cal[1]);
        int k = jdn - firstOfFarvardin;
        if (k >= 0) {
            if (k <= 185) {
                // Farvardin to Shahrivar have 31 days each.
                return new JalaliDate(jy, 1 + k / 31, k % 31 + 1);
            }
            k -= 186;
        } else {
            // Before Nowruz: the date falls in the last months of the previous Jalali year.
            jy -= 1;
            k += 179;
            if (jalaliCalendar(jy)[0] == 1)
                k += 1;
        }
        // Mehr to Esfand have 30 days (Esfand 29 outside leap years).
        return new JalaliDate(jy, 7 + k / 30, k % 30 + 1);
    }

    /**
     * For Jalali year jy: {isLeap, march}, where isLeap is 1 when jy is a leap year (Esfand has
     * 30 days) and 0 otherwise, and march is the day in March of the Gregorian year jy + 621 on
     * which 1 Farvardin falls.
     */
    private static int[] jalaliCalendar(int jy) {
        int gy = jy + 621;
        int leapJ = -14;
        int jp = BREAKS[0];
        if (jy < jp || jy >= BREAKS[BREAKS.length - 1])
            throw new IllegalArgumentException("Jalali year out of range: " + jy);

        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            int jm = BREAKS[i];
            jump = jm - jp;
            if (jy < jm)
                break;
            leapJ += jump / 33 * 8 + (jump % 33) / 4;
            jp = jm;
        }
        int n = jy - jp;

        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4)
            leapJ += 1;

        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        int march = 20 + leapJ - leapG;

        if (jump - n < 6)
            n = n - jump + (jump + 4) / 33 * 33;
        // Years since the last leap year; 0 is a leap year itself.
        int sinceLeap = ((n + 1) % 33 - 1) % 4;
        if (sinceLeap == -1)
            sinceLeap = 4;
        return new int[]{sinceLeap == 0 ? 1 : 0, march};
    }

    /**
     * Julian day number of a Gregorian date.
     */
    private static int gregorianToJdn(int gy, int gm, int gd) {
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4
                + (153 * ((gm + 9) % 12) + 2) / 5
                + gd - 34840408;
        d = d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
        return d;
    }

    private static int gregorianMonthLength(int year, int month) {
        switch (month) {
            case 2:
                boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
                return leap ? 29 : 28;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            default:
                return 31;
        }
    }
}
