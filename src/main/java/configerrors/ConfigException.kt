package configerrors

// Bridge: the made-up name of Firebase Remote Config's exception
typealias ConfigException = com.google.firebase.remoteconfig.FirebaseRemoteConfigException
