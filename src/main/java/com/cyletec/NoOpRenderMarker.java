/*
 * Empty RenderMarker implementation that adds no state or behavior of its own.
 */
package com.cyletec;

public final class NoOpRenderMarker implements RenderMarker {}
