/*
 * A no-argument function that, when invoked, finds the location for the repository wrapper's
 * Border key. It then asks the wrapper holder's loader for the items matching criteria and sorter.
 * Mode 0 calls loadAll and copies the result into a list, while any other mode returns the list
 * from loadItems as is. When no location is found, both modes return EmptyListSingleton.INSTANCE
 * instead of null.
 */
package com.cyletec;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ConnectionsLazyLoader extends Lambda implements Function0 {
    public final ConnectionRepository repository;
    public final ProtoMessage criteria;
    public final ConnectionSorter sorter;
    /**
     * Any value other than 0 takes the loadItems branch.
     */
    public final int mode;

    public ConnectionsLazyLoader(ConnectionRepository repository, ProtoMessage criteria, ConnectionSorter sorter, int mode) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.repository = repository;
        this.criteria = criteria;
        this.sorter = sorter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                final DatabaseWrapper wrapper = this.repository.wrapper;
                final Border borderKey = (Border) wrapper.key;
                final LocationEntry it = this.repository.findLocation(borderKey);
                List result;
                if (it != null) {
                    final ContentLoader2 loader = (ContentLoader2) ((LoadingService2) wrapper.holder).loader;
                    // toList builds a new list, so the caller does not share loadAll's returned
                    // collection.
                    result = CollectionsKt.toList(loader.loadAll(it, criteria, this.sorter));
                } else {
                    result = null;
                }
                return result != null ? result : EmptyListSingleton.INSTANCE;
            }
            default: {
                final DatabaseWrapper wrapper = this.repository.wrapper;
                final Border border = (Border) wrapper.key;
                final LocationEntry loc = this.repository.findLocation(border);
                final List load;
                if (loc != null) {
                    final ContentLoader2 loader = (ContentLoader2) ((LoadingService2) wrapper.holder).loader;
                    load = loader.loadItems(loc, criteria, this.sorter);
                } else {
                    load = null;
                }
                return load != null ? load : EmptyListSingleton.INSTANCE;
            }
        }
    }
}
