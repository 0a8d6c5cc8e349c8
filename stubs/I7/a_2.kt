// Stand-in for the dependency-injection Provider interface under its obfuscated name (Dagger,
// not served here).
package I7

interface a_2 {
    fun get(): Any?
}
