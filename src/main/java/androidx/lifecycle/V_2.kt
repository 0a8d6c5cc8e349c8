package androidx.lifecycle

/** Bridge: ViewModel under its obfuscated name; b() is onCleared(). */
abstract class V_2 : ViewModel() {
    open fun b() {}

    override fun onCleared() = b()
}
