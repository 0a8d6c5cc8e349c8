package result

import androidx.activity.result.ActivityResultLauncher

/** Bridge: ActivityResultLauncher under a made-up name, of any input type. */
typealias ResultLauncher = ActivityResultLauncher<*>

/** launch(input) on a launcher of any input type. */
@Suppress("UNCHECKED_CAST")
fun ActivityResultLauncher<*>.launch(input: Any?) = (this as ActivityResultLauncher<Any?>).launch(input)
