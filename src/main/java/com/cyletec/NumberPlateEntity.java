/*
 * Value object for a number plate with an id and an optional description; equals, hashCode and
 * toString all cover all three fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class NumberPlateEntity {

    public final String id;

    public final String numberPlate;
    public final String description;

    public NumberPlateEntity(String id, String numberPlate, String description) {
        // The getClass calls throw NullPointerException for a null id or plate, while description
        // may stay null.
        id.getClass();
        numberPlate.getClass();
        this.id = id;
        this.numberPlate = numberPlate;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NumberPlateEntity)) return false;

        final NumberPlateEntity that = (NumberPlateEntity) o;

        // Intrinsics.areEqual is null-safe, so two null descriptions count as equal.
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(numberPlate, that.numberPlate)) return false;
        if (!Intrinsics.areEqual(description, that.description)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + numberPlate.hashCode();
        // A null description adds 0, consistent with equals treating two null descriptions as
        // equal.
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NumberPlateEntity(id=" + id + ", numberPlate=" + numberPlate + ", description=" + description + ")";
    }
}
