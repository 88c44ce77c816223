/*
 * Describes one transfer entry in a list of connection details, always of type TRANSFER, with
 * final fields; equality, hash and text form cover its local id, transfer data, leg identifier and
 * the disableSavingAndMap flag.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class TransferItem implements ListItem {
    public final int localItemId;
    public final TransferData transferData;
    public final String rokasLegIdentifier;
    public final String legIdentifier;
    /**
     * Fixed to TRANSFER for every instance and left out of equals and hashCode.
     */
    public final ConnectionDetailType type = ConnectionDetailType.TRANSFER;
    public final boolean disableSavingAndMap;

    public TransferItem(int localItemId, TransferData transferData, String rokasLegIdentifier, boolean disableSavingAndMap) {
        // A null transferData throws NullPointerException here, while rokasLegIdentifier may be
        // null and hashes as 0.
        transferData.getClass();
        this.localItemId = localItemId;
        this.transferData = transferData;
        this.rokasLegIdentifier = rokasLegIdentifier;
        // legIdentifier always equals rokasLegIdentifier, so comparing only the latter in equals
        // covers both.
        this.legIdentifier = rokasLegIdentifier;
        this.disableSavingAndMap = disableSavingAndMap;
    }

    @Override
    public final ConnectionDetailType getType() {
        return this.type;
    }

    @Override
    public final int getLocalItemId() {
        return this.localItemId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransferItem)) {
            return false;
        }
        TransferItem that = (TransferItem) o;
        return this.localItemId == that.localItemId && Intrinsics.areEqual(this.transferData, that.transferData) && Intrinsics.areEqual(this.rokasLegIdentifier, that.rokasLegIdentifier) && this.disableSavingAndMap == that.disableSavingAndMap;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.localItemId);
        int result2 = this.transferData.hashCode();
        int result3 = (result * 31) + result2;
        String str = this.rokasLegIdentifier;
        // Each field is folded in with multiplier 31 in the order equals checks them;
        // Utils.combineBoolHash gets the running value plus two constant arguments, so equal items
        // still produce equal hashes.
        return Utils.combineBoolHash(((result3 * 31) + (str == null ? 0 : str.hashCode())) * 31, 961, false) + Boolean.hashCode(this.disableSavingAndMap);
    }

    @Override
    public final String toString() {
        int i = this.localItemId;
        TransferData transferData = this.transferData;
        String str = this.rokasLegIdentifier;
        boolean z = this.disableSavingAndMap;
        StringBuilder sb = new StringBuilder("TransferItem(localItemId=");
        sb.append(i);
        sb.append(", transferData=");
        sb.append(transferData);
        sb.append(", rokasLegIdentifier=");
        sb.append(str);
        // isExpanded and userFacingException are printed as fixed text; they are not fields of
        // this class.
        sb.append(", isExpanded=false, userFacingException=null");
        sb.append(", disableSavingAndMap=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
