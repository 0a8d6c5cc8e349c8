// Stand-in for the Facebook SDK's FacebookRequestErrorClassification (the SDK can't be had here):
// which error codes (and subcodes) count as other, transient or login-recoverable; e holds the
// shared default.
package com.facebook.internal

class FacebookRequestErrorClassification(
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val loginRecoverableErrors: Map<Int, Set<Int>?>?,
    val otherRecoveryMessage: String?,
    val transientRecoveryMessage: String?,
    val loginRecoverableRecoveryMessage: String?,
) {
    companion object {
        @JvmField
        var e: FacebookRequestErrorClassification? = null
    }
}
