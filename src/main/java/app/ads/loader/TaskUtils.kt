package app.ads.loader

/** Play services' Tasks factory (forResult, forException). */
typealias TaskUtils = com.google.android.gms.tasks.Tasks
