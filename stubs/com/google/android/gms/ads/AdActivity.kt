// Stand-in for Google Mobile Ads' full-screen ad screen: a plain placeholder page (a title, the ad
// unit, a Close button). A tap on the page is the ad's click; it closes itself after a few seconds.
package com.google.android.gms.ads

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.internal.ads.StandInFullScreenAd

class AdActivity : Activity() {
    private var ad: StandInFullScreenAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ad = showing.also { showing = null } ?: return finish()
        this.ad = ad
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.rgb(0x26, 0x32, 0x38))
            setOnClickListener { ad.clicked() }
            addView(TextView(context).apply { text = "Advertisement"; textSize = 28f; setTextColor(Color.WHITE) })
            addView(TextView(context).apply { text = ad.adUnitId; setTextColor(Color.LTGRAY) })
            addView(Button(context).apply { text = "Close"; setOnClickListener { close() } })
        })
        ad.shown()
        Handler(Looper.getMainLooper()).postDelayed(::close, AUTO_CLOSE_MILLIS)
    }

    /** Closes the ad once: the dismissed event follows the finish, as with the real SDK. */
    fun close() {
        val ad = ad ?: return
        this.ad = null
        finish()
        ad.dismissed()
    }

    companion object {
        const val AUTO_CLOSE_MILLIS = 3000L
        var showing: StandInFullScreenAd? = null
    }
}
