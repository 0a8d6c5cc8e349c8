// Stand-in for the measurement SDK's queued "register event listener" call (Play services can't
// be had here): registers the wrapper with the service once there is one.
package com.google.android.gms.internal.measurement

class m0_2(val sdk: l0_2, val wrapper: j0_2, val kind: Int) : Runnable {
    override fun run() {
        sdk.i?.registerOnMeasurementEventListener(wrapper)
    }
}
