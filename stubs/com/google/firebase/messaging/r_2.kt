// Stand-in for ML Kit's usage-log payload builder under its obfuscated name (Play services can't
// be had here): i is the scanner's logged options.
package com.google.firebase.messaging

class r_2 {
    @JvmField var i: Any? = null
}
