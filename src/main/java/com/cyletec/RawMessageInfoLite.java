/*
 * Holds a default message instance, an info string and an object array. It decodes a flags integer
 * from the start of the info string, and getSyntax derives a MessageSyntax from two bits of those
 * flags.
 */
package com.cyletec;

public final class RawMessageInfoLite {
    public final DefaultMessage defaultInstance;
    public final int flags;
    public final Object[] objects;
    public final String info;

    public RawMessageInfoLite(DefaultMessage defaultInstance, String info, Object[] objects) {
        int nextIndex;
        char nextChar;
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The info string must not be empty, or charAt(0) throws. A first char below 0xD800 is the
        // whole flags value.
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Flags are stored in 13-bit chunks; chars from 0xD800 up continue the value.
        int value = charAt & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            nextIndex = index + 1;
            nextChar = info.charAt(index);
            if (nextChar < 55296) {
                break;
            }
            value |= (nextChar & 8191) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The final char supplies the top bits. For example, chars 0xD801 then 0x0005 give value
        // 0x1801 (6145), and then (5 << 13) | 6145 = 47105.
        this.flags = (nextChar << shift) | value;
    }

    public final MessageSyntax getSyntax() {
        // Bit 0 is tested first, so flags with both bit 0 and bit 2 set give PROTO2. Neither bit
        // gives PROTO3.
        if ((this.flags & 1) != 0) {
            return MessageSyntax.PROTO2;
        }
        if ((this.flags & 4) == 4) {
            return MessageSyntax.EDITIONS;
        }
        return MessageSyntax.PROTO3;
    }
}
