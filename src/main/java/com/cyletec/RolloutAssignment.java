/*
 * An immutable rollout assignment made of a variant, a parameter key and value, and a template
 * version. It has value-style equality, hash and string forms.
 */
package com.cyletec;

public final class RolloutAssignment extends AssignmentBase {
    public final VariantBase rolloutVariant;

    public final String parameterKey;

    public final String parameterValue;

    public final long templateVersion;

    public RolloutAssignment(
            RolloutVariant rolloutVariant,
            String parameterKey,
            String parameterValue,
            long templateVersion) {
        this.rolloutVariant = rolloutVariant;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The object fields are dereferenced directly, so they must be non-null for equals and
        // hashCode to work.
        if (o instanceof AssignmentBase) {
            RolloutAssignment that = (RolloutAssignment) o;
            return (this.rolloutVariant.equals(that.rolloutVariant))
                    && (this.parameterKey.equals(that.parameterKey))
                    && (this.parameterValue.equals(that.parameterValue))
                    && (this.templateVersion == that.templateVersion);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in a field hash, so field order affects the
        // result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.rolloutVariant.hashCode();
        h$ *= 1000003;
        h$ ^= this.parameterKey.hashCode();
        h$ *= 1000003;
        h$ ^= this.parameterValue.hashCode();
        h$ *= 1000003;
        // The long's high and low halves are XORed together. For example, (1L<<32)|5 folds to 4.
        h$ ^= (int) (this.templateVersion >>> 32 ^ this.templateVersion);
        return h$;
    }

    @Override
    public String toString() {
        return "RolloutAssignment{"
                + "rolloutVariant=" + rolloutVariant + ", "
                + "parameterKey=" + parameterKey + ", "
                + "parameterValue=" + parameterValue + ", "
                + "templateVersion=" + templateVersion
                + "}";
    }
}
