@file:Suppress("EXPOSED_PROPERTY_TYPE")

package node

/** Bridge: ComposeUiNode.Companion's node factory and setters under made-up names. */
object NodeOps {
    @JvmField
    val CONSTRUCTOR = D0.j.b

    @JvmField
    val SET_MEASURE_POLICY = D0.j.e

    @JvmField
    val SET_LOCALS = D0.j.d

    @JvmField
    val SET_COMPOSITE_KEY_HASH = D0.j.f

    @JvmField
    val SET_MODIFIER = D0.j.c
}
