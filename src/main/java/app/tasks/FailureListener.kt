package app.tasks

// Bridge: the made-up name of Tasks' OnFailureListener
typealias FailureListener = com.google.android.gms.tasks.OnFailureListener
