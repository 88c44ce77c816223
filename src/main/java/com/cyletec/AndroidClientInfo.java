/*
 * Immutable value object holding twelve descriptive fields of an Android client, from SDK version
 * to application build. equals compares every field in declaration order, hashCode folds the same
 * twelve field hashes together, and toString prints them in that order, so instances with equal
 * fields behave alike as map keys.
 */
package com.cyletec;

public final class AndroidClientInfo extends AbstractAndroidClientInfo {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String network;
    public final String applicationBuild;

    /**
     * Stores each argument as given, with no checks. Nulls are accepted here, but equals and
     * hashCode call methods on every field, so both need all twelve fields to be non-null.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product,
            String osBuild, String manufacturer, String fingerprint, String locale, String country, String network,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.network = network;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The type test is against the abstract base class, while the field reads below go through
        // a cast to this class.
        if (!(o instanceof AbstractAndroidClientInfo)) {
            return false;
        }
        AbstractAndroidClientInfo other = (AbstractAndroidClientInfo) o;
        // Fields are compared one at a time in declaration order, and the first mismatch returns
        // false, so later fields are not examined.
        Integer num = this.sdkVersion;
        if (!num.equals(((AndroidClientInfo) other).sdkVersion)) {
            return false;
        }
        if (!this.model.equals(((AndroidClientInfo) other).model)) {
            return false;
        }
        if (!this.hardware.equals(((AndroidClientInfo) other).hardware)) {
            return false;
        }
        if (!this.device.equals(((AndroidClientInfo) other).device)) {
            return false;
        }
        if (!this.product.equals(((AndroidClientInfo) other).product)) {
            return false;
        }
        if (!this.osBuild.equals(((AndroidClientInfo) other).osBuild)) {
            return false;
        }
        if (!this.manufacturer.equals(((AndroidClientInfo) other).manufacturer)) {
            return false;
        }
        if (!this.fingerprint.equals(((AndroidClientInfo) other).fingerprint)) {
            return false;
        }
        if (!this.locale.equals(((AndroidClientInfo) other).locale)) {
            return false;
        }
        if (!this.country.equals(((AndroidClientInfo) other).country)) {
            return false;
        }
        if (!this.network.equals(((AndroidClientInfo) other).network)) {
            return false;
        }
        if (!this.applicationBuild.equals(((AndroidClientInfo) other).applicationBuild)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is the sdkVersion hash XOR 1000003. Each later step multiplies by 1000003 and
        // XORs in the next field's hash, and int overflow wraps silently. With sdkVersion 0, the
        // first step gives 1000003 times 1000003 = 1000006000009, which wraps to -721379959 before
        // the model hash is XORed in.
        int hashCode = this.sdkVersion.hashCode();
        int hashCode2 = this.model.hashCode();
        int hashCode3 = this.hardware.hashCode();
        int hashCode4 = this.device.hashCode();
        return ((((((((((((((((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ this.product.hashCode()) * 1000003) ^ this.osBuild.hashCode()) * 1000003) ^ this.manufacturer.hashCode()) * 1000003) ^ this.fingerprint.hashCode()) * 1000003) ^ this.locale.hashCode()) * 1000003) ^ this.country.hashCode()) * 1000003) ^ this.network.hashCode()) * 1000003) ^ this.applicationBuild.hashCode();
    }

    @Override
    public final String toString() {
        // Appends the field values in declaration order, between braces after the class name.
        StringBuilder sb2 = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb2.append(this.sdkVersion);
        sb2.append(", model=");
        sb2.append(this.model);
        sb2.append(", hardware=");
        sb2.append(this.hardware);
        sb2.append(", device=");
        sb2.append(this.device);
        sb2.append(", product=");
        sb2.append(this.product);
        sb2.append(", osBuild=");
        sb2.append(this.osBuild);
        sb2.append(", manufacturer=");
        sb2.append(this.manufacturer);
        sb2.append(", fingerprint=");
        sb2.append(this.fingerprint);
        sb2.append(", locale=");
        sb2.append(this.locale);
        sb2.append(", country=");
        sb2.append(this.country);
        sb2.append("");
        sb2.append(this.network);
        sb2.append(", applicationBuild=");
        sb2.append(this.applicationBuild);
        sb2.append("}");
        return sb2.toString();
    }
}
