// Stand-in for an SDK helper chosen below API 28 by a merged factory (the SDK is not here); it
// only keeps the value it was built with.
package app.legacy

class LegacyImpl(val value: Int)
