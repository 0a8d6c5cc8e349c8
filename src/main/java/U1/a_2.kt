package U1

import androidx.lifecycle.viewmodel.CreationExtras

/** Bridge: CreationExtras under its obfuscated name; [b] is CreationExtras.Empty. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
