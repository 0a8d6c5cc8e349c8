// Stand-in for Play services' module-install remote call, under a made-up name (Play services can't
// be had here): the modules come with Play services, so the request succeeds when Play services is
// on the device and fails as API_UNAVAILABLE (17) when it is not.
package app.install

import app.api.ApiException
import app.modules.install.InstallRequest
import app.modules.install.ModuleInstallClient
import app.modules.response.InstallResponse
import app.playservices.PlayServicesInfo

class InstallCall(val client: ModuleInstallClient, val request: InstallRequest) : () -> Any? {
    override fun invoke(): Any? {
        if (PlayServicesInfo.getVersionCode(client.context) == 0) throw ApiException(ApiException.Status(17))
        return InstallResponse(0, false)
    }
}
