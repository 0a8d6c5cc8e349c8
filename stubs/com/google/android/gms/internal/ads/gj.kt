// Stand-in for the ads SDK's internal listener-event interface (its obfuscated name): l(listener)
// delivers one event to the listener it is given.
package com.google.android.gms.internal.ads

interface gj {
    fun l(target: Any?)
}
