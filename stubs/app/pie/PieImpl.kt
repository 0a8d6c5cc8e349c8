// Stand-in for an SDK helper chosen from API 28 by a merged factory (the SDK is not here); it only
// keeps the value it was built with.
package app.pie

class PieImpl(val value: Int)
