// Stand-in for an internal result type of the Mobile Ads SDK (not rebuilt here): what an ad
// request's future completes with.
package app.ads

class AdResult(val value: Any?)
