package com.cyletec;

/**
 * Written from its caller (ToolbarHost.findToolbarHost): marks the child fragment that provides the
 * toolbar among its siblings.
 */
public interface ToolbarProvider {
}
