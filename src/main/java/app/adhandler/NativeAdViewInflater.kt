/*
 * Builds a NativeAdView for a native ad and puts it into the view passed to invoke, replacing
 * whatever that container held. A nonzero variant inflates layout_nativead and zero inflates
 * layout_nativead_card. Both bind the body, headline, icon and media views, and the card layout
 * also copies the call-to-action text. The body, headline, icon and media views take their enabled
 * state from the remote config flag adViewsEnabled. After the ad view is attached, a
 * ViewGroupPostTask built from the container and a random long is posted to the container.
 */
@file:Suppress("UNSAFE_CALL") // android-all marks findViewById nullable; the layouts hold every id

package app.adhandler

import app.config.RemoteConfigLoader
import ppsa.vee.reamadgea.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton

import viewutil.ViewGroupPostTask

import kotlin.random.Random

internal class NativeAdViewInflater(
    private val nativeAd: NativeAd,
    private val variant: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val nv: NativeAd = nativeAd
        // The argument must be a View, and a ViewGroup when the ad is attached; any other value
        // makes these casts throw ClassCastException.
        val container = p1 as View
        if (variant != 0) {

            val adLayoutRes = R.layout.layout_nativead
            // With a null parent, the root's layout attributes are dropped, so addView gives the
            // ad view the container's default layout params.
            val adView = LayoutInflater.from(container.context).inflate(
                adLayoutRes, null
            ) as NativeAdView

            // value
            val isEnable = RemoteConfigLoader.getInstance().adViewsEnabled

            // init
            fun NativeAdView.init() {
                // bodyView
                findViewById<MaterialButton>(R.id.ad_call_to_action).also { adButton ->
                    adButton.isEnabled = isEnable
                    // In this layout the body text goes into the ad_call_to_action button, which
                    // is registered as bodyView.
                    adButton.text = nv.body
                    bodyView = adButton
                }

                // headlineView
                findViewById<TextView>(R.id.ad_headline).also { adHeadline ->
                    adHeadline.isEnabled = isEnable
                    adHeadline.text = nv.headline
                    headlineView = adHeadline
                }

                // iconView
                findViewById<ImageView>(R.id.ad_app_icon).also { adAppIcon ->
                    nv.icon?.drawable?.also { adAppIcon.setImageDrawable(it) }
                    // The icon drawable is set only when the ad has one; otherwise the layout's
                    // own image stays.
                    adAppIcon.isEnabled = isEnable
                    iconView = adAppIcon
                }

                // mediaView
                findViewById<MediaView>(R.id.ad_media).also { adMedia ->
                    adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    adMedia.isEnabled = isEnable
                    adMedia.setMediaContent(nv.mediaContent)
                    mediaView = adMedia
                }

                //callToActionView.
                findViewById<Button>(R.id.ad_text).also { adText ->
                    callToActionView = adText
                }
            }

            // binding failures are only logged, the ad is attached anyway
            runCatching { adView.init() }.exceptionOrNull()?.printStackTrace()
            // Called after init so the asset views set there are in place; it still runs if init
            // threw partway, with only the views set before the failure.
            adView.setNativeAd(nv)
            (container as ViewGroup).also {
                // Clearing first keeps a single ad view in the container when invoke runs again on
                // the same container.
                it.removeAllViews()
                it.addView(adView)
            }

            // the posted task gets the container and a random value
            container.post(ViewGroupPostTask(container, Random.nextLong()))
        } else {

            // The card layout binds ad_call_to_action as a plain TextView and also fills ad_text
            // from callToAction.
            val adLayoutRes = R.layout.layout_nativead_card
            val adView = LayoutInflater.from(container.context).inflate(
                adLayoutRes, null
            ) as NativeAdView

            // value
            val isEnable = RemoteConfigLoader.getInstance().adViewsEnabled

            // init
            fun NativeAdView.init() {
                // bodyView
                findViewById<TextView>(R.id.ad_call_to_action).also { adBody ->
                    adBody.isEnabled = isEnable
                    adBody.text = nv.body
                    bodyView = adBody
                }

                // headlineView
                findViewById<TextView>(R.id.ad_headline).also { adHeadline ->
                    adHeadline.isEnabled = isEnable
                    adHeadline.text = nv.headline
                    headlineView = adHeadline
                }

                // iconView
                findViewById<ImageView>(R.id.ad_app_icon).also { adAppIcon ->
                    nv.icon?.drawable?.also { adAppIcon.setImageDrawable(it) }
                    adAppIcon.isEnabled = isEnable
                    iconView = adAppIcon
                }

                // mediaView
                findViewById<MediaView>(R.id.ad_media).also { adMedia ->
                    adMedia.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                    adMedia.isEnabled = isEnable
                    adMedia.setMediaContent(nv.mediaContent)
                    mediaView = adMedia
                }

                //callToActionView.
                findViewById<Button>(R.id.ad_text).also { adText ->
                    val cta = nv.callToAction
                    cta.also {
                        // A null or empty callToAction leaves the layout's own ad_text text in
                        // place.
                        if (!it.isNullOrEmpty()) {
                            adText.setText(it)
                        }
                    }
                    // ad_text is registered as callToActionView in both layouts, but only here
                    // does it get text from the ad.
                    callToActionView = adText
                }
            }

            // binding failures are only logged, the ad is attached anyway
            runCatching { adView.init() }.exceptionOrNull()?.printStackTrace()
            adView.setNativeAd(nv)
            (container as ViewGroup).also {
                it.removeAllViews()
                it.addView(adView)
            }

            // the posted task gets the container and a random value
            container.post(ViewGroupPostTask(container, Random.nextLong()))
        }
    }
}
