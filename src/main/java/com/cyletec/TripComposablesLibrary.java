package com.cyletec;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library half of TripComposables moved out of it as it stands: the scroll container's
 * infinite-constraint check and the crypto keyset's primitive-set builder (grouping enabled
 * entries by output prefix). Nothing in the app calls them, so this file stays out of the build.
 */
public abstract class TripComposablesLibrary {
    /**
     * Fails when the scrolling axis has an unbounded maximum (Integer.MAX_VALUE). The cross axis
     * is not checked, and any orientation other than Vertical is treated as horizontal.
     */
    public static final void checkScrollConstraints(long constraints, ScrollOrientation orientation) {
        if (orientation == ScrollOrientation.Vertical) {
            if (ConstraintBits.maxHeight(constraints) == Integer.MAX_VALUE) {
                Checks.fail("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
                return;
            }
        } else if (ConstraintBits.maxWidth(constraints) == Integer.MAX_VALUE) {
            Checks.fail("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.");
            return;
        }
    }

    /**
     * Groups enabled keyset entries by output prefix and skips entries that are not enabled. A key
     * type that has no output prefix raises GeneralSecurityException.
     */
    public static PrefixedPrimitiveSet buildPrimitiveSet(KeysetEntries keyset, PrimitiveFactory factory) throws GeneralSecurityException {
        HashMap map = new HashMap<>();
        for (int i = 0; i < ((List) keyset.entries).size(); i++) {
            KeyEntry entry = keyset.entryAt(i);
            if (entry.status == KeyStatus.ENABLED) {
                KeyObject key = entry.key;
                PrefixBytes prefix;
                if (key instanceof OutputPrefixKey) {
                    prefix = ((OutputPrefixKey) key).outputPrefix();
                } else {
                    if (!(key instanceof OutputPrefixPrivateKey)) {
                        String name = key.getClass().getName();
                        String parameters = String.valueOf(key.parameters());
                        // 59 is the length of the two fixed message parts: 42 for "Cannot get
                        // output prefix for key of class " plus 17 for " with parameters ".
                        int capacity = name.length() + 59 + parameters.length();
                        String message = InlineHelpers.appendAll(new StringBuilder(capacity), "Cannot get output prefix for key of class ", name,
                                " with parameters ", parameters);
                        throw new GeneralSecurityException(message);
                    }
                    prefix = ((OutputPrefixPrivateKey) key).outputPrefix();
                }
                KeyedPrimitive primitive = (KeyedPrimitive) factory.create(entry);
                int id = entry.id;
                PrimitiveEntry primitiveEntry = new PrimitiveEntry(primitive, id);
                byte[] prefixData = prefix.data;
                // Only 0- or 5-byte prefixes are accepted; any other length fails the build.
                if (prefixData.length != 0 && prefixData.length != 5) {
                    SecurityFailures.raise("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
                List list;
                // Entries that share a prefix go into one list, kept in keyset order.
                if (map.containsKey(prefix)) {
                    list = (List) map.get(prefix);
                } else {
                    list = new ArrayList<>();
                    map.put(prefix, list);
                }
                list.add(primitiveEntry);
            }
        }
        // Building goes ahead only when the keyset has no KeysetAnnotationKey annotation;
        // otherwise it fails.
        if (((Map) keyset.annotations).get(KeysetAnnotationKey.class) == null) {
            KeyedPrimitive primary = (KeyedPrimitive) factory.create(keyset.primary());
            keyset.primary();
            PrefixLookup lookup = new PrefixLookup(map);
            return new PrefixedPrimitiveSet(lookup);
        }
        StateFailures.raise();
        return null;
    }
}
