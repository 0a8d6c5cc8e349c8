// Stand-in for Play services' ModuleInstallResponse, under a made-up name (Play services can't be
// had here): session 0 means the modules are there already.
package app.modules.response

class InstallResponse(val sessionId: Int, val shouldUnregisterListener: Boolean)
