package j8

/** Bridge: kotlinx.coroutines' ContextScope (what rememberCoroutineScope gives), typed as its CoroutineScope. */
typealias c_2 = kotlinx.coroutines.CoroutineScope
