package com.cyletec;

/**
 * Stand-in written from its caller (BarcodeRenewalScope): the SwissPass carrier id read from the
 * security-element storage, holding the decrypted value or null when it could not be read.
 */
public final class CarrierId {

    private final String value;

    public CarrierId(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
