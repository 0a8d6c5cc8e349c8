// Stand-in for an obfuscated Mobile Ads SDK ad-load listener (not rebuilt here): an event target.
package com.google.android.gms.internal.ads

class Gj : QE()
