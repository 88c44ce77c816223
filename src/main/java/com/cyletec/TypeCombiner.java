/*
 * Computes one combined type for a list of types. Intersection types are first replaced by their
 * supertypes. A nullability state is then folded over the result, and when it ends as NOT_NULL
 * each type is rewritten as non-null; equal types are merged in insertion order. Attributes are
 * reduced to those that every input holds with equal values. A single remaining type is returned
 * directly. Otherwise redundant types are filtered out and integer literal types are merged
 * pairwise; if that yields nothing, the survivor or a new intersection type is used. The common
 * attributes are applied last.
 */
package com.cyletec;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class TypeCombiner {

    public static final TypeCombiner INSTANCE = new TypeCombiner();

    // Removes every type for which another type of the collection satisfies the given relation.
    public static ArrayList filterRedundant(final AbstractCollection collection, final Function2 areEquivalent) {
        // Works on a copy, so removals never touch the caller's collection.
        ArrayList items = new ArrayList(collection);
        Iterator iterator = items.iterator();

        iterator.getClass();
        while (iterator.hasNext()) {
            TypeBase current = (TypeBase) iterator.next();
            boolean isRedundant = false;
            if (!items.isEmpty()) {
                // The scan runs over the list as it shrinks, so a removed type no longer makes
                // others redundant. For [A, B] related both ways, A is removed because of B; then
                // B has no partner left and stays.
                for (Object other : items) {
                    // The identity check skips only the element itself, so an equal but distinct
                    // copy still counts as another type.
                    if (other != current) {
                        TypeBase otherType = (TypeBase) other;
                        if (((Boolean) areEquivalent.invoke(otherType, current)).booleanValue()) {
                            isRedundant = true;
                            break;
                        }
                    }
                }
            }
            if (isRedundant) {
                iterator.remove();
            }
        }

        return items;
    }

    /**
     * Expects a non-empty list: an empty one reaches the unsupported-operation path in the
     * attribute reduction and returns null.
     */
    public final TypeBase commonSuperType(final ArrayList types) {
        NullabilityState nullability;
        ArrayList types2;
        LinkedHashSet<TypeBase> expandedTypes;

        types.size();

        types2 = new ArrayList();

        for (Object t : types) {
            AbstractTypeSignature t1 = (TypeBase) t;
            // Non-intersection types pass through. An intersection is replaced by its supertypes,
            // each unwrapped, and each made nullable when the intersection is marked nullable.
            if (!(t1.getConstructor() instanceof IntersectionTypeConstructor)) {
                types2.add(t1);
            } else {
                Collection supertypes = t1.getConstructor().getSupertypes();
                supertypes.getClass();
                // The capacity is the size of the supertypes when it is known, and 10 otherwise.
                ArrayList superTypes = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) supertypes, 10));
                Iterator supertypeIterator = ((Iterable) supertypes).iterator();

                while (supertypeIterator.hasNext()) {
                    AbstractTypeSignature supertype = (AbstractTypeSignature) supertypeIterator.next();
                    supertype.getClass();

                    TypeBase simpleType = CommonUtils.unwrapSecond(supertype);

                    if (t1.isMarkedNullable()) {
                        simpleType = simpleType.withNullabilityOverride(true);
                    }

                    superTypes.add(simpleType);
                }

                types2.addAll(superTypes);
            }
        }

        nullability = NullabilityState.START;

        // Nullability is folded over the flattened list, starting from START, so one state sums up
        // all the types.
        for (Object t : types2) {
            nullability = nullability.combine((ClassifierDescriptor) t);
        }

        expandedTypes = new LinkedHashSet();

        for (Object t : types2) {
            TypeBase simpleType = (TypeBase) t;

            // Only a NOT_NULL result rewrites types. A captured type is rebuilt with its last flag
            // set, and the type is then converted by toSimpleType. If that gives null,
            // lookupNullable is tried, and as a last resort the nullability is overridden to
            // false.
            if (nullability == NullabilityState.NOT_NULL) {
                if (simpleType instanceof CapturedType) {
                    TypeBoundKind constructor = ((CapturedType) simpleType).constructor;
                    CaptureStatus captureStatus = ((CapturedType) simpleType).captureState;
                    ClassifierDescriptor projection = ((CapturedType) simpleType).delegate;
                    ClassIndex newAttrs = ((CapturedType) simpleType).attributes;
                    boolean nullable = ((CapturedType) simpleType).nullable;
                    simpleType = new CapturedType(constructor, captureStatus, projection, newAttrs, nullable, true);
                }

                simpleType.getClass();
                TypeBase simpleType2 = TypeSystemContext.toSimpleType(simpleType, false);
                if (simpleType2 == null) {
                    simpleType2 = ResourceNames.lookupNullable(simpleType);
                    if (simpleType2 != null) {
                        simpleType = simpleType2;
                    } else {
                        simpleType = simpleType.withNullabilityOverride(false);
                    }
                } else {
                    simpleType = simpleType2;
                }
            }

            // The LinkedHashSet drops equal duplicates and keeps first-seen order, which decides
            // the type that the later reductions start with.
            expandedTypes.add(simpleType);
        }

        // Attributes come from the original list, not the flattened one, with one entry per input
        // type.
        ArrayList attributesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));
        for (Object t : types) {
            attributesList.add(((TypeBase) t).getAttributes());
        }

        Iterator iterator = attributesList.iterator();

        boolean hasNext = iterator.hasNext();
        Object element;

        ClassIndex combinedAttributes;

        if (hasNext) {
            element = iterator.next();

            // Keeps only the attributes that every type carries with an equal value.
            while (iterator.hasNext()) {
                ClassIndex nextAttributes = (ClassIndex) iterator.next();
                ClassIndex accumulated = (ClassIndex) element;
                accumulated.getClass();
                GoalVariableHolder indexer = ClassIndex.indexer;
                nextAttributes.getClass();

                // Two empty attribute sets need no comparison.
                if (accumulated.isEmpty() && nextAttributes.isEmpty()) {
                    element = accumulated;
                } else {
                    ArrayList list = new ArrayList();
                    Collection collection = ((ConcurrentHashMap) indexer.map).values();
                    collection.getClass();

                    // Walks every id known to the shared indexer and compares the entries that the
                    // two sides hold for it.
                    for (Object obj : (Collection) collection) {
                        Number number = (Number) obj;
                        int id = number.intValue();
                        IdWrapper left = (IdWrapper) accumulated.storage.get(id);
                        IdWrapper right = (IdWrapper) nextAttributes.storage.get(id);

                        IdWrapper common = null;

                        // With left null, areEqual(left, right) holds only when right is null as
                        // well, so this branch adds nothing. An id survives only when both sides
                        // hold equal non-null values.
                        if (left == null) {
                            if (right != null && Intrinsics.areEqual(left, right)) {
                                common = right;
                            }
                        } else if (Intrinsics.areEqual(right, left)) {
                            common = left;
                        }

                        if (common != null) {
                            list.add(common);
                        }
                    }

                    // The kept values become the accumulator for the next input, so after the loop
                    // only the attributes shared by all types remain.
                    element = GoalVariableHolder.of(list);
                }
            }
        } else {
            OperationErrors.unsupported("Empty collection can't be reduced.");
            return null;
        }

        combinedAttributes = (ClassIndex) element;

        TypeBase result = null;

        // All inputs have collapsed to one distinct type, which is returned with the common
        // attributes.
        if (expandedTypes.size() == 1) {
            result = (TypeBase) CollectionsKt.first(expandedTypes);
        } else {
            // Removes each type for which another remaining type satisfies the relation given by
            // FunctionAdapter over this combiner.
            ArrayList types3 = filterRedundant(expandedTypes, new FunctionAdapter(2, this, 0));
            types3.isEmpty();

            // The relation is INTERSECTION_TYPE, so two integer literal types merge into the
            // values both contain: {1, 2, 3} and {2, 3, 4} give {2, 3}.
            RelationType brinkRelation = RelationType.INTERSECTION_TYPE;
            TypeBase intersectionType = null;

            if (!types3.isEmpty()) {
                Iterator iterator2 = types3.iterator();

                if (iterator2.hasNext()) {
                    Object element2 = iterator2.next();

                    while (iterator2.hasNext()) {
                        TypeBase next = (TypeBase) iterator2.next();
                        TypeBase curr = (TypeBase) element2;
                        // The accumulator is cleared at each step. If a pair cannot be combined it
                        // stays null, every later step then sees curr as null, and the fold ends
                        // with null.
                        element2 = null;

                        if ((curr != null) && (next != null)) {
                            TypeAliasScope first = curr.getConstructor();
                            TypeAliasScope second = next.getConstructor();

                            if ((first instanceof IntegerLiteralTypeConstructor) && (second instanceof IntegerLiteralTypeConstructor)) {
                                Set a = ((IntegerLiteralTypeConstructor) first).values;
                                Set a1 = ((IntegerLiteralTypeConstructor) second).values;
                                Set set;

                                switch (brinkRelation) {
                                    case INTERSECTION_TYPE:
                                        Iterable intersect0 = (Iterable) a;
                                        Iterable intersect1 = (Iterable) a1;
                                        intersect0.getClass();
                                        intersect1.getClass();
                                        set = CollectionsKt.toMutableSet(intersect0);
                                        CollectionsKt.retainAll(set, intersect1);
                                        break;
                                    case COMMON_SUPER_TYPE:
                                        set = CollectionsKt.union((Iterable) a, (Iterable) a1);
                                        break;
                                    default:
                                        Assertions.fail();
                                        return null;
                                }

                                IntegerLiteralTypeConstructor literalConstructor = new IntegerLiteralTypeConstructor(set);
                                element2 = FlexibleTypesReflect.createSimpleTypeWithMemberScope(ErrorScopes.create(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type"),
                                        ClassIndex.EMPTY, literalConstructor, EmptyList.INSTANCE, false);
                            } else if (first instanceof IntegerLiteralTypeConstructor) {
                                // A literal type paired with another type keeps that other type
                                // only when it appears among the literal's values.
                                if (((IntegerLiteralTypeConstructor) first).values.contains(next)) {
                                    element2 = next;
                                }
                            } else if ((second instanceof IntegerLiteralTypeConstructor) && ((IntegerLiteralTypeConstructor) second).values.contains(curr)) {
                                element2 = curr;
                            }
                        }
                    }

                    intersectionType = (TypeBase) element2;
                } else {
                    OperationErrors.unsupported("Empty collection can't be reduced.");
                    return null;
                }
            }

            result = intersectionType;

            // No literal merge took place, so a second redundancy filter, using the shape
            // comparator's relation, decides the fallback.
            if (result == null) {
                ShapeComparator shapeComparator = ComparatorHolder.value;
                ArrayList types4 = filterRedundant(types3, new FunctionAdapter(2, shapeComparator, 1));
                types4.isEmpty();

                TypeBase o;
                // With zero or one survivor, first is taken, and it throws NoSuchElementException
                // when there is none. Two or more survivors build an intersection over all of
                // expandedTypes, not only the survivors.
                if (types4.size() < 2) {
                    o = (TypeBase) CollectionsKt.first(types4);
                } else {
                    o = new IntersectionTypeConstructor(expandedTypes).createType();
                }
                result = o;
            }
        }

        return result.withAttributes(combinedAttributes);
    }

}
