// Stand-in for Play services Tasks' SuccessContinuation under its obfuscated name (Play services
// can't be had here): p(result) is then(result).
package k5

import com.google.android.gms.tasks.Task

interface A_2 {
    fun p(o: Any?): Task<Boolean>
}
