/*
 * Packs several unrelated roles into one class that keeps an integer kind and two untyped slots,
 * first and second, which each method casts to the types it needs. It acts as a view binding for a
 * native ad card (kind 0) or an ad container (kind 1), as a two-level serializer cache (kind 13),
 * and as a WebVTT parser that works on the v61 and g8_2 objects created for kind 3. Other methods
 * pass a callback result or failure on to the objects held in the slots, or send JSON events to a
 * v90 held in first. The constructor chosen must fill the slots with the types the later calls
 * expect, because each cast throws on a mismatch.
 */
package app.ads2

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.artifex.mupdf.viewer.R
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.ar1
import com.google.android.gms.internal.ads.ax
import com.google.android.gms.internal.ads.bb0
import com.google.android.gms.internal.ads.bl1
import com.google.android.gms.internal.ads.bo_2
import com.google.android.gms.internal.ads.bx1
import com.google.android.gms.internal.ads.c7_2
import com.google.android.gms.internal.ads.cn2
import com.google.android.gms.internal.ads.e02
import com.google.android.gms.internal.ads.ef0
import com.google.android.gms.internal.ads.et1
import com.google.android.gms.internal.ads.f7_2
import com.google.android.gms.internal.ads.g8_2
import com.google.android.gms.internal.ads.h8_2
import com.google.android.gms.internal.ads.hx0
import com.google.android.gms.internal.ads.i8_2
import com.google.android.gms.internal.ads.ip2
import com.google.android.gms.internal.ads.iu1
import com.google.android.gms.internal.ads.o8_2
import com.google.android.gms.internal.ads.pt
import com.google.android.gms.internal.ads.qw
import com.google.android.gms.internal.ads.r8_2
import com.google.android.gms.internal.ads.sh2
import com.google.android.gms.internal.ads.t80
import com.google.android.gms.internal.ads.th2
import com.google.android.gms.internal.ads.tp2
import com.google.android.gms.internal.ads.tv
import com.google.android.gms.internal.ads.up2
import com.google.android.gms.internal.ads.v61
import com.google.android.gms.internal.ads.v90
import com.google.android.gms.internal.ads.vh_2
import com.google.android.gms.internal.ads.vm1
import com.google.android.gms.internal.ads.vz0
import com.google.android.gms.internal.ads.wk1
import com.google.android.gms.internal.ads.wq0
import com.google.android.gms.internal.ads.yq0
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.p_2

import adsclient.AdLogger
import adsclient.UrlHandler
import adsutil.LogEntry
import cache.CacheEntry
import cache.SerializerCache
import cache.TypeKey
import serialization.Serializer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import kotlin.reflect.KClass
import kotlin.reflect.KType

import org.json.JSONException
import org.json.JSONObject

/**
 * Which of these interfaces is meaningful depends on what the constructor stored. No method checks
 * the slot types before casting, so calling a method meant for another kind fails with a
 * ClassCastException.
 */
class NativeAdBinding : ViewBinding, c7_2, bx1<Any?>, bb0, hx0, up2, c0_2, SerializerCache<Any?>, UrlHandler {
    /**
     * Chooses the behaviour of getRoot, c and h. Kinds 0 and 1 mark bindings, and 5 and 7 choose
     * the callback paths. The kind constructor fills the slots for 3, 9 and 15 and uses a stream
     * pair for any other value.
     */
    @JvmField
    val kind: Int

