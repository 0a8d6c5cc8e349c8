/*
 * Caches the first value produced by a factory ValueSource and returns it on every later get,
 * using double-checked locking on volatile fields.
 */
package app.scope;

import app.inject.ValueSource;

public final class ScopedProvider implements ValueSource {

    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ValueSource factory;

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // The factory may call get recursively on this thread; if that stored a
                    // different value, the check below throws.
                    result = factory.get();
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning different "
                                + "results: " + currentInstance + " & " + result
                                + ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    // Dropping the factory releases it once a value is stored.
                    factory = null;
                }
            }
        }
        return result;
    }
}
