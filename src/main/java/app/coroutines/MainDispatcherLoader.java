/*
 * Chooses the Main dispatcher once, in the static initializer, and publishes it through the final
 * field main. It builds a list of dispatcher factories, keeps the one with the highest load
 * priority and asks that factory to create the dispatcher from the whole list. A failure during
 * creation runs the factory's hintOnError and is then rethrown. If no dispatcher comes back, class
 * initialization stops with IllegalStateException.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import dispatch.MainDispatcherFactory;
import sequences.IteratorSequences;
import sequences.SequenceCollections;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final CoroutineDispatcher main;

    static {
        int i = CacheEntry.initMarker;
        Object best = null;
        String fastLoaderProperty = null;
        try {
            // Reading the property can throw SecurityException under a restrictive security
            // manager; that is swallowed and the value stays null.
            fastLoaderProperty = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        if (fastLoaderProperty != null) {
            Boolean.parseBoolean(fastLoaderProperty);
        }
        Iterator factories;
        try {
            // The list is built from a single factory instance. Any failure while building it is
            // rethrown as ServiceConfigurationError with the same message and cause.
            factories = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        List factoryList = SequenceCollections.toList(IteratorSequences.asSequence(factories));
        Iterator it = factoryList.iterator();
        // Maximum search over load priority using a strict less-than, so a tie keeps the earlier
        // factory: priorities 2, 5, 5 select the second entry. With the one-element list built
        // above, the do-while loop never runs and the first factory wins.
        if (it.hasNext()) {
            best = it.next();
            if (it.hasNext()) {
                int priority = ((MainDispatcherFactory) best).getLoadPriority();
                do {
                    Object next = it.next();
                    int candidatePriority = ((MainDispatcherFactory) next).getLoadPriority();
                    if (priority < candidatePriority) {
                        best = next;
                        priority = candidatePriority;
                    }
                } while (it.hasNext());
            }
        }
        MainDispatcherFactory mainDispatcherFactory = (MainDispatcherFactory) best;
        CoroutineDispatcher dispatcher = null;
        if (mainDispatcherFactory != null) {
            try {
                // The whole factory list is passed along, not only the chosen factory.
                dispatcher = mainDispatcherFactory.createDispatcher(factoryList);
            } catch (Throwable th) {
                mainDispatcherFactory.hintOnError();
                throw th;
            }
        }
        // Reached with null both when the list was empty and when createDispatcher returned null.
        if (dispatcher == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        main = dispatcher;
    }
}
