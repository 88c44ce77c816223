package com.cyletec;

/**
 * The kotlin-reflect member of ArrayAndCryptoUtils (modifier-check description), kept apart from
 * the app helpers; its only caller is ReturnTypeRule.
 */
public final class ArrayAndCryptoUtilsReflect {

    /**
     * Null means the requirement is met; otherwise the requirement's description is returned.
     */
    public static String describeIfUnmet(final Requirement requirement, final JavaMethodDescriptor model) {
        return requirement.isMet(model) ? null : requirement.getDescription();
    }
}
