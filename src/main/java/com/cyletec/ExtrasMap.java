/*
 * Copies another CreationExtras' entries into the inherited map and answers lookups from it; the
 * int constructor copies from NullResultHandler.INSTANCE.
 */
package com.cyletec;

import java.util.LinkedHashMap;

public final class ExtrasMap extends CreationExtras {
public ExtrasMap(int i) {
this(NullResultHandler.INSTANCE);
}

public ExtrasMap(CreationExtras initialExtras) {
super();
LinkedHashMap linkedHashMap = initialExtras.a;
linkedHashMap.getClass();
this.a.putAll(linkedHashMap);
}

@Override
public final Object get(Marker9 key) {
return this.a.get(key);
}
}
