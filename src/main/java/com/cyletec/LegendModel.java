/*
 * Immutable value pairing an icon attribute code with a description text, with equality, hashing
 * and text form over both fields.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;
import kotlin.jvm.internal.Intrinsics;

public final class LegendModel {
    public final IconLibAttribute code;
    public final String description;

    public LegendModel(IconLibAttribute iconLibAttribute, String str) {
        this.code = iconLibAttribute;
        this.description = str;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LegendModel)) {
                return false;
            }
            LegendModel legendModel = (LegendModel) obj;
            // code is compared by reference while description uses null-safe equals, so two null
            // descriptions match.
            if (this.code != legendModel.code || !Intrinsics.areEqual(this.description, legendModel.description)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        IconLibAttribute iconLibAttribute = this.code;
        // Nulls hash as 0; for a null code and the description "A" the result is 0 * 31 + 65 = 65.
        int iHashCode = (iconLibAttribute == null ? 0 : iconLibAttribute.hashCode()) * 31;
        String str = this.description;
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "LegendModel(code=" + this.code + ", description=" + this.description + ")";
    }
}
