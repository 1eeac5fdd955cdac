/*
 * Static helpers that gather device, locale, app-version and time-zone facts, and that open an
 * email chooser. Each getter reads from the platform (Configuration, Build, PackageManager,
 * TelephonyManager). Most of them return an empty string or 0 instead of null when data is absent.
 * getCountryCode chains getSimCountryCode and then getLocalCountry, which relies on
 * getSystemLocale; the other helpers stand alone and need no call order.
 */
package com.belnorex.word;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

public class PCUtils {
    public static void sendEmail(final Activity activity, final String emailAddress, final String title, final String content) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse("mailto:" + ((emailAddress == null || emailAddress.split("@").length != 2) ? "support@mailhost.example" : emailAddress));
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.putExtra(Intent.EXTRA_SUBJECT, title);
                // Turns each two-character backslash-n sequence into a real line break, so bodies
                // passed with escaped newlines show as separate lines.
                it.putExtra(Intent.EXTRA_TEXT, content.replace("\\n", "\n"));
                // Request code 1 is what the activity receives in onActivityResult when the
                // chooser returns.
                activity.startActivityForResult(Intent.createChooser(it, "Email"), 1);
            }
        });
    }
    public static String getMuid()
    {
        // Makes a new random UUID on every call, so the value is not stable across calls.
        return UUID.randomUUID().toString();
    }
    private static boolean isTabletDevice(Context context) {
        // Masks out the screen size class and treats LARGE and XLARGE, the values at or above
        // LARGE, as tablets; SMALL and NORMAL screens count as phones.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
    public static String getDeviceModel(Context context) {
        // 根据当前屏幕分辨可区分出Android的phone和pad
        if (isTabletDevice(context)) {
            return "pad";
        } else {
            return "phone";
        }
    }
    private static Locale getSystemLocale(Context context) {
        if (context == null) {
            return null;
        }
        Locale systemLocale;
        // From API 24 the configuration holds a locale list whose first entry is the user's top
        // choice; older releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            systemLocale = context.getResources().getConfiguration().locale;
        }
        return systemLocale;
    }
    public static String getLocalCountry(Context context) {
        Locale systemLocale = getSystemLocale(context);
        if (systemLocale != null && !TextUtils.isEmpty(systemLocale.getCountry())) {
            return systemLocale.getCountry();
        }
        return "";
    }
    public static String getLocalLanguage(Context context) {
        Locale systemLocale = getSystemLocale(context);
        if (systemLocale != null && !TextUtils.isEmpty(systemLocale.getLanguage())) {
            return systemLocale.getLanguage();
        }
        return "";
    }
    public static String getBuildVersionName(Context context){
        if (context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return "";
        }
        String versionName = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
    public static int getBuildVersion(Context context) {
        if (context == null) {
            return 0;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return 0;
        }

        String versionCode = "";
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context
                    .getPackageName(), 0);
            // Turns the int code into a string, which the return statement parses back to an int.
            versionCode = packageInfo.versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Integer.parseInt(versionCode);
    }
    public static int getTimeZone() {
        // The raw offset excludes daylight saving, and integer division truncates toward zero: a
        // +5:30 zone (19,800,000 ms) gives 5, and a -3:30 zone gives -3.
        return Calendar.getInstance().getTimeZone().getRawOffset() / (60 * 60 * 1000);
    }
    public static String getPhoneBrand() {
        return TextUtils.isEmpty(Build.BRAND) ? "" : Build.BRAND;
    }
    public static String getOSVersion() {
        return TextUtils.isEmpty(Build.VERSION.RELEASE) ? "" : Build.VERSION.RELEASE;
    }
    public static String getSimCountryCode(Context context) {
        String country = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // The SIM country takes priority; the network's country is used only when the SIM
            // reports none. Either value is trimmed.
            if (!TextUtils.isEmpty(telephonyManager.getSimCountryIso())) {
                country = telephonyManager.getSimCountryIso().trim();
            } else if (!TextUtils.isEmpty(telephonyManager.getNetworkCountryIso())) {
                country = telephonyManager.getNetworkCountryIso().trim();
            }
        }
        return country;
    }
    public static String getCountryCode(Context context) {
        if (context == null) {
            return "";
        }
        String countryCode = getSimCountryCode(context);
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getLocalCountry(context);
        }
        // Fallback order is SIM, then network, then locale country, and finally "". Uppercasing
        // turns a lowercase ISO code such as "us" into "US".
        return countryCode.toUpperCase();
    }
}
