package com.cyletec

/**
 * The kotlin-reflect half of AppServiceHub (a copy of kotlin-reflect's Java type resolver: Java
 * classifier, array and wildcard types to Kotlin types), moved out of it as it stands; served
 * kotlin-reflect holds it, so this file stays out of the build.
 */
internal class AppServiceHubReflect(@JvmField var source: Any?) {

    fun resolveClassifierType(
        javaType: JavaClassifierTypeRef,
        attrs: TypeAttrs,
        lower: SimpleKType?
    ): SimpleKType? {
        val usage = attrs.usage
        val flexibility = attrs.flexibility
        val isForAnnotationParameter = attrs.isForAnnotationParameter
        val context = source as ResolverContext
        val components = context.components as ResolverComponents
        val attributes = lower?.attributes()
            ?: TypeAttributeSets.fromAnnotations(LazyAnnotations(context, javaType, false))
        val classifier = javaType.classifier
        val reflectType: Type = javaType.reflectType
        if (classifier == null) {
            TypeFailures.raise(reflectType, "Type not found: ")
            return null
        }
        val typeConstructor: TypeConstructorRef?
        if (classifier is JavaClassRef) {
            val fqName = classifier.fqName()
            var descriptor: ClassRef?
            if (isForAnnotationParameter && fqName == JavaNames.CLASS) {
                // java.lang.Class in annotation parameters is looked up among the reflection classes
                val reflectionTypes = components.reflectionTypes
                val property = ReflectionTypes.PROPERTIES[0]
                val className = SimpleName.identifier(CaseUtils.capitalizeFirst(property.name))
                val found = (reflectionTypes.scope.value as MemberScope)
                    .findClassifier(className, LookupLocation.FROM_REFLECTION)
                descriptor = found as? ClassRef
                if (descriptor == null) {
                    descriptor = reflectionTypes.notFoundClasses
                        .findClass(ClassIdentity(ReflectPackages.REFLECT, className), listOf(1))
                }
            } else {
                val builtIns = components.module.builtIns()
                val classId = PlatformClassMap.mapJavaToKotlin(fqName)
                descriptor = if (classId != null) builtIns.builtInClass(classId.asFqName()) else null
                if (descriptor != null) {
                    val readOnlyToMutable: HashMap<*, *> = PlatformClassMap.READ_ONLY_TO_MUTABLE
                    // For a read-only collection class, the mutable counterpart is used when
                    // resolving a lower bound or a supertype. Otherwise it is used only when the
                    // last type argument is a wildcard whose upper bound is Object, as with List<?
                    // super T>, and the mutable class's last parameter is not declared out.
                    if (readOnlyToMutable.containsKey(DescriptorNames.unsafeFqName(descriptor))) {
                        if (flexibility != FlexibilityKind.FLEXIBLE_LOWER_BOUND && usage != TypeUsageKind.SUPERTYPE) {
                            val argument = javaType.typeArguments().lastOrNull() as JavaTypeRef?
                            val wildcard = argument as? JavaWildcardRef
                            if (wildcard != null && wildcard.bound() != null) {
                                val upperBounds = wildcard.reflectType.upperBounds
                                if (upperBounds.firstOrNull() == Any::class.java) {
                                    val mutableName = readOnlyToMutable[DescriptorNames.unsafeFqName(descriptor)] as QualifiedName?
                                    if (mutableName == null) {
                                        StateFailures.raiseFor("Given class ", descriptor, " is not a read-only collection")
                                        return null
                                    }
                                    val mutableClass = BuiltInsLookup.of(descriptor).classByName(mutableName)
                                    val parameter = mutableClass.typeConstructor().parameters.lastOrNull() as TypeParamRef?
                                    if (parameter != null) {
                                        val variance = parameter.variance()
                                        if (variance != null && variance != Variance.OUT_VARIANCE) {
                                            descriptor = CollectionMapping.toMutable(descriptor)
                                        }
                                    }
                                }
                            }
                        } else {
                            descriptor = CollectionMapping.toMutable(descriptor)
                        }
                    }
                }
            }
            if (descriptor == null) {
                descriptor = components.resolverHolder.resolver.resolveClass(classifier)
            }
            typeConstructor = descriptor?.typeConstructor()
            if (typeConstructor == null) {
                TypeFailures.raise(reflectType, "Type not found: ")
                return null
            }
        } else {
            if (classifier !is JavaTypeVarRef) {
                KindFailures.raise(classifier, "Unknown classifier kind: ")
                return null
            }
            val typeParameter = (target as TypeParamResolver).resolveTypeParameter(classifier)
            typeConstructor = typeParameter?.typeConstructor()
        }
        if (typeConstructor == null) {
            return null
        }

        // Not for a lower bound, an annotation parameter or a supertype.
        val genericsNotSufficientOnPurpose =
            !(flexibility == FlexibilityKind.FLEXIBLE_LOWER_BOUND || isForAnnotationParameter || usage == TypeUsageKind.SUPERTYPE)

        // The upper bound reuses the already resolved lower bound, made nullable, when both share
        // a constructor. Raw types and lower, supertype or annotation-parameter uses never take
        // this path.
        if (lower != null && lower.typeConstructor() == typeConstructor && !javaType.isRaw() && genericsNotSufficientOnPurpose) {
            return lower.withNullability(true)
        }

        // Arguments are erased for raw types, and when no arguments are given but the constructor
        // declares parameters. Otherwise the given arguments are used.
        var eraseArguments = true
        if (!javaType.isRaw()) {
            if (javaType.typeArguments().isEmpty()) {
                if (typeConstructor.parameters.isEmpty()) {
                    eraseArguments = false
                }
            } else {
                eraseArguments = false
            }
        }
        val parameters = typeConstructor.parameters
        val arguments: List<TypeProjectionRef>
        if (eraseArguments) {
            arguments = parameters.map { parameter ->
                if (TypeUtils.isVisited(parameter, null, attrs.visitedParameters)) {
                    StarProjections.of(parameter, attrs)
                } else {
                    val boundProvider = ErasedBoundProvider(this, parameter, attrs, typeConstructor, javaType)
                    val lazyBound = LazyTypeRef(components.storageManager, boundProvider)
                    ErasedProjections.compute(
                        parameter,
                        attrs.copy(isRaw = javaType.isRaw()),
                        delegate as UpperBoundEraser,
                        lazyBound
                    )
                }
            }
        } else if (parameters.size == javaType.typeArguments().size) {
            arguments = javaType.typeArguments().withIndex().map { (index, value) ->
                val argument = value as JavaTypeRef
                val parameter = parameters[index] as TypeParamRef
                val commonAttrs = TypeUsageKind.COMMON.toAttrs()
                if (argument is JavaWildcardRef) {
                    val bound = argument.bound()
                    val upperBounds = argument.reflectType.upperBounds
                    // A wildcard's first upper bound differs from Object only for ? extends X,
                    // which gives out. Both ? super X and ? report Object, which gives in.
                    val variance = if (upperBounds.firstOrNull() != Any::class.java) {
                        Variance.OUT_VARIANCE
                    } else {
                        Variance.IN_VARIANCE
                    }
                    // The projection is kept only when the parameter is invariant or its declared
                    // variance matches the wildcard's. Otherwise it becomes a star projection.
                    if (bound != null && (parameter.variance() == Variance.INVARIANT || variance == parameter.variance())) {
                        if (argument.bound() == null) {
                            Failures.invalidArgument("Nullability annotations on unbounded wildcards aren't supported")
                            return null
                        }
                        val nullabilityAnnotation = LazyAnnotations(context, argument, false).firstOrNull { annotation ->
                            AnnotationNames.NULLABILITY.any { annotation.qualifiedName() == it }
                        }
                        var type = resolveType(bound, TypeUsageKind.COMMON.toAttrs())
                        if (nullabilityAnnotation != null) {
                            val merged = type!!.annotations + nullabilityAnnotation
                            type = TypeUtils.replaceAnnotations(
                                type,
                                if (merged.isEmpty()) EmptyAnnotations.INSTANCE else AnnotationList(merged, 0)
                            )
                        }
                        TypeUtils.createProjection(type, variance, parameter)
                    } else {
                        StarProjections.of(parameter, commonAttrs)
                    }
                } else {
                    val variance = Variance.INVARIANT
                    BasicTypeProjection(resolveType(argument, commonAttrs), variance)
                }
            }.toList()
        } else {
            // If the argument count differs from the parameter count, each parameter gets an error
            // type named after it.
            arguments = parameters.map { parameter ->
                BasicTypeProjection(
                    ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, parameter.name.asString())
                )
            }.toList()
        }
        return TypeFactory.simpleType(
            attributes,
            typeConstructor,
            arguments,
            genericsNotSufficientOnPurpose
        )
    }

    fun resolveArrayType(arrayType: JavaArrayRef, attrs: TypeAttrs, isVararg: Boolean): UnwrappedType {
        val context = source as ResolverContext
        val components = context.components as ResolverComponents
        val isForAnnotationParameter = attrs.isForAnnotationParameter
        val componentType = arrayType.componentType
        val primitiveRef = componentType as? JavaPrimitiveRef
        val primitiveType: PrimitiveKind? =
            if (primitiveRef != null && primitiveRef.reflectType != Void.TYPE) {
                JvmPrimitives.get(primitiveRef.reflectType.name).primitiveType
            } else {
                null
            }
        val annotations = LazyAnnotations(context, arrayType, true)
        if (primitiveType != null) {
            val type = components.module.builtIns().primitiveArrayType(primitiveType)
            val annotated = TypeUtils.replaceAnnotations(type, AnnotationList(arrayOf<AnnotationsRef>(type.annotations, annotations)))
            val simpleType = annotated as SimpleKType
            if (isForAnnotationParameter) {
                return simpleType
            }
            return TypeFactory.flexibleType(simpleType, simpleType.withNullability(true))
        }
        val elementType = resolveType(
            componentType,
            TypeUsageKind.COMMON.toAttrs(isForAnnotationParameter = isForAnnotationParameter)
        )
        // Arrays in annotation parameters are not flexible, and a vararg array is Array<out T>.
        // Elsewhere the array ranges from Array<T> to a nullable Array<out T>.
        if (isForAnnotationParameter) {
            val variance = if (isVararg) Variance.OUT_VARIANCE else Variance.INVARIANT
            return components.module.builtIns().arrayType(variance, elementType, annotations)
        }
        return TypeFactory.flexibleType(
            components.module.builtIns().arrayType(Variance.INVARIANT, elementType, annotations),
            components.module.builtIns().arrayType(Variance.OUT_VARIANCE, elementType, annotations).withNullability(true)
        )
    }

    fun resolveType(javaType: JavaTypeRef?, attrs: TypeAttrs): KTypeRef? {
        val components = (source as ResolverContext).components as ResolverComponents
        if (javaType is JavaPrimitiveRef) {
            val type = javaType.reflectType
            var primitive: PrimitiveKind? = null
            // void has no primitive kind and maps to Unit.
            if (type != Void.TYPE) {
                primitive = JvmPrimitives.get(type.name).primitiveType
            }
            if (primitive != null) {
                return components.module.builtIns().primitiveType(primitive)
            }
            return components.module.builtIns().unitType()
        }
        if (javaType is JavaClassifierTypeRef) {
            val reflectType: Type = javaType.reflectType
            val allowFlexible = !attrs.isForAnnotationParameter && attrs.usage != TypeUsageKind.SUPERTYPE
            val isRaw = javaType.isRaw()
            // Annotation parameters and supertypes, unless raw, resolve to a single non-flexible
            // type. All other uses become a flexible lower..upper pair.
            if (!isRaw && !allowFlexible) {
                return resolveClassifierType(javaType, attrs, null)
                    ?: ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            }
            // The lower bound is resolved first because the upper bound may be derived from it.
            val lower = resolveClassifierType(javaType, attrs.withFlexibility(FlexibilityKind.FLEXIBLE_LOWER_BOUND), null)
                ?: return ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            val upper = resolveClassifierType(javaType, attrs.withFlexibility(FlexibilityKind.FLEXIBLE_UPPER_BOUND), lower)
                ?: return ErrorTypes.create(ErrorKind.UNRESOLVED_JAVA_CLASS, reflectType.toString())
            // For raw types the lower bound must be a subtype of the upper, and this is asserted
            // before the raw flexible type is returned.
            if (isRaw) {
                val rawType = RawFlexibleType(lower, upper, 0)
                SubtypeChecks.DEFAULT.assertSubtype(lower, upper)
                return rawType
            }
            return TypeFactory.flexibleType(lower, upper)
        }
        if (javaType is JavaArrayRef) {
            return resolveArrayType(javaType, attrs, false)
        }
        if (javaType is JavaWildcardRef) {
            val bound = javaType.bound()
            if (bound != null) {
                return resolveType(bound, attrs)
            }
            return components.module.builtIns().defaultBoundType()
        }
        // A missing type and an unbounded wildcard both resolve to the default bound type.
        if (javaType == null) {
            return components.module.builtIns().defaultBoundType()
        }
        TypeFailures.raise(javaType, "Unsupported type: ")
        return null
    }
}
