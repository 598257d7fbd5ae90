/*
 * Builds the first intro screen from activity_intro by hand, looking up each required child view
 * in turn. The first missing view ends onCreate with a NullPointerException that names its
 * resource. Once every piece is found, the pieces are wrapped in IntroBinding and shown, the
 * status bar is made transparent over the content, and the pager, tab strip and both next buttons
 * are wired to helper objects. Two native ad slots are then requested from the shared
 * NativeAdManager, and the second slot starts hidden.
 */
package com.zenlavo.bradera.camscanner.intro

import adcontainer.AdContainerBinding
import app.ads.NativeAdManager
import app.ads2.NativeAdBinding
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.listeners.ClickHandler2
import app.listeners.LocaleActivity
import app.listeners.MultiTargetListener
import com.zenlavo.bradera.camscanner.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.IntroBinding
import pager.IntroPagerAdapter
import pager.PageChangeCallback

class IntroActivity : LocaleActivity() {
    lateinit var binding: IntroBinding
    /**
     * Exposed to Java as a plain public field; this class only gives it its starting value of 0
     * and never reads it.
     */
    @JvmField
    var currentPage: Int = 0

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the tree is attached only when setContentView hands it to
        // the window below.
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.adNative1
        // Each step sets missingId before its lookup, so a null result falls through every nested
        // if to the single throw at the end with the right id.
        val adNative1View = ViewBindings.findChildViewById<View>(view, R.id.adNative1)
        if (adNative1View != null) {
            val adNative1 = NativeAdBinding.bind(adNative1View)
            missingId = R.id.adNative3
            val adNative3View = ViewBindings.findChildViewById<View>(view, R.id.adNative3)
            if (adNative3View != null) {
                val adNative3 = NativeAdBinding.bind(adNative3View)
                missingId = R.id.clIntroCenter
                // The nullable cast lets a missing view reach the null check, while a view of
                // another class throws ClassCastException here instead.
                val clIntroCenter = ViewBindings.findChildViewById(view, R.id.clIntroCenter) as ConstraintLayout?
                if (clIntroCenter != null) {
                    missingId = R.id.flNative
                    val flNative = ViewBindings.findChildViewById(view, R.id.flNative) as FrameLayout?
                    if (flNative != null) {
                        missingId = R.id.nativeAdsFull
                        val nativeAdsFullView = ViewBindings.findChildViewById<View>(view, R.id.nativeAdsFull)
                        if (nativeAdsFullView != null) {
                            val nativeAdContainer =
                                ViewBindings.findChildViewById(nativeAdsFullView, R.id.native_ad_container) as FrameLayout?
                            if (nativeAdContainer == null) {
                                // This lookup is scoped to nativeAdsFull, so a missing container
                                // is reported at once with its own id rather than through
                                // missingId.
                                throw NullPointerException(
                                    "Missing required view with ID: " +
                                            nativeAdsFullView.resources.getResourceName(R.id.native_ad_container)
                                )
                            }
                            // The root of nativeAdsFull must itself be a FrameLayout, or this cast
                            // throws.
                            val nativeAdsFull =
                                AdContainerBinding(nativeAdsFullView as FrameLayout, 1, nativeAdContainer)
                            missingId = R.id.tabIntro
                            val tabIntro = ViewBindings.findChildViewById(view, R.id.tabIntro) as TabLayout?
                            if (tabIntro != null) {
                                missingId = R.id.tvNext
                                val tvNext = ViewBindings.findChildViewById(view, R.id.tvNext) as TextView?
                                if (tvNext != null) {
                                    missingId = R.id.tvNextCenter
                                    val tvNextCenter = ViewBindings.findChildViewById(view, R.id.tvNextCenter) as TextView?
                                    if (tvNextCenter != null) {
                                        missingId = R.id.vpIntro
                                        val vpIntro = ViewBindings.findChildViewById(view, R.id.vpIntro) as ViewPager2?
                                        if (vpIntro != null) {
                                            val root = view as ConstraintLayout
                                            binding = IntroBinding(
                                                root, adNative1, adNative3, clIntroCenter, flNative,
                                                nativeAdsFull, tabIntro, tvNext, tvNextCenter, vpIntro
                                            )
                                            // Content is set only after every lookup has passed,
                                            // so a partly found layout is never shown.
                                            setContentView(root)

                                            // Draw the layout behind a transparent status bar
                                            window.decorView.systemUiVisibility =
                                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                            val attributes = window.attributes
                                            // The and-not mask clears only FLAG_TRANSLUCENT_STATUS
                                            // and keeps every other window flag; the status bar
                                            // colour set below is ignored while that flag is on,
                                            // and the changed copy must be written back to take
                                            // effect.
                                            attributes.flags =
                                                attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                                            window.attributes = attributes
                                            // Colour 0 is fully transparent ARGB, so the content
                                            // drawn under the bar shows through.
                                            window.setStatusBarColor(0)

                                            // The same adapter class is used in
                                            // IntroOptionTwoActivity, with 1 there instead of the
                                            // 0 passed here.
                                            binding.vpIntro.adapter = IntroPagerAdapter(this, 0)
                                            // attach() creates one tab per adapter page and keeps
                                            // the selected tab and the pager position in step. The
                                            // object passed third is called to set up each tab.
                                            TabLayoutMediator(
                                                binding.tabIntro,
                                                binding.vpIntro,
                                                MultiTargetListener(7, this)
                                            ).attach()

                                            // Tab selection events also go to a PageChangeCallback
                                            // that holds this activity, on top of the syncing done
                                            // by the mediator.
                                            binding.tabIntro.addOnTabSelectedListener(PageChangeCallback(this))

                                            // Both next buttons get handlers built from the same
                                            // arguments, so they respond alike.
                                            binding.tvNext.setOnClickListener(ClickHandler2(7, this))
                                            binding.tvNextCenter.setOnClickListener(ClickHandler2(7, this))

                                            // Each slot is requested with its own placement id
                                            // string, and its root must be a FrameLayout for the
                                            // cast.
                                            NativeAdManager.Holder.instance.loadNativeAd(
                                                this@IntroActivity,
                                                binding.adNative1.root as FrameLayout,
                                                container_id = "screen_intro_medium_1"
                                            )
                                            // The third slot is requested like the first but
                                            // hidden straight after the request, so it starts
                                            // gone.
                                            NativeAdManager.Holder.instance.loadNativeAd(
                                                context = this@IntroActivity,
                                                nativeContainer = binding.adNative3.root as FrameLayout,
                                                container_id = "screen_intro_medium_3"
                                            )
                                            (binding.adNative3.root as FrameLayout).visibility = View.GONE
                                            // Returning here skips the throw below, which is
                                            // reached only when some lookup failed.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id set just before the failed lookup. For example, if tvNext
        // is absent, the last assignment was R.id.tvNext, so the message names that resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
