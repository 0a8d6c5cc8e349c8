package S

/** Bridge: a runtime class whose static field the decompiled code reads only to run its initializer. */
object b_2 {
    @JvmField
    val b: Any = Unit
}
