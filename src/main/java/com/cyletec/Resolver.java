/*
 * Resolves from two ints, a map and up to two functions; the shorter overload passes null as the
 * extra function.
 */
package com.cyletec;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface Resolver extends ResolverBase {
    ResolveResult resolve(int first, int second, Map map, Function1 extra, Function1 block);

    default ResolveResult resolve(int first, int second, Map map, Function1 block) {
        return resolve(first, second, map, null, block);
    }
}
