/*
 * Each run adds the given observer to the given lifecycle, and kind is neither stored nor read.
 * LifecycleRegistry's addObserver expects the main thread, so this Runnable belongs there.
 */
package com.google.android.gms.internal.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Bridge: an R8-merged Runnable under an obfuscated name; kind 7 is lifecycle-runtime-ktx's
 * Runnable { lifecycle.addObserver(observer) }, the only kind the app uses.
 */
@Suppress("UNUSED_PARAMETER")
class Vy(kind: Int, private val lifecycle: Lifecycle, private val observer: LifecycleObserver) : Runnable {
    override fun run() = lifecycle.addObserver(observer)
}
