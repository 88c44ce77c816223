/*
 * Base for layout spacing rules, holding a leading and a trailing space plus a mode that decides
 * how toString names the instance. Subclasses supply layout, and the static helpers wrap either
 * the summed space or zero in a BitFlagSet.
 */
package com.cyletec;

public abstract class SpacingSpec {
    public final int leadingSpace;
    public final int trailingSpace;
    public int mode;

    public SpacingSpec(int leadingSpace, int trailingSpace, int mode, byte marker) {
        this.mode = mode;
        this.leadingSpace = leadingSpace;
        this.trailingSpace = trailingSpace;
    }

    // Bit 0 of flags zeroes the leading space, bit 1 the trailing space
    public SpacingSpec(int leadingSpace, int trailingSpace, int flags) {
        // For example, flags 3 zeroes both, so (8, 4, 3) stores 0 and 0, while flags 2 keeps 8 and
        // drops 4; this constructor always sets mode to 1.
        this((flags & 1) != 0 ? 0 : leadingSpace, (flags & 2) != 0 ? 0 : trailingSpace, 1, (byte) 0);
    }

    public static BitFlagSet totalSpace(SpacingSpec spec) {
        // The sum of both spaces, e.g. 8 and 4 give a BitFlagSet built from 12.
        int total = spec.leadingSpace + spec.trailingSpace;
        return new BitFlagSet(total, 1, 0, (byte) 0);
    }

    public static BitFlagSet zeroSpace() {
        return new BitFlagSet(0, 1, 0, (byte) 0);
    }

    public abstract void layout(MeasureScope measureScope, Constraints2 constraints, LayoutDirection layoutDirection, MeasureContext measureContext, IntegerListProvider integerProvider);

    public MeasureRule getIntrinsicSize(MeasureScope scope) {
        // By default no intrinsic size rule is given; subclasses may override this.
        return null;
    }

    @Override
    public String toString() {
        // Mode 1 uses the type name from TypeTokens and falls back to an empty string when it is
        // null; other modes use Object's default text.
        switch (mode) {
            case 1: {
                Class type = this.getClass();
                String name = TypeTokens.factory.classFor(type).typeName();
                return name == null ? "" : name;
            }
            default:
                return super.toString();
        }
    }
}
