/*
 * A stateless singleton icon pair: getStart gives the exclamation-circle drawable id and getEnd
 * gives its inverted variant, both fixed when the class loads.
 */
package com.cyletec;

public final class AuthIssue extends ComponentBase {

    public static final AuthIssue INSTANCE = new AuthIssue();
    public static final int iconResId = DrawableIds3.ic_circle_exclamation;
    public static final int invertedIconResId = DrawableIds3.ic_circle_exclamation_inverted;

    @Override
    public final Integer getStart() {
        return iconResId;
    }

    @Override
    public final Integer getEnd() {
        return invertedIconResId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any two AuthIssue instances are equal because the type carries no state, and the fixed
        // hashCode keeps equal objects hashing alike.
        if (!(o instanceof AuthIssue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1478595627;
    }

    @Override
    public final String toString() {
        return "AuthIssue";
    }
}
