/*
 * Immutable value holder for a module instance's id, sort order, enabled flag, module id and item
 * id, with equals, hashCode and toString over all five fields.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicModuleInstanceEntity {
    /**
     * Nullable: a null id equals only another null id and hashes as 0.
     */
    public final Long id;
    public final boolean isEnabled;
    public final long moduleId;
    public final long moduleItemId;
    public final int sortOrder;

    public DynamicModuleInstanceEntity(Long id, int sortOrder, boolean isEnabled, long moduleId, long moduleItemId) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.isEnabled = isEnabled;
        this.moduleId = moduleId;
        this.moduleItemId = moduleItemId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicModuleInstanceEntity)) {
            return false;
        }
        DynamicModuleInstanceEntity dynamicModuleInstanceEntity = (DynamicModuleInstanceEntity) obj;
        // Equal only when all five fields match, with id compared through Intrinsics.areEqual so
        // that two null ids count as equal.
        return Intrinsics.areEqual(this.id, dynamicModuleInstanceEntity.id) && this.sortOrder == dynamicModuleInstanceEntity.sortOrder && this.isEnabled == dynamicModuleInstanceEntity.isEnabled && this.moduleId == dynamicModuleInstanceEntity.moduleId && this.moduleItemId == dynamicModuleInstanceEntity.moduleItemId;
    }

    public final int hashCode() {
        Long id = this.id;
        // Folds the fields in the order id, sortOrder, isEnabled, moduleId, moduleItemId, passing
        // 31 to each helper, so equal objects give equal hashes.
        return Long.hashCode(this.moduleItemId) + TextUtils2.hashLong(Utils.combineBoolHash(TextUtils2.hashInts(this.sortOrder, (id == null ? 0 : id.hashCode()) * 31, 31), 31, this.isEnabled), this.moduleId, 31);
    }

    /**
     * Lists all five fields as name=value pairs; a null id prints as null.
     */
    public final String toString() {
        Long id = this.id;
        int sortOrder = this.sortOrder;
        boolean isEnabled = this.isEnabled;
        long moduleId = this.moduleId;
        long moduleItemId = this.moduleItemId;
        StringBuilder sb = new StringBuilder("DynamicModuleInstanceEntity(id=");
        sb.append(id);
        sb.append(", sortOrder=");
        sb.append(sortOrder);
        sb.append(", isEnabled=");
        sb.append(isEnabled);
        sb.append(", moduleId=");
        sb.append(moduleId);
        sb.append(", moduleItemId=");
        sb.append(moduleItemId);
        sb.append(")");
        return sb.toString();
    }
}
