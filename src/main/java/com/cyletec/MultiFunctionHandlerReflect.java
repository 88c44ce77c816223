package com.cyletec;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * The kotlin-reflect half of MultiFunctionHandler (the subtype-checker statics of a kotlin-reflect
 * internals copy; kindOne is the checker instance they pass along), moved out of it as it stands;
 * served kotlin-reflect holds these, so this file stays out of the build.
 */
public abstract class MultiFunctionHandlerReflect {
    static final MultiFunctionHandler kindOne = MultiFunctionHandler.kindOne;

    public static final boolean isDefinitelyNotNull(TypeSystemContext2 typeSystem, ExtendedMarker2 type) {
        if (typeSystem.isIntegerLiteralType(type)) {
            return true;
        }
        if (type instanceof cp0) {
            s9a projection = typeSystem.projectionOf(typeSystem.capturedConstructor((cp0) type));
            if (!typeSystem.isStarProjection(projection)
                    && typeSystem.isIntegerLiteralType(typeSystem.upperBound(typeSystem.typeOf(projection)))) {
                return true;
            }
        }
        return false;
    }

    public static final boolean hasMatchingSupertype(TypeSystemContext2 typeSystem, TypeCheckState state, ExtendedMarker2 subType, ExtendedMarker2 superType, boolean checkSubtypes) {
        Iterable candidates = (Iterable) typeSystem.possibleIntegerTypes(subType);
        if (candidates instanceof Collection && ((Collection) candidates).isEmpty()) {
            return false;
        }
        for (TypeRef candidate : (Iterable<TypeRef>) candidates) {
            boolean matches;
            if (Intrinsics.areEqual(typeSystem.constructorOf(candidate), typeSystem.typeConstructor(superType))) {
                matches = true;
            } else if (checkSubtypes) {
                matches = isSubtype(kindOne, state, superType, candidate);
            } else {
                matches = false;
            }
            if (matches) {
                return true;
            }
        }
        return false;
    }

    public static List collectSupertypes(TypeCheckState state, ExtendedMarker2 type, u8a constructor) {
        SupertypeGenerator skip = SupertypeKinds.SKIP;
        TypeSystemContext2 typeSystem = state.typeSystem;
        typeSystem.verifyConstructor(type, constructor);
        if (typeSystem.isClassConstructor(constructor) || !typeSystem.isClassType(type)) {
            if (!typeSystem.isCommonFinalClass(constructor)) {
                SupertypeList supertypeList = new SupertypeList();
                state.initialize();
                ArrayDeque stack = state.stack;
                stack.getClass();
                VisitedSet visited = state.visited;
                visited.getClass();
                stack.push(type);
                while (!stack.isEmpty()) {
                    SupertypeGenerator generator = null;
                    if (visited.size > 1000) {
                        Diagnostics.report(new StringBuilder("Too many supertypes for type: ").append(type), ". Supertypes = ",
                                CollectionsKt.joinToString(visited, ", ", "", "", -1, "...", null));
                        return null;
                    }
                    ExtendedMarker2 current = (ExtendedMarker2) stack.pop();
                    current.getClass();
                    if (visited.add(current)) {
                        ExtendedMarker2 captured = typeSystem.capture(current, TypeBoundKind.FOR_SUBTYPING);
                        if (captured == null) {
                            captured = current;
                        }
                        SupertypeGenerator policy;
                        if (typeSystem.sameConstructor(typeSystem.typeConstructor(captured), constructor)) {
                            supertypeList.add(captured);
                            policy = skip;
                        } else if (typeSystem.argumentCount(captured) == 0) {
                            policy = SupertypeKinds.SELF;
                        } else {
                            policy = typeSystem.supertypePolicy(captured);
                        }
                        if (!policy.equals(skip)) {
                            generator = policy;
                        }
                        if (generator == null) {
                            continue;
                        }
                        for (TypeRef supertype : (Collection<TypeRef>) typeSystem.supertypes(typeSystem.typeConstructor(current))) {
                            stack.add(generator.transform(state, supertype));
                        }
                    }
                }
                state.clear();
                return supertypeList;
            }
            if (typeSystem.sameConstructor(typeSystem.typeConstructor(type), constructor)) {
                TypeBase captured = typeSystem.capture(type, TypeBoundKind.FOR_SUBTYPING);
                return buf.n(captured != null ? captured : type);
            }
        }
        return ar2.a;
    }

