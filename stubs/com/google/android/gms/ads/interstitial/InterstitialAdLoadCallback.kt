// Stand-in for Google Mobile Ads: the answer to an interstitial load.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
