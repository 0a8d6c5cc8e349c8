package app.ads.loader

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Bridge: Play services' Tasks under an obfuscated name; e is forResult. */
object g0_2 {
    fun <T> e(result: T): Task<T> = Tasks.forResult(result)
}
