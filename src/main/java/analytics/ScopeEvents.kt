package analytics

import pdf.tasks.UseCaseScope

/** UseCaseScope.logEvent under this package's name. */
fun UseCaseScope.logEvent(name: String, params: Map<String, Any?>? = null, toServer: Boolean = false) =
    logEvent(name, params, toServer)

/** UseCaseScope.logAppEvent under this package's name. */
fun UseCaseScope.logAppEvent(name: String) = logAppEvent(name)
