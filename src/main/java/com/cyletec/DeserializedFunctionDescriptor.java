/*
 * A function descriptor that keeps the serialized proto it was read from, along with the string
 * resolver, type table and two more helpers. The constructor null-checks most arguments, passes
 * the shared descriptor data to the base class and stores the proto-related objects. substitute
 * makes an equivalent descriptor with a new owner, modality, visibility, kind and name, and it
 * shares all of those stored objects.
 */
package com.cyletec;

public final class DeserializedFunctionDescriptor extends FunctionDescriptorBase implements FunctionDescriptorMarker {
    public final DelayFactory2 delayFactory;
    public final NamedValue namedValue;
    public final ProtoMessage proto;
    public final StringResolver stringResolver;
    public final TypeTable typeTable;

    public DeserializedFunctionDescriptor(Border border, SourceElement source, TypedCollection annotations, Modality modality, Size2 visibility, boolean isMember, FqName name, Margin kind, boolean isInline, boolean isTailrec, boolean isExternal, boolean isDelegated, boolean isSuspend, ProtoMessage proto, StringResolver stringResolver, TypeTable typeTable, DelayFactory2 delayFactory, NamedValue namedValue) {
        // Each getClass() call is a null check that throws NullPointerException. source and
        // namedValue are not checked, so either may be null.
        border.getClass();
        annotations.getClass();
        modality.getClass();
        visibility.getClass();
        name.getClass();
        kind.getClass();
        proto.getClass();
        stringResolver.getClass();
        typeTable.getClass();
        delayFactory.getClass();
        super(border, source, annotations, modality, visibility, isMember, name, kind, Defaults8.DEFAULTS, isInline, isTailrec, isSuspend, isExternal, isDelegated);
        this.proto = proto;
        this.stringResolver = stringResolver;
        this.typeTable = typeTable;
        this.delayFactory = delayFactory;
        this.namedValue = namedValue;
    }

    @Override
    public final TypeTable getTypeTable() {
        return typeTable;
    }

    @Override
    public final StringResolver getStringResolver() {
        return stringResolver;
    }

    @Override
    public final NamedValue getNamedValue() {
        return namedValue;
    }

    @Override
    public final FunctionDescriptorBase substitute(Border border, Modality modality, Size2 visibility, SourceElement source, Margin kind, FqName name) {
        border.getClass();
        modality.getClass();
        visibility.getClass();
        kind.getClass();
        name.getClass();
        // Every value except the six parameters is carried over from this descriptor. isExternal()
        // is re-read from the proto flags rather than copied.
        return new DeserializedFunctionDescriptor(border, source, getAnnotations(), modality, visibility, this.isMember, name, kind, this.isInline, this.isTailrec, isExternal(), this.isDelegated, this.isSuspend, this.proto, this.stringResolver, this.typeTable, this.delayFactory, this.namedValue);
    }

    @Override
    public final boolean isExternal() {
        // This answer comes from the proto's flag bits on every call, whatever isExternal value
        // was passed to the constructor.
        return ProtoFlags.IS_EXTERNAL.get(this.proto.flags);
    }

    @Override
    public final SerializedProto getProto() {
        return this.proto;
    }
}
