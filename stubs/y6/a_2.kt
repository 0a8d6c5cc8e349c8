// Stand-in for an obfuscated Play services measurement interface (Play services can't be had
// here): a supplier of a flag value.
package y6

interface a_2 {
    fun a(): Any?
}
