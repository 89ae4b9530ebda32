package com.evbero.showme.android.model;

import com.calrano.bluetoothsdk.data.HistoryType;

import java.util.List;

/**
 * Days for which the watch holds history (keys of the Starmax parser), and which history is asked
 * for.
 */
public class WatchHistoryTimeBean {

    /**
     * The underscore name is the parser's key. Can be null, so check before iterating.
     */
    private List<ValidHistoryDatesDTO> valid_history_dates;

    /**
     * Set by the app: the history these dates are for.
     */
    private HistoryType historyType;

    public List<ValidHistoryDatesDTO> getValid_history_dates() {
        return valid_history_dates;
    }

    public void setValid_history_dates(List<ValidHistoryDatesDTO> valid_history_dates) {
        this.valid_history_dates = valid_history_dates;
    }

    /**
     * Null until setHistoryType is called.
     */
    public HistoryType getHistoryType() {
        return historyType;
    }

    public void setHistoryType(HistoryType historyType) {
        this.historyType = historyType;
    }

    /**
     * One day.
     */
    public static class ValidHistoryDatesDTO {

        private int year;

        private int month;

        private int day;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        @Override
        public String toString() {
            // Month and day are not zero-padded. Month 3 and day 5 end in "-3-5", not "-03-05", so
            // don't parse this with a fixed-width pattern.
            return year + "-" + month + "-" + day;
        }
    }
}
