package locale

import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate

/**
 * The app's own locale list (the per-app languages AppCompat keeps), not the device's.
 */
object AppLocales {
    class Locales(val delegate: Delegate)
    class Delegate(val localeList: LocaleList)

    /**
     * unwrap returns the framework list, a LocaleList on API 24 and later, and each call builds
     * new wrapper objects.
     */
    fun current(): Locales =
        Locales(Delegate(AppCompatDelegate.getApplicationLocales().unwrap() as LocaleList))
}
