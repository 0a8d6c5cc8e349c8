package app.tasks

/** A Play services task of any result. */
typealias ResultTask = com.google.android.gms.tasks.Task<*>
