// Stand-in for the measurement SDK's binder wrapper of an event listener (Play services can't be
// had here).
package com.google.android.gms.internal.measurement

import app.measurement.EventListener

class j0_2(val listener: EventListener)
