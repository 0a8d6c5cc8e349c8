package app.tasks

/** A Play services task, read for its result of any type. */
typealias TaskResult = com.google.android.gms.tasks.Task<Any?>
