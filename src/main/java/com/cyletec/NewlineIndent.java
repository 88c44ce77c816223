/*
 * Holds a newline string, an indent string and a flag for indenting the first line. The
 * constructor rejects characters outside those allowed, and EMPTY uses empty strings and no
 * first-line indent.
 */
package com.cyletec;

public final class NewlineIndent {
    public static final NewlineIndent EMPTY = new NewlineIndent("", "", false);
    public final String newline;
    public final String indent;
    public final boolean indentFirstLine;

    static {
        new NewlineIndent("\n", "  ", true);
    }

    public NewlineIndent(String newline, String indent, boolean indentFirstLine) {
        // Empty strings match both patterns, which is what allows EMPTY to be built; e.g. "\r\n"
        // passes here while "x" fails.
        if (!newline.matches("[\r\n]*")) {
            Logger2.illegalArgument("Only combinations of \\n and \\r are allowed in newline.");
            throw null;
        }
        if (!indent.matches("[ \t]*")) {
            Logger2.illegalArgument("Only combinations of spaces and tabs are allowed in indent.");
            throw null;
        }
        this.newline = newline;
        this.indent = indent;
        this.indentFirstLine = indentFirstLine;
    }
}
