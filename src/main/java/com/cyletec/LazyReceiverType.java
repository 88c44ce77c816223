package com.cyletec;

import java.lang.reflect.Type;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deferred computation tied to one reflected parameter: kind 0 yields the metadata of the
 * parameter's declaration, and any other kind yields the parameter's Java Type.
 */
public final class LazyReceiverType extends Lambda implements Function0 {

    public final int kind;
    public final ReflectedParameter owner;

    public LazyReceiverType(ReflectedParameter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ReflectionHelpers.metadataOf(owner.declaration());
            default:
                ParameterDeclaration receiver = owner.declaration();
                ReflectedCallable container = owner.callable;
                // For a Color2 receiver that equals the callable's instance receiver on a
                // FAKE_OVERRIDE descriptor, the type is taken from the containing class.
                if (receiver instanceof Color2 && Intrinsics.areEqual(ReflectionHelpers.instanceReceiverOf(container.descriptor()), receiver) && container.descriptor().kind() == Margin.FAKE_OVERRIDE) {
                    Declaration base = container.descriptor().containingDeclaration();
                    Type type = ReflectionHelpers.javaTypeOf((ClassDeclaration) base);
                    // When no Java type is found, the error is reported and null is returned.
                    if (type == null) {
                        ArgumentChecker.reportError(receiver, "Cannot determine receiver Java type of inherited declaration: ");
                        type = null;
                    }
                    return type;
                }
                // Otherwise the type is the caller's parameter type at this parameter's index,
                // which must lie within that list.
                return (Type) container.caller().parameterTypes().get(owner.index);
        }
    }
}
