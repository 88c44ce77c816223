/*
 * Holds a customer's security element, virtual card, four bitmaps and a SwissPass availability
 * flag in final public fields. It gives value-based equality, hashing and a text form over all
 * seven fields.
 */
package com.cyletec;

import android.graphics.Bitmap;

import ch.sbb.spc.SwissPassMobileSecurityElement;
import kotlin.jvm.internal.Intrinsics;

public final class CustomerData {
    final public SwissPassMobileSecurityElement securityElement;
    final public VirtualCard virtualCardId;
    final public Bitmap customerBitmap;
    final public Bitmap qrBitmap;
    final public Bitmap sNumberQrBitmap;
    final public Bitmap barcodeBitmap;
    final public boolean swissPassAvailable;


    /**
     * Empty instance: every reference field is null and the flag is false, so any two empty
     * instances are equal.
     */
    public CustomerData() {
        this(null, null, null, null, null, null, false);
    }

    public CustomerData(
            SwissPassMobileSecurityElement securityElement,
            VirtualCard virtualCardId,
            Bitmap customerBitmap,
            Bitmap qrBitmap,
            Bitmap sNumberQrBitmap,
            Bitmap barcodeBitmap,
            boolean swissPassAvailable
    ) {
        this.securityElement = securityElement;
        this.virtualCardId = virtualCardId;
        this.customerBitmap = customerBitmap;
        this.qrBitmap = qrBitmap;
        this.sNumberQrBitmap = sNumberQrBitmap;
        this.barcodeBitmap = barcodeBitmap;
        this.swissPassAvailable = swissPassAvailable;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check comes first; after that, fields are compared in declaration order and
        // the first mismatch returns false.
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof CustomerData)) return false;
        CustomerData customerData = (CustomerData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls the first value's
        // equals.
        if (!Intrinsics.areEqual(this.securityElement, customerData.securityElement)) return false;
        if (!Intrinsics.areEqual(this.virtualCardId, customerData.virtualCardId)) return false;
        if (!Intrinsics.areEqual(this.customerBitmap, customerData.customerBitmap)) return false;
        if (!Intrinsics.areEqual(this.qrBitmap, customerData.qrBitmap)) return false;
        if (!Intrinsics.areEqual(this.sNumberQrBitmap, customerData.sNumberQrBitmap)) return false;
        if (!Intrinsics.areEqual(this.barcodeBitmap, customerData.barcodeBitmap)) return false;
        if (this.swissPassAvailable != customerData.swissPassAvailable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold over the same fields equals compares, with null counting as
        // 0, so equal objects hash alike. Example: all fields null and the flag false give 0 at
        // every step, then 0 * 31 + Boolean.hashCode(false) = 1237.
        int result = this.securityElement == null ? 0 : this.securityElement.hashCode();
        result = (this.virtualCardId == null ? 0 : this.virtualCardId.hashCode()) + result * 31;
        result = (this.customerBitmap == null ? 0 : this.customerBitmap.hashCode()) + result * 31;
        result = (this.qrBitmap == null ? 0 : this.qrBitmap.hashCode()) + result * 31;
        result = (this.sNumberQrBitmap == null ? 0 : this.sNumberQrBitmap.hashCode()) + result * 31;
        result = (this.barcodeBitmap == null ? 0 : this.barcodeBitmap.hashCode()) + result * 31;
        // The int multiplication may overflow and wrap around; the hash only has to stay
        // consistent with equals.
        return Boolean.hashCode(this.swissPassAvailable) + result * 31;
    }

    @Override
    public String toString() {
        // Each field is printed by name through its own toString, and null fields print as "null".
        return "CustomerData(securityElement=" + this.securityElement + ", virtualCardId=" + this.virtualCardId + ", customerBitmap=" + this.customerBitmap + ", qrBitmap=" + this.qrBitmap + ", sNumberQrBitmap=" + this.sNumberQrBitmap + ", barcodeBitmap=" + this.barcodeBitmap + ", swissPassAvailable=" + this.swissPassAvailable + ")";
    }
}
