/*
 * Keeps one CachedContent for each key, holding an index and a type, and hands out a composable
 * lambda for it. memoize replaces the entry when its index or type changes and creates the lambda
 * lazily on the entry. lookupValue returns the cached type for a key, or otherwise asks a
 * FieldSchema from lookupFactory for the default at the key's position.
 */
package com.cyletec;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MemoizedFunctionCache {
public final CacheMap cache;
public final EventRecorder sourceFunction;
public final Function0 lookupFactory;

public MemoizedFunctionCache(EventRecorder eventRecorder, Function0 producer) {
this.sourceFunction = eventRecorder;
this.lookupFactory = producer;
long[] jArr = BitMath.pairedLongs;
this.cache = new CacheMap();
}

public final Function2 memoize(int i, Object obj, Object obj2) {
CacheMap cacheMap = this.cache;
CachedContent cachedContent = (CachedContent) cacheMap.get(obj);
// An entry is reused only if both its index and its type match; for example, the same key with
// index 3 and then 4 gets a new entry and a new lambda.
if (cachedContent == null || cachedContent.index != i || !Intrinsics.areEqual(cachedContent.type, obj2)) {
CachedContent newContent = new CachedContent(this, i, obj, obj2);
cacheMap.put(obj, newContent);
Function2 composableContent = newContent.content;
if (composableContent != null) {
return composableContent;
}
// The lambda is built once and stored on the entry, so later calls with a matching index and type
// return that same instance.
ContentLambda contentLambda = new ContentLambda(13, this, newContent);
Function2 composableContent2 = ComposableLambdaKt.composableLambdaInstance(818252804, true, contentLambda);
newContent.content = composableContent2;
return composableContent2;
}
Function2 composableContent3 = cachedContent.content;
if (composableContent3 != null) {
return composableContent3;
}
MemoizedFunctionCache memoizedFunctionCache = cachedContent.owner;
ContentLambda contentLambda2 = new ContentLambda(13, memoizedFunctionCache, cachedContent);
Function2 composableContent4 = ComposableLambdaKt.composableLambdaInstance(818252804, true, contentLambda2);
cachedContent.content = composableContent4;
return composableContent4;
}

public final Object lookupValue(Object obj) {
// A null key never reaches the cache or the factory.
if (obj == null) {
return null;
}
CachedContent cachedContent = (CachedContent) this.cache.get(obj);
if (cachedContent != null) {
return cachedContent.type;
}
// Fallback for keys that were never memoized: the factory runs on every such lookup, and a sizeOf
// result of -1 means there is no value.
FieldSchema fieldSchema = (FieldSchema) this.lookupFactory.invoke();
int sizeOf = fieldSchema.sizeOf(obj);
if (sizeOf != -1) {
return fieldSchema.getDefault(sizeOf);
}
return null;
}
}
