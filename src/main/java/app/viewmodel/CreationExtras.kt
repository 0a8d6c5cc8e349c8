package app.viewmodel

/** Lifecycle's view-model creation extras. */
typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras
