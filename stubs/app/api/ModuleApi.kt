// Stand-in for Play services' OptionalModuleApi, Api.ApiOptions.NO_OPTIONS and
// GoogleApi.Settings.DEFAULT_SETTINGS, under made-up names (Play services can't be had here).
package app.api

import com.google.android.gms.common.Feature

interface ModuleApi {
    fun features(): Array<Feature>
}

class ApiOptions private constructor() {
    companion object {
        val NONE = ApiOptions()
    }
}

class ClientSettings private constructor() {
    companion object {
        val DEFAULT = ClientSettings()
    }
}
