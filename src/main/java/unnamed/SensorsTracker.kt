package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Sends an event to the analytics SDK; the arguments after the event name are key, value pairs.
 */
object SensorsTracker {
    @JvmStatic
    fun track(event: String, vararg keyValues: String) {
        val properties = JSONObject()
        var i = 0
        while (i + 1 < keyValues.size) {
            properties.put(keyValues[i], keyValues[i + 1])
            i += 2
        }
        SensorsDataAPI.sharedInstance().track(event, properties)
    }
}
