// Stand-in for androidx.browser's custom-tabs service interface under its obfuscated name (not
// here): K() asks the browser to warm up for a likely URL.
package c

fun interface b_2 {
    fun K()
}
