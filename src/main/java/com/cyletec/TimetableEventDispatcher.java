/*
 * Operator stage that wraps each downstream subscriber in a TimetableEventData and subscribes it
 * to the inherited upstream. The wrapper carries the source and fixed default text and icon
 * styles.
 */
package com.cyletec;

public final class TimetableEventDispatcher extends EventDispatcherBase {
  public final FunctionalAdapter2 source;
  public final AppHelper textStyle;
  public final NoOpAction iconStyle;

  public TimetableEventDispatcher(ErrorRouting eventManager, FunctionalAdapter2 source) {
    super(eventManager);
    this.source = source;
    // Both styles come from AdLoadListener constants, not from constructor arguments, so every
    // instance uses the same pair.
    this.textStyle = AdLoadListener.DEFAULT_TEXT_STYLE;
    this.iconStyle = AdLoadListener.DEFAULT_ICON_STYLE;
  }

  @Override
  public final void dispatchEvent(FlowSubscriber eventManager) {
    upstream.subscribe(new TimetableEventData(eventManager, source, textStyle, iconStyle));
  }
}
