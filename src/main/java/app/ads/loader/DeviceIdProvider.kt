/*
 * Reads device values through the application context: the Android id, which is blank when the
 * platform returns null, and the indexed values of readInfo.
 */
package app.ads.loader

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import java.util.TimeZone

/** The device id that every event carries: the Android id. */
object DeviceIdProvider {
    fun deviceId(): String =
        Settings.Secure.getString(AppContextHolder.context().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}

/**
 * A device value of the event payload by index: 3 the network operator (MCC and MNC), 12 the
 * manufacturer, any other the time-zone offset in hours. With [orBlank] a missing value is sent
 * as "".
 */
fun readInfo(index: Int, orBlank: Boolean): String {
    // rawOffset excludes daylight saving, and integer division truncates: UTC+5:30 gives 19800000
    // ms, which yields "5", and UTC-8 yields "-8".
    val value = when (index) {
        // networkOperator is null when the telephony service is missing, so with orBlank false the
        // !! below throws.
        3 -> (AppContextHolder.context().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperator
        12 -> Build.MANUFACTURER
        else -> (TimeZone.getDefault().rawOffset / 3_600_000).toString()
    }
    return if (orBlank) value.orEmpty() else value!!
}
