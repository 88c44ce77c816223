/*
 * Exception that takes a message and a cause and passes both unchanged to the CodedException2
 * constructor.
 */
package com.cyletec;

public final class WrappedException5 extends CodedException2 {
    public WrappedException5(String str, Throwable th) {
        super(str, th);
    }
}
