/*
 * Wraps one boolean flag with an int variant that decides how the object prints and which
 * FrameVisitor setter write calls; matches and isSet both just return the flag. The flag comes
 * from a constructor argument, stays false with the one-argument constructor, or is parsed from
 * the leading bits of a frame header, which also sets variant 6.
 */
package com.cyletec;

import java.nio.ByteBuffer;

public final class FragmentationFlag implements Fragmentable, Flagged, Writable {
    public static final FragmentationFlag VALID;
    public static final FragmentationFlag INVALID;
    public final int variant;
    public boolean flag;

    public FragmentationFlag(boolean value, int i) {
        this.variant = i;
        this.flag = value;
    }

    public FragmentationFlag(int i) {
        this.variant = i;
    }

    /**
     * Reads up to four bytes through a read-only view, so the caller's buffer position is
     * unchanged; any config switch that rules out the bits seen ends with FrameException.
     */
    public FragmentationFlag(FrameConfig frameConfig, FrameInput frameInput) throws FrameException {
        this.variant = 6;
        int frameType = frameInput.type;
        ByteBuffer byteBuffer = frameInput.buffer;
        boolean supportedType = frameType == 6 || frameType == 3;
        CoroutineLauncher.checkState(supportedType);
        int min = Math.min(4, byteBuffer.remaining());
        byte[] header = new byte[min];
        byteBuffer.asReadOnlyBuffer().get(header);
        BitReader bitReader = new BitReader(min, header);
        if (frameConfig.reserved) {
            throw new FrameException();
        }
        boolean result = false;
        // A set first bit gives false; otherwise a two-bit code (0 to 3) follows, then a bit whose
        // clear value gives true.
        if (!bitReader.readBoolean()) {
            int readBits = bitReader.readBits(2);
            boolean readBoolean = bitReader.readBoolean();
            if (frameConfig.prohibited) {
                throw new FrameException();
            } else if (readBoolean) {
                // Codes 0 and 3 take flagBit as true without reading.
                boolean flagBit = readBits != 3 && readBits != 0 ? bitReader.readBoolean() : true;
                bitReader.skipBit();
                if (!frameConfig.mandatory) {
                    throw new FrameException();
                } else if (bitReader.readBoolean()) {
                    if (frameConfig.optional) {
                        bitReader.skipBit();
                    } else {
                        throw new FrameException();
                    }
                }
                if (frameConfig.restricted) {
                    throw new FrameException();
                }
                if (readBits != 3) {
                    bitReader.skipBit();
                }
                bitReader.skipBits(frameConfig.extraBits);
                // Only code 1 with flagBit false gets here, since code 3 always has flagBit true.
                if (readBits != 2 && readBits != 0 && !flagBit) {
                    bitReader.skipBits(3);
                }
                // Codes 0 and 3 give true at once; codes 1 and 2 give true only if the next eight
                // bits are not all zero.
                if (readBits == 3 || readBits == 0 || bitReader.readBits(8) != 0) {
                    result = true;
                }
                this.flag = result;
            } else {
                this.flag = true;
            }
        } else {
            this.flag = false;
        }
    }

    @Override // com.cyletec.Fragmentable
    public boolean matches(FrameContext frameContext) {
        return this.flag;
    }

    @Override // com.cyletec.Flagged
    public boolean isSet() {
        return this.flag;
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                boolean expected = !this.flag;
                // 33 is the fixed text, 32 characters before the value plus the brace, so the
                // builder never grows; INVALID prints IncorrectFragmentation{expected=true}.
                StringBuilder sb = new StringBuilder(String.valueOf(expected).length() + 33);
                sb.append("IncorrectFragmentation{expected=");
                sb.append(expected);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override // com.cyletec.Writable
    public void write(Object o) {
        FrameVisitor frameVisitor = (FrameVisitor) o;
        switch (this.variant) {
            case 2:
                frameVisitor.setLoadingIndicator(this.flag);
                return;
            default:
                frameVisitor.setErrorVisible(this.flag);
                return;
        }
    }

    static {
        FragmentationFlag fragmentationFlag = new FragmentationFlag(true, 0);
        VALID = fragmentationFlag;
        FragmentationFlag fragmentationFlag2 = new FragmentationFlag(false, 0);
        INVALID = fragmentationFlag2;
    }
}
