/*
 * Adds behaviour to a wrapped TypeSystemContext3, chosen by the mode given at construction. Mode 0
 * changes how two queries answer: every type counts as nullable, and substitutions from the
 * delegate are wrapped together with the signature's type parameter. Any other mode keeps this
 * class's inherited answers for those two queries and hands substitutions straight to the
 * delegate. The remaining overrides always forward to the delegate, whatever the mode.
 */
package com.cyletec;

public final class AnnotatedTypeWrapper extends TypeSystemContext3 {
    public final TypeSystemContext3 delegate;
    /**
     * Only 0 is tested; every other value takes the default branches.
     */
    public final int mode;

    public AnnotatedTypeWrapper(TypeSystemContext3 typeSystemContext3, int i) {
        this.mode = i;
        this.delegate = typeSystemContext3;
    }

    @Override
    public boolean isInlineClass() {
        // Mode 0 asks the delegate, while other modes use the inherited answer rather than the
        // delegate's.
        switch (this.mode) {
            case 0:
                return delegate.isInlineClass();
            default:
                return super.isInlineClass();
        }
    }

    @Override
    public boolean isNullable() {
        switch (this.mode) {
            case 0:
                // In mode 0 every type is reported nullable, whatever the delegate would say.
                return true;
            default:
                return super.isNullable();
        }
    }

    @Override
    public final TypedCollection refineAnnotations(TypedCollection typedCollection) {
        // getClass() is used only as a null check: a null argument throws NullPointerException
        // before anything is delegated.
        typedCollection.getClass();
        switch (this.mode) {
            case 0:
                return delegate.refineAnnotations(typedCollection);
            default:
                return delegate.refineAnnotations(typedCollection);
        }
    }

    @Override
    public final s9a createSubstitution(AbstractTypeSignature abstractTypeSignature) {
        TypeParameter typeParameter;
        switch (this.mode) {
            case 0:
                s9a createSubstitution = delegate.createSubstitution(abstractTypeSignature);
                // If the delegate cannot make a substitution, none is wrapped and the caller gets
                // null.
                if (createSubstitution == null) {
                    return null;
                }
                TypeClassifier classifier = abstractTypeSignature.getConstructorType().getClassifier();
                // The substitution is wrapped with the constructor's classifier when that
                // classifier is a type parameter, and with null otherwise.
                if (classifier instanceof TypeParameter) {
                    typeParameter = (TypeParameter) classifier;
                    return FlowHelpersReflect.wrapFlow(createSubstitution, typeParameter);
                }
                typeParameter = null;
                return FlowHelpersReflect.wrapFlow(createSubstitution, typeParameter);
            default:
                return delegate.createSubstitution(abstractTypeSignature);
        }
    }

    @Override
    public final boolean isErrorMode() {
        switch (this.mode) {
            case 0:
                return delegate.isErrorMode();
            default:
                return delegate.isErrorMode();
        }
    }

    @Override
    public final AbstractTypeSignature refineType(AbstractTypeSignature abstractTypeSignature, fha variance) {
        abstractTypeSignature.getClass();
        variance.getClass();
        // Both branches forward the same call, so mode has no effect here beyond the null checks
        // above.
        switch (this.mode) {
            case 0:
                return delegate.refineType(abstractTypeSignature, variance);
            default:
                return delegate.refineType(abstractTypeSignature, variance);
        }
    }
}
