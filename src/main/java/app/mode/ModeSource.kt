/*
 * Draws each of two install-wide modes from remote-config weights and stores it. A value already
 * in the store is read first and wins over a new draw.
 */
package app.mode

import app.config.RemoteConfigLoader
import app.settings.AppPrefs
import kotlin.random.Random

object ModeSource {
    /**
     * The reminder mode of this install: drawn once with the notice_interval_1 split (a:b =
     * TIMER:LOCK) and kept in the timer store.
     */
    fun getMode(): String = AppPrefs.getTimerStore().e("notice_mode")
        ?: RemoteConfigLoader.getNoticeIntervalConfig().let {
            // coerceAtLeast(1) stops nextInt from throwing when both weights are 0, and that case
            // gives LOCK. With weights 1:3, only draw 0 of 0..3 gives TIMER.
            if (Random.nextInt((it.aRatio + it.bRatio).coerceAtLeast(1)) < it.aRatio) ModeConstants.TIMER else ModeConstants.LOCK
        }.also { AppPrefs.getTimerStore().j("notice_mode", it) }

    val instance get() = this

    /**
     * The A/B group of this install (the language screen's apply button, the splash's notification
     * prompt): drawn once with the language_ratio_1 split (a:b:c = ModeConstants:ModeVariant:
     * LanguageSelectMode) and kept in the data store.
     */
    fun currentMode(): Any = when (AppPrefs.getDataStore().e("language_mode")
        ?: RemoteConfigLoader.getLanguageRatioConfig().let {
            val pick = Random.nextInt((it.aRatio + it.bRatio + it.cRatio).coerceAtLeast(1))
            // With weights 2:1:1, draws 0 and 1 give "a", 2 gives "b" and 3 gives "c".
            if (pick < it.aRatio) "a" else if (pick < it.aRatio + it.bRatio) "b" else "c"
        }.also { AppPrefs.getDataStore().j("language_mode", it) }) {
        "a" -> ModeConstants
        "b" -> ModeVariant
        else -> LanguageSelectMode
    }
}
