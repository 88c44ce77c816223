/*
 * IOException that carries a message only, with no cause.
 */
package com.cyletec;

import java.io.IOException;

public final class IoFailureException extends IOException {
    public IoFailureException(String str) {
        super(str);
    }
}
