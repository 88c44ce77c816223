/*
 * Layout resource ids for uCrop views, held in mutable static int fields rather than constants, so
 * they can be reassigned at runtime and are not inlined into callers at compile time.
 */
package com.cyletec;

public abstract class UcropLayoutIds {
    public static int ucrop_activity_photobox = 2131559027;
    public static int ucrop_aspect_ratio = 2131559028;
    public static int ucrop_controls = 2131559029;
    public static int ucrop_fragment_photobox = 2131559030;
    public static int ucrop_layout_rotate_wheel = 2131559031;
    public static int ucrop_layout_scale_wheel = 2131559032;
    public static int ucrop_view = 2131559033;
}
