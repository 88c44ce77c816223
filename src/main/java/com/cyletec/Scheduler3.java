/*
 * Single-method interface turning a long, a LayoutDirection and a DensityScale into a
 * ScheduledResult.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

public interface Scheduler3 {
    ScheduledResult schedule(long c, LayoutDirection levelNumber, DensityScale subfile);
}
