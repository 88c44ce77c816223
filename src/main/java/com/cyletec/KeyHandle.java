/*
 * Pairs key parameters with secret key material, but only through create when the declared key
 * size matches the secret's length. It exposes the parameters as its target and reports a null
 * priority.
 */
package com.cyletec;

public final class KeyHandle extends PlaceUtils {
    public final SizedKeyParameters keyParams;
    public final SecretKeyData keyMaterial;

    public KeyHandle(SizedKeyParameters keyParams, SecretKeyData keyMaterial) {
        this.keyParams = keyParams;
        this.keyMaterial = keyMaterial;
    }

    /**
     * For example, a keySize of 32 with a 16-byte secret reports "Key size mismatch" and returns
     * null. Callers must handle a null result.
     */
    public static KeyHandle create(SizedKeyParameters keyParams, SecretKeyData keyMaterial) {
        if (keyParams.keySize != ((SecretBytesValue) keyMaterial.secret).bytes.length) {
            Int16Holder.reportError("Key size mismatch");
            return null;
        }
        return new KeyHandle(keyParams, keyMaterial);
    }

    @Override
    public final KeyParametersBase getTarget() {
        return keyParams;
    }

    @Override
    public final Integer getPriority() {
        return null;
    }
}
