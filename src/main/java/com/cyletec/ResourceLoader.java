/*
 * Resolves resources by identifier through a memoized function created from the context, and
 * builds a LoaderEngine that is given this object as its selection store. setItems goes through
 * the memo; contains checks the memo's cache first and decodes directly when no finished value is
 * cached; decodeEntry reads a package from a stream for identifiers under the default package
 * path.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

public final class ResourceLoader implements SelectionStore {
    public final StorageManager2 context;
    public final StorageModule storage;
    public final MemoizedFunction memo;
    public final LoaderEngine engine;

    public ResourceLoader(StorageManager2 context, TypedWrapper typedWrapper, StorageModule storage, FlowScope flowScope,
                          Store wireStore, Store windowStore, ConfigHolder7 screenListener, EventType2 eventStore) {
        // getClass() on each store and on the listener throws NullPointerException when it is
        // null.
        wireStore.getClass();
        windowStore.getClass();
        screenListener.getClass();
        this.context = context;
        this.storage = storage;

        this.memo = this.context.memoize(new MemoTask(this, 1));
        this.engine = new LoaderEngine(context, storage, new ServiceHolder(this, 10), new EventType
                (storage, flowScope, ResourceProtocol.INSTANCE), this, ProgressListener.DEFAULT_CONFIG,
                DelayFactory2.DEFAULT,
                CollectionsKt.listOf(new ClassProvider[]{new BuiltInClassProvider(context, storage),
                        new CloneableClassProvider(context, storage)}),
                flowScope, wireStore, windowStore, ResourceProtocol.INSTANCE.extensionRegistry, screenListener,
                eventStore, null, 786432);
    }

    @Override
    public final void setItems(ResourceId resource, ArrayList items) {

        resource.getClass();
        Object item;

        // A null result from the memo adds nothing to items.
        item = memo.invoke(resource);

        if (item != null) {
            items.add(item);
        }

    }

    @Override
    public final boolean contains(ResourceId resource) {

        PartialEntry entry;
        entry = null;
        resource.getClass();

        Object obj;
        // Reads the cache map directly, so a missing or still-computing entry doesn't start a
        // computation here.
        obj = ((ConcurrentHashMap) memo.cache).get(resource);

        Object result, a1;

        if (obj != null && obj != ComputationState.COMPUTING) {
            result = memo.invoke(resource);
            if (result != null) {
                entry = (PartialEntry) result;
            }
            // Returns true when the cached value resolves to null, and false when an entry exists.
            return entry == null;
        }
        // Without a finished cache entry, the resource is decoded afresh and the result isn't
        // stored in the memo, so each such call may read the resource again.
        a1 = decodeEntry(resource);

        return a1 == null;
    }

    public final ResourcePackage decodeEntry(ResourceId resource) {

        resource.getClass();
        InputStream stream;
        stream = null;

        // Resources outside the default package path get no stream and so give null.
        if (resource.startsWith(PackagePaths.DEFAULT)) {

            ResourceProtocol.INSTANCE.getClass();
            stream = ResourceStreams.openResource(ResourceProtocol.toResourcePath(resource));
        }

        ResourcePackage item;
        item = null;
        if (stream != null) {
            item = PackageReader.read(resource, context, storage, stream);

        }

        return item;

    }

    @Override
    public final Collection filterItems(ResourceId resource, Function1 predicate) {
        resource.getClass();
        // The predicate is ignored, and the result is always empty.
        return EmptySet.INSTANCE;
    }

}
