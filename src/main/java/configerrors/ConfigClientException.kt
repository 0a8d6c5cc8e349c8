package configerrors

// Bridge: the made-up name of Firebase Remote Config's client exception
typealias ConfigClientException = com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
