// Stand-in for ML Kit's MlKitException, under a made-up name (Play services can't be had here).
package app.scanner.errors

class ScanFailure(message: String) : Exception(message)
