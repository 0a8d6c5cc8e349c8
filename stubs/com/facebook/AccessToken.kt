// Stand-in for the Facebook SDK's AccessToken (the SDK can't be had here): the token string.
package com.facebook

/**
 * Only the token string is kept; the SDK's AccessToken also holds the app id, user id, permissions
 * and expiry.
 */
class AccessToken(val token: String)
