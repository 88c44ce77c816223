/*
 * FieldFunction that reads one count from a TcString, with variant choosing the field. Variants 0
 * and 2 read an unsigned byte at a field offset, variant 1 reads a field length, and any other
 * variant reads a value whose source depends on a flag bit. isAvailable reports true for every
 * variant.
 */
package com.cyletec;

public final class TcfFieldReader implements FieldFunction {
    public final int variant;

    public TcfFieldReader(int i) {
        this.variant = i;
    }

    @Override
    public final boolean isAvailable() {
        return true;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                TcString tcString = (TcString) obj;
                // Returns the unsigned byte, so a stored 0xFF comes back as 255.
                int offset = Byte.toUnsignedInt(tcString.getByte(TcfField.PPTC_NUM_CUSTOM_PURPOSES.getOffset(tcString)));
                return Integer.valueOf(offset);
            case 1:
                TcString tcString2 = (TcString) obj;
                return Integer.valueOf(TcfField.PPTC_CUSTOM_PURPOSES_CONSENT.getLength(tcString2));
            case 2:
                TcString tcString3 = (TcString) obj;
                return Integer.valueOf(Byte.toUnsignedInt(tcString3.getByte(TcfField.V1_PPC_NUMBER_CUSTOM_PURPOSES.getOffset(tcString3))));
            default:
                TcString tcString4 = (TcString) obj;
                // When the range-encoding bit is set, the count comes from BitBiser.read at the
                // entries offset; otherwise it comes from the int at the maximum-id offset.
                return tcString4.getBit(TcfField.V1_VENDOR_IS_RANGE_ENCODING.getOffset(tcString4)) ? Integer.valueOf(BitBiser.read(tcString4, TcfField.V1_VENDOR_NUM_ENTRIES.getOffset(tcString4))) : Integer.valueOf(tcString4.getInt(TcfField.V1_VENDOR_MAX_VENDOR_ID.getOffset(tcString4)));
        }
    }
}
