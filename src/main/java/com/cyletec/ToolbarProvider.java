package com.cyletec;

/**
 * Written from its caller (ToolbarHost.findToolbarHost): marks the child fragment that provides the
 * toolbar among its siblings: the Plan tab's tabs (SearchTags), which the place picker looks for.
 */
public interface ToolbarProvider {
}
