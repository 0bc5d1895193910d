// Stand-in for the Sensors Analytics SDK (not served): track() only logs the event; nothing is
// sent anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.i("SensorsDataAPI", eventName + " " + properties);
    }
}
