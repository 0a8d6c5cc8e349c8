// Stand-in for Play services' module install client (ModuleInstallClient), its request
// (ApiFeatureRequest) and that request's feature order, under made-up names (Play services can't
// be had here). A call runs at once against the stand-in Play services (PlayServicesInfo).
package app.modules.install

import android.content.Context
import app.api.ApiOptions
import app.api.ClientSettings
import app.api.calls.ApiCallBuilder
import app.tasks.TaskResult
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Tasks

class ModuleInstallClient(val context: Context, val api: String, val options: ApiOptions, val settings: ClientSettings) {
    /** Runs [call]; a call that throws gives a failed task. */
    fun execute(method: Int, call: ApiCallBuilder.ApiCall): TaskResult =
        try {
            Tasks.forResult(call.call())
        } catch (e: Exception) {
            Tasks.forException(e)
        }

    companion object {
        const val API = "ModuleInstall.API"
    }
}

class InstallRequest(val features: List<Feature>, val isUrgent: Boolean, val sessionId: String?, val callingPackage: String?)

/** By name, then by version. */
class FeatureComparator : Comparator<Feature> {
    override fun compare(a: Feature, b: Feature) =
        if (a.name != b.name) a.name.compareTo(b.name) else a.version.compareTo(b.version)

    companion object {
        val INSTANCE = FeatureComparator()
    }
}
