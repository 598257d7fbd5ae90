/*
 * Folds three absent cases into one Kotlin null, so callers need not compare against
 * JSONObject.NULL themselves.
 */
package bradera.ops

import org.json.JSONObject

/** Optional-value read of a JSON object: null for a missing key, a JSON null or a null object. */
object JsonReader {
    @JvmStatic
    fun opt(key: String, json: JSONObject?): Any? {
        val value = json?.opt(key) ?: return null
        return if (value == JSONObject.NULL) null else value
    }
}
