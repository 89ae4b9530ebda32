package com.evbero.showme.android.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evbero.showme.android.R;
import com.evbero.showme.android.components.BMApplication;
import com.evbero.showme.android.model.PlayDayBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.toast.Toaster;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * App-wide helpers: request bodies, date and duration texts, number texts, versions, media and
 * files. Dates travel as "yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss" text; durations arrive in
 * seconds unless a method says otherwise.
 */
public class Utils {

    /**
     * The charset in the media type makes OkHttp encode the JSON text as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Date-time patterns tried in turn when reading dates from the server, the watch or the
     * screens.
     */
    private static final String[] DATE_PATTERNS = {
            "yyyy-MM-dd-HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd", "yyyy/MM/dd", "yyyy-MM-dd"};

    /**
     * Indexed by DAY_OF_WEEK - 1, so the list starts with Sunday.
     */
    private static final String[] WEEK_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    // ---------------------------------------------------------------- requests and json

    /**
     * The request map as a JSON body, for the @Body parameters of APIService.
     */
    public static RequestBody chargeQueryMap(Map<String, Object> map) {
        // Gson leaves out null values by default, so map entries that are null are not sent.
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    /**
     * A JSON array as a list of cls, for example the device history kept in SpUtil.
     */
    public static <T> List<T> getResultList(String json, Class<T> cls) {
        List<T> list = new LinkedList<>();
        if (TextUtils.isEmpty(json)) {
            return list;
        }
        Gson gson = new Gson();
        // The text must be a JSON array; anything else throws, and nothing here catches it.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /**
     * True in a debuggable build, which selects the test accounts and the debug logo.
     */
    public static boolean isDebug() {
        Context context = BMApplication.getContext();
        // Before the application context exists, the build counts as not debuggable.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // ---------------------------------------------------------------- dates

    /**
     * Today as "yyyy-MM-dd", for example "2024-03-05".
     */
    public static String getCurrentData() {
        // A fixed locale keeps the text in the same form whatever the phone's language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * The date offset days away from year-month-day, as "yyyy-MM-dd". For example (2024, 3, 1, -1)
     * gives "2024-02-29".
     */
    public static String getDay(int year, int month, int day, int offset) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day and every other field, so only the given date
        // counts.
        calendar.clear();
        // Calendar months are 0-based, while the argument is 1-based.
        calendar.set(year, month - 1, day);
        // add rolls across month and year boundaries, as in the example above.
        calendar.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The days of a month for the calendar grids, seven to a row starting on Sunday. The month
     * begins with blank cells (empty day and date) up to its first weekday; each day has its date
     * "yyyy-MM-dd", its number "5", its month "3月" and its weekday "周二".
     */
    public static List<PlayDayBean> getMonthDay(int year, int month) {
        List<PlayDayBean> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a month that starts on a Wednesday (4) gets 3
        // blanks.
        int blanks = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < blanks; i++) {
            PlayDayBean blank = new PlayDayBean();
            blank.setAllData("");
            blank.setDay("");
            blank.setMonth("");
            blank.setWeek("");
            blank.setChoose(false);
            days.add(blank);
        }
        // Follows leap years: February 2024 has 29 days.
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        for (int d = 1; d <= count; d++) {
            calendar.set(Calendar.DAY_OF_MONTH, d);
            PlayDayBean bean = new PlayDayBean();
            bean.setAllData(format.format(calendar.getTime()));
            bean.setDay(String.valueOf(d));
            bean.setMonth(month + "月");
            bean.setWeek(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            bean.setChoose(false);
            days.add(bean);
        }
        return days;
    }

    public static long getTimestamp(Date date) {
        return date.getTime();
    }

    /**
     * A date text as milliseconds since 1970, as text; 0 when it cannot be read.
     */
    public static String dateToStamp(String time) {
        Date date = strChargeDate(time);
        // Unreadable text gives "0", the same value as 1970-01-01 00:00 UTC.
        return String.valueOf(date == null ? 0 : date.getTime());
    }

    /**
     * A date text such as "2024-3-5" or "2024-03-07-23:59:59" as milliseconds; 0 when it cannot be
     * read.
     */
    public static long strChargeLongTime(String time) {
        Date date = strChargeDate(time);
        return date == null ? 0 : date.getTime();
    }

    /**
     * Reads a date text in any of the formats in use; null when none fits.
     */
    public static Date strChargeDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                // parse reads only as far as the pattern reaches and ignores the rest, so order
                // matters: a longer pattern must come first, because "yyyy-MM-dd" would accept
                // "2024-03-05 22:10" and drop the time. Parsing is lenient, so "2024-13-01" reads
                // as 2025-01-01.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim());
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /**
     * "2024-03-05 22:10:00" gives "22:10".
     */
    public static String strChargeHHMM(String time) {
        Date date = strChargeDate(time);
        // Unreadable text gives "", not a time.
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
    }

    /**
     * "2024-03-05 22:10:00" gives "03-05".
     */
    public static String strChargeMMdd(String time) {
        Date date = strChargeDate(time);
        return date == null ? "" : new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Milliseconds (as text) to "yyyy-MM-dd HH:mm:ss"; the devices report times in milliseconds.
     */
    public static String chargeTime(String millis) {
        long time;
        try {
            // Surrounding spaces are allowed; null or non-numeric text gives "".
            time = Long.parseLong(millis.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
        // Formatted in the phone's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * The current time in milliseconds as 6 bytes of hex (12 characters), the time field of the
     * rope frames.
     */
    public static String getLengthTime() {
        // 2^48 ms is about 8900 years, so the mask drops nothing for current times. Upper case,
        // like the rest of a frame before getCRCCommand.
        return String.format("%012X", System.currentTimeMillis() & 0xFFFFFFFFFFFFL);
    }

    // ---------------------------------------------------------------- durations

    /**
     * Seconds as a clock: "mm:ss", or "HH:mm:ss" from one hour on. 75 gives "01:15".
     */
    public static String formatMiss(int miss) {
        // Hours are not capped: 360000 gives "100:00:00".
        String hh = miss / 3600 > 9 ? miss / 3600 + "" : "0" + miss / 3600;
        String mm = (miss % 3600) / 60 > 9 ? (miss % 3600) / 60 + "" : "0" + (miss % 3600) / 60;
        String ss = (miss % 3600) % 60 > 9 ? (miss % 3600) % 60 + "" : "0" + (miss % 3600) % 60;
        // Under an hour the hours part is left out, so 3599 gives "59:59".
        if (hh.equals("00")) {
            return mm + ":" + ss;
        }
        return hh + ":" + mm + ":" + ss;
    }

    /**
     * Seconds as "mm:ss"; minutes keep counting past 59. 131 gives "02:11". The sport screens
     * split this text on ':' to read it back.
     */
    public static String chargeMin(int second) {
        // Negative input is clamped to 0, so no minus sign reaches the callers that split on ':'.
        if (second < 0) {
            second = 0;
        }
        // 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    /**
     * Seconds as "mm分ss秒", for results such as the time a count match took. 90 gives "01分30秒".
     */
    public static String chargeMinUnit(int second) {
        if (second < 0) {
            second = 0;
        }
        return String.format(Locale.CHINA, "%02d分%02d秒", second / 60, second % 60);
    }

    /**
     * Seconds as spoken and shown text: 90 gives "1分钟30秒", 60 "1分钟", 30 "30秒", 3900
     * "1小时5分钟".
     */
    public static String chargeMinShare(int second) {
        // Zero parts are left out below, so an exact zero needs its own text.
        if (second <= 0) {
            return "0秒";
        }
        StringBuilder builder = new StringBuilder();
        int hour = second / 3600;
        int minute = second % 3600 / 60;
        // For example 3661 gives "1小时1分钟1秒".
        int sec = second % 60;
        if (hour > 0) {
            builder.append(hour).append("小时");
        }
        if (minute > 0) {
            builder.append(minute).append("分钟");
        }
        if (sec > 0) {
            builder.append(sec).append("秒");
        }
        return builder.toString();
    }

    /**
     * Progress of a timed training plan, in the same words as chargeMinShare.
     */
    public static String chargeMinSharePlay(int second) {
        return chargeMinShare(second);
    }

    /**
     * Seconds as whole minutes, for the totals shown before "分钟". 150 gives "2".
     */
    public static String chargeTimeToMin(int second) {
        // Whole minutes rounded down, after clamping negatives to 0: 119 gives "1".
        return String.valueOf(Math.max(second, 0) / 60);
    }

    /**
     * Seconds (as text, possibly "90.0") as minutes with at most one decimal. 90 gives "1.5".
     */
    public static String chargeM(String second) {
        double value;
        try {
            value = Double.parseDouble(second);
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
        DecimalFormat format = new DecimalFormat("0.#");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Negative values count as 0. 100 gives "1.7", since 1.666… is rounded half up.
        return format.format(Math.max(value, 0) / 60.0);
    }

    /**
     * Sleep minutes as "7小时30分钟", or "45分钟" under an hour.
     */
    public static String chargeMinSleep(double minutes) {
        // Rounds to whole minutes first: 89.6 becomes 90, giving "1小时30分钟". Exact hours keep
        // "0分钟", so 120 gives "2小时0分钟".
        int total = (int) Math.round(minutes);
        if (total < 60) {
            return total + "分钟";
        }
        return total / 60 + "小时" + total % 60 + "分钟";
    }

    /**
     * Sleep minutes for the chart bars: "7时30分", or "45分" under an hour.
     */
    public static String chargeMinSleepReport(int minutes) {
        if (minutes < 60) {
            return minutes + "分";
        }
        return minutes / 60 + "时" + minutes % 60 + "分";
    }

    /**
     * A plan's target duration in seconds (the plan screens save hours and minutes as seconds)
     * as "1小时30分钟"; days appear from 24 hours on.
     */
    public static String millisecondsConvertToDHM(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        // Minutes within the hour; leftover seconds are dropped, so 90061 gives "1天1小时1分钟".
        long minute = seconds % 3600 / 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        if (hour > 0) {
            builder.append(hour).append("小时");
        }
        // Minutes are written whenever nothing else is, so anything under a minute gives "0分钟".
        if (minute > 0 || builder.length() == 0) {
            builder.append(minute).append("分钟");
        }
        return builder.toString();
    }

    /**
     * Milliseconds left as "1天2小时3分钟4秒", leading zero parts left out; a past time gives "0秒".
     */
    public static String millisecondsConvertToDHMS(long millis) {
        // Negative values clamp to 0, and partial seconds are dropped: 1999 ms gives "1秒".
        long seconds = Math.max(millis, 0) / 1000;
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        long sec = seconds % 60;
        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day).append("天");
        }
        // Once a larger unit is written, the smaller ones follow even when zero: exactly one day
        // gives "1天0小时0分钟0秒".
        if (builder.length() > 0 || hour > 0) {
            builder.append(hour).append("小时");
        }
        if (builder.length() > 0 || minute > 0) {
            builder.append(minute).append("分钟");
        }
        builder.append(sec).append("秒");
        return builder.toString();
    }

    // ---------------------------------------------------------------- numbers and text

    /**
     * value divided by divisor: whole numbers for divisor 1 (steps, rates), two decimals otherwise
     * (10000 turns the watch distance into km, 1000 the calories into kcal).
     */
    public static String chargeNumber(Number value, int divisor) {
        if (value == null) {
            return "0";
        }
        // longValue truncates, so 12.7 with divisor 1 gives "12".
        if (divisor == 1) {
            return String.valueOf(value.longValue());
        }
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        // HALF_UP on the quotient: 12345 / 10000 gives "1.23".
        return format.format(value.doubleValue() / divisor);
    }

    /**
     * Thousands separators: "1234567" gives "1,234,567". Text that is no whole number comes back
     * as it is.
     */
    public static String addComma(String number) {
        try {
            // The sign is kept, so "-1234" gives "-1,234"; decimals such as "12.5" come back
            // untouched.
            return new DecimalFormat("#,##0").format(Long.parseLong(number.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    /**
     * The voice clips that read a whole number in Chinese, as raw resource names: "num_0".."num_9"
     * for the digits and "num_shi", "num_bai", "num_qian", "num_wan" for 十, 百, 千, 万. 120 gives
     * num_1 num_bai num_2 num_shi (一百二十), 15 gives num_shi num_5 (十五), 1005 gives
     * num_1 num_qian num_0 num_5 (一千零五).
     */
    public static List<String> convertToChineseNumberString(String number) {
        List<String> clips = new ArrayList<>();
        long value;
        try {
            value = Long.parseLong(number.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return clips;
        }
        // Zero and negative numbers are read as 零 alone.
        if (value <= 0) {
            clips.add("num_0");
            return clips;
        }
        // Splits at 万: 123456 is 12 万 and 3456. Only values up to 99999999 are read in full; the
        // high % 10000 below leaves out digits above that.
        long high = value / 10000;
        long low = value % 10000;
        if (high > 0) {
            addSection(clips, (int) (high % 10000), true);
            clips.add("num_wan");
            if (low > 0) {
                // A low part under 1000 needs a 零 after 万: 10005 gives num_1 num_wan num_0 num_5
                // (一万零五).
                if (low < 1000) {
                    clips.add("num_0");
                }
                // Not leading, so the 1 before 十 is kept: 100015 ends with num_0 num_1 num_shi
                // num_5 (十万零一十五).
                addSection(clips, (int) low, false);
            }
        } else {
            addSection(clips, (int) low, true);
        }
        return clips;
    }

    /**
     * Reads 1..9999 into clips. Inner zeros are read once ("零"), trailing zeros not; a leading
     * 1 before 十 is dropped when the section starts the number (十五, not 一十五).
     */
    private static void addSection(List<String> clips, int section, boolean leading) {
        String[] units = {"num_qian", "num_bai", "num_shi", ""};
        int[] digits = {section / 1000, section / 100 % 10, section / 10 % 10, section % 10};
        boolean started = false;
        boolean pendingZero = false;
        for (int i = 0; i < 4; i++) {
            int digit = digits[i];
            if (digit == 0) {
                if (started) {
                    // A zero is held back and spoken only if a nonzero digit follows: 1050 gives
                    // num_1 num_qian num_0 num_5 num_shi (一千零五十).
                    pendingZero = true;
                }
                continue;
            }
            if (pendingZero) {
                clips.add("num_0");
                pendingZero = false;
            }
            // i == 2 is the tens place.
            boolean dropOne = i == 2 && digit == 1 && !started && leading;
            if (!dropOne) {
                clips.add("num_" + digit);
            }
            if (!units[i].isEmpty()) {
                clips.add(units[i]);
            }
            started = true;
        }
    }

    /**
     * "13812345678" gives "138****5678"; shorter text comes back as it is.
     */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Lets only digits into a text field.
     */
    public static InputFilter getNumberFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder digits = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '0' && c <= '9') {
                    digits.append(c);
                }
            }
            // Returning null keeps the input as typed; otherwise only its digits replace it, so
            // pasted "12a3" becomes "123".
            return digits.length() == end - start ? null : digits.toString();
        };
    }

    /**
     * At most length characters in a number field.
     */
    public static InputFilter getNumFilter(int length) {
        return new InputFilter.LengthFilter(length);
    }

    // ---------------------------------------------------------------- versions and device

    /**
     * Compares dotted versions such as "1.0.3": -1 when v1 is older, 0 when equal, 1 when newer.
     */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null ? new String[0] : v1.trim().split("\\.");
        String[] b = v2 == null ? new String[0] : v2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing parts count as 0, so "1.0" equals "1.0.0".
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            int result;
            try {
                // Parts compare as numbers, so "1.10" is newer than "1.9".
                result = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                // A part that is not a number compares as text, so "1.0a" against "1.0b" gives -1.
                result = x.compareTo(y);
            }
            if (result != 0) {
                return result < 0 ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Compares a firmware version from the server ("1.0.2") with the one the device reports (4 hex
     * digits, "0102"): 1 when the server's is newer, 0 when equal, -1 when older. The server form
     * becomes the device form as the firmware update sends it: dots removed, padded to 4 digits.
     */
    public static int compareDeviceVersion(String serverVersion, String deviceVersion) {
        // "1.0.2" becomes "102", read as hex 0x102; the device's "0102" is also 0x102, so the
        // result is 0.
        int server = parseDeviceVersion(serverVersion == null ? "" : serverVersion.replace(".", ""));
        int device = parseDeviceVersion(deviceVersion);
        return Integer.compare(server, device);
    }

    private static int parseDeviceVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            return 0;
        }
        try {
            return Integer.parseInt(version.trim(), 16);
        } catch (NumberFormatException e) {
            // Unreadable text counts as 0, the lowest version.
            return 0;
        }
    }

    /**
     * The device's firmware version "0102" as "1.0.2".
     */
    public static String chargeVersion(String deviceVersion) {
        if (TextUtils.isEmpty(deviceVersion)) {
            return "";
        }
        // Drops leading zeros but keeps at least one character: "0102" becomes "102" and then
        // "1.0.2"; "0000" becomes "0".
        String digits = deviceVersion.trim().replaceFirst("^0+(?=.)", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0) {
                builder.append('.');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName is returned as "".
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The MAC one higher, "AA:BB:CC:DD:EE:0F" gives "AA:BB:CC:DD:EE:10": a device in its update
     * mode advertises the MAC one above the one stored for it.
     */
    public static String getMacAdd1(String mac) {
        return shiftMac(mac, 1);
    }

    /**
     * The MAC one lower, back from the update-mode MAC to the stored one.
     */
    public static String getMacMinus1(String mac) {
        return shiftMac(mac, -1);
    }

    private static String shiftMac(String mac, int step) {
        if (TextUtils.isEmpty(mac)) {
            return mac;
        }
        // Accepts ':' or '-' as separators; the result always uses ':' and upper case.
        String hex = mac.replace(":", "").replace("-", "");
        long value;
        try {
            value = Long.parseLong(hex, 16);
        } catch (NumberFormatException e) {
            // Text that is not hex comes back unchanged.
            return mac;
        }
        // The 48-bit mask makes FF:FF:FF:FF:FF:FF + 1 wrap to 00:00:00:00:00:00, and the reverse
        // for -1.
        String shifted = String.format("%012X", (value + step) & 0xFFFFFFFFFFFFL);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 12; i += 2) {
            if (i > 0) {
                builder.append(':');
            }
            builder.append(shifted, i, i + 2);
        }
        return builder.toString();
    }

    public static String getNetWorkOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = manager == null ? null : manager.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /**
     * Free bytes of the internal storage.
     */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Long arithmetic, because block count times block size can exceed the int range.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * Total bytes of the internal storage.
     */
    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    // ---------------------------------------------------------------- media

    /**
     * Speaks text (a prompt such as "暂停") when voice prompts are on.
     */
    public static void playMedia(boolean enable, String text) {
        // Without a BMApplication instance, nothing is spoken.
        if (enable && !TextUtils.isEmpty(text) && BMApplication.getInstance() != null) {
            BMApplication.speakText(text);
        }
    }

    /**
     * Speaks a progress announcement ("恭喜您，您已跳了…") when number announcements are on.
     */
    public static void playMediaNumNew(boolean enable, String text) {
        playMedia(enable, text);
    }

    /**
     * A round avatar, or the logo when it cannot be loaded.
     */
    public static void loadImage(String url, Context context, ImageView imageView) {
        Glide.with(context).load(url).error(R.drawable.logo_show_me).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * Draws the view as it is laid out (on white) into a new bitmap, for sharing and saving.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view not yet laid out is measured without limits and laid out at its own size, so
        // views built off screen can still be drawn.
        if (width <= 0 || height <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            view.layout(0, 0, width, height);
        }
        // At least 1x1, because createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha, so this white backdrop decides what transparent areas become.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the picture as a JPEG into the phone's Pictures and tells the user.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            Toaster.show("保存失败");
            return;
        }
        String fileName = "share_" + System.currentTimeMillis() + ".jpg";
        boolean saved = false;
        try {
            // From Android 10 the image goes through MediaStore with a relative path; before that
            // it is written to the public Pictures folder as a file.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        // A null stream counts as a failed save.
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (dir.exists() || dir.mkdirs()) {
                    File file = new File(dir, fileName);
                    try (OutputStream out = new FileOutputStream(file)) {
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    // Without the scan, the file would not show in the gallery until the next
                    // media scan.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        Toaster.show(saved ? "保存成功" : "保存失败");
    }

    // ---------------------------------------------------------------- files

    /**
     * The whole file; an empty array when it cannot be read.
     */
    public static byte[] File2byte(File file) {
        if (file == null || !file.isFile()) {
            return new byte[0];
        }
        try (InputStream in = new FileInputStream(file)) {
            // The int cast limits this to files below 2 GB.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // If the file shrinks while it is read, the tail of the array stays zero.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    /**
     * Bytes as "512B", "1.50KB", "2.25MB" or "1.00GB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // The decimal separator follows the phone's locale.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return format.format(size / (1024.0 * 1024)) + "MB";
        }
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Copies an asset file, or an asset folder with everything in it, to destPath. Existing files
     * are replaced.
     */
    public static void copyDirectoryFromAssets(Context context, String assetPath, String destPath) {
        AssetManager assets = context.getAssets();
        try {
            // AssetManager.list gives the children of a folder and an empty array for a file, and
            // that is how the two are told apart here.
            String[] children = assets.list(assetPath);
            if (children != null && children.length > 0) {
                File dir = new File(destPath);
                if (!dir.exists() && !dir.mkdirs()) {
                    return;
                }
                for (String child : children) {
                    copyDirectoryFromAssets(context, assetPath + "/" + child, destPath + "/" + child);
                }
                return;
            }
            File dest = new File(destPath);
            if (dest.getParentFile() != null && !dest.getParentFile().exists()) {
                dest.getParentFile().mkdirs();
            }
            try (InputStream in = assets.open(assetPath); OutputStream out = new FileOutputStream(dest)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
        } catch (IOException e) {
            // A failed child is caught inside its own recursive call, so its siblings are still
            // copied.
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------------- app

    /**
     * Finishes every open activity, before the process exits.
     */
    public static void closeAll() {
        ActivityStackManager.finishAllActivity();
    }
}
