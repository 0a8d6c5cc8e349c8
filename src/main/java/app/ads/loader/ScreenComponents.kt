/*
 * Builds a language-choice screen in Compose. LanguageSelector keeps the language list, the
 * selected tag, an ad slot and a job slot in remembered state, and hands them to an effect keyed
 * on the lifecycle owner. It then draws a title bar with an apply button, a lazy list of rows and,
 * when present, a native ad. ChoiceRow draws one icon, title and marker row, and ScreenComponents
 * wraps it in a restart group for callers passing a composer by hand. observeReads runs a block
 * under a node's snapshot observer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.loader

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.ads.nativead.NativeAd
import app.compose.invokeComposable
import app.language.LanguageData
import app.language.LanguageIconButton
import app.language.LanguageListContent
import app.language.NativeAdDisposableEffect
import app.norralix.SelectLanguageAction
import app.ads2.AdRequestRecord
import app.mode.ModeConstants
import app.mode.ModeSource
import app.mode.ModeVariant
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.ObserverNodeOwnerScope
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import kotlinx.coroutines.Job
import ppsa.vee.reamadgea.R

@Composable
fun ChoiceRow(
    icon: Painter,
    title: String,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // clickable sits before padding, so the 16dp sides and 12dp top and bottom also take taps.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
        )
        // weight(1f) takes the width left after the 32dp icon and 16dp marker, pushing the marker
        // to the row's end; the title stays black whatever the theme.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(horizontal = 6.dp),
            color = Color.Black,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Only this marker changes with selected.
        Image(
            painter = painterResource(if (selected) R.drawable.orai_icon_lan_s else R.drawable.orai_icon_lan_df),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
    }
}

/**
 * All state lives in remember, so when the screen leaves composition it is dropped and a new entry
 * starts again from the default tag.
 */
