// Stand-in for a Facebook SDK crash-handler field under a made-up name; kind 3 stands for the crash
// reports. Nothing reads it.
package app.crash

class CrashFilterCache(val kind: Int)
