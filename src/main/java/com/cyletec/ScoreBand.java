/*
 * Holds an immutable event count, scale and flag bits with value equality; DEFAULT has count 0,
 * scale 1.0 and no flags.
 */
package com.cyletec;

public final class ScoreBand
{
    public static final ScoreBand DEFAULT = new ScoreBand(0, 1.0f, 0);
    public final int eventCount;
    public final int flagBits;
    public final float scale;
    
    static {
        final String info = eke.a;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(3, 36);
    }
    
    public ScoreBand(final int eventCount, final float scale, final int flagBits) {
        this.eventCount = eventCount;
        this.flagBits = flagBits;
        this.scale = scale;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ScoreBand) {
            final ScoreBand other = (ScoreBand)o;
            if (this.eventCount == other.eventCount && this.flagBits == other.flagBits) {
                // Floats compared with ==, so a NaN scale never equals itself.
                return this.scale == other.scale;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // For DEFAULT: ((0 + 217) × 31 + 0) × 31 = 208537, plus 1065353216 from the raw bits of
        // 1.0f, gives 1065561753.
        return Float.floatToRawIntBits(this.scale) + ((this.eventCount + 217) * 31 + this.flagBits) * 31;
    }
}
