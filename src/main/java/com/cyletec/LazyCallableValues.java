/*
 * Kotlin Function0 whose invoke computes one of six values about a CallableDescriptor, chosen by
 * kind. Kind 0 builds an argument array with default slots, kind 1 gives the declaration's Java
 * type, and kind 2 lists parameters with their receivers. Kind 3 resolves the Java return type,
 * kind 4 wraps the return type in a TypeHolder that lazily uses kind 3, and any other kind lists
 * type parameters. Nothing is cached here, so each invoke recomputes its value.
 */
package com.cyletec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class LazyCallableValues extends Lambda implements Function0 {

    public final int kind;
    public final CallableDescriptor descriptor;

    public LazyCallableValues(CallableDescriptor callableDescriptor, int i) {
        super(0);
        kind = i;
        descriptor = callableDescriptor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CallableDescriptor descriptor = this.descriptor;
        switch (kind) {
            case 0: {
                // The slots are one per parameter, plus one if the function is suspend, plus one
                // int mask per 32 parameters, plus a final slot. With 40 parameters and no
                // suspend, that is 40 + 2 + 1 = 43 entries.
                int size = descriptor.getParameters().size();
                if (descriptor.isSuspend()) {
                    size++;
                }
                int size2 = (descriptor.getParameters().size() + 31) / 32;
                Object[] objArr = new Object[size + size2 + 1];
                Iterator it = descriptor.getParameters().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CallableParameter kParameterImpl = (CallableParameter) it.next();
                    boolean isOptional = kParameterImpl.isOptional();
                    int i = kParameterImpl.index;
                    // An optional parameter whose type has no signature, or a signature that is
                    // not trivial, gets a boxed default from ViewFinder.resolve and skips the
                    // boxing check; the rest fall through.
                    if (isOptional) {
                        TypeHolder type = kParameterImpl.getType();
                        AbstractTypeSignature signature = type.signature;
                        if (signature == null || !ScopeUtils.isTrivial(signature)) {
                            objArr[i] = ReflectUtils.toBoxed(ViewFinder.resolve(kParameterImpl.getType()));
                            continue;
                        }
                    }
                    // Parameters that need boxing get defaultValueOf their type; every other
                    // parameter slot stays null.
                    if (kParameterImpl.needsBoxing()) {
                        objArr[i] = CallableDescriptor.defaultValueOf(kParameterImpl.getType());
                    }
                }
                // Each mask slot starts as Integer 0, with no bits set.
                for (int j = 0; j < size2; j++) {
                    objArr[size + j] = 0;
                }
                return objArr;
            }
            case 1:
                return ReflectUtils.toJavaType(descriptor.getDeclaration());
            case 2: {
                Element2 callableMemberDescriptor = descriptor.getDeclaration();
                ArrayList<CallableParameter> arrayList = new ArrayList<>();
                int i;
                // Receivers are added only when hasDispatchReceiver is false: an instance
                // parameter at index 0 if the declaration has a dispatch receiver, then an
                // extension receiver at the next index. Value parameters follow with consecutive
                // indices, so an instance, an extension and two values get indices 0 to 3.
                if (!descriptor.hasDispatchReceiver()) {
                    Color2 receiverParameter = ReflectUtils.getDispatchReceiver(callableMemberDescriptor);
                    if (receiverParameter != null) {
                        arrayList.add(new CallableParameter(descriptor, 0, ParameterKind.INSTANCE, new ReceiverGetter(receiverParameter, 0)));
                        i = 1;
                    } else {
                        i = 0;
                    }
                    Color2 receiverParameter2 = callableMemberDescriptor.getExtensionReceiver();
                    if (receiverParameter2 != null) {
                        arrayList.add(new CallableParameter(descriptor, i, ParameterKind.EXTENSION_RECEIVER, new ReceiverGetter(receiverParameter2, 1)));
                        i++;
                    }
                } else {
                    i = 0;
                }
                int size3 = callableMemberDescriptor.getValueParameters().size();
                for (int i5 = 0; i5 < size3; i5++) {
                    arrayList.add(new CallableParameter(descriptor, i, ParameterKind.VALUE, new ValueParameterGetter(callableMemberDescriptor, i5)));
                    i++;
                }
                // Sorting happens only for an ordered descriptor whose declaration is an
                // OrderedMarker and that has more than one parameter.
                if (descriptor.isOrdered() && (callableMemberDescriptor instanceof OrderedMarker) && arrayList.size() > 1) {
                    CollectionSorter.sort(arrayList, new SortComparator(1));
                }
                arrayList.trimToSize();
                return arrayList;
            }
            case 3: {
                Type javaType = null;
                // For suspend functions, the last Java parameter is checked for a
                // CoroutineContinuation parameterized type. If its first type argument is a
                // wildcard, its single lower bound becomes the result, so ? super String gives
                // String.
                if (descriptor.isSuspend()) {
                    Object last = ArraysKt.last(descriptor.getJavaMethod().getGenericParameterTypes());
                    ParameterizedType parameterizedType = last instanceof ParameterizedType ? (ParameterizedType) last : null;
                    if (EqualityUtils.equal(parameterizedType != null ? parameterizedType.getRawType() : null, CoroutineContinuation.class)) {
                        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                        Object single = ArraysKt.first(actualTypeArguments);
                        WildcardType wildcardType = single instanceof WildcardType ? (WildcardType) single : null;
                        if (wildcardType != null) {
                            Type[] lowerBounds = wildcardType.getLowerBounds();
                            javaType = lowerBounds != null ? (Type) ArraysKt.single(lowerBounds) : null;
                        }
                    }
                }
                // Non-suspend functions, and suspend ones whose continuation type yields nothing,
                // fall back to the Java method's generic return type.
                if (javaType == null) {
                    return descriptor.getJavaMethod().getGenericReturnType();
                }
                return javaType;
            }
            case 4:
                // requireNonNull throws if the declaration has no return type.
                return new TypeHolder(Objects.requireNonNull(descriptor.getDeclaration().getReturnType()), new LazyCallableValues(descriptor, 3));
            default: {
                Iterable<TypeParameterDeclaration> typeParameters = descriptor.getDeclaration().getTypeParameters();
                // The list is presized to the iterable's size, or to 10 when the iterable is not a
                // collection.
                ArrayList<TypeParameterGetter> typeParameters2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeParameters, 10));
                for (TypeParameterDeclaration typeParameter : typeParameters) {
                    typeParameters2.add(new TypeParameterGetter(descriptor, typeParameter));
                }
                return typeParameters2;
            }
        }
    }
}
