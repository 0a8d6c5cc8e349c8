/*
 * Holds a coroutine context with two arrays of the same length, values and handlers. Both are
 * created empty at the given size and are meant to be indexed together.
 */
package app.coroutines;

import core.SelectHandler;

import kotlin.coroutines.CoroutineContext;

public final class SelectState {

    public final CoroutineContext context;

    public final Object[] values;

    public final SelectHandler[] handlers;

    public SelectState(int size, CoroutineContext coroutineContext) {
        this.context = coroutineContext;
        this.values = new Object[size];
        this.handlers = new SelectHandler[size];
    }
}
