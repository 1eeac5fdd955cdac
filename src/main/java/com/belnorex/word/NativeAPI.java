/*
 * Static helpers that report device, locale, time, screen and network details as plain strings or
 * numbers, and pass ad return-time calls on to the ForegroundAndBackgroundTimeManager singleton.
 * Several helpers read the static gameActivity, which must be assigned elsewhere before they can
 * give real values; getSafeAreaInsets, getSimCode and the screen-size methods fall back to zeros
 * or empty text when it is null. Last-active time is kept in default shared preferences under
 * "last_active_time".
 */
package com.belnorex.word;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeAPI {
    public static PuzzleActivity gameActivity;

    public static String getSafeAreaInsets() {
        JSONObject json = new JSONObject();
        try {
            // Zeros are written first, so the result always has all four keys, each 0 below API
            // 28, without an activity, or without a cutout.
            json.put("bottom",0);
            json.put("top",0);
            json.put("left",0);
            json.put("right",0);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                if(gameActivity != null){
                    DisplayCutout displayCutout =
                            gameActivity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                    if (displayCutout != null) {

                        // Cutout insets are in pixels and overwrite the zero defaults.
                        json.put("bottom",displayCutout.getSafeInsetBottom());
                        json.put("top",displayCutout.getSafeInsetTop());
                        json.put("left",displayCutout.getSafeInsetLeft());
                        json.put("right",displayCutout.getSafeInsetRight());
                    }
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public static boolean shouldAddExtraTopSafeDistance() {
        // True exactly where getSafeAreaInsets cannot read cutout insets, on versions before API
        // 28.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }

    public static long getStartTime() {
        return PuzzleApplication.startTime;
    }

    public static String getGAID() {
        return PuzzleApplication.advertId;
    }

    public static String getCurSDK() {
        return Build.VERSION.SDK_INT + "";
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSimCode() {
        String code = "";
        if (gameActivity != null) {
            TelephonyManager tm = (TelephonyManager) gameActivity.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Gives the registered operator's numeric MCC and MNC, or empty text when no network
            // is registered.
            code = tm.getNetworkOperator();
        }

        return code;
    }

    public static String getAndroidCPU() {
        try {
            String[] sCPU = new String[2];
            sCPU[0] = "";
            sCPU[1] = "";

            BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"), 8192);
            String line = "";
            while ((line = reader.readLine()) != null) {
                // Takes the first cpuinfo line containing "hardware" in any letter case and stops
                // reading there.
                if (line.toLowerCase().indexOf("hardware") != -1) {
                    sCPU[0] = line;
                    break;
                }
            }
            sCPU[1] = Build.HARDWARE;
            reader.close();

            // The two parts are joined with "&"; if no line matched, the result starts with "&"
            // followed by Build.HARDWARE.
            return sCPU[0] + "&" + sCPU[1];
        } catch (Exception ex) {
        }

        // Any failure opening or reading the file gives the fixed text "cpu".
        return "cpu";
    }

    public static int GetTimeZone() {
        TimeZone timeZone = TimeZone.getDefault();
        // Raw offset in milliseconds without daylight saving, e.g. 3600000 for a zone one hour
        // ahead of UTC.
        return timeZone.getRawOffset();
    }

    public static String getAdReturnTimeStr(String adType) {
        // The three ad return-time methods only forward to the singleton, so their results match
        // ForegroundAndBackgroundTimeManager directly.
        return ForegroundAndBackgroundTimeManager.getInstance().getAdReturnTimeStr(adType);
    }

    public static void clearAdReturnTimeInfo(String adType) {
        ForegroundAndBackgroundTimeManager.getInstance().clearAdReturnInfo(adType);
    }

    public static void removeFirstAdReturnTimeInfo(String adType) {
        ForegroundAndBackgroundTimeManager.getInstance().removeFirstAdReturnTimeInfo(adType);
    }

    public static String getUTCTimeStr() {
        Calendar cal = Calendar.getInstance();
        TimeZone timeZone = TimeZone.getTimeZone("UTC");
        if (timeZone == null) {
            return "0";
        } else {
            cal.setTimeZone(timeZone);
            // Milliseconds since the epoch; the value is the same in any time zone, so setting UTC
            // does not change it.
            return String.valueOf(cal.getTimeInMillis());
        } // end
    }

    public static String getCurTimeZoneID() {
        TimeZone timeZone = TimeZone.getDefault();
        if (timeZone == null) {
            return "0";
        } else {
            return timeZone.getID();
        } // end if
    }

    public static String getLanguageCode() {
        // The language code is lowercased, e.g. "en".
        return Locale.getDefault().getLanguage().toLowerCase();
    }

    public static float getFontScale() {
        return gameActivity.getResources().getConfiguration().fontScale;
    }

    public static String getCountryCode() {
        return PCUtils.getCountryCode(gameActivity);
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static int GetScreenWidthDp() {
        if (gameActivity == null) {
            return 0;
        }
        Context context = gameActivity.getApplicationContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        // Pixels are divided by density and 0.5 is added before truncation to round: 1080 px at
        // density 2.75 gives 392.7, then 393.2, so 393.
        return (int) (dm.widthPixels /
                context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int GetScreenHeightDp() {
        if (gameActivity == null) {
            return 0;
        }
        Context context = gameActivity.getApplicationContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return 0;
        }
        return (int)(dm.heightPixels /
                context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void saveActiveTime() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PuzzleApplication.getAppContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored in seconds, not milliseconds.
        editor.putLong("last_active_time", System.currentTimeMillis() / 1000);
        editor.apply();
    }

    public static long getLastActiveTime() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PuzzleApplication.getAppContext());
        // Returns 0 when saveActiveTime has never run.
        return sharedPreferences.getLong("last_active_time", 0);
    }

    public static void hideLoading () {}

    public static void updateLoadProgress(int progress) {}
}
