/*
 * Describes a type parameter taken from a Java reflection type variable, declared invariant at the
 * given index. resolveBounds passes each bound through the resolver's enhancement unless the
 * predicate check excludes it. computeUpperBounds turns the reflected bounds into types and falls
 * back to a single flexible Any type when no bound is left.
 */
package com.cyletec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class JavaTypeParameterDescriptor extends LocalWaypoint {
    public final AdHost context;
    public final TypeVariableHolder javaTypeParameter;

    public JavaTypeParameterDescriptor(AdHost context, TypeVariableHolder javaTypeParameter, int index, DeclarationNode containingDeclaration) {
        // Storage, the loop checker and the annotations all come from the context's components,
        // which must be ResolverComponents or the cast fails.
        super(((ResolverComponents) context.components).storage, containingDeclaration, new TypeParameterAnnotations(context, javaTypeParameter, false), u46.e(javaTypeParameter.typeVariable.getName()), fha.INVARIANT, false, index, ((ResolverComponents) context.components).loopChecker);
        this.context = context;
        this.javaTypeParameter = javaTypeParameter;
    }

    @Override
    public final List resolveBounds(List boundList) {
        AdHost adHost = this.context;
        TabTransitionBase tabTransitionBase = ((ResolverComponents) adHost.components).enhancement;
        // A null enhancement throws NullPointerException here, before any bound is processed.
        tabTransitionBase.getClass();
        List boundList2 = boundList;
        // The result keeps the size and order of the input. The 10 is only a capacity guess, used
        // when the input's size cannot be read.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(boundList2, 10));
        for (Object element : boundList2) {
            AbstractTypeSignature bound = (AbstractTypeSignature) element;
            BoundPredicate predicate = BoundPredicate.INSTANCE;
            bound.getClass();
            // Bounds for which the predicate check returns true are copied unchanged.
            if (!gaa.c(bound, predicate, null)) {
                QualifierContext resolver = new QualifierContext(this, false, adHost, QualifierTarget.TYPE_PARAMETER_BOUNDS, false);
                List emptyList = ar2.a;
                AbstractTypeSignature bound2 = tabTransitionBase.enhance(resolver, bound, emptyList, null, false);
                // A null enhancement result keeps the original bound rather than dropping it.
                if (bound2 != null) {
                    bound = bound2;
                }
            }
            arrayList.add(bound);
        }
        return arrayList;
    }

    @Override
    public final List computeUpperBounds() {
        Type[] bounds = this.javaTypeParameter.typeVariable.getBounds();
        bounds.getClass();
        ArrayList javaList = new ArrayList(bounds.length);
        List boundTypes = javaList;
        for (Type bound : bounds) {
            javaList.add(new e08(bound));
        }
        e08 firstType = (e08) ny0.v0(boundTypes);
        // A leading Object bound is dropped, keeping any bounds that follow it.
        if (Intrinsics.areEqual(firstType != null ? firstType.javaType : null, Object.class)) {
            boundTypes = boundTypes.subList(1, boundTypes.size());
        }
        // Example: for T extends Object the only bound is dropped, the list is empty, and T gets
        // the flexible range from Any to nullable Any.
        if (boundTypes.isEmpty()) {
            return CollectionsKt.listOf(FlexibleTypes.flexibleType(((ResolverComponents) this.context.components).module.getBuiltIns().getAnyType(), ((ResolverComponents) this.context.components).module.getBuiltIns().getNullableAnyType()));
        }
        AdHost adHost = this.context;
        List mapped = new ArrayList(CollectionsKt.collectionSizeOrDefault(boundTypes, 10));
        for (Object type : boundTypes) {
            e08 javaType = (e08) type;
            // Each bound is converted with common-usage attributes that name this descriptor, so
            // each remaining bound yields one entry, in order.
            Object javaTypeParam = ((AppServiceHub) adHost.typeResolver).transformType(javaType, TypeAttributes.create(UsageKind.COMMON, false, this, 3));
            mapped.add(javaTypeParam);
        }
        return mapped;
    }
}
