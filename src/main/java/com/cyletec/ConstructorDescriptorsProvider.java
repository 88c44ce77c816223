/*
 * Lazily computes the constructor descriptors of a Java class for its surrounding descriptor, in
 * one of two modes chosen by which constructor was used. Mode 0 reads the declared constructors by
 * reflection and turns each into a MethodDescriptor with resolved annotations, value parameters
 * and type parameters. It adds an implicit record constructor when the class has record components
 * and no collected constructor renders to the same signature. For an annotation class left with no
 * constructors, it synthesizes one whose parameters are the annotation's methods. Mode 1 returns a
 * copy of an empty list.
 */
package com.cyletec;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;

public final class ConstructorDescriptorsProvider extends Lambda implements Function0 {
    public final int mode;
    public final AdHost context;
    public final x15 classData;

    /**
     * Argument order selects the mode: context first gives mode 1, and class data first (the next
     * constructor) gives mode 0. Both constructors store the same two fields.
     */
    public ConstructorDescriptorsProvider(AdHost context, x15 classData) {
        super(0);
        this.mode = 1;
        this.context = context;
        this.classData = classData;
    }

    public ConstructorDescriptorsProvider(x15 classData, AdHost context) {
        super(0);
        this.mode = 0;
        this.classData = classData;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        AdHost context = this.context;
        // Mode 0 does the full reflection-based build, and every other mode value falls to the
        // default branch.
        switch (mode) {
            case 0: {
                AnnotationSet emptyAnnotations = ErrorConsumer2.instanceLock;
                x15 classData = this.classData;
                c08 javaClass = classData.javaClass;
                AdHost ownerContext = classData.adHost;
                Node2 descriptor = classData.annotationContext;
                // getDeclaredConstructors returns constructors of every access level, not only
                // public ones, so private and package-level constructors are candidates too.
                Constructor[] declaredConstructors = javaClass.rawClass.getDeclaredConstructors();
                declaredConstructors.getClass();
                LazySeq constructorSeq = ArraysKt.asList(declaredConstructors);
                IsSyntheticProperty syntheticFilter = IsSyntheticProperty.INSTANCE;
                // Constructors are filtered through IsSyntheticProperty and mapped to
                // ConstructorInfo. The result is then materialized, so its size can give the
                // result list its exact capacity.
                Collection javaConstructors = FlowUtils.toCollection(FlowUtils.map(new FilteringIterable(constructorSeq, false, syntheticFilter), ConstructorMapper.INSTANCE));
                int constructorCount = javaConstructors.size();
                ArrayList constructors = new ArrayList<>(constructorCount);
                for (ConstructorInfo constructorInfo : (Collection<ConstructorInfo>) javaConstructors) {
                    // Annotations resolve in the owner's context, while the parameters resolve in
                    // the per-constructor context built below.
                    ResolvedAnnotations annotations = ConstructorResolver.resolve(ownerContext, constructorInfo);
                    ComponentContext components = (ComponentContext) ownerContext.components;
                    components.moduleDescriptor.getClass();
                    // The false flag marks a declared constructor, whereas the record and
                    // annotation constructors built later pass true.
                    MethodDescriptor constructorDescriptor = MethodDescriptor.create(descriptor, annotations, false, MultiFunctionHandler.wrap(constructorInfo));
                    // The count of the class's own type parameters goes to the resolver. At the
                    // end, the constructor's own type parameters are appended after exactly these
                    // class ones.
                    int typeParameterCount = descriptor.typeParameterList().size();
                    f15 qualifierDefaults = (f15) ownerContext.qualifierDefaults;
                    ResponseItem typeParameterResolver = new ResponseItem(ownerContext, constructorDescriptor, constructorInfo, typeParameterCount);
                    // A fresh context per constructor shares the owner's components and qualifier
                    // defaults. It swaps in a type-parameter lookup bound to this constructor,
                    // which the type-parameter loop below queries.
                    AdHost constructorContext = new AdHost(components, typeParameterResolver, qualifierDefaults);
                    Constructor constructor = constructorInfo.constructor;
                    Type[] genericParameterTypes = constructor.getGenericParameterTypes();
                    genericParameterTypes.getClass();
                    List valueParameters;
                    // A constructor without parameters skips the outer-instance stripping and the
                    // annotation alignment entirely.
                    if (genericParameterTypes.length == 0) {
                        valueParameters = ar2.a;
                    } else {
                        Class declaringClass = constructor.getDeclaringClass();
                        // Constructors of inner classes take the outer instance as a hidden first parameter.
                        if (declaringClass.getDeclaringClass() != null
                                && !Modifier.isStatic(declaringClass.getModifiers())) {
                            // Example: an inner class whose constructor reports three generic
                            // types keeps indices 1 and 2, leaving two. Static nested and
                            // top-level classes keep all their types.
                            genericParameterTypes = (Type[]) ArrayExtensions.copyRange(1, genericParameterTypes.length,
                                    genericParameterTypes);
                        }
                        // The annotation arrays can number differently from the generic types.
                        // Fewer arrays than types is rejected, and the whole invoke then returns
                        // null instead of a list.
                        Annotation[][] parameterAnnotations = constructor.getParameterAnnotations();
                        if (parameterAnnotations.length < genericParameterTypes.length) {
                            Failures.raise(constructor, "Illegal generic signature: ");
                            return null;
                        }
                        // Surplus annotation arrays are dropped from the front, so the rest line
                        // up with the types from the end. For example, four arrays and two types
                        // keep arrays 2 and 3.
                        if (parameterAnnotations.length > genericParameterTypes.length) {
                            parameterAnnotations = (Annotation[][]) ArrayExtensions.copyRange(parameterAnnotations.length
                                    - genericParameterTypes.length, parameterAnnotations.length,
                                    parameterAnnotations);
                        }
                        valueParameters = constructorInfo.toValueParameters(genericParameterTypes, parameterAnnotations, constructor.isVarArgs());
                    }
                    // The resolver returns a pair: the resolved parameter list and a flag, which
                    // is passed to setSynthesizedNames below.
                    Pair parts = ValueParameterResolver.resolve(constructorContext, constructorDescriptor, valueParameters);
                    List typeParameters = descriptor.typeParameterList();
                    typeParameters.getClass();
                    // The constructor's own type parameters are resolved one by one through the
                    // per-constructor lookup. Each must come back non-null, or getClass() throws
                    // NullPointerException.
                    ArrayList ownTypeParameters = constructorInfo.getTypeParameters();
                    int expectedSize = CollectionsKt.collectionSizeOrDefault(ownTypeParameters, 10);
                    ArrayList resolvedTypeParameters = new ArrayList<>(expectedSize);
                    for (TypeDescriptor typeDescriptor : (ArrayList<TypeDescriptor>) ownTypeParameters) {
                        TypeParameter resolved = ((RequestFactory3) constructorContext.typeParameterLookup).resolve(typeDescriptor);
                        resolved.getClass();
                        resolvedTypeParameters.add(resolved);
                    }
                    // Order matters: the class's type parameters come first, then the
                    // constructor's. For example, a class with T and a constructor with U gives
                    // [T, U].
                    ArrayList allParameters = CollectionUtils3.concat(typeParameters, resolvedTypeParameters);
                    // Visibility comes from the reflected modifiers through VisibilityMapper, and
                    // declared constructors are then marked with unstable names.
                    constructorDescriptor.setUp((List) parts.parameters, VisibilityMapper.map(constructorInfo.visibilityKind()), allParameters);
                    constructorDescriptor.setStableNames(false);
                    constructorDescriptor.setSynthesizedNames(parts.synthesized);
                    // Every constructor descriptor, declared or synthesized, returns the class's
                    // own self type.
                    constructorDescriptor.assignReturnType(descriptor.selfType());
                    ((ComponentContext) constructorContext.components).resolverCache.getClass();
                    constructors.add(constructorDescriptor);
                }
                boolean hasRecordComponents = javaClass.hasRecordComponents();
                Class rawClass = javaClass.rawClass;
                // Only a class with record components gets an implicit constructor candidate, and
                // that candidate carries no annotations.
                if (hasRecordComponents) {
                    ((ComponentContext) ownerContext.components).moduleDescriptor.getClass();
                    MethodDescriptor recordConstructor = MethodDescriptor.create(descriptor, emptyAnnotations, true, MultiFunctionHandler.wrap(javaClass));
                    ArrayList recordComponents = javaClass.getRecordComponentList();
                    int componentCount = recordComponents.size();
                    ArrayList recordParameters = new ArrayList<>(componentCount);
                    // Component types are transformed with the same usage kind as annotation
                    // members, but with false as the second argument instead of true.
                    FlagBits flags = FlagBitsFactory.create(UsageKind.COMMON, false, null, 6);
                    int index = 0;
                    // Parameters are numbered from 0 in the order getRecordComponentList returns
                    // them; components x and y become indices 0 and 1.
                    for (MemberReference component : (ArrayList<MemberReference>) recordComponents) {
                        TypeBase type = ((AppServiceHub) ownerContext.typeResolver).transform(component.valueType(), flags);
                        u46 name = component.memberName();
                        ((ComponentContext) ownerContext.components).moduleDescriptor.getClass();
                        SourceRef source = MultiFunctionHandler.wrap(component);
                        recordParameters.add(new ParameterEntry(recordConstructor, null, index, emptyAnnotations, name, type, false, false, false, null, source));
                        index++;
                    }
                    recordConstructor.setSynthesizedNames(false);
                    Size2 visibility = descriptor.getVisibility();
                    visibility.getClass();
                    // A visibility equal to sk4.original is replaced by sk4.substitute, and any
                    // other visibility of the class is used as is.
                    if (visibility.equals(sk4.original)) {
                        visibility = sk4.substitute;
                        visibility.getClass();
                    }
                    recordConstructor.setUpWithVisibility(recordParameters, visibility);
                    recordConstructor.setStableNames(false);
                    recordConstructor.assignReturnType(descriptor.selfType());
                    String signature = SignatureRenderer.render(recordConstructor, 2);
                    // The implicit record constructor is skipped when a declared one has the same signature.
                    boolean duplicate = false;
                    // The scan stops at the first equal rendering, so with n collected
                    // constructors it renders at most n signatures.
                    Iterator iterator = constructors.iterator();
                    while (iterator.hasNext()) {
                        if (SignatureRenderer.render((CallableMember) iterator.next(), 2).equals(signature)) {
                            duplicate = true;
                            break;
                        }
                    }
                    if (!duplicate) {
                        constructors.add(recordConstructor);
                        ((ComponentContext) context.components).resolverCache.getClass();
                    }
                }
                ((DogHost) ((ComponentContext) context.components).partsProvider).getClass();
                descriptor.getClass();
                // Both the empty and the non-empty result go through the enhancer of the
                // provider's own context, not the owner context used above.
                ModuleRoot enhancer = ((ComponentContext) context.components).enhancer;
                List result;
                // With no declared or record constructor collected, only an annotation class gets
                // a synthesized one. Interfaces and other classes end with an empty list, because
                // listOfNotNull drops the null.
                if (constructors.isEmpty()) {
                    boolean isAnnotation = rawClass.isAnnotation();
                    rawClass.isInterface();
                    MethodDescriptor defaultConstructor;
                    if (!isAnnotation) {
                        defaultConstructor = null;
                    } else {
                        ComponentContext components = (ComponentContext) ownerContext.components;
                        AppServiceHub typeResolver = (AppServiceHub) ownerContext.typeResolver;
                        components.moduleDescriptor.getClass();
                        // The synthesized annotation constructor has the true flag and no
                        // annotations of its own.
                        defaultConstructor = MethodDescriptor.create(descriptor, emptyAnnotations, true, MultiFunctionHandler.wrap(javaClass));
                        List parameters;
                        if (isAnnotation) {
                            List methods = javaClass.getMethodList();
                            int methodCount = methods.size();
                            ArrayList annotationParameters = new ArrayList<>(methodCount);
                            parameters = annotationParameters;
                            FlagBits flags = FlagBitsFactory.create(UsageKind.COMMON, true, null, 6);
                            // Members named ValueName.NAME go to one list and all others to
                            // another, and each list keeps the order in which reflection listed
                            // the methods.
                            ArrayList valueMembers = new ArrayList<>();
                            ArrayList otherMembers = new ArrayList<>();
                            for (Object method : methods) {
                                if (Intrinsics.areEqual(((l08) method).memberName(), ValueName.NAME)) {
                                    valueMembers.add(method);
                                    continue;
                                }
                                otherMembers.add(method);
                            }
                            valueMembers.size();
                            // The value member always takes the first parameter slot.
                            l08 valueMember = (l08) CollectionUtils3.firstMatch(valueMembers);
                            if (valueMember != null) {
                                ReflectiveAccessor returnType = valueMember.resultType();
                                TypePair types;
                                // For an array-typed value member, both the array type and its
                                // element type are resolved and passed on. Any other type passes
                                // null as the second type.
                                if (returnType instanceof ArrayTypeAdapter) {
                                    ArrayTypeAdapter arrayType = (ArrayTypeAdapter) returnType;
                                    ArrayTypeResult arrayResult = typeResolver.transformArray(arrayType, flags, true);
                                    TypeBase elementType = typeResolver.transform(arrayType.componentType, flags);
                                    types = new TypePair(arrayResult, elementType);
                                } else {
                                    TypeBase type = typeResolver.transform(returnType, flags);
                                    types = new TypePair(type, null);
                                }
                                classData.addValueParameter(annotationParameters, defaultConstructor, 0, valueMember, (TypeBase) types.first, (TypeBase) types.second);
                            }
                            // Example: members value, a and b get slots 0, 1 and 2. Without a
                            // value member, a gets 0 and b gets 1.
                            int offset = valueMember != null ? 1 : 0;
                            int index = 0;
                            for (l08 member : (ArrayList<l08>) otherMembers) {
                                classData.addValueParameter(annotationParameters, defaultConstructor, index + offset, member, typeResolver.transform(member.resultType(), flags), null);
                                index++;
                            }
                        } else {
                            parameters = Collections.EMPTY_LIST;
                        }
                        defaultConstructor.setSynthesizedNames(false);
                        Size2 visibility = descriptor.getVisibility();
                        visibility.getClass();
                        if (visibility.equals(sk4.original)) {
                            visibility = sk4.substitute;
                            visibility.getClass();
                        }
                        defaultConstructor.setUpWithVisibility(parameters, visibility);
                        // Unlike the declared and record constructors, the annotation constructor
                        // is marked with stable names.
                        defaultConstructor.setStableNames(true);
                        defaultConstructor.assignReturnType(descriptor.selfType());
                        ((ComponentContext) ownerContext.components).resolverCache.getClass();
                    }
                    // The list is either empty or holds just the annotation constructor.
                    result = CollectionsKt.listOfNotNull(defaultConstructor);
                } else {
                    result = constructors;
                }
                return CollectionUtils3.copyOf(enhancer.enhance(context, result));
            }
            // This mode does no reflection: after null-checking the context and the descriptor, it
            // returns a copy of an empty list.
            default: {
                PartsProvider partsProvider = ((ComponentContext) context.components).partsProvider;
                Node2 descriptor = this.classData.annotationContext;
                ((DogHost) partsProvider).getClass();
                context.getClass();
                descriptor.getClass();
                return CollectionUtils3.mutableCopy(new ArrayList<>());
            }
        }
    }
}
