package app.ads.loader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import adcompose.NativeAdBox
import com.google.android.gms.ads.nativead.NativeAd

/** The native ad of the language screen, in the standard layout. */
@Composable
fun NativeAdContent(nativeAd: NativeAd, modifier: Modifier = Modifier) = NativeAdBox(nativeAd, modifier, 1)

/** The native ad of the documents tab, in the card layout. */
@Composable
fun NativeAdView(nativeAd: NativeAd, modifier: Modifier = Modifier) = NativeAdBox(nativeAd, modifier, 0)
