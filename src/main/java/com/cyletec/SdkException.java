/*
 * Checked exception carrying only a message, with no cause or extra data.
 */
package com.cyletec;

public final class SdkException extends Exception {
    public SdkException(String str) {
        super(str);
    }
}
