// Stand-in for Play services' Feature (Play services can't be had here): a named, versioned API
// feature.
package com.google.android.gms.common

class Feature(val name: String, val version: Long)
