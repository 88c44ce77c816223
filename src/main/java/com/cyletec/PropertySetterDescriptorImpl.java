/*
 * Property setter descriptor whose name is built from its property. It holds an optional single
 * value parameter and points to an original setter. Null arguments and null results are reported
 * through reportNull, which turns a numeric code into a message and always throws.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class PropertySetterDescriptorImpl extends si7 {
    public final PropertySetterDescriptorImpl original;
    /**
     * Not set by the constructor; getValueParameters needs it to be non-null.
     */
    public ResponseItem valueParameter;

    @Override
    public final Element2 a() {
        return getOriginal();
    }

    /**
     * Each code stands for one null check. Codes 1 to 9 are arguments and throw
     * IllegalArgumentException, and codes 10 to 13 are return values and throw
     * IllegalStateException. Code 0 and any unlisted code report the correspondingProperty
     * argument of the constructor.
     */
    public static void reportNull(int code) {
        String format;
        switch (code) {
            case 10:
            case 11:
            case 12:
            case 13:
                format = "@NotNull method %s.%s must not return null";
                break;
            default:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        int argumentCount;
        switch (code) {
            case 10:
            case 11:
            case 12:
            case 13:
                // Return-value messages take two arguments (class, method), while argument
                // messages take three (parameter, class, method).
                argumentCount = 2;
                break;
            default:
                argumentCount = 3;
                break;
        }
        Object[] objArr = new Object[argumentCount];
        switch (code) {
            case 1:
            case 9:
                objArr[0] = "annotations";
                break;
            case 2:
                objArr[0] = "modality";
                break;
            case 3:
                objArr[0] = "visibility";
                break;
            case 4:
                objArr[0] = "kind";
                break;
            case 5:
                objArr[0] = "source";
                break;
            case 6:
                objArr[0] = "parameter";
                break;
            case 7:
                objArr[0] = "setterDescriptor";
                break;
            case 8:
                objArr[0] = "type";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                // For return-value codes the class name fills the first slot and the method name
                // the second.
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertySetterDescriptorImpl";
                break;
            default:
                objArr[0] = "correspondingProperty";
                break;
        }
        switch (code) {
            case 10:
                objArr[1] = "getOverriddenDescriptors";
                break;
            case 11:
                objArr[1] = "getValueParameters";
                break;
            case 12:
                objArr[1] = "getReturnType";
                break;
            case 13:
                objArr[1] = "getOriginal";
                break;
            default:
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertySetterDescriptorImpl";
                break;
        }
        switch (code) {
            case 6:
                objArr[2] = "initialize";
                break;
            case 7:
            case 8:
            case 9:
                objArr[2] = "createSetterParameter";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        String message = String.format(format, objArr);
        RuntimeException runtimeException;
        switch (code) {
            case 10:
            case 11:
            case 12:
            case 13:
                runtimeException = new IllegalStateException(message);
                break;
            default:
                runtimeException = new IllegalArgumentException(message);
                break;
        }
        // Every path ends in this throw, so the "throw null" that callers write after reportNull
        // is never reached and only marks the path as ended.
        throw runtimeException;
    }

    @Override
    public final PropertySetterDescriptorImpl getOriginal() {
        PropertySetterDescriptorImpl descriptor = this.original;
        if (descriptor == null) {
            reportNull(13);
            throw null;
        }
        return descriptor;
    }

    /**
     * Like a(), this override returns getOriginal(); the two differ only in their declared return
     * type.
     */
    @Override
    public final tu1 getOriginalDescriptor() {
        return getOriginal();
    }

    @Override
    public final AbstractTypeSignature getReturnType() {
        // The return type is not stored; it is looked up through ResponseConstants for this
        // descriptor on every call.
        return ResponseConstants.forDescriptor(this).defaultReturnType();
    }

    @Override
    public final List getValueParameters() {
        ResponseItem setterParameter = this.valueParameter;
        if (setterParameter != null) {
            // Collections.singletonList never returns null, so code 11 cannot be reported here.
            List<ResponseItem> parameters = Collections.singletonList(setterParameter);
            if (parameters == null) {
                reportNull(11);
                throw null;
            }
            return parameters;
        }
        // Reached only when no value parameter has been set.
        Log2.unreachable();
        return null;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        return Q0(false);
    }

    @Override
    public final Object o(vu1 visitor, Object data) {
        return visitor.p(this, data);
    }

    public PropertySetterDescriptorImpl(ui7 correspondingProperty, TypedCollection annotations, uy5 modality, Size2 visibility, boolean isDefault, boolean isExternal, boolean isInline, Margin kind, PropertySetterDescriptorImpl setterDescriptor, Defaults8 source) {
        // Annotations, modality, visibility and kind are checked in that order and report codes 1
        // to 4, so the first null among them determines the code.
        if (annotations == null) {
            reportNull(1);
            throw null;
        }
        if (modality == null) {
            reportNull(2);
            throw null;
        }
        if (visibility == null) {
            reportNull(3);
            throw null;
        }
        if (kind == null) {
            reportNull(4);
            throw null;
        }
        if (source == null) {
        super(modality, visibility, correspondingProperty, annotations, u46.g("<set-" + correspondingProperty.getName() + ">"), isDefault, isExternal, isInline, kind, source);
            reportNull(5);
            throw null;
        }
        // The setter name is derived from the property, so property "title" gives "<set-title>".
        // A missing setterDescriptor makes the setter its own original, so original is never null
        // and getOriginal's check cannot fire.
        this.original = setterDescriptor == null ? this : setterDescriptor;
    }

    /**
     * Builds the ResponseItem for the setter's value parameter from the given type and
     * annotations. A null type reports code 8 and null annotations report code 9, while
     * setterDescriptor is passed on unchecked.
     */
    public static ResponseItem createSetterParameter(PropertySetterDescriptorImpl setterDescriptor, AbstractTypeSignature type, TypedCollection annotations) {
        if (type == null) {
            reportNull(8);
            throw null;
        }
        if (annotations == null) {
            reportNull(9);
            throw null;
        }
        return new ResponseItem(setterDescriptor, null, 0, annotations, w39.g, type, false, false, false, null, Defaults8.DEFAULTS);
    }
}
