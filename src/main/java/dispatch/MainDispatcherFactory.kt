@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dispatch

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.android.AndroidDispatcherFactory

/** kotlinx.coroutines' Android main-dispatcher factory, under the name the dispatcher loader uses. */
@OptIn(InternalCoroutinesApi::class)
class MainDispatcherFactory :
    kotlinx.coroutines.internal.MainDispatcherFactory by AndroidDispatcherFactory()
