/*
 * Holds key parameters together with their output prefix and an optional ID. create derives the
 * prefix from the parameters' variant and rejects an idRequirement that does not fit it, and the
 * getters expose the three values.
 */
package com.cyletec;

public final class VariantKey extends TaskBase {
    public final VariantParameters key;
    public final ByteSequence primitive;
    public final Integer idRequirement;

    public VariantKey(VariantParameters variantParameters, ByteSequence byteSequence, Integer num) {
        this.key = variantParameters;
        this.primitive = byteSequence;
        this.idRequirement = num;
    }

    /**
     * NO_PREFIX needs a null idRequirement and uses PrefixBytes.EMPTY. TINK needs a non-null one:
     * for example, 7 gives PrefixBytes.ofId(7) and idRequirement 7. Any other variant, or a wrong
     * ID, fails, and null is returned only if the reporting call returns.
     */
    public static VariantKey create(VariantParameters variantParameters, Integer num) {
        KeyVariant variant = variantParameters.variant;
        ByteSequence prefix;
        if (variant == KeyVariant.NO_PREFIX) {
            if (num != null) {
                ErrorThrower.raise("For given Variant NO_PREFIX the value of idRequirement must be null");
                return null;
            }
            prefix = PrefixBytes.EMPTY;
        } else {
            if (variant != KeyVariant.TINK) {
                ErrorReporter2.failWithValue(variant, "Unknown Variant: ");
                return null;
            }
            if (num == null) {
                ErrorThrower.raise("For given Variant TINK the value of idRequirement must be non-null");
                return null;
            }
            prefix = PrefixBytes.ofId(num);
        }
        return new VariantKey(variantParameters, prefix, num);
    }

    @Override
    public final Integer getIdRequirement() {
        return this.idRequirement;
    }

    @Override
    public final KeyParameters getKey() {
        return this.key;
    }

    @Override
    public final ByteSequence getPrimitive() {
        return this.primitive;
    }
}
