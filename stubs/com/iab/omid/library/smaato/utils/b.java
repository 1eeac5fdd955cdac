// Stand-in for OMID's JSON helpers (ad measurement, not rebuilt): whether two objects hold the same.
package com.iab.omid.library.smaato.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

public class b {
    public static boolean g(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.length() != second.length()) {
            return false;
        }
        Iterator<String> keys = first.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!a(first.opt(key), second.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean a(Object first, Object second) {
        if (first instanceof JSONObject && second instanceof JSONObject) {
            return g((JSONObject) first, (JSONObject) second);
        }
        if (first instanceof JSONArray && second instanceof JSONArray) {
            JSONArray one = (JSONArray) first;
            JSONArray other = (JSONArray) second;
            if (one.length() != other.length()) {
                return false;
            }
            for (int i = 0; i < one.length(); i++) {
                if (!a(one.opt(i), other.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return first == null ? second == null : first.equals(second);
    }
}
