/*
 * fromEnd must lie in 1..size. A fromEnd of 0 or more than size gives an index out of range.
 */
package app.ads

/** List helpers of the ad callbacks. */
object ListUtils {
    /** The element fromEnd places from the end: 1 gives the last one; null for a null list. */
    @JvmStatic
    fun getFromEnd(fromEnd: Int, list: List<*>?): Any? {
        if (list == null) return null
        return list[list.size - fromEnd]
    }
}
