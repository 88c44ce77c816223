/*
 * SAX exception for XML parse failures that can also carry an underlying exception.
 */
package com.cyletec;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {

    public XmlParseException(final String message) {
        super(message);
    }

    public XmlParseException(final String message, final Exception e) {
        super(message, e);
    }
}
