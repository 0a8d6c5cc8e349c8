// Stand-in for the Facebook SDK's automatic app-event logging switch under a made-up name.
package app.sdk.appevents

import java.util.concurrent.atomic.AtomicBoolean

object AutoLogState {
    @JvmField
    val enabled = AtomicBoolean(false)
}
