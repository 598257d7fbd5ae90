/*
 * Wraps one untyped data value whose real type is set by the constructor used, and each method
 * casts data to the type it needs. A method therefore works only on a holder built by its matching
 * constructor, and otherwise throws ClassCastException. The byte-array and Reward constructors
 * store their argument. The Int constructor makes either a linked set for removeRoute or a string
 * map for get. The rectangle methods need a list of xf.a_2, onOverlayEvent needs a v_2, and the g9
 * constructor builds a fresh g9.v_2 with an adapter chain stored into it.
 */
package app.ads2

import android.graphics.PointF
import android.graphics.RectF
import android.text.TextUtils
import android.view.View
import androidx.cardview.widget.CardView
import com.google.android.gms.internal.ads.gq1
import com.google.android.gms.internal.ads.un_2
import com.yandex.mobile.ads.rewarded.Reward
import g9.a1_2
import g9.o_2
import g9.q_2
import g9.t_2
import g9.y_2
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet
import on.w_2
import org.json.JSONException
import org.json.JSONObject
import w7.r_2
import y7.v_2

class AdDataHolder : androidx.viewbinding.ViewBinding, j8.b_2, pk.b_2, q9.f_2<Void> {

    val data: Any?

    constructor(data: Any?) {
        this.data = data
    }

    constructor(b: ByteArray) {
        io.a_2.J1
        data = b
    }

    constructor(p: Reward) {
        data = p
    }

    /**
     * a1_2.a wraps a g9.v_2 made from e.c, and the provider and t_2 reuse that wrapper. The
     * resulting adapter is written into the c field of the new v_2 held in data. q is checked only
     * after that first wrapper is built, and a null q throws NullPointerException. A non-null c on
     * the new v_2 throws IllegalStateException rather than being overwritten.
     */
    constructor(e: g9.e_2, q: q_2?) {
        val c = e.c
        val log = a1_2.a(g9.v_2(c))
        if (q == null) {
            throw NullPointerException("instance cannot be null")
        }
        val instance = a8.h_2(3, q)
        data = g9.v_2()
        val input = e.c
        val source = e.d
        val provider = y_2(input, log, e.g, e.h, data as g9.v_2, source)
        val wrapped = t_2(log, provider)
        val adapter = a1_2.a(o_2(input, e.e, log, source, instance, wrapped))
        if ((data as g9.v_2).c != null) {
            throw IllegalStateException()
        }
        (data as g9.v_2).c = adapter
    }

    @Throws(JSONException::class)
    override fun b(string: String, json: JSONObject): oj.b_2 {
        return a4.k.d(this, string, json)
    }

    /**
     * A value of 7 yields an empty LinkedHashSet of routes, which removeRoute needs; any other
     * value yields an empty String-keyed map, which get needs.
     */
    constructor(i: Int) {
        when (i) {
            7 -> data = LinkedHashSet<w_2>()
            else -> {
                data = HashMap<String, oj.b_2>()
                HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Remove the item from the data if exists
     */
    @Synchronized
    fun removeRoute(route: w_2) {
        (data as LinkedHashSet<w_2>).remove(route)
    }

    /**
     * Returns the sorted rectangles as a list, list size is limited by [limit]
     */
    fun getSortedRects(limit: Int, transformer: xf.b_2): List<Any?> {
        // Sorts data in place by the natural order of xf.a_2, so the holder's own list is
        // reordered. Every entry is then mapped through transformer.a and the result is cut to the
        // first limit items. With 5 rectangles and limit 3 the first 3 come back; with limit 10
        // all 5 do. The returned list is a subList view of the new list, and a negative limit
        // makes subList throw.
        val list = ArrayList<Any?>()
        val rects = data as MutableList<xf.a_2>
        Collections.sort(rects)
        for (roi in rects) {
            val rect = roi.b
            list.add(transformer.a(roi.c, rect))
        }
        return list.subList(0, Math.min(limit, list.size))
    }

    /**
     * Return new copy of [AdDataHolder] which has transformed rectangles
     */
    fun transform(transformer: xf.b_2): AdDataHolder {
        // Builds a new holder and leaves this one unchanged; each output entry keeps roi.c and
        // replaces the rectangle with a box built from its transformed corners.
        val list = ArrayList<xf.a_2>()
        for (roi in data as List<xf.a_2>) {
            // The box starts inverted, with left and top at Float.MAX_VALUE and right and bottom
            // at -Float.MAX_VALUE, and is handed to xf.a_2.a with each transformed corner.
            val maxRect: RectF = RectF().apply {
                left = Float.MAX_VALUE
                top = Float.MAX_VALUE
                right = -Float.MAX_VALUE
                bottom = -Float.MAX_VALUE
            }
            var pt = PointF()

            // Corners go through transformer.b in the order top-left, top-right, bottom-right,
            // bottom-left; pt is reassigned each time because transformer.b returns the point to
            // use.
            val rect = roi.b
            pt.set(rect.left, rect.top)
            pt = transformer.b(pt)
            xf.a_2.a(maxRect, pt)
            pt.set(rect.right, rect.top)
            pt = transformer.b(pt)
            xf.a_2.a(maxRect, pt)
            pt.set(rect.right, rect.bottom)
            pt = transformer.b(pt)
            xf.a_2.a(maxRect, pt)
            pt.set(rect.left, rect.bottom)
            xf.a_2.a(maxRect, transformer.b(pt))
            list.add(xf.a_2(roi.c, maxRect))
        }
        return AdDataHolder(list)
    }

    override fun get(key: String): oj.b_2? {
        return (data as Map<String, oj.b_2>)[key]
    }

    override fun getRoot(): View {
        return data as CardView
    }

    override fun onSuccess(result: Void?) {
        ((data as ScreenPermissionBinding).c as q9.i_2).a.s()
    }

    /**
     * The break value from event.b is stored in instance.a before the code is handled, but only
     * when it is non-empty and the un_2.za flag reads false. Codes 8152, 8153 and 8155 send the
     * named overlay callback with an empty map. Any code not listed is ignored.
     */
    fun onOverlayEvent(event: gq1) {
        val instance = data as v_2
        val breakValue = event.b
        if (!TextUtils.isEmpty(breakValue) && !(r_2.d.c.a(un_2.za) as Boolean)) {
            instance.a = breakValue
        }
        when (event.a) {
            8152 -> {
                instance.a("onLMDOverlayOpened", HashMap())
            }
            8153 -> {
                instance.a("onLMDOverlayClicked", HashMap())
            }
            8155 -> {
                instance.a("onLMDOverlayClose", HashMap())
            }
            // This clears a even when the break value was just stored above, and also resets b and
            // e.
            8157 -> {
                instance.a = null
                instance.b = null
                instance.e = false
            }
            // The code itself is sent as text, so code 8161 gives an error entry of "8161".
            8160, 8161, 8162 -> {
                var map = HashMap<String, String>()
                map.put("error", event.a.toString())
                instance.a("onLMDOverlayFailedToOpen", map)
            }
        }
    }

    /**
     * Both reward getters read the Reward passed to the Reward constructor.
     */
    override fun getType(): String {
        return (data as Reward).type
    }

    override fun getAmount(): Int {
        return (data as Reward).amount
    }
}