@Composable
fun LanguageSelector() {
    // The first entry follows the system language.
    val systemLanguage = stringResource(2131755375)
    // remember has no key, so the list is built once: the system label is captured at first
    // composition, and the tags, such as en or zh, serve as selection values.
    val languages = remember {
        mutableStateOf(
            listOf(
                LanguageData(R.drawable.orai_lan_system, systemLanguage, "default"),
                LanguageData(R.drawable.orai_lan_en, "English", "en"),
                LanguageData(R.drawable.orai_lan_tw, "\u7e41\u4f53\u4e2d\u6587", "zh"),
                LanguageData(R.drawable.orai_lan_pt, "Portugu\u00eas", "pt"),
                LanguageData(R.drawable.orai_lan_ja, "\u306b\u307b\u3093\u3054", "ja"),
                LanguageData(R.drawable.orai_lan_hi, "Hind\u012b", "hi"),
                LanguageData(R.drawable.orai_lan_es, "Espa\u00f1ol", "es"),
                LanguageData(R.drawable.orai_lan_fr, "Fran\u00e7ais", "fr"),
                LanguageData(
                    R.drawable.orai_lan_ar,
                    "\u0627\u0644\u0644\u063a\u0629 \u0627\u0644\u0639\u0631\u0628\u064a\u0629",
                    "ar",
                ),
                LanguageData(R.drawable.orai_lan_bn, "\u09ac\u09be\u0982\u09b2\u09be", "bn"),
                LanguageData(R.drawable.orai_lan_ru, "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru"),
                LanguageData(R.drawable.orai_lan_it, "Italiano", "it"),
                LanguageData(R.drawable.orai_lan_in, "Indonesia", "in"),
                LanguageData(R.drawable.orai_lan_de, "Deutsch", "de"),
                LanguageData(R.drawable.orai_lan_ko, "\ud55c\uad6d\uc5b4", "ko"),
            )
        )
    }
    // Starts at default, the first entry's tag, so the system row shows as selected until a new
    // tag is written.
    val selectedLanguage = remember {
        mutableStateOf("default")
    }

    // Untyped slot given to the effect; the ad section reads it back as an AdRequestRecord, so it
    // may hold only null or that type.
    val setLanguageTag = remember {
        mutableStateOf<Any?>(null)
    }
    val getLanguage = remember {
        mutableStateOf<Job?>(null)
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope is cancelled when LanguageSelector leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on lifecycleOwner, so the effect runs again only when the owner changes. The observer
    // loads the native ad on every resume; disposing removes it.
    DisposableEffect(key1 = lifecycleOwner) {
        // The factory's lambda runs with this DisposableEffectScope as receiver; the cast expects
        // it to return the onDispose result.
        NativeAdDisposableEffect(getLanguage, setLanguageTag, selectedLanguage, context, lifecycleOwner, coroutineScope)
            .invoke(this) as DisposableEffectResult
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The paddings add up: 16dp plus 20dp gives 36dp above the title bar, and 20dp below it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(vertical = 20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                stringResource(2131755311),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
            )

            // Rebuilt on each recomposition; both button styles call it on tap.
            val fetchAd = SelectLanguageAction(context, selectedLanguage as MutableState<String?>, 1)
            val source = ModeSource.instance
            val mode = source.currentMode()

            // Equality with the two mode objects picks the style. If currentMode returns
            // ModeVariant, isNewMode2 is true and the animated button is drawn. A value matching
            // neither gets the plain red label.
            val isNewMode1 = mode == ModeConstants
            val isNewMode2 = mode == ModeVariant

            if (isNewMode1 || isNewMode2) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { fetchAd() },
                    contentAlignment = Alignment.Center,
                ) {
                    // Both looping animations and the label share one box and are drawn in order,
                    // so the label ends on top.
                    LottieAnimation(
                        rememberLottieComposition(
                            LottieCompositionSpec.Asset("apply/data.json"),
                            imageAssetsFolder = "apply/images",
                        ).value,
                        Modifier.height(32.dp),
                        iterations = LottieConstants.IterateForever,
                    )
                    // offset moves only the drawing, so the 10dp shift leaves the box size
                    // unchanged.
                    LottieAnimation(
                        rememberLottieComposition(LottieCompositionSpec.Asset("apply_new/data.json")).value,
                        Modifier.height(52.dp).offset(x = 0.dp, y = 10.dp),
                        iterations = LottieConstants.IterateForever,
                    )
                    Text(
                        stringResource(2131755305),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            } else {
                // Padding before clip keeps the 16dp end gap outside the rounded shape, and
                // clickable after clip keeps its ripple inside it.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 16.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .clickable {
                            fetchAd()
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // background precedes padding, so the red fill covers the text plus 10dp on
                    // each side and 3dp above and below.
                    Text(
                        stringResource(2131755305),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .background(Color(0xFFF03433))
                            .padding(horizontal = 10.dp, vertical = 3.dp),
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }

        // weight(1f) gives the list the column height left after the title bar and ad, so the ad
        // stays below it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Rows are keyed by position only; each receives the whole list and the shared
            // selection state.
            items(languages.value.size) { index ->
                LanguageListContent(languages.value, selectedLanguage).invoke(this, index, currentComposer, 0)
            }
        }

        // Reading the slot here recomposes the column when a record is stored.
        val nativeAd = (setLanguageTag.value as AdRequestRecord?)?.ad
        // A null record, a null ad or an ad of another type shows no ad section.
        if (nativeAd is NativeAd) {
            NativeAdContent(nativeAd, Modifier.fillMaxWidth().padding(vertical = 20.dp))
        }
    }
}

/** The compiled call form of the language rows; a recomposition restarts a row through LanguageIconButton. */
object ScreenComponents {
    /**
     * Takes the composer and change flags explicitly; changed goes both to the body and to the
     * restart lambda.
     */
    fun ChoiceRow(icon: Painter, title: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1031585946)
        invokeComposable(restart, changed) { app.ads.loader.ChoiceRow(icon, title, selected, modifier, onClick) }
        // endRestartGroup returns null when no restart is needed; otherwise LanguageIconButton,
        // built with the same arguments, is registered to redraw the row on invalidation.
        restart.endRestartGroup()?.updateScope(LanguageIconButton(icon, title, selected, modifier, onClick, changed))
    }
}

/**
 * Reuses the observer stored in state.ownerScope and creates it only on the first call, so repeated calls
 * run block under the same observer.
 */
fun observeReads(
    state: Modifier.Node,
    block: () -> Unit
) {
    // The node must be an ObserverModifierNode attached to an AndroidComposeView, since the cast
    // and requireOwner fail otherwise. State read inside block is tracked, and a later change to
    // it triggers OnObserveReadsChanged for this scope.
    val observer = state.ownerScope ?: ObserverNodeOwnerScope(state as ObserverModifierNode).also { state.ownerScope = it }
    (state.requireOwner() as AndroidComposeView).snapshotObserver.observeReads(observer, ObserverNodeOwnerScope.OnObserveReadsChanged, block)
}
