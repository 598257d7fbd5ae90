// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig); no backend is
// fetched. The values are the in-app defaults: those the app's code implies (DEFAULTS below), replaceable
// with setDefaultsAsync like the real API. Keys with no default answer false / 0 / "" as in Firebase.
// The app reads it through getInstance(); rc.f_2 (obfuscated, for SDK internals) is the same one instance.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    /** Defaults the code implies (see the comments at AdManager.showInterstitial and its callers). */
    static Map<String, Object> implied() {
        Map<String, Object> m = new HashMap<>();
        m.put("is_show_open_ads", true);
        m.put("is_show_inter_ads", true);
        m.put("is_show_inters_launcher", true);
        m.put("is_show_banner_ads", true);
        m.put("is_show_native_intro_1", true);
        m.put("is_show_native_intro_3", true);
        m.put("is_show_native_intro_full", true);
        m.put("is_show_native_done", true);
        m.put("is_show_native_exit_dialog", true);
        m.put("is_show_native_more_tool", true);
        m.put("is_show_native_new_permission", true);
        m.put("is_show_native_permission", true);
        m.put("is_show_native_setting", true);
        m.put("is_show_native_setting_language", true);
        m.put("is_show_item_native_screen_home", true);
        m.put("is_show_item_native_screen_password", true);
        m.put("is_show_item_native_screen_see_all", true);
        m.put("is_show_item_native_screen_select_file", true);
        m.put("is_show_item_native_screen_view_file", true);
        m.put("is_native_language_four_ids", false);
        m.put("is_native_language_new", false);
        // seconds; "30 gives 30000 ms" (AdManager.getShowOtherAdsDelay)
        m.put("distance_time_show_other_ads", 30L);
        // seconds; "With distance_time_show_same_ads 60, at least 60000 ms must pass"
        m.put("distance_time_show_same_ads", 60L);
        // 1 = time only, 2 = every Nth call, 3 = both; any other value shows no ad
        m.put("rule_show_inter", 1L);
        // "With time_click_action 3, the third call can show one"
        m.put("time_click_action", 3L);
        // 1 = IntroActivity, any other value IntroOptionTwoActivity
        m.put("intro_screen_case", 1L);
        // list position of the one native ad item; the code implies no value, 0 (Firebase's answer for an
        // unset key) puts it first
        m.put("first_index_ads_item_screen_home", 0L);
        m.put("first_index_ads_item_screen_password", 0L);
        m.put("first_index_ads_item_screen_see_all", 0L);
        m.put("first_index_ads_item_screen_select_file", 0L);
        m.put("first_index_ads_item_screen_view_file", 0L);
        return m;
    }

    /**
     * Values start filled from implied() here, while Firebase Remote Config answers false, 0 or an
     * empty string for every key until defaults are set or a fetched config is activated.
     */
    private final Map<String, Object> values = implied();

    public static FirebaseRemoteConfig getInstance() {
        return rc.f_2.b();
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (values) {
            // Merges into the current map, so earlier keys missing from defaults stay, where
            // Firebase replaces the whole default set with the new map.
            values.putAll(defaults);
        }
        return Tasks.forResult(null);
    }

    private Object value(String key) {
        synchronized (values) {
            return values.get(key);
        }
    }

    public boolean getBoolean(String key) {
        Object v = value(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        if (v != null) {
            String s = v.toString().trim().toLowerCase();
            return s.equals("true") || s.equals("1") || s.equals("yes") || s.equals("y") || s.equals("on");
        }
        return false;
    }

    public long getLong(String key) {
        Object v = value(key);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v != null) {
            try {
                return Long.parseLong(v.toString().trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public double getDouble(String key) {
        Object v = value(key);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v != null) {
            try {
                return Double.parseDouble(v.toString().trim());
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        return 0.0;
    }

    public String getString(String key) {
        Object v = value(key);
        return v == null ? "" : v.toString();
    }
}
