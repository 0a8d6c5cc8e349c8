package app.core

/** Lifecycle's view-model lookup over a store, a factory and creation extras. */
internal typealias ViewModelProviderImpl = androidx.lifecycle.viewmodel.ViewModelProviderImpl