    /**
     * For bindings, first holds the root view and second the kept child view. For the cache, first
     * is the compute function and second the map. For the parser, they are the v61 input and the
     * g8_2 CSS helper.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Takes second before first, the reverse of the other three-value constructor, so callers must
     * match this argument order.
     */
    constructor(second: Any?, first: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    // Creates the helper objects that belong to the given kind.
    constructor(kind: Int) {
        this.kind = kind
        // Kind 15 gets two counters that start at zero. Every unlisted kind, including 0 and 1,
        // gets a ByteArrayOutputStream with an initial capacity of 512 in first and a
        // DataOutputStream over it in second, so bytes written through second collect in first.
        when (kind) {
            3 -> {
                first = v61()
                second = g8_2()
            }
            9 -> {
                // The same vm1 instance is stored in first and also wrapped by the e02 in second,
                // so both slots refer to one object.
                val vm = vm1()
                first = vm
                second = e02(12, vm)
            }
            15 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            else -> {
                val stream = ByteArrayOutputStream(512)
                first = stream
                second = DataOutputStream(stream)
            }
        }
    }

    /**
     * Sets kind 13 and stores compute, which get calls to fill cache misses. The map in second
     * starts empty and is keyed by Java class.
     */
    constructor(compute: (KClass<Any>, List<KType>) -> Serializer<Any?>?) {
        kind = 13
        first = compute
        second = ConcurrentHashMap<Class<*>, CacheEntry<Any?>>()
    }

    /**
     * Only kind 0 has a CardView root, from bind. Every other kind is cast to FrameLayout, so
     * calling this on a non-binding instance throws ClassCastException.
     */
    override fun getRoot(): View {
        return when (kind) {
            0 -> first as CardView
            else -> first as FrameLayout
        }
    }

    /** The ad container (native_ad_container): second of a bindContainer binding (kind 1), else looked up in the root. */
    val nativeAdContainer: FrameLayout
        get() = if (kind == 1) second as FrameLayout else root.findViewById(R.id.native_ad_container)

    /**
     * Both factories check the inflated layout before wrapping it, and each missing id throws
     * NullPointerException.
     */
    companion object {
        @JvmStatic
        fun bind(rootView: View): NativeAdBinding {
            // Children are checked in the order imgIcon, tvAds, tvMessageAds, tvOpenAds,
            // tvTitleAds, unifiedAdView, so the first one missing in that order is the one
            // reported.
            val imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon) as ImageView?
            if (imgIcon == null) {
                // getResourceName returns the full package:type/entry form, so the message names
                // the exact missing id.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.imgIcon))
                )
            }
            val tvAds = ViewBindings.findChildViewById(rootView, R.id.tvAds) as TextView?
            if (tvAds == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.tvAds))
                )
            }
            val tvMessageAds = ViewBindings.findChildViewById(rootView, R.id.tvMessageAds) as TextView?
            if (tvMessageAds == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.tvMessageAds))
                )
            }
            val tvOpenAds = ViewBindings.findChildViewById(rootView, R.id.tvOpenAds) as TextView?
            if (tvOpenAds == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.tvOpenAds))
                )
            }
            val tvTitleAds = ViewBindings.findChildViewById(rootView, R.id.tvTitleAds) as TextView?
            if (tvTitleAds == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.tvTitleAds))
                )
            }
            val unifiedAdView = ViewBindings.findChildViewById(rootView, R.id.unifiedAdView) as NativeAdView?
            if (unifiedAdView == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.unifiedAdView))
                )
            }
            // Only the root and the NativeAdView are kept, as first and second with kind 0. The
            // root must be a CardView or the cast throws.
            return NativeAdBinding(rootView as CardView, 0, unifiedAdView)
        }

        @JvmStatic
        fun bindContainer(rootView: View): NativeAdBinding {
            // Looks up native_ad_container with ViewBindings.findChildViewById; a null result ends
            // the binding with the NullPointerException below.
            val nativeAdContainer = ViewBindings.findChildViewById(rootView, R.id.native_ad_container) as FrameLayout?
            if (nativeAdContainer == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(rootView.getResources().getResourceName(R.id.native_ad_container))
                )
            }
            // Kind 1 keeps the container in second, which lets nativeAdContainer return it without
            // a second lookup.
            return NativeAdBinding(rootView as FrameLayout, 1, nativeAdContainer)
        }
    }

    private fun onIgnoredFailure(e: Throwable) {
    }

    private fun onIgnoredResult(result: Any?) {
    }

    override fun A() {
    }

    /**
     * Hands both slots straight to the listener's j, so the listener must be a th2 and the slots
     * an sh2 and a cn2, or null.
     */
    override fun a(listener: Any?) {
        (listener as th2).j(first as sh2?, second as cn2?)
    }

    /**
     * Returns true in every case once the log entry is sent with the Context from first and the
     * String from second.
     */
    override fun handle(url: String): Boolean {
        LogEntry.send(first as Context?, second as String?, url)
        return true
    }

    /**
     * Success path for kinds 5 and 7. Every other kind ignores the result.
     */
    override fun c(result: Any?) {
        when (kind) {
            5 -> {
                // The result is cast to a String and passed as the body argument. h makes the same
                // call with a null body on failure, so the sink at request.i receives one value on
                // either path.
                val body = result as String?
                val request = second as ef0
                val sink = request.i
                val list = request.b()
                val name = first as String?
                sink.a(request.h.b(request.f, request.g, false, name, body, list))
            }
            // Kind 7 casts the result to v90 and calls E0 on it with both slots.
            7 -> (result as v90).E0(first as String?, second as pt?)
            else -> {
            }
        }
    }

    /**
     * Two-level lookup. The outer map is keyed by the Java class, and the inner serializers map by
     * the list of TypeKey wrappers built from the type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(key: KClass<Any>, types: ArrayList<KType>): Result<Serializer<Any?>?> {
        val cache = second as ConcurrentHashMap<Class<*>, CacheEntry<Any?>>
        val entry = cache.getOrPut(key.java) { CacheEntry() }
        val keys = types.map { TypeKey(it) }
        // runCatching stores failures too, so a compute call that throws is cached as a failed
        // Result and returned on later lookups instead of being retried.
        return entry.serializers.getOrPut(keys) {
            runCatching { (first as (KClass<Any>, List<KType>) -> Serializer<Any?>?).invoke(key, types) }
        }
    }

    /**
     * Builds one tp2 per track, with group.a as the track count. For example, group.a = 3 uses
     * supports[0] to supports[2], so supports must have at least that many entries. Each tp2
     * shares the index, the parameters and the language from the slots.
     */
    override fun f(index: Int, group: t80, supports: IntArray): iu1 {
        val builder = et1()
        for (trackIndex in 0 until group.a) {
            val support = supports[trackIndex]
            val parameters = first as ip2?
            val language = second as String?
            builder.q(tp2(index, group, trackIndex, parameters, support, language))
        }
        return builder.u()
    }

    /**
     * Calls g on the object returned by a(), passing the String in second and the value, then
     * returns that object instead of first.
     */
    override fun g(value: p_2): qw {
        val copy = (first as qw).a()
        copy.g(second as String?, value)
        return copy
    }

    /**
     * Failure path. The throwable is only used by the branch for other kinds; kind 5 drops it.
     */
    override fun h(e: Throwable) {
        when (kind) {
            // Repeats the success call from c with a null body, so the request's sink still
            // receives a value when the work fails.
            5 -> {
                val request = second as ef0
                val sink = request.i
                val list = request.b()
                val settings = request.g
                sink.a(request.h.b(request.f, settings, false, first as String?, null, list))
            }
            7 -> {
            }
            else -> {
                // Records the error on the wk1, calls j(false) on it, then hands it to the bl1 in
                // first, in that order.
                val task = second as wk1
                task.h(e)
                task.j(false)
                (first as bl1).a(task)
            }
        }
    }

    /**
     * Ignores all its arguments and posts a validatorHtmlLoaded message through validator.b, with
     * an id copied from the map in second.
     */
    override fun i(code: Int, message: String?, url: String?, loaded: Boolean) {
        val validator = first as wq0
        val map = HashMap<String, String?>()
        map["messageType"] = "validatorHtmlLoaded"
        // An absent id puts null into the message, and a non-String id throws ClassCastException.
        map["id"] = (second as Map<*, *>)["id"] as String?
        validator.b.b(map)
    }

    // Parses a WebVTT document into cues, collecting the ::cue style blocks on the way.
    override fun k(data: ByteArray, offset: Int, length: Int, output: f7_2) {
        val input = first as v61
        input.g(offset + length, data)
        input.i(offset)
        // Rules collected here are passed to o8_2.c with each later cue, and a STYLE block found
        // after any cue is rejected below.
        val styles = ArrayList<h8_2>()
        try {
            val start = input.b
            val charset = ar1.c
            val header = input.H(charset)
            // A missing first line, or one that does not start with WEBVTT, is rejected. The ax
            // built here is caught just below and rethrown wrapped in IllegalArgumentException.
            if (header == null || !header.startsWith("WEBVTT")) {
                input.i(start)
                throw ax.a(null, "Expected WEBVTT. Got ${input.H(charset)}")
            }
        } catch (e: ax) {
            throw IllegalArgumentException(e)
        }
        // Skip the rest of the header block.
        while (!TextUtils.isEmpty(input.H(ar1.c))) {
        }
        val cues = ArrayList<i8_2>()
        // Each pass classifies one block by its first line, handles it, and repeats until the
        // input runs out.
        while (true) {
            // 0: end of input, 1: comment, 2: style block, 3: cue
            var blockType = -1
            var blockStart = 0
            // A null line means end of input, a line equal to STYLE starts a style block, one
            // beginning with NOTE is a comment, and anything else is treated as a cue. Every path
            // sets blockType, so this loop body runs once.
            while (blockType == -1) {
                blockStart = input.b
                val line = input.H(ar1.c)
                if (line == null) {
                    blockType = 0
                    continue
                }
                if ("STYLE" == line) {
                    blockType = 2
                    continue
                }
                if (line.startsWith("NOTE")) {
                    blockType = 1
                    continue
                }
                blockType = 3
            }
            input.i(blockStart)
            // At end of input the cues collected so far, possibly none, are wrapped in r8_2 and
            // passed with output to vh_2.l.
            if (blockType == 0) {
                vh_2.l(r8_2(cues), output)
                return
            }
            // Comment blocks are read up to the next empty line and discarded.
            if (blockType == 1) {
                while (!TextUtils.isEmpty(input.H(ar1.c))) {
                }
                continue
            }
            if (blockType == 2) {
                // Style blocks are only accepted before the first cue; a later one throws
                // IllegalArgumentException.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Reads the STYLE line. The positions taken before and after the empty-bodied loop
                // then bound the CSS text given to cssParser.a.
                input.H(ar1.c)
                val cssParser = second as g8_2
                val builder = cssParser.b
                // cssParser lives in second and is reused for every block and call, so its builder
                // is cleared first.
                builder.setLength(0)
                val styleStart = input.b
                while (!TextUtils.isEmpty(input.H(ar1.c))) {
                }
                val bytes = input.a
                val styleEnd = input.b
                val reader = cssParser.a
                reader.g(styleEnd, bytes)
                reader.i(styleStart)
                val blockStyles = ArrayList<h8_2>()
                while (true) {
                    // Each pass parses one rule. A selector that is not ::cue, is malformed, or is
                    // not followed by { ends the rest of the block. ::cue followed by { gives an
                    // empty selector, and ::cue(...) gives the trimmed text between the
                    // parentheses.
                    g8_2.b(reader)
                    var selector: String?
                    if (reader.n() >= 5 && "::cue" == reader.a(5, ar1.c)) {
                        val mark = reader.b
                        val token = g8_2.a(reader, builder)
                        if (token != null) {
                            if ("{" == token) {
                                // The { token is pushed back so that the check after selector
                                // parsing still reads it.
                                reader.i(mark)
                                selector = ""
                            } else {
                                if ("(" == token) {
                                    // Scans ahead to just past the first ')'. For 'v.loud)' read
                                    // from just after '(', the value position - 1 - reader.b is 6,
                                    // which yields 'v.loud'.
                                    var position = reader.b
                                    val limit = reader.c
                                    var closed = false
                                    while (position < limit && !closed) {
                                        closed = reader.a[position].toInt().toChar() == ')'
                                        position++
                                    }
                                    selector = reader.a(position - 1 - reader.b, ar1.c).trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                // A parenthesised selector must be followed by ')', otherwise the
                                // rule is dropped.
                                if (")" != g8_2.a(reader, builder)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    if (selector == null || "{" != g8_2.a(reader, builder)) {
                        break
                    }
                    val style = h8_2()
                    // An empty selector leaves the selector fields unset. Otherwise a bracket
                    // suffix that matches g8_2.c sets d, and the dot-separated parts set b, a and
                    // c. For example, 'lang#x.p.q' gives b='lang', a='x', c={p, q}.
                    if ("" != selector) {
                        val voiceStart = selector.indexOf('[')
                        if (voiceStart != -1) {
                            val matcher = g8_2.c.matcher(selector.substring(voiceStart))
                            if (matcher.matches()) {
                                style.d = matcher.group(1)!!
                            }
                            selector = selector.substring(0, voiceStart)
                        }
                        // A selector without dots yields a single part, so c stays unset.
                        val parts = selector.split(Regex("\\.")).toTypedArray()
                        val element = parts[0]
                        val idStart = element.indexOf('#')
                        if (idStart != -1) {
                            style.b = element.substring(0, idStart)
                            style.a = element.substring(idStart + 1)
                        } else {
                            style.b = element
                        }
                        val count = parts.size
                        if (count > 1) {
                            val classes = Arrays.copyOfRange(parts, 1, count)
                            style.c = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var token: String? = null
                    var blockEnded = false
                    // Reads declarations until } or end of input. Each token that is not a closing
                    // brace is pushed back so the property name is read from its start.
                    while (!blockEnded) {
                        val mark = reader.b
                        token = g8_2.a(reader, builder)
                        blockEnded = token == null || "}" == token
                        if (!blockEnded) {
                            reader.i(mark)
                            g8_2.b(reader)
                            val property = g8_2.c(reader, builder)
                            // A declaration with no name or no colon is skipped, and the loop
                            // moves on to the next token.
                            if ("" != property && ":" == g8_2.a(reader, builder)) {
                                g8_2.b(reader)
                                val valueBuilder = StringBuilder()
                                var valueEnded = false
                                var value: String? = null
                                // Gathers value tokens up to the ; or } that ends them and pushes
                                // that terminator back. If input runs out first, value stays null
                                // and the declaration is ignored.
                                while (true) {
                                    if (valueEnded) {
                                        value = valueBuilder.toString()
                                        break
                                    }
                                    val valueMark = reader.b
                                    val part = g8_2.a(reader, builder) ?: break
                                    if ("}" != part && ";" != part) {
                                        valueBuilder.append(part)
                                    } else {
                                        reader.i(valueMark)
                                        valueEnded = true
                                    }
                                }
                                // A declaration counts only with a non-empty value ending in ; or
                                // }. A } is pushed back so the outer loop still sees the end of
                                // the rule.
                                if (value != null && "" != value) {
                                    val valueMark = reader.b
                                    val terminator = g8_2.a(reader, builder)
                                    var terminated = true
                                    if (";" != terminator) {
                                        if ("}" != terminator) {
                                            terminated = false
                                        } else {
                                            reader.i(valueMark)
                                        }
                                    }
                                    if (terminated) {
                                        // Unknown properties, and values not listed here such as
                                        // font-weight: normal, leave the style unchanged.
                                        when (property) {
                                            "color" -> {
                                                // The flags g and i record that a colour was set,
                                                // apart from the colour value itself.
                                                style.f = yq0.a(value, true)
                                                style.g = true
                                            }
                                            "background-color" -> {
                                                style.h = yq0.a(value, true)
                                                style.i = true
                                            }
                                            "ruby-position" -> {
                                                if ("over" == value) {
                                                    style.o = 1
                                                } else if ("under" == value) {
                                                    style.o = 2
                                                }
                                            }
                                            "text-combine-upright" -> {
                                                // True for 'all' or any value starting with
                                                // 'digits', such as 'digits2'. Any other value sets
                                                // it to false.
                                                style.p = "all" == value || value.startsWith("digits")
                                            }
                                            "text-decoration" -> {
                                                if ("underline" == value) {
                                                    style.j = 1
                                                }
                                            }
                                            "font-family" -> {
                                                style.e = bo_2.c(value)
                                            }
                                            "font-weight" -> {
                                                if ("bold" == value) {
                                                    style.k = 1
                                                }
                                            }
                                            "font-style" -> {
                                                if ("italic" == value) {
                                                    style.l = 1
                                                }
                                            }
                                            "font-size" -> {
                                                // A value not matching g8_2.d is logged and skipped.
                                                // For a match, group 2 picks the unit and group 1
                                                // the size: with groups 1.5 and em, m becomes 2 and
                                                // n 1.5. Any other unit throws
                                                // IllegalStateException.
                                                val matcher = g8_2.d.matcher(bo_2.c(value))
                                                if (!matcher.matches()) {
                                                    vz0.f("WebvttCssParser", "Invalid font-size: '" + value + "'.")
                                                } else {
                                                    val unit = matcher.group(2)!!
                                                    style.m = when (unit) {
                                                        "px" -> 1
                                                        "em" -> 2
                                                        "%" -> 3
                                                        else -> throw IllegalStateException()
                                                    }
                                                    val size = matcher.group(1)!!
                                                    style.n = size.toFloat()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only rules closed by } are kept. A rule cut off by end of input is dropped.
                    if ("}" == token) {
                        blockStyles.add(style)
                    }
                }
                // Rules from later blocks are appended after earlier ones, keeping document order.
                styles.addAll(blockStyles)
                continue
            }
            val charset = ar1.c
            // A cue either starts with a line matching o8_2.a or has an identifier line before the
            // timing line. The identifier is trimmed before being passed to o8_2.c.
            val firstLine = input.H(charset)
            var cue: i8_2? = null
            if (firstLine != null) {
                val cuePattern = o8_2.a
                val matcher = cuePattern.matcher(firstLine)
                if (matcher.matches()) {
                    cue = o8_2.c(null, matcher, input, styles)
                } else {
                    // The first line may be the cue identifier, followed by the timing line.
                    val secondLine = input.H(charset)
                    if (secondLine != null) {
                        val timingMatcher = cuePattern.matcher(secondLine)
                        if (timingMatcher.matches()) {
                            cue = o8_2.c(firstLine.trim { it <= ' ' }, timingMatcher, input, styles)
                        }
                    }
                }
            }
            // Blocks matching neither form, or for which o8_2.c returns null, add nothing, and the
            // loop moves on to the next block.
            if (cue != null) {
                cues.add(cue)
            }
        }
    }

    fun dispatchError(message: String?) {
        try {
            // JSONObject.put with a null value removes the key, so a null message or action is
            // left out of the event.
            val json = JSONObject().put("message", message).put("action", second as String?)
            val listener: tv? = first as v90?
            if (listener != null) {
                listener.s("onError", json)
                return
            }
            return
        } catch (e: JSONException) {
            // JSONException is only logged, so callers never see the failure.
            AdLogger.error("Error occurred while dispatching error event.", e)
            return
        }
    }

    fun dispatchScreenInfo(density: Float, width: Int, height: Int, maxWidth: Int, maxHeight: Int, rotation: Int) {
        try {
            // density is widened to Double for JSONObject.put. A NaN or infinite density makes put
            // throw JSONException, which is logged below and no event is sent.
            val json = JSONObject().put("width", width).put("height", height).put("maxSizeWidth", maxWidth)
                .put("maxSizeHeight", maxHeight).put("density", density.toDouble()).put("rotation", rotation)
            (first as v90).s("onScreenInfoChanged", json)
            return
        } catch (e: JSONException) {
            AdLogger.error("Error occurred while obtaining screen information.", e)
            return
        }
    }

    /**
     * Sends position and size as onSizeChanged. first must hold a non-null v90, or the cast throws
     * before anything is sent.
     */
    fun dispatchSizeChanged(x: Int, y: Int, width: Int, height: Int) {
        try {
            val json = JSONObject().put("x", x).put("y", y).put("width", width).put("height", height)
            (first as v90).s("onSizeChanged", json)
            return
        } catch (e: JSONException) {
            AdLogger.error("Error occurred while dispatching size change.", e)
            return
        }
    }

    fun dispatchStateChanged(state: String?) {
        try {
            // A null state removes the key, so the listener gets an empty object for
            // onStateChanged.
            val json = JSONObject().put("state", state)
            (first as v90).s("onStateChanged", json)
            return
        } catch (e: JSONException) {
            AdLogger.error("Error occurred while dispatching state change.", e)
            return
        }
    }
}
