/*
 * Builds the second intro variant from activity_intro_option_two the same way IntroActivity builds
 * the first: required views are looked up one by one, a missing one ends onCreate with a
 * NullPointerException naming it, and the found views go into IntroOptionTwoBinding. This layout
 * has no centre block, no full-size ad container and no centre button, so there are fewer lookups
 * and a single next button. After the transparent status bar setup, the pager, tabs and button are
 * wired, two small ad slots are requested, and the second one starts hidden.
 */
package com.zenlavo.bradera.camscanner.introoptiontwo

import app.ads.NativeAdManager
import app.ads2.NativeAdHolder
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.listeners.ClickHandler
import app.listeners.LocaleActivity
import app.listeners.MultiTargetListener
import com.zenlavo.bradera.camscanner.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.IntroOptionTwoBinding
import pager.IntroPagerAdapter
import pager.PageChangeCallback

class IntroOptionTwoActivity : LocaleActivity() {
    lateinit var binding: IntroOptionTwoBinding
    /**
     * Plain public Java field; this class only gives it its starting value of 0 and never reads
     * it.
     */
    @JvmField
    var currentPage: Int = 0

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No parent is given, so the view is attached only by setContentView below.
        val view = layoutInflater.inflate(R.layout.activity_intro_option_two, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.adNative1
        // missingId is updated before each lookup, so the final throw names the first view found
        // missing.
        val adNative1View = ViewBindings.findChildViewById<View>(view, R.id.adNative1)
        if (adNative1View != null) {
            // The holder's first element is what the ad requests below cast to FrameLayout and use
            // as the slot container.
            val adNative1 = NativeAdHolder.bind(adNative1View)
            missingId = R.id.adNative3
            val adNative3View = ViewBindings.findChildViewById<View>(view, R.id.adNative3)
            if (adNative3View != null) {
                val adNative3 = NativeAdHolder.bind(adNative3View)
                missingId = R.id.flNative
                // A null lookup passes through the nullable cast to the check, while a view of the
                // wrong class throws ClassCastException here instead.
                val flNative = ViewBindings.findChildViewById(view, R.id.flNative) as FrameLayout?
                if (flNative != null) {
                    missingId = R.id.tabIntro
                    val tabIntro = ViewBindings.findChildViewById(view, R.id.tabIntro) as TabLayout?
                    if (tabIntro != null) {
                        missingId = R.id.tvNext
                        val tvNext = ViewBindings.findChildViewById(view, R.id.tvNext) as TextView?
                        if (tvNext != null) {
                            missingId = R.id.vpIntro
                            val vpIntro = ViewBindings.findChildViewById(view, R.id.vpIntro) as ViewPager2?
                            if (vpIntro != null) {
                                // The inflated root has to be a ConstraintLayout for the binding.
                                val root = view as ConstraintLayout
                                binding = IntroOptionTwoBinding(
                                    root, adNative1, adNative3, flNative, tabIntro, tvNext, vpIntro
                                )
                                // The view is shown only once every lookup has succeeded.
                                setContentView(root)

                                // Draw the layout behind a transparent status bar
                                window.decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                val attributes = window.attributes
                                // Only FLAG_TRANSLUCENT_STATUS is cleared, because the status bar
                                // colour set below does not apply while that flag is on.
                                attributes.flags =
                                    attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
                                window.attributes = attributes
                                // Colour 0 is transparent ARGB, so the layout shows under the
                                // status bar.
                                window.setStatusBarColor(0)

                                // This is the same adapter class as in IntroActivity, built here
                                // with 1 instead of 0.
                                binding.vpIntro.adapter = IntroPagerAdapter(this@IntroOptionTwoActivity, 1)
                                // The mediator keeps tabs and pages in step, and its third
                                // argument sets up each tab.
                                TabLayoutMediator(
                                    binding.tabIntro,
                                    binding.vpIntro,
                                    MultiTargetListener(8, this)
                                ).attach()
                                binding.tabIntro.addOnTabSelectedListener(PageChangeCallback(this))

                                // Unlike IntroActivity, the single next button uses ClickHandler
                                // rather than ClickHandler2.
                                binding.tvNext.setOnClickListener(ClickHandler(9, this))

                                NativeAdManager.Holder.instance.loadNativeAd(
                                    this, binding.adNative1.first as FrameLayout, container_id = "screen_intro_small_1"
                                )
                                // The second slot is hidden straight after its request, so it
                                // starts gone.
                                NativeAdManager.Holder.instance.loadNativeAd(
                                    context = this,
                                    nativeContainer = binding.adNative3.first as FrameLayout,
                                    container_id = "screen_intro_small_3"
                                )
                                (binding.adNative3.first as FrameLayout).visibility = View.GONE
                                // Returning here skips the throw, which is reached only when a
                                // lookup failed.
                                return
                            }
                        }
                    }
                }
            }
        }
        // For example, if vpIntro is absent, missingId was last set to R.id.vpIntro, so that
        // resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
