package app.norralix

import android.content.Context
import android.widget.Toast
import com.google.android.gms.internal.ads.Xq
import com.google.android.gms.internal.ads.jv
import com.google.android.gms.internal.ads.v
import com.google.android.gms.internal.ads.w

class NoBackupDatabaseFactory(
    val context: Context
) : o5.c_2,
    m2.a_2 {
    /**
     * Throws IllegalArgumentException before building anything if the callback is missing or the
     * database name is null or empty.
     */
    override fun c(configuration: jv): m2.b_2 {
        val callback: Xq = configuration.w as Xq?
            ?: throw IllegalArgumentException("Must set a callback to create the configuration.")
        val databaseName: String = configuration.v?.takeIf { it.isNotEmpty() }
            ?: throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")

        jv(
            context,
            databaseName,
            callback,
            true,
            true
        )

        return n2.h_2(
            context,
            databaseName,
            callback,
            true,
            true
        )
    }

    /**
     * Reports the failure to the user as a short toast built from the exception message.
     */
    override fun m(e: Exception) {
        Toast.makeText(
            context,
            e.message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
