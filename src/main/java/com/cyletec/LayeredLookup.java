/*
 * Looks up a LoadableSource by key through layered sources. A hit in the direct map is returned as
 * is. Otherwise type 1 asks a delegate loader and type 4 checks the wrapped contexts and then the
 * secondary map, while any other type returns null. Results found in a fallback layer are wrapped
 * in a TransformingSource tagged with where they came from.
 */
package com.cyletec;

import java.util.Map;

public final class LayeredLookup implements Loader {
    public final Map directMap;
    public final Map secondaryMap;
    public final Map wrappedMap;
    public final DoubleCheckProvider delegateProvider;
    public final LoaderConfig config;

    public LayeredLookup(Map directMap, Map secondaryMap, Map wrappedMap, DoubleCheckProvider delegateProvider, LoaderConfig config) {
        this.directMap = directMap;
        this.secondaryMap = secondaryMap;
        this.wrappedMap = wrappedMap;
        this.delegateProvider = delegateProvider;
        this.config = config;
    }

    @Override
    public final LoadableSource create(int type, String key) {
        // The direct map is checked before the type, so a key found there is returned for any
        // type, including types that would otherwise give null.
        LoadableSource direct = (LoadableSource) directMap.get(key);
        if (direct != null) {
            return direct;
        }
        LoadableSource candidate;
        switch (type) {
            case 1: {
                var source = this.config.primarySource;
                // primarySource is only a gate: when it is null, the delegate loader is never
                // asked.
                if (source == null) {
                    return null;
                }
                // The delegate loader comes from the provider on each call and is asked with the
                // same type and key.
                candidate = ((Loader) delegateProvider.get()).create(type, key);
                if (candidate == null) {
                    return null;
                }
                break;
            }
            case 4: {
                // A wrapped context wins over the secondary map for the same key and is tagged
                // CONTEXT instead of DELEGATE.
                AdRequestContext context = (AdRequestContext) this.wrappedMap.get(key);
                if (context != null) {
                    return new TransformingSource(context, SourceKind.CONTEXT);
                }
                candidate = (LoadableSource) this.secondaryMap.get(key);
                if (candidate == null) {
                    return null;
                }
                break;
            }
            default:
                return null;
        }
        // Both the type 1 delegate result and the type 4 secondary result get the DELEGATE tag.
        return new TransformingSource(candidate, SourceKind.DELEGATE);
    }
}
