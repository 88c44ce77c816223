package com.cyletec;

import android.text.TextUtils;
import kotlin.enums.EnumEntriesKt;

/**
 * TextUtils.TruncateAt 的全部枚举条目
 */

public abstract class TruncateAtEntries {
    /**
     * Built once at class initialization from every TruncateAt constant, in declaration order.
     */
    public static final EnumList entries = EnumEntriesKt.enumEntries(TextUtils.TruncateAt.values());

}
