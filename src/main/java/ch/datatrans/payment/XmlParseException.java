/*
 * Unchecked error for XML that cannot be parsed or lacks a required node value.
 */
package ch.datatrans.payment;

public final class XmlParseException extends RuntimeException {
    private static final long serialVersionUID = 20110121L;

    public XmlParseException(String message, Exception cause) {
        super(message, cause);
    }

    public XmlParseException() {
        super("Empty non-optional XML node.");
    }
}
