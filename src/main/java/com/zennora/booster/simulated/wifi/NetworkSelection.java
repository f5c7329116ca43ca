/*
 * Two independent services over one Context. The first is a maker lookup by BSSID prefix, backed
 * by a raw text table loaded lazily into a map and kept for the object's life. The second is the
 * chart selection, a set of BSSIDs stored in a private preferences file. The selection has three
 * states: never set, meaning every network is selected; a stored set; or a stored empty set,
 * meaning none is.
 */
package com.zennora.booster.simulated.wifi;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennora.booster.simulated.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Looks up access point makers by the OUI of their BSSID, and keeps the networks picked for the
 * chart in the app's preferences.
 */
public class NetworkSelection {

    private static final String PREFS_NAME = "network_selection";
    private static final String KEY_SELECTED = "selected_bssids";

    private final Context context;
    /**
     * OUI ("00000C") to maker name, read from R.raw.oui on first use.
     */
    private HashMap<String, String> vendors;

    public NetworkSelection(Context context) {
        this.context = context;
    }

    /**
     * Null when the BSSID is malformed or its prefix is not in the table.
     */
    public String getVendor(String bssid) {
        if (bssid == null || !bssid.matches("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}")) {
            return null;
        }
        // For "a0-b1-c2-d3-e4-f5" the first eight characters "a0-b1-c2" become the key "A0B1C2";
        // mixed ':' and '-' separators also pass the pattern.
        String oui = bssid.substring(0, 8).replaceAll("[:-]", "").toUpperCase(Locale.US);
        // Only table keys written in upper case can match, because the lookup key is upper-cased
        // while table lines are stored as read.
        return loadVendors().get(oui);
    }

    private HashMap<String, String> loadVendors() {
        // Loaded once; after a read error the partial map is kept and the file is not read again.
        if (vendors == null) {
            vendors = new HashMap<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.oui), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line is "<6 hex digits> <maker>".
                    if (line.length() > 7) {
                        vendors.put(line.substring(0, 6), line.substring(7).trim());
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return vendors;
    }

    /**
     * Every network counts as selected until a choice has been made.
     */
    public boolean isSelected(String bssid) {
        Set<String> selected = prefs().getStringSet(KEY_SELECTED, null);
        return selected == null || selected.contains(bssid);
    }

    /**
     * Keeps bssids[i] for each picked index i and drops every other network.
     */
    public void onItemsSelected(String[] bssids, Integer[] picked) {
        Set<String> selected = new HashSet<>();
        for (Integer i : picked) {
            // Each index must lie inside bssids. Repeated indices collapse into one entry, and an
            // empty picked array stores an empty set, which deselects every network.
            selected.add(bssids[i]);
        }
        // apply writes to disk asynchronously, but isSelected sees the new set at once through the
        // preferences' in-memory copy.
        prefs().edit().putStringSet(KEY_SELECTED, selected).apply();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
