package core

import kotlinx.coroutines.ThreadContextElement

/** A context element whose thread-local state is saved and restored around a coroutine's run. */
interface SelectHandler : ThreadContextElement<Any?>
