package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.NotificationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in written from its callers: a bound function reference (receiver plus the owner class,
 * method name and signature it names). The kind form (EmergencyNumbersFragment, MultiTypeAdapter)
 * dispatches invoke(arg) by kind to the receiver's method its signature names; the
 * (arity, flags, owner, receiver, name, signature) form is the datatrans start functions' base.
 */
public class BoundFunctionReference implements Function1<Object, Unit> {
    protected final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int arity;
    public final int flags;
    public final int kind;

    public BoundFunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this(arity, receiver, owner, name, signature, flags, -1);
    }

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (this.kind) {
            case 2:
                ((EmergencyNumbersFragment) this.receiver).onEmergencyNumberClicked((EmergencyNumberItem) arg);
                return Unit.INSTANCE;
            case 20:
                ((NotificationActionListener) this.receiver).onStatusBoxClicked((NotificationAction) arg);
                return Unit.INSTANCE;
            default:
                ((PaymentMethodActions) this.receiver).onStatusBoxClicked((NotificationAction) arg);
                return Unit.INSTANCE;
        }
    }
}
