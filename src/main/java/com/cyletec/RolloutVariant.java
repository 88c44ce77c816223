/*
 * Value pair of a rollout id and a variant id, compared, hashed and printed by both fields.
 */
package com.cyletec;

public final class RolloutVariant extends RolloutVariantBase {
    public final String rolloutId;
    public final String variantId;

    public RolloutVariant(String str, String str2) {
        this.rolloutId = str;
        this.variantId = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutVariantBase) {
            RolloutVariant other = (RolloutVariant) (RolloutVariantBase) obj;
            // Both ids must be non-null, since equals and hashCode call methods on them.
            if (this.rolloutId.equals(other.rolloutId) && this.variantId.equals(other.variantId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-xor mix: the rollout hash is xored with 1000003, multiplied by it, then xored
        // with the variant hash, so swapping the two ids usually changes the result.
        return this.variantId.hashCode() ^ ((this.rolloutId.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutVariant{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        return StringUtils.appendWithSuffix(sb, this.variantId, "}");
    }
}
