/*
 * Gets a WorkSpec's id together with its generation, through WorkManager's own extension.
 */
package app.ads.loader

import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

/** WorkManager's WorkSpec helpers. */
object WorkSpecUtils {
    fun toGenerationalId(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}
