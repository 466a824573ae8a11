package com.garsario.mafiaonline.jalalicalendar;

/**
 * A date of the Jalali (Solar Hijri) calendar. The month is a MonthPersian; its getValue() is the
 * month number, 1 (Farvardin) to 12 (Esfand).
 */
public class JalaliDate {

    public enum MonthPersian {
        FARVARDIN(1), ORDIBEHESHT(2), KHORDAD(3), TIR(4), MORDAD(5), SHAHRIVAR(6),
        MEHR(7), ABAN(8), AZAR(9), DEY(10), BAHMAN(11), ESFAND(12);

        private final int value;

        MonthPersian(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The month with this number (1 to 12).
         */
        private static MonthPersian of(int month) {
            if (month < 1 || month > 12)
                throw new IllegalArgumentException("Invalid Jalali month: " + month);
            return values()[month - 1];
        }
    }

    private final int year;
    private final MonthPersian monthPersian;
    private final int day;

    public JalaliDate(int year, int month, int day) {
        this.year = year;
        this.monthPersian = MonthPersian.of(month);
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public MonthPersian getMonthPersian() {
        return monthPersian;
    }

    public int getDay() {
        return day;
    }
}
