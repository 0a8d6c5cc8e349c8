// Stand-in for the Facebook SDK's FacebookException (the SDK can't be had here).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
