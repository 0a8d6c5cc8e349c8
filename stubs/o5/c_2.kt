// Stand-in for Play services Tasks' OnFailureListener under its obfuscated name (the Tasks stand-in
// is in com.google.android.gms.tasks): m(e) is onFailure(e).
package o5

import com.google.android.gms.tasks.OnFailureListener

interface c_2 : OnFailureListener {
    fun m(e: Exception)

    override fun onFailure(e: Exception) = m(e)
}
