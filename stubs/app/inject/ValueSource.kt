// Stand-in for the dependency-injection Provider interface (javax.inject / Dagger, not served here).
package app.inject

fun interface ValueSource {
    fun get(): Any?
}
