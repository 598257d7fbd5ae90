/*
 * Appends every part in order through a StringBuilder, so a null part appears as the text null.
 */
package app.ads

/** String joining helper of the ad code. */
object StringUtils {
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
