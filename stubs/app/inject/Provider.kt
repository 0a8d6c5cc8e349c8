// Stand-in for the dependency-injection Provider interface (javax.inject / Dagger, not served here).
package app.inject

interface Provider {
    fun get(): Any
}
