/*
 * Holds IdWrapper items keyed by a hash of each item's runtime Kotlin class, and iterates over
 * whatever storage currently holds them. Storage starts as an empty list. It becomes a
 * single-entry list for the first item and switches to an array-backed list once a second distinct
 * hash appears.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ClassifierSet implements Iterable, KMappedMarker {
    /**
     * Supplies the int key for each item's KClass; that key, not the item, decides where it is
     * stored.
     */
    public static final GoalVariableHolder hasher = new GoalVariableHolder(18);
    public static final ClassifierSet EMPTY = new ClassifierSet(EmptyList.INSTANCE);
    public ItemList3 storage = EmptyItemList.INSTANCE;

    @Override
    public final Iterator iterator() {
        return this.storage.iterator();
    }

    public final boolean isEmpty() {
        return this.storage.size() == 0;
    }

    /**
     * Storage grows in steps. Example: hashes 3, 3, 5 give a single entry for 3, then a
     * replacement of that entry, then an array holding 3 and 5.
     */
    public ClassifierSet(List elements) {
        for (Object o : elements) {
            IdWrapper classifier = (IdWrapper) o;
            KClass classifierClass = Reflections.INSTANCE.classOf(classifier.getClass());
            int hash = hasher.hashOf(classifierClass);
            final int size = this.storage.size();
            switch (size) {
                case 0:
                    this.storage = new SingleItemList(hash, classifier);
                    continue;
                case 1:
                    ItemList3 itemList3 = this.storage;
                    SingleItemList list = (SingleItemList) itemList3;
                    final int existingHash = list.hash;
                    // With a new hash there is no continue here, so control falls through to
                    // default. The existing entry is copied first, then the new item is set.
                    if (existingHash != hash) {
                        // Switch from single-entry storage to array storage
                        ObjectArrayList arrayList = new ObjectArrayList();
                        arrayList.values = new Object[20];
                        arrayList.count = 0;
                        this.storage = arrayList;
                        arrayList.set(existingHash, list.item);
                    } else {
                        this.storage = new SingleItemList(hash, classifier);
                        continue;
                    }
                // Reached directly once storage holds two or more entries, and by fall-through
                // from case 1.
                default:
                    this.storage.set(hash, classifier);
                    break;
            }
        }
    }
}
