/*
 * Turns an argument map into a NodeState for the detent it names. It reads the "detent" entry and
 * takes the first DetentItem in detents whose detent equals that entry. The matched item is passed
 * to the new state together with the shared list, scope, provider, options and callbacks.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DetentSelector implements Function1 {
    public final List detents;
    public final CoroutineScope scope;
    public final CachedProvider cachedProvider;
    public final Function0 action;
    public final Function1 onChange;
    public final SheetOptions options;
    public final Function1 onResult;

    public DetentSelector(List detents, CoroutineScope scope, CachedProvider cachedProvider, Function0 action, Function1 onChange, SheetOptions options, Function1 onResult) {
        this.detents = detents;
        this.scope = scope;
        this.cachedProvider = cachedProvider;
        this.action = action;
        this.onChange = onChange;
        this.options = options;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj) {
        Object next;
        Object detent = ((Map) obj).get("detent");
        Iterator it = this.detents.iterator();
        // The linear search stops at the first match, so if two items share a detent, the one
        // earlier in the list wins.
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (((DetentItem) next).detent.equals(detent)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        // A missing or unknown "detent" entry leaves next null, and raise is called with the
        // standard no-match message. The null return after it is reached only if raise returns.
        if (next == null) {
            Failures.raise("Collection contains no element matching the predicate.");
            return null;
        }
        return new NodeState((DetentItem) next, this.detents, this.scope, this.cachedProvider, this.action, this.onChange, this.options, this.onResult);
    }
}
