/*
 * Builds the Kotlin EnumEntries list once, when the class loads, from TruncateAt.values(). Callers
 * then get indexed access without values() copying the array on each call.
 */
package com.cyletec;

import android.text.TextUtils;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/**
 * TextUtils.TruncateAt 的全部枚举条目
 */

public abstract class TruncateAtEntries {
    public static final EnumEntries entries = EnumEntriesKt.enumEntries(TextUtils.TruncateAt.values());

}
