/*
 * Transport exception carrying an errorKind plus a numeric error code for the base class.
 * fromIoException picks the code for an IOException, and every constructor that takes a code
 * rewrites 2000 according to the kind.
 */
package com.cyletec;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class HttpTransportException extends BaseTransportException {
    public final int errorKind;

    public HttpTransportException() {
        this.errorKind = 1;
    }

    public static HttpTransportException fromIoException(IOException iOException, int i) {
        int i2;
        String message = iOException.getMessage();
        // SocketTimeoutException (2002) is tested first because it extends InterruptedIOException
        // (1004). A message matching the cleartext pattern gives 2007 and a
        // CleartextNotPermittedException; any other IOException gets 2001.
        if (iOException instanceof SocketTimeoutException) {
            i2 = 2002;
        } else if (iOException instanceof InterruptedIOException) {
            i2 = 1004;
        } else if (message == null || !FlowHelper.swapUpperCase(message).matches("cleartext.*not permitted.*")) {
            i2 = 2001;
        } else {
            i2 = 2007;
        }
        if (i2 == 2007) {
            return new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", iOException, 2007, 1);
        }
        return new HttpTransportException(iOException, i2, i);
    }

    public HttpTransportException(IOException iOException, int i, int i2) {
        // Code 2000 becomes 2001 with kind 1 and stays 2000 with any other kind; other codes pass
        // through, so (2002, 1) stays 2002.
        super(i == 2000 ? i2 != 1 ? 2000 : 2001 : i, iOException);
        this.errorKind = i2;
    }

    public HttpTransportException(String str, int i, int i2) {
        super(str, i == 2000 ? i2 != 1 ? 2000 : 2001 : i);
        this.errorKind = i2;
    }

    public HttpTransportException(String str, IOException iOException, int i, int i2) {
        super(str, iOException, i == 2000 ? i2 != 1 ? 2000 : 2001 : i);
        this.errorKind = i2;
    }
}