    public static List filterSupertypes(TypeCheckState state, ExtendedMarker2 type, u8a constructor) {
        List supertypes = collectSupertypes(state, type, constructor);
        TypeSystemContext2 typeSystem = state.typeSystem;
        if (supertypes.size() >= 2) {
            ArrayList filtered = new ArrayList<>();
            for (Object candidate : supertypes) {
                TypeParameterList arguments = typeSystem.argumentList((ExtendedMarker2) candidate);
                int size = typeSystem.argumentListSize(arguments);
                // drop supertypes that have a flexible type argument
                boolean hasFlexibleArgument = false;
                for (int index = 0; index < size; index++) {
                    if (typeSystem.asFlexibleType(typeSystem.typeOf(typeSystem.argumentAt(arguments, index))) != null) {
                        hasFlexibleArgument = true;
                        break;
                    }
                }
                if (!hasFlexibleArgument) {
                    filtered.add(candidate);
                }
            }
            if (!filtered.isEmpty()) {
                return filtered;
            }
        }
        return supertypes;
    }

    public static boolean areEquivalentTypes(TypeCheckState typeCheckState, TypeRef a, TypeRef b) {
        a.getClass();
        b.getClass();
        TypeSystemContext2 typeSystem = typeCheckState.typeSystem;
        if (a == b) {
            return true;
        }
        if (isSimpleType(typeSystem, a) && isSimpleType(typeSystem, b)) {
            ResolvedType first = typeCheckState.toClassifier(typeCheckState.resolve(a));
            ResolvedType second = typeCheckState.toClassifier(typeCheckState.resolve(b));
            TypeBase firstLower = typeSystem.lowerBound(first);
            if (!typeSystem.sameConstructor(typeSystem.constructorOf(first), typeSystem.constructorOf(second))) {
                return false;
            }
            if (typeSystem.argumentCount(firstLower) == 0) {
                return typeSystem.hasFlexibleNullability(first) || typeSystem.hasFlexibleNullability(second)
                        || typeSystem.isMarkedNullable(firstLower) == typeSystem.isMarkedNullable(typeSystem.lowerBound(second));
            }
        }
        MultiFunctionHandler multiFunctionHandler = kindOne;
        return isSubtype(multiFunctionHandler, typeCheckState, a, b) && isSubtype(multiFunctionHandler, typeCheckState, b, a);
    }

