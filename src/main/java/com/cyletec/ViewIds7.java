/*
 * View resource IDs used in preference and list layouts. The fields are public static and not
 * final, so any code can reassign them.
 */
package com.cyletec;

/**
 * IDs of views used in layouts.
 */
public abstract class ViewIds7 {
   public static int icon_frame = 2131362976;
   public static int preferences_detail = 2131363627;
   public static int preferences_header = 2131363628;
   public static int preferences_sliding_pane_layout = 2131363630;
   public static int recycler_view = 2131363730;
   public static int seekbar = 2131363920;
   public static int seekbar_value = 2131363921;
   public static int spinner = 2131364075;
   public static int switchWidget = 2131364177;
}
