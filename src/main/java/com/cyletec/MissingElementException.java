/*
 * A NoSuchElementException subtype that carries only a detail message.
 */
package com.cyletec;

import java.util.NoSuchElementException;

public final class MissingElementException extends NoSuchElementException {


    public MissingElementException(final String ex) {
        super(ex);
    }

}
