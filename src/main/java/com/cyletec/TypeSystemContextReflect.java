package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

/**
 * The kotlin-reflect half of TypeSystemContext (its ClassicTypeSystemContext / type-checker context
 * members and the constant-value and read-only collection helpers of a kotlin-reflect internals copy),
 * moved out of it as it stands; served kotlin-reflect holds these, so this file stays out of the build.
 * It also holds TypeSystemContext's encoder registration (configure(EncoderRegistry)), a firebase-encoders
 * copy that nothing in the app calls.
 */
public class TypeSystemContextReflect implements
        TypeSystemContext2,
        TypeCheckerContext,
        EncoderConfigurator {

    /**
     * Returns type unchanged when it is already a CapturedType. Otherwise it returns a
     * non-nullable CapturedType only for type parameters or stub types that pass the nullability
     * test, and null in every other case. getClass() calls here serve as null checks and throw
     * NullPointerException.
     */
    public static CapturedType toDefinitelyNotNull(ClassifierDescriptor type, boolean useStrictCheck) {
        type.getClass();
        if (type instanceof CapturedType) {
            return (CapturedType) type;
        }
        type.getConstructor();
        boolean applicable;
        if (!(type.getConstructor().getDeclarationDescriptor() instanceof TypeParameter)
                && !(type instanceof StubType)) {
            applicable = false;
        } else {
            ClassifierMarker descriptor = type.getConstructor().getDeclarationDescriptor();
            TypeParameterImpl parameter;
            if (descriptor instanceof TypeParameterImpl) {
                parameter = (TypeParameterImpl) descriptor;
            } else {
                parameter = null;
            }
            applicable = true;
            // A TypeParameterImpl that is not yet initialized is accepted without the nullability
            // test.
            if (parameter == null || parameter.initialized) {
                // In strict mode, a type parameter must be a nullable type. In every other case,
                // the type must not be a subtype of Any.
                applicable = useStrictCheck && type.getConstructor().getDeclarationDescriptor() instanceof TypeParameter
                        ? NullabilityChecker.isNullableType(type)
                        : !NullabilityChecks.isSubtypeOfAny(TypeCheckerStates.createDefault(false, null, 24),
                                CommonUtils.unwrap(type), SupertypesPolicy.LOWER_IF_FLEXIBLE);
            }
        }
        if (applicable) {
            // For a flexible type, both bounds' constructors are checked before the type is
            // wrapped.
            if (type instanceof FlexibleType) {
                FlexibleType flexible = (FlexibleType) type;
                FlexibleTypeChecks.checkConstructors(flexible.lowerBound.getConstructor(),
                        flexible.upperBound.getConstructor());
            }
            return new CapturedType(CommonUtils.unwrap(type).withNullability(false), useStrictCheck);
        }
        return null;
    }

    /**
     * Looks up cls in readOnlyToMutable and returns the built-in class for the mapped name. A
     * class that is not in the map is reported through ErrorReporter2.fail.
     */
    public static Node2 toReadOnlyCollection(Node2 cls) {
        UnsafeQualifiedName serviceKey = QualifiedNames.unsafeNameOf(cls);
        String prefix = CollectionClassMapping.prefix;
        QualifiedName mapped = (QualifiedName) CollectionClassMapping.readOnlyToMutable.get(serviceKey);
        if (mapped != null) {
            Node2 result = BuiltInsLookup.builtInsOf(cls).getClassByName(mapped);
            result.getClass();
            return result;
        }
        ErrorReporter2.fail("Given class ", cls, " is not a read-only collection");
        return null;
    }

    /**
     * Elements without a constant form are dropped silently, so the result can be shorter than
     * list. With a module the array type comes from its built-ins. Without one, it is built by
     * ArrayTypeFactory for kind.
     */
    public static ArrayValue createArrayValue(List list, ModuleDescriptorRef module, PrimitiveKind kind) {
        Iterable items = CollectionsKt.toList(list);
        ArrayList values = new ArrayList<>();
        for (Object item : items) {
            ConstantValue value = createConstantValue(null, item);
            if (value != null) {
                values.add(value);
            }
        }
        if (module != null) {
            return new TypedArrayValue(values, module.getBuiltIns().getArrayType(kind));
        }
        return new ArrayValue(values, new ArrayTypeFactory(kind, 18));
    }

    /**
     * Converts a boxed primitive, String, primitive array or null into a constant value. module
     * matters only for arrays. Any other type returns null, which createArrayValue then drops.
     */
    public static ConstantValue createConstantValue(ModuleDescriptorImpl module, Object o) {
        if (o instanceof Byte) {
            return new ByteValue(((Number) o).byteValue());
        }
        if (o instanceof Short) {
            return new ShortValue(((Number) o).shortValue());
        }
        if (o instanceof Integer) {
            return new IntValue(((Number) o).intValue());
        }
        if (o instanceof Long) {
            return new LongValue(((Number) o).longValue());
        }
        if (o instanceof Character) {
            return new CharValue((Character) o);
        }
        if (o instanceof Float) {
            return new LiteralValue(((Number) o).floatValue());
        }
        if (o instanceof Double) {
            return new LiteralValue(((Number) o).doubleValue());
        }
        if (o instanceof Boolean) {
            return new LiteralValue((Boolean) o);
        }
        if (o instanceof String) {
            return new StringValue((String) o);
        }
        if (o instanceof byte[]) {
            return createArrayValue(ArraysKt.toList((byte[]) o), module, PrimitiveKind.BYTE);
        }
        // Each primitive array branch shares one pattern: an empty array keeps the shared EMPTY
        // list, a single element uses listOf, and longer arrays are boxed into a presized
        // ArrayList. i is reused, but only one branch ever runs.
        boolean isShortArray = o instanceof short[];
        List values = CollectionsKt.emptyList();
        int i = 0;
        ArrayList list;
        if (isShortArray) {
            short[] array = (short[]) o;
            int length = array.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(array.length);
                    values = list;
                    int count = array.length;
                    for (; i < count; i++) {
                        list.add(Short.valueOf(array[i]));
                    }
                } else {
                    values = CollectionsKt.listOf(array[0]);
                }
            }
            return createArrayValue(values, module, PrimitiveKind.SHORT);
        }
        if (o instanceof int[]) {
            int[] array = (int[]) o;
            int length = array.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(array.length);
                    values = list;
                    int count = array.length;
                    for (; i < count; i++) {
                        list.add(Integer.valueOf(array[i]));
                    }
                } else {
                    values = CollectionsKt.listOf(array[0]);
                }
            }
            return createArrayValue(values, module, PrimitiveKind.INT);
        }
        if (o instanceof long[]) {
            long[] array = (long[]) o;
            int length = array.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(array.length);
                    values = list;
                    int count = array.length;
                    for (; i < count; i++) {
                        list.add(Long.valueOf(array[i]));
                    }
                } else {
                    values = CollectionsKt.listOf(array[0]);
                }
            }
            return createArrayValue(values, module, PrimitiveKind.LONG);
        }
        if (o instanceof char[]) {
            char[] array = (char[]) o;
            int length = array.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(array.length);
                    values = list;
                    int count = array.length;
                    for (; i < count; i++) {
                        list.add(Character.valueOf(array[i]));
                    }
                } else {
                    values = CollectionsKt.listOf(array[0]);
                }
            }
            return createArrayValue(values, module, PrimitiveKind.CHAR);
        }
        if (o instanceof float[]) {
            float[] array = (float[]) o;
            int length = array.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(array.length);
                    values = list;
                    int count = array.length;
                    for (; i < count; i++) {
                        list.add(Float.valueOf(array[i]));
                    }
                } else {
                    values = CollectionsKt.listOf(array[0]);
                }
            }
            return createArrayValue(values, module, PrimitiveKind.FLOAT);
        }
        if (o instanceof double[]) {
            double[] array = (double[]) o;
            int length = array.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(array.length);
                    values = list;
                    int count = array.length;
                    for (; i < count; i++) {
                        list.add(Double.valueOf(array[i]));
                    }
                } else {
                    values = CollectionsKt.listOf(array[0]);
                }
            }
            return createArrayValue(values, module, PrimitiveKind.DOUBLE);
        }
        if (o instanceof boolean[]) {
            boolean[] array = (boolean[]) o;
            int length = array.length;
            if (length != 0) {
                if (length != 1) {
                    list = new ArrayList<>(array.length);
                    values = list;
                    int count = array.length;
                    for (; i < count; i++) {
                        list.add(Boolean.valueOf(array[i]));
                    }
                } else {
                    values = CollectionsKt.listOf(array[0]);
                }
            }
            return createArrayValue(values, module, PrimitiveKind.BOOLEAN);
        }
        // Only an actual null reaches here as NullValue. Unsupported objects fall through to null.
        if (o == null) {
            return new NullValue(null);
        }
        return null;
    }

    @Override
    public boolean isAnnotated(ExtendedMarker2 type) {
        type.getClass();
        return TypeSystemOps.isNothing(TypeSystemOps.typeConstructor(type));
    }

    @Override
    public boolean isNullable(ConstructorMarker type) {
        return TypeSystemOps.isNullable(type);
    }

    @Override
    public boolean isDenotable(TypeProjection projection) {
        return TypeSystemOps.isDenotable(projection);
    }

    @Override
    public boolean isPrimitive(ConstructorMarker type) {
        return TypeSystemOps.isPrimitive(type);
    }

    @Override
    public void markAsStable(ExtendedMarker2 type) {
        TypeSystemOps.markAsStable(type);
    }

    public TypeMarker unwrapDefinition(TypeMarker type) {
        type.getClass();
        TypeBase simple = TypeSystemOps.asSimpleType(type);
        if (simple != null) {
            TypeBase notNull = TypeSystemOps.withNullability(simple, true);
            if (notNull != null) {
                return notNull;
            }
        }

        return type;
    }

    @Override
    public ClassifierDescriptor intersectTypes(ExtendedMarker2 a, ExtendedMarker2 b) {
        return TypeSystemOps.intersectTypes(this, a, b);
    }

    @Override
    public boolean hasRecursion(ExtendedMarker2 type) {
        type.getClass();
        TypeBase simple = TypeSystemOps.asSimpleType(type);
        return (simple != null ? TypeSystemOps.asCapturedType(this, simple) : null) != null;
    }

    /**
     * Returns the upper bound of a flexible type. Any other type must be a simple type, or a
     * NullPointerException is thrown.
     */
    @Override
    public TypeBase asCapturedType(TypeMarker type) {
        type.getClass();
        FlexibleType flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            TypeBase upper = TypeSystemOps.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        TypeBase simple = TypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    /**
     * An index out of range returns null instead of throwing.
     */
    @Override
    public TypeProjection getArgumentOrNull(ExtendedMarker2 type, int index) {
        type.getClass();
        if (index >= 0 && index < TypeSystemOps.argumentsCount(type)) {
            return TypeSystemOps.getArgument(type, index);
        }
        return null;
    }

    @Override
    public TypeProjection getReturnType(DataSource3 source) {
        return TypeSystemOps.projectionOf(source);
    }

    @Override
    public TypeBoundKind getConstructor2(CapturedTypeMarker type) {
        return TypeSystemOps.captureStatus(type);
    }

    @Override
    public void clearCache(ExtendedMarker2 type) {
        TypeSystemOps.clearCache(type);
    }

    /**
     * A type counts as flexible here when its lower and upper bound differ in marked nullability.
     */
    @Override
    public boolean isFlexible(ClassifierDescriptor type) {
        type.getClass();
        TypeBase lower = this.asFlexible(type);
        TypeBase upper = this.asCapturedType(type);
        return TypeSystemOps.isMarkedNullable(lower) != TypeSystemOps.isMarkedNullable(upper);
    }

    @Override
    public TypeMarker lowerBound(TypeMarker type) {
        return TypeSystemOps.lowerBoundIfFlexible(this, type);
    }

    @Override
    public Direction getTypeParameter(TypeParameter parameter) {
        parameter.getClass();
        VarianceKind variance = parameter.getVariance();
        variance.getClass();
        return CloseableUtils.toDirection(variance);
    }

    /**
     * Accepts two argument list forms, a type marker or a TypedArrayList. Any other form is
     * reported as a failure and gives null.
     */
    @Override
    public TypeProjection getArgument(ArgumentList arguments, int index) {
        arguments.getClass();
        if (arguments instanceof ExtendedMarker2) {
            return TypeSystemOps.getArgument((TypeMarker) arguments, index);
        }
        if (arguments instanceof TypedArrayList) {
            Object item = ((TypedArrayList) arguments).get(index);
            item.getClass();
            return (TypeProjection) item;
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class argumentsClass = arguments.getClass();
        BindingFactoryA.fail(builder, ", ", TypeTokens.factory.nameOf(argumentsClass));
        return null;
    }

    @Override
    public int countArguments(ConstructorMarker type) {
        return TypeSystemOps.countArguments(type);
    }

    /**
     * Returns the lower bound of a flexible type. Any other type must be a simple type, or a
     * NullPointerException is thrown.
     */
    @Override
    public TypeBase asFlexible(TypeMarker type) {
        type.getClass();
        FlexibleType flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            TypeBase lower = TypeSystemOps.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }

        TypeBase simple = TypeSystemOps.asSimpleType(type);
        simple.getClass();
        return simple;
    }

    /**
     * A type that is not simple is first reduced to its lower bound before its constructor is
     * taken.
     */
    @Override
    public ConstructorRef getSupertypes(TypeMarker type) {
        type.getClass();
        TypeBase simple = TypeSystemOps.asSimpleType(type);
        if (simple == null) {
            simple = asFlexible(type);
        }

        return TypeSystemOps.typeConstructor(simple);
    }

    /**
     * Combines the given types. An empty list is logged and gives null, and a single type is
     * returned as is.
     */
    @Override
    public ClassifierDescriptor createFlexibleType(ArrayList a) {
        switch (a.size()) {
            case 0:
                Logger2.error("Expected some types");
                return null;
            case 1:
                return (ClassifierDescriptor) CollectionsKt.single(a);
            default:
                int hasError = 0;
                int hasFlexible = 0;
                ArrayList lowerBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(a, 10));

                for (Object o : (ArrayList<ClassifierDescriptor>) a) {
                    ClassifierDescriptor type = (ClassifierDescriptor) o;
                    // hasError stays set once any element contains an error type. In that case the
                    // whole result is an error type.
                    if (hasError != 0 || ErrorTypes.containsError(type)) {
                        hasError = 1;
                    }

                    TypeBase lower;
                    if (type instanceof TypeBase) {
                        lower = (TypeBase) type;
                    } else {
                        // Only TypeBase and FlexibleType are expected. Any other type hits
                        // Assertions.unreachable.
                        if (!(type instanceof FlexibleType)) {
                            Assertions.unreachable();
                            return null;
                        }
                        lower = ((FlexibleType) type).lowerBound;
                        hasFlexible = 1;
                    }

                    lowerBounds.add(lower);
                }

                if (hasError != 0) {
                    return ErrorTypeFactory.create(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, a.toString());
                }

                TypeCombiner combiner = TypeCombiner.INSTANCE;
                // Without flexible members, the common supertype of the types is the result.
                // Otherwise lower and upper bounds are combined separately and then merged.
                if (hasFlexible == 0) {
                    return combiner.commonSuperType(lowerBounds);
                }

                ArrayList upperBounds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(a, 10));
                for (Object o : (ArrayList<ClassifierDescriptor>) a) {
                    ClassifierDescriptor type = (ClassifierDescriptor) o;
                    upperBounds.add(CommonUtils.unwrapSecond(type));
                }

                return InternalUtils.commonSupertype(
                        combiner.commonSuperType(lowerBounds),
                        combiner.commonSuperType(upperBounds));
        }
    }

    @Override
    public int getVariance(TypeMarker type) {
        return TypeSystemOps.argumentsCount(type);
    }

    @Override
    public void markAsNullable(TypeMarker type) {
        type.getClass();
        TypeSystemOps.asFlexibleType(type);
    }

    @Override
    public boolean areEqualTypes(ExtendedMarker2 a, ExtendedMarker2 b) {
        return TypeSystemOps.areEqualTypes(a, b);
    }

    @Override
    public CapturedType getCaptureStatus(ExtendedMarker2 type) {
        return TypeSystemOps.getCaptureStatus(type);
    }

    @Override
    public ArgumentList getParameters(ExtendedMarker2 type) {
        return TypeSystemOps.getArguments(type);
    }

    @Override
    public boolean isCaptured(ExtendedMarker2 type) {
        return TypeSystemOps.isMarkedNullable(type);
    }

    @Override
    public TypeBase createCapturedType(CapturedType type) {
        return type.original;
    }

    @Override
    public boolean hasNullableConstructor(ExtendedMarker2 type) {
        type.getClass();
        return TypeSystemOps.isNullable(TypeSystemOps.typeConstructor(type));
    }

    @Override
    public ClassifierDescriptor getLowerType(CapturedTypeMarker type) {
        return TypeSystemOps.lowerType(type);
    }

    @Override
    public void setArgument(ExtendedMarker2 type, ConstructorMarker constructor) {
    }

    @Override
    public CustomAnnotationsHolder getCustomAnnotations(ExtendedMarker2 type) {
        return TypeSystemOps.getCustomAnnotations(this, type);
    }

    @Override
    public boolean isDynamic(ExtendedMarker2 type) {
        type.getClass();
        return TypeSystemOps.isStarProjection(getSupertypes(type)) && !TypeSystemOps.isStubType(type);
    }

    /**
     * A captured type with a known original is replaced by that original. Anything else is
     * returned unchanged.
     */
    @Override
    public ExtendedMarker2 refineType(ExtendedMarker2 type) {
        type.getClass();
        CapturedType captured = TypeSystemOps.getCaptureStatus(type);
        if (captured != null) {
            TypeBase original = captured.original;
            if (original != null) {
                return original;
            }
        }

        return type;
    }

    @Override
    public FlexibleType getIterator(TypeMarker type) {
        return TypeSystemOps.asFlexibleType(type);
    }

    @Override
    public boolean isSubtypeOfParameter(TypeParameter parameter, ConstructorMarker constructor) {
        return TypeSystemOps.isSubtypeOfParameter(parameter, constructor);
    }

    @Override
    public boolean isInline(CapturedTypeMarker type) {
        return TypeSystemOps.isInline(type);
    }

    @Override
    public boolean isNothing(ConstructorMarker constructor) {
        return TypeSystemOps.isNothing(constructor);
    }

    @Override
    public ClassifierDescriptor getUpperBound(TypeProjection projection) {
        return TypeSystemOps.getUpperBound(projection);
    }

    @Override
    public TypeBase withNullability(ExtendedMarker2 type, boolean nullable) {
        return TypeSystemOps.withNullability(type, nullable);
    }

    @Override
    public boolean isStarProjection(ConstructorMarker constructor) {
        return TypeSystemOps.isStarProjection(constructor);
    }

    @Override
    public CapturedTypeMarker getConstructor(ExtendedMarker2 type) {
        return TypeSystemOps.asCapturedType(this, type);
    }

    @Override
    public boolean isClassType(CapturedTypeMarker type) {
        return type instanceof CapturedType2;
    }

    @Override
    public TypeScope getMemberScope(TypeMarker type) {
        return TypeSystemOps.getMemberScope(type);
    }

    @Override
    public boolean isUnit(ConstructorMarker constructor) {
        return TypeSystemOps.isUnit(constructor);
    }

    @Override
    public ConstructorRef getAnnotations(ExtendedMarker2 type) {
        return TypeSystemOps.typeConstructor(type);
    }

    @Override
    public boolean isError(ExtendedMarker2 type) {
        return TypeSystemOps.isError(type);
    }

    @Override
    public TypeBase replaceAnnotations(ExtendedMarker2 type, TypeBoundKind kind) {
        return TypeSystemOps.replaceAnnotations(type, kind);
    }

    @Override
    public CapturedProjection getDeclarationDescriptor(CapturedTypeMarker type) {
        return TypeSystemOps.getDeclarationDescriptor(type);
    }

    @Override
    public boolean isCapturedSimpleType(TypeMarker type) {
        type.getClass();
        TypeBase simple = TypeSystemOps.asSimpleType(type);
        return (simple != null ? TypeSystemOps.getCaptureStatus(simple) : null) != null;
    }

    @Override
    public TypeBase makeDefinitelyNotNull(TypeMarker type) {
        return TypeSystemOps.asSimpleType(type);
    }

    @Override
    public ClassifierDescriptor getUpperType(TypeMarker type) {
        return TypeSystemOps.unwrapType(type);
    }

    @Override
    public boolean isTypeVariable(TypeMarker type) {
        type.getClass();
        return type instanceof DenotableWrapper;
    }

    @Override
    public boolean isSameTypeConstructor(ConstructorMarker a, ConstructorMarker b) {
        return TypeSystemOps.isSameTypeConstructor(a, b);
    }

    @Override
    public TypeBase makeSimpleType(FlexibleType type) {
        return TypeSystemOps.upperBound(type);
    }

    @Override
    public TypeBase wrapInNullable(FlexibleType type) {
        return TypeSystemOps.lowerBound(type);
    }

    @Override
    public Direction getBoundsOf(TypeProjection projection) {
        return TypeSystemOps.getBoundsOf(projection);
    }

    @Override
    public Collection getAllSupertypes(ExtendedMarker2 type) {
        return TypeSystemOps.getAllSupertypes(this, type);
    }

    @Override
    public TypeParameter getTypeArgumentAt(ConstructorMarker constructor, int index) {
        return TypeSystemOps.getTypeArgumentAt(constructor, index);
    }

    @Override
    public boolean isAny(ConstructorMarker constructor) {
        return TypeSystemOps.isAny(constructor);
    }

    @Override
    public Collection getOverriddenTypes(ConstructorMarker constructor) {
        return TypeSystemOps.getOverriddenTypes(constructor);
    }

    @Override
    public TypeProjection getArgumentCount(TypeMarker type, int index) {
        return TypeSystemOps.getArgument(type, index);
    }

    @Override
    public boolean isFinal(ConstructorMarker constructor) {
        return TypeSystemOps.isFinal(constructor);
    }

    /**
     * Counts arguments for the same two list forms as getArgument. Any other form is reported as a
     * failure and gives 0.
     */
    @Override
    public int getVarianceCount(ArgumentList arguments) {
        arguments.getClass();
        if (arguments instanceof ExtendedMarker2) {
            return TypeSystemOps.argumentsCount((TypeMarker) arguments);
        }
        if (arguments instanceof TypedArrayList) {
            return ((TypedArrayList) arguments).size();
        }
        StringBuilder builder = new StringBuilder("unknown type argument list type: ").append(arguments);
        Class argumentsClass = arguments.getClass();
        BindingFactoryA.fail(builder, ", ", TypeTokens.factory.nameOf(argumentsClass));
        return 0;
    }

    // Maps each message type to its encoder
    @Override
    public void configure(EncoderRegistry registry) {
        registry.registerEncoder(AlphaRecord.class, AlphaRecordEncoder.INSTANCE);
        registry.registerEncoder(BravoRecord.class, BravoRecordEncoder.INSTANCE);
        registry.registerEncoder(CharlieRecord.class, CharlieRecordEncoder.INSTANCE);
        registry.registerEncoder(DeltaRecord.class, DeltaRecordEncoder.INSTANCE);
        registry.registerEncoder(EchoRecord.class, EchoRecordEncoder.INSTANCE);
        registry.registerEncoder(FoxtrotRecord.class, FoxtrotRecordEncoder.INSTANCE);
        registry.registerEncoder(GolfRecord.class, GolfRecordEncoder.INSTANCE);
        registry.registerEncoder(HotelRecord.class, HotelRecordEncoder.INSTANCE);
        registry.registerEncoder(IndiaRecord.class, IndiaRecordEncoder.INSTANCE);
        registry.registerEncoder(JulietRecord.class, JulietRecordEncoder.INSTANCE);
        registry.registerEncoder(KiloRecord.class, KiloRecordEncoder.INSTANCE);
        registry.registerEncoder(LimaRecord.class, LimaRecordEncoder.INSTANCE);
        registry.registerEncoder(MikeRecord.class, MikeRecordEncoder.INSTANCE);
        registry.registerEncoder(NovemberRecord.class, NovemberRecordEncoder.INSTANCE);
        registry.registerEncoder(OscarRecord.class, OscarRecordEncoder.INSTANCE);
        registry.registerEncoder(PapaRecord.class, PapaRecordEncoder.INSTANCE);
        registry.registerEncoder(QuebecRecord.class, QuebecRecordEncoder.INSTANCE);
        registry.registerEncoder(RomeoRecord.class, RomeoRecordEncoder.INSTANCE);
        registry.registerEncoder(SierraRecord.class, SierraRecordEncoder.INSTANCE);
        registry.registerEncoder(TangoRecord.class, TangoRecordEncoder.INSTANCE);
        registry.registerEncoder(UniformRecord.class, UniformRecordEncoder.INSTANCE);
        registry.registerEncoder(VictorRecord.class, VictorRecordEncoder.INSTANCE);
        registry.registerEncoder(WhiskeyRecord.class, WhiskeyRecordEncoder.INSTANCE);
        registry.registerEncoder(EncodingHelper.class, EncodingHelperEncoder.INSTANCE);
        registry.registerEncoder(XrayRecord.class, XrayRecordEncoder.INSTANCE);
        registry.registerEncoder(YankeeRecord.class, YankeeRecordEncoder.INSTANCE);
        registry.registerEncoder(ZuluRecord.class, ZuluRecordEncoder.INSTANCE);
        registry.registerEncoder(CloseableUtils.class, CloseableUtilsEncoder.INSTANCE);
        registry.registerEncoder(AlphaEntry.class, AlphaEntryEncoder.INSTANCE);
        registry.registerEncoder(BravoEntry.class, BravoEntryEncoder.INSTANCE);
        registry.registerEncoder(CharlieEntry.class, CharlieEntryEncoder.INSTANCE);
        registry.registerEncoder(DeltaEntry.class, DeltaEntryEncoder.INSTANCE);
        registry.registerEncoder(ListUtils.class, ListUtilsEncoder.INSTANCE);
        registry.registerEncoder(EchoEntry.class, EchoEntryEncoder.INSTANCE);
        registry.registerEncoder(FoxtrotEntry.class, FoxtrotEntryEncoder.INSTANCE);
        registry.registerEncoder(GolfEntry.class, GolfEntryEncoder.INSTANCE);
        registry.registerEncoder(HotelEntry.class, HotelEntryEncoder.INSTANCE);
        registry.registerEncoder(IndiaEntry.class, IndiaEntryEncoder.INSTANCE);
        registry.registerEncoder(JulietEntry.class, JulietEntryEncoder.INSTANCE);
        registry.registerEncoder(KiloEntry.class, KiloEntryEncoder.INSTANCE);
        registry.registerEncoder(TypeSystemOps.class, TypeSystemOpsEncoder.INSTANCE);
        registry.registerEncoder(TypeCheckerStates.class, TypeCheckerStatesEncoder.INSTANCE);
        registry.registerEncoder(LimaEntry.class, LimaEntryEncoder.INSTANCE);
        registry.registerEncoder(MikeEntry.class, MikeEntryEncoder.INSTANCE);
        registry.registerEncoder(NovemberEntry.class, NovemberEntryEncoder.INSTANCE);
        registry.registerEncoder(OscarEntry.class, OscarEntryEncoder.INSTANCE);
        registry.registerEncoder(PapaEntry.class, PapaEntryEncoder.INSTANCE);
        registry.registerEncoder(QuebecEntry.class, QuebecEntryEncoder.INSTANCE);
        registry.registerEncoder(RomeoEntry.class, RomeoEntryEncoder.INSTANCE);
        registry.registerEncoder(SierraEntry.class, SierraEntryEncoder.INSTANCE);
        registry.registerEncoder(TangoEntry.class, TangoEntryEncoder.INSTANCE);
        registry.registerEncoder(UniformEntry.class, UniformEntryEncoder.INSTANCE);
        registry.registerEncoder(VictorEntry.class, VictorEntryEncoder.INSTANCE);
        registry.registerEncoder(WhiskeyEntry.class, WhiskeyEntryEncoder.INSTANCE);
        registry.registerEncoder(XrayEntry.class, XrayEntryEncoder.INSTANCE);
        registry.registerEncoder(YankeeEntry.class, YankeeEntryEncoder.INSTANCE);
        registry.registerEncoder(ZuluEntry.class, ZuluEntryEncoder.INSTANCE);
        registry.registerEncoder(AlphaEvent.class, AlphaEventEncoder.INSTANCE);
        registry.registerEncoder(BravoEvent.class, BravoEventEncoder.INSTANCE);
        registry.registerEncoder(CharlieEvent.class, CharlieEventEncoder.INSTANCE);
        registry.registerEncoder(DeltaEvent.class, DeltaEventEncoder.INSTANCE);
        registry.registerEncoder(EchoEvent.class, EchoEventEncoder.INSTANCE);
        registry.registerEncoder(FoxtrotEvent.class, FoxtrotEventEncoder.INSTANCE);
        registry.registerEncoder(GolfEvent.class, GolfEventEncoder.INSTANCE);
        registry.registerEncoder(HotelEvent.class, HotelEventEncoder.INSTANCE);
        registry.registerEncoder(IndiaEvent.class, IndiaEventEncoder.INSTANCE);
        registry.registerEncoder(JulietEvent.class, JulietEventEncoder.INSTANCE);
        registry.registerEncoder(KiloEvent.class, KiloEventEncoder.INSTANCE);
        registry.registerEncoder(LimaEvent.class, LimaEventEncoder.INSTANCE);
        registry.registerEncoder(MikeEvent.class, MikeEventEncoder.INSTANCE);
        registry.registerEncoder(NovemberEvent.class, NovemberEventEncoder.INSTANCE);
        registry.registerEncoder(OscarEvent.class, OscarEventEncoder.INSTANCE);
        registry.registerEncoder(PapaEvent.class, PapaEventEncoder.INSTANCE);
        registry.registerEncoder(NullabilityChecks.class, NullabilityChecksEncoder.INSTANCE);
        registry.registerEncoder(QuebecEvent.class, QuebecEventEncoder.INSTANCE);
        registry.registerEncoder(RomeoEvent.class, RomeoEventEncoder.INSTANCE);
        registry.registerEncoder(SierraEvent.class, SierraEventEncoder.INSTANCE);
        registry.registerEncoder(TangoEvent.class, TangoEventEncoder.INSTANCE);
        registry.registerEncoder(UniformEvent.class, UniformEventEncoder.INSTANCE);
        registry.registerEncoder(VictorEvent.class, VictorEventEncoder.INSTANCE);
        registry.registerEncoder(WhiskeyEvent.class, WhiskeyEventEncoder.INSTANCE);
        registry.registerEncoder(XrayEvent.class, XrayEventEncoder.INSTANCE);
        registry.registerEncoder(YankeeEvent.class, YankeeEventEncoder.INSTANCE);
        registry.registerEncoder(ZuluEvent.class, ZuluEventEncoder.INSTANCE);
        registry.registerEncoder(AlphaDetails.class, AlphaDetailsEncoder.INSTANCE);
        registry.registerEncoder(BravoDetails.class, BravoDetailsEncoder.INSTANCE);
        registry.registerEncoder(CharlieDetails.class, CharlieDetailsEncoder.INSTANCE);
        registry.registerEncoder(DeltaDetails.class, DeltaDetailsEncoder.INSTANCE);
        registry.registerEncoder(EchoDetails.class, EchoDetailsEncoder.INSTANCE);
        registry.registerEncoder(FoxtrotDetails.class, FoxtrotDetailsEncoder.INSTANCE);
        registry.registerEncoder(GolfDetails.class, GolfDetailsEncoder.INSTANCE);
        registry.registerEncoder(HotelDetails.class, HotelDetailsEncoder.INSTANCE);
        registry.registerEncoder(IndiaDetails.class, IndiaDetailsEncoder.INSTANCE);
        registry.registerEncoder(JulietDetails.class, JulietDetailsEncoder.INSTANCE);
        registry.registerEncoder(KiloDetails.class, KiloDetailsEncoder.INSTANCE);
        registry.registerEncoder(LimaDetails.class, LimaDetailsEncoder.INSTANCE);
        registry.registerEncoder(MikeDetails.class, MikeDetailsEncoder.INSTANCE);
        registry.registerEncoder(NovemberDetails.class, NovemberDetailsEncoder.INSTANCE);
        registry.registerEncoder(OscarDetails.class, OscarDetailsEncoder.INSTANCE);
        registry.registerEncoder(PapaDetails.class, PapaDetailsEncoder.INSTANCE);
        registry.registerEncoder(QuebecDetails.class, QuebecDetailsEncoder.INSTANCE);
        registry.registerEncoder(RomeoDetails.class, RomeoDetailsEncoder.INSTANCE);
        registry.registerEncoder(SierraDetails.class, SierraDetailsEncoder.INSTANCE);
        registry.registerEncoder(TangoDetails.class, TangoDetailsEncoder.INSTANCE);
        registry.registerEncoder(UniformDetails.class, UniformDetailsEncoder.INSTANCE);
        registry.registerEncoder(VictorDetails.class, VictorDetailsEncoder.INSTANCE);
        registry.registerEncoder(WhiskeyDetails.class, WhiskeyDetailsEncoder.INSTANCE);
        registry.registerEncoder(XrayDetails.class, XrayDetailsEncoder.INSTANCE);
        registry.registerEncoder(YankeeDetails.class, YankeeDetailsEncoder.INSTANCE);
        registry.registerEncoder(ZuluDetails.class, ZuluDetailsEncoder.INSTANCE);
        registry.registerEncoder(AlphaInfo.class, AlphaInfoEncoder.INSTANCE);
        registry.registerEncoder(BravoInfo.class, BravoInfoEncoder.INSTANCE);
        registry.registerEncoder(CharlieInfo.class, CharlieInfoEncoder.INSTANCE);
        registry.registerEncoder(DeltaInfo.class, DeltaInfoEncoder.INSTANCE);
        registry.registerEncoder(EchoInfo.class, EchoInfoEncoder.INSTANCE);
        registry.registerEncoder(FoxtrotInfo.class, FoxtrotInfoEncoder.INSTANCE);
        registry.registerEncoder(GolfInfo.class, GolfInfoEncoder.INSTANCE);
        registry.registerEncoder(HotelInfo.class, HotelInfoEncoder.INSTANCE);
        registry.registerEncoder(IndiaInfo.class, IndiaInfoEncoder.INSTANCE);
        registry.registerEncoder(JulietInfo.class, JulietInfoEncoder.INSTANCE);
        registry.registerEncoder(KiloInfo.class, KiloInfoEncoder.INSTANCE);
        registry.registerEncoder(LimaInfo.class, LimaInfoEncoder.INSTANCE);
        registry.registerEncoder(MikeInfo.class, MikeInfoEncoder.INSTANCE);
        registry.registerEncoder(NovemberInfo.class, NovemberInfoEncoder.INSTANCE);
        registry.registerEncoder(OscarInfo.class, OscarInfoEncoder.INSTANCE);
        registry.registerEncoder(PapaInfo.class, PapaInfoEncoder.INSTANCE);
        registry.registerEncoder(QuebecInfo.class, QuebecInfoEncoder.INSTANCE);
        registry.registerEncoder(RomeoInfo.class, RomeoInfoEncoder.INSTANCE);
        registry.registerEncoder(SierraInfo.class, SierraInfoEncoder.INSTANCE);
        registry.registerEncoder(TangoInfo.class, TangoInfoEncoder.INSTANCE);
        registry.registerEncoder(UniformInfo.class, UniformInfoEncoder.INSTANCE);
        registry.registerEncoder(VictorInfo.class, VictorInfoEncoder.INSTANCE);
        registry.registerEncoder(CommonUtils.class, CommonUtilsEncoder.INSTANCE);
        registry.registerEncoder(WhiskeyInfo.class, WhiskeyInfoEncoder.INSTANCE);
        registry.registerEncoder(XrayInfo.class, XrayInfoEncoder.INSTANCE);
        registry.registerEncoder(YankeeInfo.class, YankeeInfoEncoder.INSTANCE);
        registry.registerEncoder(ZuluInfo.class, ZuluInfoEncoder.INSTANCE);
        registry.registerEncoder(AlphaStats.class, AlphaStatsEncoder.INSTANCE);
        registry.registerEncoder(BravoStats.class, BravoStatsEncoder.INSTANCE);
        registry.registerEncoder(CharlieStats.class, CharlieStatsEncoder.INSTANCE);
        registry.registerEncoder(DeltaStats.class, DeltaStatsEncoder.INSTANCE);
        registry.registerEncoder(EchoStats.class, EchoStatsEncoder.INSTANCE);
        registry.registerEncoder(FoxtrotStats.class, FoxtrotStatsEncoder.INSTANCE);
        registry.registerEncoder(GolfStats.class, GolfStatsEncoder.INSTANCE);
        registry.registerEncoder(HotelStats.class, HotelStatsEncoder.INSTANCE);
        registry.registerEncoder(IndiaStats.class, IndiaStatsEncoder.INSTANCE);
        registry.registerEncoder(JulietStats.class, JulietStatsEncoder.INSTANCE);
        registry.registerEncoder(KiloStats.class, KiloStatsEncoder.INSTANCE);
        registry.registerEncoder(LimaStats.class, LimaStatsEncoder.INSTANCE);
        registry.registerEncoder(MikeStats.class, MikeStatsEncoder.INSTANCE);
        registry.registerEncoder(NovemberStats.class, NovemberStatsEncoder.INSTANCE);
        registry.registerEncoder(OscarStats.class, OscarStatsEncoder.INSTANCE);
        registry.registerEncoder(PapaStats.class, PapaStatsEncoder.INSTANCE);
        registry.registerEncoder(QuebecStats.class, QuebecStatsEncoder.INSTANCE);
        registry.registerEncoder(RomeoStats.class, RomeoStatsEncoder.INSTANCE);
        registry.registerEncoder(SierraStats.class, SierraStatsEncoder.INSTANCE);
        registry.registerEncoder(TangoStats.class, TangoStatsEncoder.INSTANCE);
        registry.registerEncoder(UniformStats.class, UniformStatsEncoder.INSTANCE);
        registry.registerEncoder(VictorStats.class, VictorStatsEncoder.INSTANCE);
        registry.registerEncoder(WhiskeyStats.class, WhiskeyStatsEncoder.INSTANCE);
        registry.registerEncoder(XrayStats.class, XrayStatsEncoder.INSTANCE);
        registry.registerEncoder(YankeeStats.class, YankeeStatsEncoder.INSTANCE);
        registry.registerEncoder(ZuluStats.class, ZuluStatsEncoder.INSTANCE);
        registry.registerEncoder(AlphaOptions.class, AlphaOptionsEncoder.INSTANCE);
    }
}
