package sdk

// Bridge: the made-up name of the Facebook SDK's LoggingBehavior
typealias LoggingBehavior = com.facebook.LoggingBehavior
