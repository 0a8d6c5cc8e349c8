// Stand-in for an obfuscated SDK holder whose field v a merged provider returns; what the SDK
// keeps there is not known here, so it holds nothing.
package f4

object l_2 {
    @JvmField
    val v: Any? = null
}
