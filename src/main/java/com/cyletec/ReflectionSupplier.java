/*
 * Lazily computed reflection data for the owning class, chosen by mode. Mode 0 maps enum-constant
 * fields by name, in field order. Mode 1 collects declared nested classes, filtered and mapped
 * through ClassLambdas, into a set. Any other mode joins declared and inherited members into one
 * list.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;

public final class ReflectionSupplier extends Lambda implements Function0 {
    public final int mode;
    public final ReflectedClassImpl owner;

    public ReflectionSupplier(ReflectedClassImpl reflectedClass, int i) {
        super(0);
        this.mode = i;
        this.owner = reflectedClass;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        ReflectedClassImpl owner = this.owner;
        switch (i) {
            case 0:
                // enum constants keyed by their name
                Iterable fields = owner.javaClassInfo.getFields();
                ArrayList<Object> arrayList = new ArrayList<>();
                for (Object obj : fields) {
                    if (((ReflectedField) obj).member.isEnumConstant()) {
                        arrayList.add(obj);
                    }
                }
                // The size is the collection's size, or 10 for a non-collection; mapCapacity
                // scales it for load factor, and the result is floored at 16.
                int intValue = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                if (intValue < 16) {
                    intValue = 16;
                }
                // LinkedHashMap keeps field order; if two fields share a name, the later one
                // replaces the earlier.
                LinkedHashMap linkedHashMap = new LinkedHashMap(intValue);
                for (Object obj2 : arrayList) {
                    linkedHashMap.put(((ReflectedField) obj2).getName(), obj2);
                }
                return linkedHashMap;
            case 1:
                Class[] declaredClasses = owner.javaClassInfo.javaClass.getDeclaredClasses();
                LazySequence sequence = ArraysKt.asSequence(declaredClasses);
                ClassLambdas filter = ClassLambdas.FILTER;
                // mapNotNull drops classes for which MAPPER yields null, and toSet removes
                // duplicates.
                return CollectionsKt.toSet(SequenceOps.toList(SequenceOps.mapNotNull(new FilteringIterable(sequence, false, filter), ClassLambdas.MAPPER)));
            default:
                // Declared members come first, followed by inherited ones.
                return CollectionsKt.plus(owner.getDeclaredMembers(), (Iterable) owner.getInheritedMembers());
        }
    }
}
