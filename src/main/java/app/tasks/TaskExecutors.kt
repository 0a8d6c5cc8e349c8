package app.tasks

/** Play services' TaskExecutors (MAIN_THREAD). */
typealias TaskExecutors = com.google.android.gms.tasks.TaskExecutors
