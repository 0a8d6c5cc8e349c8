package app.reflect

/** The Kotlin class of a view model. */
typealias TypeReference = kotlin.reflect.KClass<out androidx.lifecycle.ViewModel>
