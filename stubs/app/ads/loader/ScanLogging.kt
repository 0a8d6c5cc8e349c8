// Stand-in for ML Kit's usage-log event types (the scanner's log settings, event and error
// enums), under made-up names (Play services can't be had here).
package app.ads.loader

import com.google.firebase.messaging.r_2

class AnalyticsSettings(val payload: r_2)

enum class ScanEvent { ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE }

enum class ScanErrorCode { LOW_MEMORY, GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, UNKNOWN_ERROR }
