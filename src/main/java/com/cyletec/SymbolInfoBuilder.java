/*
 * Collects properties for a SymbolInfo and builds it only when symbol is set and all three flag
 * bits are on; otherwise it logs the missing properties and returns null.
 */
package com.cyletec;

public final class SymbolInfoBuilder {

    public String label;

    public long length;
    public int importance;
    public long offset;

    public String symbol;
    // Bits 1, 2 and 4 mark which required properties have been set.
    public byte setFlags;

    public final SymbolInfo build() {
        if (this.setFlags == 7 && this.symbol != null) {
            return new SymbolInfo(this.offset, this.symbol, this.label, this.length, this.importance);
        }
        StringBuilder sbr = new StringBuilder();
        if ((setFlags & 1) == 0) {
            sbr.append("");
        }
        if (this.symbol == null) {
            sbr.append(" symbol");
        }
        // Example: setFlags 5 (bits 1 and 4) with symbol set fails the build, and only offset is
        // listed.
        if ((setFlags & 2) == 0) {
            sbr.append(" offset");
        }
        if ((setFlags & 4) == 0) {
            sbr.append(" importance");
        }
        Logger5.error(ParcelListReader.concatBuilder("Missing required properties:", sbr));
        return null;
    }
}
