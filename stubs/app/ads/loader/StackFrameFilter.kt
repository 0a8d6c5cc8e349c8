// Stand-in for the Facebook SDK's test of a stack frame under a made-up name: whether it lies in
// the SDK's own code.
package app.ads.loader

object StackFrameFilter {
    @JvmStatic
    fun matches(frame: StackTraceElement): Boolean = frame.className.startsWith("com.facebook")
}
