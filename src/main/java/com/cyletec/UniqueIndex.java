/*
 * Builds a list from VibeMarker arguments, requiring each key to occur only once. equals and
 * hashCode are based on that list alone.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class UniqueIndex {
    public final ArrayList items;

    public UniqueIndex(VibeMarker... vibeMarkerArr) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Only an empty argument array gets past this check, so in every run that continues the
        // map is empty.
        if (vibeMarkerArr.length > 0) {
            throw null;
        }
        ArrayList arrayList = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            // A key mapped to more than one entry fails with "'key' must be unique. Actual [ ["
            // followed by the entries and a closing bracket.
            if (list.size() != 1) {
                Failures.fail(TextUtils2.concat(StringUtils.join("'", str, "' must be unique. Actual [ ["), ny0.a0(list, null, null, null, null, 63), ']'));
                throw null;
            }
            ny0.G(arrayList, list);
        }
        this.items = new ArrayList(arrayList);
        // A non-empty list stops construction here through throwClassCast.
        if (this.items.size() > 0) {
            this.items.get(0).getClass();
            SwitchAdapter2.throwClassCast();
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof UniqueIndex) && Intrinsics.areEqual(this.items, ((UniqueIndex) obj).items));
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
