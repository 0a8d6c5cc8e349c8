// Stand-in for Play services' app-set-id client (Play services can't be had here).
package app.appset

import com.google.android.gms.tasks.Task

interface AppSetIdClient {
    fun getAppSetIdInfo(): Task<*>
}