    public static TypeParameterInfo findCapturedArgument(TypeSystemContext2 typeSystem, TypeRef type, TypeRef target) {
        int count = typeSystem.argumentCount(type);
        for (int index = 0; index < count; index++) {
            s9a projection;
            s9a argument = typeSystem.argumentOf(type, index);
            if (!typeSystem.isStarProjection(argument)) {
                projection = argument;
            } else {
                projection = null;
            }
            if (projection != null) {
                ProjectedType argumentType = typeSystem.typeOf(projection);
                if (argumentType != null) {
                    boolean bothCaptured = typeSystem.isCapturedType(typeSystem.unwrapNotNull(typeSystem.lowerBound(argumentType)))
                            && typeSystem.isCapturedType(typeSystem.unwrapNotNull(typeSystem.lowerBound(target)));
                    if (argumentType.equals(target)
                            || bothCaptured && Intrinsics.areEqual(typeSystem.constructorOf(argumentType), typeSystem.constructorOf(target))) {
                        return typeSystem.parameterAt(typeSystem.constructorOf(type), index);
                    }
                    TypeParameterInfo found = findCapturedArgument(typeSystem, argumentType, target);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isSimpleType(TypeSystemContext2 typeSystem, TypeRef type) {
        if (!typeSystem.isDenotable(typeSystem.constructorOf(type))) {
            return false;
        }
        typeSystem.isDynamic(type);
        return (typeSystem.isDefinitelyNotNullType(type) || typeSystem.isNotNullTypeParameter(type) || !Intrinsics.areEqual(typeSystem.typeConstructor(typeSystem.lowerBound(type)), typeSystem.typeConstructor(typeSystem.upperBound(type)))) ? false : true;
    }

    public static boolean areArgumentsSubtypes(TypeCheckState typeCheckState, TypeParameterList arguments, ExtendedMarker2 type) {
        arguments.getClass();
        TypeSystemContext2 typeSystem = typeCheckState.typeSystem;
        TypeAliasScope constructor = typeSystem.typeConstructor(type);
        int argumentCount = typeSystem.argumentListSize(arguments);
        int parameterCount = typeSystem.parameterCount(constructor);
        if (argumentCount != parameterCount || argumentCount != typeSystem.argumentCount(type)) {
            return false;
        }
        for (int index = 0; index < parameterCount; index++) {
            s9a superArgument = typeSystem.argumentOf(type, index);
            if (!typeSystem.isStarProjection(superArgument)) {
                ResolvedType superArgumentType = typeSystem.typeOf(superArgument);
                s9a subArgument = typeSystem.argumentAt(arguments, index);
                typeSystem.projectionVariance(subArgument);
                Direction invariant = Direction.INV;
                ResolvedType subArgumentType = typeSystem.typeOf(subArgument);
                Direction variance = typeSystem.parameterVariance(typeSystem.parameterAt(constructor, index));
                Direction projectionVariance = typeSystem.projectionVariance(superArgument);
                variance.getClass();
                projectionVariance.getClass();
                // combine declaration-site and use-site variance; conflicting ones give no result
                if (variance == invariant) {
                    variance = projectionVariance;
                } else if (projectionVariance != invariant && variance != projectionVariance) {
                    variance = null;
                }
                if (variance == null) {
                    return typeCheckState.trivial;
                }
                if (variance == invariant) {
                    propagateVariance(typeSystem, subArgumentType, superArgumentType);
                    propagateVariance(typeSystem, superArgumentType, subArgumentType);
                }
                int depth = typeCheckState.depth;
                if (depth > 100) {
                    Logger4.warn(subArgumentType, "Arguments depth is too high. Some related argument: ");
                    return false;
                }
                depth++;
                typeCheckState.depth = depth;
                int ordinal = variance.ordinal();
                boolean result;
                switch (ordinal) {
                    case 2:
                        result = areEquivalentTypes(typeCheckState, subArgumentType, superArgumentType);
                        break;
                    default:
                        {
                            MultiFunctionHandler multiFunctionHandler = kindOne;
                            switch (ordinal) {
                                case 1:
                                    result = isSubtype(multiFunctionHandler, typeCheckState, subArgumentType, superArgumentType);
                                    break;
                                case 0:
                                    result = isSubtype(multiFunctionHandler, typeCheckState, superArgumentType, subArgumentType);
                                    break;
                                default:
                                    mt8.d();
                                    return false;
                            }
                            break;
                        }
                }
                typeCheckState.depth--;
                if (!result) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isSubtype(MultiFunctionHandler handler, TypeCheckState state, TypeRef subType, TypeRef superType) {
        TypeSystemContext2 typeSystem = state.typeSystem;
        subType.getClass();
        superType.getClass();
        if (subType == superType) {
            return true;
        }
        ResolvedType sub = state.toClassifier(state.resolve(subType));
        ResolvedType sup = state.toClassifier(state.resolve(superType));
        TypeBase subLower = typeSystem.lowerBound(sub);
        TypeBase superUpper = typeSystem.upperBound(sup);
        MultiFunctionHandler checker = kindOne;
        Boolean quickResult;
        quick:
        {
            if (!typeSystem.isError(subLower) && !typeSystem.isError(superUpper)) {
                typeSystem.isStubType(subLower);
                typeSystem.isBuilderStubType(subLower);
                typeSystem.isBuilderStubType(superUpper);
                NonNullType notNull = typeSystem.asDefinitelyNotNull(superUpper);
                TypeBase target;
                if (notNull == null || (target = typeSystem.originalOf(notNull)) == null) {
                    target = superUpper;
                }
                cp0 captured = typeSystem.asCapturedType(target);
                TypeRef lowerType;
                if (captured != null) {
                    lowerType = typeSystem.lowerTypeOf(captured);
                } else {
                    lowerType = null;
                }
                if (captured != null && lowerType != null) {
                    if (typeSystem.isMarkedNullable(superUpper)) {
                        lowerType = typeSystem.makeNullable(lowerType);
                    } else if (typeSystem.isDefinitelyNotNullType(superUpper)) {
                        lowerType = typeSystem.makeDefinitelyNotNull(lowerType);
                    }
                    LowerCheckMode mode = LowerCheckMode.CHECK_SUBTYPE_AND_LOWER;
                    switch (mode) {
                        case CHECK_ONLY_LOWER:
                            quickResult = isSubtype(checker, state, subLower, lowerType);
                            break quick;
                        case CHECK_SUBTYPE_AND_LOWER:
                            if (isSubtype(checker, state, subLower, lowerType)) {
                                quickResult = Boolean.TRUE;
                                break quick;
                            }
                            break;
                        default:
                            break;
                    }
                }
                TypeAliasScope upperConstructor = typeSystem.typeConstructor(superUpper);
                if (typeSystem.isIntersection(upperConstructor)) {
                    typeSystem.isMarkedNullable(superUpper);
                    // a subtype of an intersection must be a subtype of every component
                    boolean allSubtypes = true;
                    for (TypeRef component : (Iterable<TypeRef>) typeSystem.supertypes(upperConstructor)) {
                        if (!isSubtype(checker, state, subLower, component)) {
                            allSubtypes = false;
                            break;
                        }
                    }
                    quickResult = allSubtypes;
                } else {
                    TypeAliasScope lowerConstructor = typeSystem.typeConstructor(subLower);
                    if (!(subLower instanceof cp0)) {
                        if (!typeSystem.isIntersection(lowerConstructor)) {
                            quickResult = null;
                            break quick;
                        }
                        for (TypeRef component : (Iterable<TypeRef>) typeSystem.supertypes(lowerConstructor)) {
                            if (!(component instanceof cp0)) {
                                quickResult = null;
                                break quick;
                            }
                        }
                    }
                    TypeParameterInfo parameter = findCapturedArgument(typeSystem, superUpper, subLower);
                    if (parameter != null && typeSystem.hasRecursiveBounds(parameter, typeSystem.typeConstructor(superUpper))) {
                        quickResult = Boolean.TRUE;
                    } else {
                        quickResult = null;
                    }
                }
            } else if (state.trivial) {
                quickResult = Boolean.TRUE;
            } else if (typeSystem.isMarkedNullable(subLower) && !typeSystem.isMarkedNullable(superUpper)) {
                quickResult = Boolean.FALSE;
            } else {
                TypeBase subNotNull = typeSystem.withNullability(subLower, false);
                TypeBase superNotNull = typeSystem.withNullability(superUpper, false);
                subNotNull.getClass();
                superNotNull.getClass();
                quickResult = ErrorTypeChecks.isSubtype(typeSystem, subNotNull, superNotNull);
            }
        }
        if (quickResult != null) {
            return quickResult;
        }
        TypeBase lower = typeSystem.lowerBound(sub);
        TypeBase upper = typeSystem.upperBound(sup);
        SupertypeGenerator skip = SupertypeKinds.SKIP;
        SupertypeGenerator self = SupertypeKinds.SELF;
        // a nullable subtype can only fit a supertype that accepts null
        if (!typeSystem.isMarkedNullable(upper) && !typeSystem.isDefinitelyNotNullType(lower)
                && !typeSystem.isNotNullTypeParameter(lower)
                && (!(lower instanceof cp0) || !typeSystem.isProjectionNotNull((cp0) lower))
                && !SupertypeChecks.hasNotNullSupertype(state, lower, self)) {
            if (typeSystem.isDefinitelyNotNullType(upper) || SupertypeChecks.hasNotNullSupertype(state, upper, SupertypeKinds.UPPER)
                    || typeSystem.isClassType(lower)) {
                return false;
            }
            TypeAliasScope targetConstructor = typeSystem.typeConstructor(upper);
            targetConstructor.getClass();
            if (!SupertypeChecks.hasNotNullPathTo(state, lower, targetConstructor)) {
                state.initialize();
                ArrayDeque stack = state.stack;
                stack.getClass();
                VisitedSet visited = state.visited;
                visited.getClass();
                stack.push(lower);
                search:
                while (true) {
                    if (stack.isEmpty()) {
                        state.clear();
                        return false;
                    }
                    if (visited.size > 1000) {
                        Diagnostics.report(new StringBuilder("Too many supertypes for type: ").append(lower), ". Supertypes = ",
                                CollectionsKt.joinToString(visited, ", ", "", "", -1, "...", null));
                        return false;
                    }
                    ExtendedMarker2 current = (ExtendedMarker2) stack.pop();
                    current.getClass();
                    if (visited.add(current)) {
                        SupertypeGenerator policy;
                        if (typeSystem.isMarkedNullable(current)) {
                            policy = skip;
                        } else {
                            policy = self;
                        }
                        if (policy.equals(skip)) {
                            policy = null;
                        }
                        if (policy == null) {
                            continue;
                        }
                        for (TypeRef supertype : (Collection<TypeRef>) typeSystem.supertypes(typeSystem.typeConstructor(current))) {
                            ExtendedMarker2 next = policy.transform(state, supertype);
                            if (SupertypeChecks.hasNotNullPathTo(state, next, targetConstructor)) {
                                state.clear();
                                break search;
                            }
                            stack.add(next);
                        }
                    }
                }
            }
        }
        TypeBase lowerSimple = typeSystem.lowerBound(lower);
        TypeBase upperSimple = typeSystem.upperBound(upper);
        Boolean literalResult;
        literal:
        {
            if (typeSystem.isIntegerLiteralType(lowerSimple) || typeSystem.isIntegerLiteralType(upperSimple)) {
                if (isDefinitelyNotNull(typeSystem, lowerSimple) && isDefinitelyNotNull(typeSystem, upperSimple)) {
                    literalResult = Boolean.TRUE;
                } else if (typeSystem.isIntegerLiteralType(lowerSimple)) {
                    literalResult = hasMatchingSupertype(typeSystem, state, lowerSimple, upperSimple, false) ? Boolean.TRUE : null;
                } else if (typeSystem.isIntegerLiteralType(upperSimple)) {
                    TypeAliasScope simpleConstructor = typeSystem.typeConstructor(lowerSimple);
                    if (simpleConstructor instanceof IntersectionConstructor) {
                        for (TypeRef component : (Iterable<TypeRef>) typeSystem.supertypes(simpleConstructor)) {
                            TypeBase simple = typeSystem.asSimpleType(component);
                            if (simple != null && typeSystem.isIntegerLiteralType(simple)) {
                                literalResult = Boolean.TRUE;
                                break literal;
                            }
                        }
                    }
                    literalResult = hasMatchingSupertype(typeSystem, state, upperSimple, lowerSimple, true) ? Boolean.TRUE : null;
                } else {
                    literalResult = null;
                }
            } else {
                literalResult = null;
            }
        }
        if (literalResult != null) {
            return literalResult;
        }
        TypeAliasScope superConstructor = typeSystem.typeConstructor(upper);
        if ((!typeSystem.sameConstructor(typeSystem.typeConstructor(lower), superConstructor) || typeSystem.parameterCount(superConstructor) != 0)
                && !typeSystem.isAnyConstructor(typeSystem.typeConstructor(upper))) {
            superConstructor.getClass();
            Iterable candidates;
            if (typeSystem.isClassType(lower)) {
                candidates = filterSupertypes(state, lower, superConstructor);
            } else if (!typeSystem.isClassConstructor(superConstructor) && !typeSystem.isIntegerLiteralConstructor(superConstructor)) {
                candidates = collectSupertypes(state, lower, superConstructor);
            } else {
                SupertypeList classTypes = new SupertypeList();
                state.initialize();
                ArrayDeque stack = state.stack;
                stack.getClass();
                VisitedSet visited = state.visited;
                visited.getClass();
                stack.push(lower);
                while (!stack.isEmpty()) {
                    if (visited.size > 1000) {
                        Diagnostics.report(new StringBuilder("Too many supertypes for type: ").append(lower), ". Supertypes = ",
                                CollectionsKt.joinToString(visited, ", ", "", "", -1, "...", null));
                        return false;
                    }
                    ExtendedMarker2 current = (ExtendedMarker2) stack.pop();
                    current.getClass();
                    if (visited.add(current)) {
                        SupertypeGenerator policy;
                        if (typeSystem.isClassType(current)) {
                            classTypes.add(current);
                            policy = skip;
                        } else {
                            policy = self;
                        }
                        if (policy.equals(skip)) {
                            policy = null;
                        }
                        if (policy == null) {
                            continue;
                        }
                        for (TypeRef supertype : (Collection<TypeRef>) typeSystem.supertypes(typeSystem.typeConstructor(current))) {
                            stack.add(policy.transform(state, supertype));
                        }
                    }
                }
                state.clear();
                ArrayList collected = new ArrayList<>();
                for (ExtendedMarker2 classType : (Iterable<ExtendedMarker2>) classTypes) {
                    classType.getClass();
                    CollectionsKt.addAll(collected, filterSupertypes(state, classType, superConstructor));
                }
                candidates = collected;
            }
            int capacity = CollectionsKt.collectionSizeOrDefault(candidates, 10);
            ArrayList simpleCandidates = new ArrayList<>(capacity);
            for (ExtendedMarker2 candidate : (Iterable<ExtendedMarker2>) candidates) {
                TypeBase simple = typeSystem.asSimpleType(state.toClassifier(candidate));
                if (simple != null) {
                    candidate = simple;
                }
                simpleCandidates.add(candidate);
            }
            int size = simpleCandidates.size();
            if (size != 0) {
                if (size == 1) {
                    return areArgumentsSubtypes(state, typeSystem.argumentList((ExtendedMarker2) CollectionsKt.single(simpleCandidates)), upper);
                }
                ArgumentList intersected = new ArgumentList(typeSystem.parameterCount(superConstructor));
                int parameterCount = typeSystem.parameterCount(superConstructor);
                // once a parameter is not covariant the intersected arguments are no longer built
                boolean anyNotOut = false;
                for (int index = 0; index < parameterCount; index++) {
                    anyNotOut = anyNotOut || typeSystem.parameterVariance(typeSystem.parameterAt(superConstructor, index)) != Direction.OUT;
                    if (!anyNotOut) {
                        int argumentCapacity = CollectionsKt.collectionSizeOrDefault(simpleCandidates, 10);
                        ArrayList argumentTypes = new ArrayList<>(argumentCapacity);
                        for (ExtendedMarker2 candidate : (ArrayList<ExtendedMarker2>) simpleCandidates) {
                            s9a argument = typeSystem.argumentOrNull(candidate, index);
                            if (argument != null) {
                                if (typeSystem.projectionVariance(argument) != Direction.INV) {
                                    argument = null;
                                }
                                if (argument != null) {
                                    ResolvedType argumentType = typeSystem.typeOf(argument);
                                    if (argumentType != null) {
                                        argumentTypes.add(argumentType);
                                        continue;
                                    }
                                }
                            }
                            throw new IllegalStateException("Incorrect type: " + candidate + ", subType: " + lower + ", superType: " + upper);
                        }
                        intersected.add(typeSystem.asTypeArgument(typeSystem.intersect(argumentTypes)));
                    }
                }
                if (anyNotOut || !areArgumentsSubtypes(state, intersected, upper)) {
                    SupertypeCheck check = new SupertypeCheck(simpleCandidates, state, typeSystem, upper);
                    boolean found = false;
                    for (ExtendedMarker2 candidate : (ArrayList<ExtendedMarker2>) simpleCandidates) {
                        ExtendedMarker2 checkSuperType = check.superType;
                        TypeCheckState checkState = check.state;
                        TypeSystemContext2 checkTypeSystem = check.typeSystem;
                        SubtypeTask task = new SubtypeTask(checkState, checkTypeSystem, candidate, checkSuperType, 0);
                        if (found) {
                            continue;
                        }
                        found = (Boolean) task.invoke();
                    }
                    return found;
                }
            } else {
                TypeAliasScope subConstructor = typeSystem.typeConstructor(lower);
                if (typeSystem.isClassConstructor(subConstructor)) {
                    return typeSystem.isNothingConstructor(subConstructor);
                }
                if (!typeSystem.isNothingConstructor(typeSystem.typeConstructor(lower))) {
                    state.initialize();
                    ArrayDeque stack = state.stack;
                    stack.getClass();
                    VisitedSet visited = state.visited;
                    visited.getClass();
                    stack.push(lower);
                    while (!stack.isEmpty()) {
                        if (visited.size > 1000) {
                            Diagnostics.report(new StringBuilder("Too many supertypes for type: ").append(lower),
                                    ". Supertypes = ", CollectionsKt.joinToString(visited, ", ", "", "", -1, "...", null));
                            return false;
                        }
                        ExtendedMarker2 current = (ExtendedMarker2) stack.pop();
                        current.getClass();
                        if (visited.add(current)) {
                            SupertypeGenerator policy;
                            if (typeSystem.isClassType(current)) {
                                policy = skip;
                            } else {
                                policy = self;
                            }
                            if (policy.equals(skip)) {
                                policy = null;
                            }
                            if (policy == null) {
                                continue;
                            }
                            for (TypeRef supertype : (Collection<TypeRef>) typeSystem.supertypes(typeSystem.typeConstructor(current))) {
                                ExtendedMarker2 next = policy.transform(state, supertype);
                                if (typeSystem.isNothingConstructor(typeSystem.typeConstructor(next))) {
                                    state.clear();
                                    return true;
                                }
                                stack.add(next);
                            }
                        }
                    }
                    state.clear();
                    return false;
                }
            }
        }
        return true;
    }

    public static void propagateVariance(TypeSystemContext2 typeSystem, TypeRef type, TypeRef otherType) {
        TypeBase simple = typeSystem.asSimpleType(type);
        if (simple instanceof cp0) {
            cp0 captured = (cp0) simple;
            if (!typeSystem.isOldCaptured(captured)
                    && typeSystem.isStarProjection(typeSystem.projectionOf(typeSystem.capturedConstructor(captured)))
                    && typeSystem.captureStatus(captured) == TypeBoundKind.FOR_SUBTYPING) {
                typeSystem.constructorOf(otherType);
            }
        }
    }
}
