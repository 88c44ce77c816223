package com.cyletec;

import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

/**
 * Stand-in written from its callers (the Data Matrix mode encoders): the state of one high-level
 * encoding run, the message, the read position, the codewords written so far, the symbol size
 * chosen for them and the mode the current encoder asks to switch to.
 */
public final class EncodingWriter {
    public final String message;
    public int pos;
    public final StringBuilder codewords;
    public SymbolInfo symbolInfo;
    public int newEncoding = -1;
    public int skipAtEnd;

    public EncodingWriter(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public char currentChar() {
        return getCurrentChar();
    }

    public void writeCodeword(char codeword) {
        codewords.append(codeword);
    }

    public boolean hasMoreCharacters() {
        return pos < message.length() - skipAtEnd;
    }

    public void updateSymbolInfo(int length) {
        if (symbolInfo == null || length > symbolInfo.getDataCapacity()) {
            symbolInfo = SymbolInfo.lookup(length, SymbolShapeHint.FORCE_NONE, null, null, true);
        }
    }
}
