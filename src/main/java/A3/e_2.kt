package A3

/** Bridge: the runtime's precondition helper; e throws IllegalStateException(message). */
object e_2 {
    @JvmStatic
    fun e(message: String): Nothing = throw IllegalStateException(message)
}
