/*
 * Bundles another set of callback interfaces on one class, with variant selecting the behaviour.
 * apply either delegates an Activity to Dm or reads, from a SQLite database, every transport
 * context that has at least one stored event and turns each into an e7.j_2. Other members report
 * ad revenue to Adjust, log errors, validate values and expose registrar components. The companion
 * provides code-to-key tables, a template lookup and string builders.
 */
package app.ads

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.impl.Dm
import org.json.JSONException
import org.json.JSONObject
import org.xml.sax.Attributes

class EventBridge(val variant: Int) : q7.m_2, zj.n_2, zj.i_2, mb.e_2,
    ll.b_2, mk.l_2,
    com.facebook.internal.j_2.a_2, FunctionWithThrowable<Any?, Any?>, l7.n_2.a_2, mb.f_2 {

    override fun apply(input: Any?): Any? {
        when (variant) {
            21 -> return Dm.b(input as Activity)
            else -> {
                // The join keeps only contexts referenced by at least one event, and DISTINCT
                // leaves one row per context even when many events share it.
                val rawQuery =
                    (input as SQLiteDatabase).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )

                val arrayList = ArrayList<e7.j_2>()
                // use closes the cursor even if reading a row throws.
                rawQuery.use { cursor ->
                    while (cursor.moveToNext()) {
                        // A null backend name aborts the whole read with a NullPointerException,
                        // and the integer priority column is mapped through o7.a_2.b.
                        val string = cursor.getString(1)
                            ?: throw NullPointerException("Null backendName")
                        val b = o7.a_2.b(cursor.getInt(2))
                        val string2 = cursor.getString(3)
                        // Extras are stored as Base64 text and decoded with default flags; a null
                        // column stays null.
                        val decode: ByteArray? =
                            if (string2 == null) null else Base64.decode(string2, 0)
                        arrayList.add(
                            e7.j_2(
                                string,
                                decode,
                                b
                            )
                        )
                    }
                }

                return arrayList
            }
        }
    }

    /**
     * Both branches do the same thing: c divided by one million becomes the revenue in currency b,
     * so 1200000 gives 1.2.
     */
    override fun c(adValue: q7.g_2) {
        when (this.variant) {
            0 -> {
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                val adValue1 = adValue
                adjustAdRevenue.setRevenue((adValue1.c / 1000000f).toDouble(), adValue1.b)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
            else -> {
                val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                val adValue1 = adValue
                adjustAdRevenue.setRevenue((adValue1.c / 1000000f).toDouble(), adValue1.b)
                Adjust.trackAdRevenue(adjustAdRevenue)
            }
        }
    }

    /**
     * Logs the throwable's message at debug level under a tag naming the captured-images screen.
     */
    override fun accept(t: Any?) {
        val throwable = t as Throwable
        Log.d(
            "com.zenlavo.bradera.camscanner.CapturedImagesActivity",
            "onClickRotate: ${throwable.message}"
        )
    }

    override fun e(group: ViewGroup, data: c4.c_2, binder: c4.b1_2): mk.y_2.a_2 =
        mk.k(group, data, binder)

    /**
     * Variant 10 accepts any non-negative Double, and variants 9 and 11 need a Double within
     * 0.0..1.0. All others need a non-negative Long.
     */
    override fun f(param: Any?): Boolean {
        return when (variant) {
            2 -> param as Long >= 0
            3 -> param as Long >= 0
            4 -> param as Long >= 0
            5 -> param as Long >= 0
            8 -> param as Long >= 0
            9 -> param as Double >= 0.0 && param <= 1.0
            10 -> param as Double >= 0.0
            11 -> param as Double >= 0.0 && param <= 1.0
            13 -> param as Long >= 0
            else -> param as Long >= 0
        }
    }

    /**
     * Every variant rejects only an empty list.
     */
    override fun a(param: MutableList<Any?>): Boolean {
        return when (variant) {
            6 -> param.size >= 1
            7 -> param.size >= 1
            12 -> param.size >= 1
            else -> param.size >= 1
        }
    }

    override fun g(param: Boolean) {
        if (param) {
            c6.m_2.a()
        }
    }

    override fun h(componentContext: mb.v_2): Any = TransportRegistrar.a(componentContext)

    override fun b(registrar: ComponentRegistrar): List<Component<*>> = registrar.components

    companion object {

        @JvmStatic
        fun concat4(key: String, uri: String, an: String, app: String): String =
            StringBuilder(key).append(uri).append(an).append(app).toString()

        @JvmStatic
        fun isValidCode(code: Int): Boolean {
            // Codes 1 to 3 give false and 4 and 5 give true; any other code throws.
            when (code) {
                1 -> return false
                2 -> return false
                3 -> return false
                4 -> return true
                5 -> return true
                else -> throw null!!
            }
        }

        @JvmStatic
        fun parseAttributeType(attrs: Attributes, index: Int): Int {
            return t5.i_2.f_2.a(attrs.getLocalName(index)).ordinal
        }

        @JvmStatic
        fun identifierKey(identifier: Int): String {
            when (identifier) {
                1 -> return "anon_id"
                2 -> return "fb_login_id"
                3 -> return "madid"
                4 -> return "page_id"
                5 -> return "page_scoped_user_id"
                6 -> return "ud"
                7 -> return "advertiser_tracking_enabled"
                8 -> return "application_tracking_enabled"
                9 -> return "consider_views"
                10 -> return "device_token"
                11 -> return "extInfo"
                12 -> return "include_dwell_data"
                13 -> return "include_video_data"
                14 -> return "install_referrer"
                15 -> return "installer_package"
                16 -> return "receipt_data"
                17 -> return "url_schemes"
                else -> throw null!!
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun resolveTemplate(registry: pk.b_2, name: String, jsonObject: JSONObject): oj.b_2 {
            // A missing template raises nk.d_2 with MISSING_TEMPLATE and a message naming it, so
            // callers never get null back.
            val template = registry.get(name)
            if (template == null) {
                throw nk.d_2(
                    nk.f_2.MISSING_TEMPLATE,
                    StringUtils.concat("Template '", name, "' is missing!"),
                    null,
                    ck.c_2(jsonObject),
                    kotlin.jvm.internal.a0_2.q(jsonObject)
                )
            }
            return template
        }

        @JvmStatic
        fun appendAll(builder: StringBuilder, key: String, uri: String, an: String, app: String) {
            builder.append(key)
            builder.append(uri)
            builder.append(an)
            builder.append(app)
        }
    }
}
