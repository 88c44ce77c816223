/*
 * Maps a numeric kind to the rule that decides whether an integer code is recognised for that
 * kind. Thirty shared constants carry kinds 0 to 29, but the constructor is public and accepts any
 * int. isKnownCode switches on the stored kind and tests its argument against a small contiguous
 * range, a sparse set, or a lookup on another code type.
 */
package com.cyletec;

public final class ResultCodeKind implements CodeVerifier {

    /**
     * Shared instances, one per kind. Equal kinds behave the same whether they come from these
     * constants or from new instances.
     */
    public static final ResultCodeKind KIND_0 = new ResultCodeKind(0);
    public static final ResultCodeKind KIND_1 = new ResultCodeKind(1);
    public static final ResultCodeKind KIND_2 = new ResultCodeKind(2);
    public static final ResultCodeKind KIND_3 = new ResultCodeKind(3);
    public static final ResultCodeKind KIND_4 = new ResultCodeKind(4);
    public static final ResultCodeKind KIND_5 = new ResultCodeKind(5);
    public static final ResultCodeKind KIND_6 = new ResultCodeKind(6);
    public static final ResultCodeKind KIND_7 = new ResultCodeKind(7);
    public static final ResultCodeKind KIND_8 = new ResultCodeKind(8);
    public static final ResultCodeKind KIND_9 = new ResultCodeKind(9);
    public static final ResultCodeKind KIND_10 = new ResultCodeKind(10);
    public static final ResultCodeKind KIND_11 = new ResultCodeKind(11);
    public static final ResultCodeKind KIND_12 = new ResultCodeKind(12);
    public static final ResultCodeKind KIND_13 = new ResultCodeKind(13);
    public static final ResultCodeKind KIND_14 = new ResultCodeKind(14);
    public static final ResultCodeKind KIND_15 = new ResultCodeKind(15);
    public static final ResultCodeKind KIND_16 = new ResultCodeKind(16);
    public static final ResultCodeKind KIND_17 = new ResultCodeKind(17);
    public static final ResultCodeKind KIND_18 = new ResultCodeKind(18);
    public static final ResultCodeKind KIND_19 = new ResultCodeKind(19);
    public static final ResultCodeKind KIND_20 = new ResultCodeKind(20);
    public static final ResultCodeKind KIND_21 = new ResultCodeKind(21);
    public static final ResultCodeKind KIND_22 = new ResultCodeKind(22);
    public static final ResultCodeKind KIND_23 = new ResultCodeKind(23);
    public static final ResultCodeKind KIND_24 = new ResultCodeKind(24);
    public static final ResultCodeKind KIND_25 = new ResultCodeKind(25);
    public static final ResultCodeKind KIND_26 = new ResultCodeKind(26);
    public static final ResultCodeKind KIND_27 = new ResultCodeKind(27);
    public static final ResultCodeKind KIND_28 = new ResultCodeKind(28);
    public static final ResultCodeKind KIND_29 = new ResultCodeKind(29);

    /**
     * Selects the branch in isKnownCode; it never changes after construction.
     */
    public final int code;

    public ResultCodeKind(int i) {
        this.code = i;
    }

    /**
     * No branch throws, so an unrecognised value simply yields false. Kinds 0, 1 and 3 accept
     * exactly 0, 1 and 2, so 3 is rejected.
     */
    @Override
    public final boolean isKnownCode(int code2) {
        switch (this.code) {
            case 0:
                if (code2 != 0 && code2 != 1 && code2 != 2) {
                    return false;
                }
                return true;
            case 1:
                if (code2 != 0 && code2 != 1 && code2 != 2) {
                    return false;
                }
                return true;
            case 2:
                // Kinds 2, 4 and 10 accept 0 through 6, kind 5 accepts 0 through 9, and kind 9
                // accepts 0 through 8. Negative values are always rejected.
                switch (code2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return true;
                    default:
                        return false;
                }
            case 3:
                if (code2 != 0 && code2 != 1 && code2 != 2) {
                    return false;
                }
                return true;
            case 4:
                switch (code2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return true;
                    default:
                        return false;
                }
            case 5:
                switch (code2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        return true;
                    default:
                        return false;
                }
            case 6:
                // Kinds 6 and 24 accept only 0 and 1, while kinds 7 and 12 accept 0 through 4 and
                // kind 27 accepts 0 through 3.
                if (code2 == 0 || code2 == 1) {
                    return true;
                }
                return false;
            case 7:
                if (code2 == 0 || code2 == 1 || code2 == 2 || code2 == 3 || code2 == 4) {
                    return true;
                }
                return false;
            case 8:
                // Kinds 8, 25 and 26 use an ordinalOf lookup, where a result of 0 means unknown
                // and any other result means known.
                return StatusCodes.ordinalOf(code2) != 0;
            case 9:
                switch (code2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        return true;
                    default:
                        return false;
                }
            case 10:
                switch (code2) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        return true;
                    default:
                        return false;
                }
            case 11:
                // Besides 0 to 2, the only larger value accepted is 1000, so 3 through 999 are
                // rejected.
                if (code2 == 0 || code2 == 1 || code2 == 2 || code2 == 1000) {
                    return true;
                }
                return false;
            case 12:
                if (code2 == 0 || code2 == 1 || code2 == 2 || code2 == 3 || code2 == 4) {
                    return true;
                }
                return false;
            case 13:
                // Kinds 13 through 22 each defer to their code type's forNumber lookup; a null
                // result means the number is unknown.
                return EventCode.forNumber(code2) != null;
            case 14:
                return ClientCode.forNumber(code2) != null;
            case 15:
                return ChannelCode.forNumber(code2) != null;
            case 16:
                return SubtypeCode.forNumber(code2) != null;
            case 17:
                return ConnectionState2.forNumber(code2) != null;
            case 18:
                return TierCode.forNumber(code2) != null;
            case 19:
                return PolicyCode.forNumber(code2) != null;
            case 20:
                return OriginCode.forNumber(code2) != null;
            case 21:
                return ContextCode.forNumber(code2) != null;
            case 22:
                return NetworkStateListener.forNumber(code2) != null;
            case 23:
                // Unlike most kinds, 0 is rejected here; only 1 and 2 pass.
                if (code2 != 1 && code2 != 2) {
                    return false;
                }
                return true;
            case 24:
                if (code2 == 0 || code2 == 1) {
                    return true;
                }
                return false;
            case 25:
                return SourceCodes.ordinalOf(code2) != 0;
            case 26:
                return ReasonCodes.ordinalOf(code2) != 0;
            case 27:
                if (code2 == 0 || code2 == 1 || code2 == 2 || code2 == 3) {
                    return true;
                }
                return false;
            case 28:
                // Accepts 0, 1, 2, 1999 and the run 1000 to 1010. The inner break leads to the
                // true return, so 1005 returns true while 1011 reaches default and returns false.
                if (code2 != 0 && code2 != 1 && code2 != 2 && code2 != 1999) {
                    switch (code2) {
                        case 1000:
                        case 1001:
                        case 1002:
                        case 1003:
                        case 1004:
                        case 1005:
                        case 1006:
                        case 1007:
                        case 1008:
                        case 1009:
                        case 1010:
                            break;
                        default:
                            return false;
                    }
                }
                return true;
            default:
                // Kind 29 lands here, and so does any kind outside 0 to 28 given to the
                // constructor; both accept only 0 and 1.
                if (code2 == 0 || code2 == 1) {
                    return true;
                }
                return false;
        }
    }
}
