/*
 * Joins the parts like StringUtils.concat but returns the builder itself; a null part appears as
 * the text null.
 */
package app.ads

/** Starts a StringBuilder with the given parts, for messages the caller keeps appending to. */
object TextHelper {
    @JvmStatic
    fun concat(vararg parts: Any?): StringBuilder {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder
    }
}
