/*
 * Item content for a lazy list of languages. For each index it draws one ChoiceRow with the item's
 * icon and title, marks it selected when its localeCode equals selectedLanguage.value, and gives
 * it a full-width rounded background. The click action is remembered per item, so recomposition
 * reuses it until the item changes.
 */
package app.language

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import graphics.ColorLong
import androidx.compose.foundation.lazy.LazyItemScope
import loader.IconPainters
import app.ads.loader.ScreenComponents
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.norralix.ValueSetterAction
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

class LanguageListContent(
    val items: List<LanguageData>,
    val selectedLanguage: MutableState<String>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Mark whether scope and index changed; skip when neither did
        var changed = flags
        // Bits under mask 6 hold the scope state: if the caller left them unset, 4 marks a changed
        // scope and 2 an unchanged one. Bits 0x30 do the same for index with 32 and 16.
        if ((flags and 6) == 0) {
            changed =
                flags or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            changed =
                changed or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs 146 under mask 0x93: unchanged scope (2), unchanged index (16), bit 128
        // from the caller and bit 1 clear. With flags 0 the result is 18, so the item always
        // draws.
        if ((changed and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            // Each startReplaceableGroup must be closed by its own endReplaceableGroup, and the
            // remember group must stay nested inside this one.
            composer.startReplaceableGroup(-786566797)
            val painter = IconPainters.painter(item.icon, composer)
            val value = selectedLanguage.value
            val isSelected = item.localeCode == value
            val modifier = Modifier.fillMaxWidth().background(Color(ColorLong.Background.toULong()), RoundedCornerShape(8.dp)).clip(
                RoundedCornerShape(8.dp)
            )
            composer.startReplaceableGroup(-1549387564)
            val changed = composer.changed(item)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = ValueSetterAction(1, item, selectedLanguage)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            ScreenComponents.ChoiceRow(
                painter, item.title, isSelected, modifier,
                rememberedValue as () -> Unit,
                composer,
                8
            )
            composer.endReplaceableGroup()
        }
    }
}
