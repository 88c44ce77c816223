/*
 * Resolves a class id and class info into a Node2 through a lookup that the context's storage
 * builds once with memoize. SUPPORTED holds a single id made from the default builtin name.
 */
package com.cyletec;

import java.util.Set;

public final class ModelLoader {
    public final ResolverContext context;
    public final CachedLookup loader;

    public ModelLoader(ResolverContext context) {
        this.context = context;
        // The cast requires the context's storage to be a wf5.
        wf5 storage = (wf5) context.storage;
        this.loader = storage.memoize(new IndexedFunction(this, 16));
    }

    public final Node2 loadModel(gv0 classId, ClassInfo uu) {
        // A null classId is rejected with a NullPointerException before the key is built.
        classId.getClass();
        LookupKey request = new LookupKey(classId, uu);
        return (Node2) this.loader.invoke(request);
    }

    public static final Set SUPPORTED = SetFactory.of(gv0.fromName(BuiltinNames.defaultName.toName()));
}
