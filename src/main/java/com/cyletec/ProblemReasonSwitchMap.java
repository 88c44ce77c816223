/*
 * Lookup table from ProblemReason ordinals to switch case numbers: CHECKOUT_FORGOTTEN maps to 1
 * and every other ordinal stays 0.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.easyride.ProblemReason;

public abstract class ProblemReasonSwitchMap {
    public static final int[] $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$easyride$ProblemReason;

    static {
        int[] ordinals = new int[ProblemReason.values().length];
        // The NoSuchFieldError catch lets the table still build when the enum loaded at run time
        // lacks this constant; that slot then stays 0.
        try {
            ordinals[ProblemReason.CHECKOUT_FORGOTTEN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ch$sbb$mobile$android$vnext$common$dto$easyride$ProblemReason = ordinals;
    }
}
