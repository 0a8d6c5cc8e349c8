package ppsa.vee.reamadgea.ui.language

import androidx.compose.runtime.Composable
import app.ads.loader.LanguageSelector

/** The language screen: the languages to pick from, the apply button and the native ad. */
@Composable
fun LanguageContent() = LanguageSelector()
