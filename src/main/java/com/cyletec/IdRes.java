/*
 * Holds fixed integer identifiers as static fields; the only constructor is private, so the class
 * is used only through those fields and never instantiated.
 */
package com.cyletec;

public final class IdRes {
	public static int cyletec_foreground_service_id = 2131362029;
	public static int cyletec_worker_foreground_service_id = 2131362030;
	public static int content_icon = 2131362397;
	public static int content_placeholder = 2131362398;
	public static int content_text = 2131362399;
	public static int content_title = 2131362400;
	public static int content_view = 2131362401;
	public static int fragment_placeholder = 2131362830;
	public static int loading_indicator_layout = 2131363187;

	private IdRes() {
	}
}
