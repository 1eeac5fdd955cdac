/*
 * Records, per ad type, UTC millisecond timestamps of foreground and background transitions while
 * an ad click type is set, so the time spent away after an ad click can be reported. A caller sets
 * the clicked type with setClickAdType, and then onBackground and onForeground append to that
 * type's background and foreground lists. getAdReturnTimeStr pairs the oldest entry of each list,
 * and removeFirstAdReturnTimeInfo drops those oldest entries so the next pair lines up. The lists
 * live in the one shared instance returned by getInstance.
 */
package com.belnorex.word;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ForegroundAndBackgroundTimeManager {
    public final static String INTENT_KEY = "wordcross";
    private final static String TAG = "ForegroundAndBackgroundTimeManager";

    /**
     * Keyed by ad type; each list keeps timestamps in recording order, so index 0 is the oldest.
     */
    private HashMap<String, List<String>> fgTimeInfo = new HashMap<String, List<String> >();
    private HashMap<String, List<String>> bgTimeInfo = new HashMap<String, List<String> >();

    private static ForegroundAndBackgroundTimeManager _instance;
    private String mClickAdType = "";

    public static ForegroundAndBackgroundTimeManager getInstance() {
        synchronized(ForegroundAndBackgroundTimeManager.class) {
            // Creation happens inside the class lock, so two first callers still end up with one
            // instance.
            if (_instance == null) {
                _instance = new ForegroundAndBackgroundTimeManager();
            }
        } // end sync

        return _instance;
    } // end method

    private ForegroundAndBackgroundTimeManager() {
        // singleton: create ForegroundAndBackgroundTimeManager instance
    } // end constructor

    public void setClickAdType(String adType) {
        mClickAdType = adType;
    }

    public String getClickAdType() {
        return mClickAdType;
    }

    public void onForeground() {
        // With no click type set, transitions are ignored, so ordinary app switches are not
        // recorded.
        if (TextUtils.isEmpty(mClickAdType)) {
            return ;
        }
        recordTime(true, mClickAdType);
    }

    public void onBackground() {
        if (TextUtils.isEmpty(mClickAdType)) {
            return ;
        }
        recordTime(false, mClickAdType);
    }

    public String getAdReturnTimeStr(String adType) {
        String startTime = getTime(true, adType);
        String endTime = getTime(false, adType);
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return "";
        } else {
            // Foreground comes first, then background: a foreground list ["5000"] and a background
            // list ["2000"] give "5000_2000"; an empty list on either side gives "".
            return String.format("%s_%s", startTime, endTime);
        }
    }

    public void clearAdReturnInfo(String adType) {
        clearTime(adType);
    }

    public void removeFirstAdReturnTimeInfo(String adType) {
        removeFirstTimeInfo(adType);
    }

    // private methods
    private void recordTime(boolean isForeground, String adType) {
        if (TextUtils.isEmpty(adType)) {
            return ;
        } // end if

        HashMap<String, List<String>> utcTimeInfo = isForeground ? fgTimeInfo : bgTimeInfo;
        if (!utcTimeInfo.containsKey(adType)) {
            // Lists are created on first use.
            utcTimeInfo.put(adType, new ArrayList<String>());
        }
        utcTimeInfo.get(adType).add(NativeAPI.getUTCTimeStr());
    }

    private String getTime(boolean isForeground, String adType) {
        if (TextUtils.isEmpty(adType)) {
            return "";
        }

        HashMap<String, List<String>> utcTimeInfo = isForeground ? fgTimeInfo : bgTimeInfo;
        if (!utcTimeInfo.containsKey(adType)) {
            return "";
        }

        List<String> timeList = utcTimeInfo.get(adType);
        String outStr = "";
        if (timeList.size() > 0) {
            outStr = timeList.get(0);
        }

        return outStr;
    }

    private void clearTime(String adType) {
        // An empty type clears every list in both maps; the keys stay, now holding empty lists.
        if (TextUtils.isEmpty(adType)) {
            Set<String> fgKeys = fgTimeInfo.keySet();
            for (String tKey : fgKeys) {
                fgTimeInfo.get(tKey).clear();
            } // end foreach

            // clear other values
            Set<String> bgKeys = bgTimeInfo.keySet();
            for (String tKey : bgKeys) {
                bgTimeInfo.get(tKey).clear();
            } // end foreach
        }else {
            if (fgTimeInfo.containsKey(adType)) {
                fgTimeInfo.get(adType).clear();
            } // end if

            if (bgTimeInfo.containsKey(adType)) {
                bgTimeInfo.get(adType).clear();
            }
        } // end if
    } // end method

    private void removeFirstTimeInfo(String adType) {
        if (TextUtils.isEmpty(adType)) {
            return;
        } // end if

        // Both heads are removed independently; a missing or empty list is skipped, so the other
        // side can still advance.
        if (fgTimeInfo.containsKey(adType)) {
            List<String> fgTimeList = fgTimeInfo.get(adType);
            if (fgTimeList.size() > 0) {
                fgTimeList.remove(0);
            }
        } // end if

        if (bgTimeInfo.containsKey(adType)) {
            List<String> bgTimeList = bgTimeInfo.get(adType);
            if (bgTimeList.size() > 0) {
                bgTimeList.remove(0);
            }
        } // end if
    } // end method
} // end class
