package core

/** kotlinx.coroutines' CoroutineDispatcher, for the decompiled Java dispatchers. */
abstract class BaseDispatcher : kotlinx.coroutines.CoroutineDispatcher()
