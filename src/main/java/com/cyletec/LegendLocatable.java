package com.cyletec;

/**
 * Wraps legend data as a list item whose type is always LEGEND and whose id is the largest long
 * value.
 */
public final class LegendLocatable implements Locatable {
  public LegendLocatable(LegendData legendData) {
    super();
    this.legendData=legendData;
    this.kind=JourneyInformationItemType.LEGEND;
  }

  @Override
  public final JourneyInformationItemType getBounds() {
    return kind;
  }

  // The legend always sorts after every other item.
  @Override
  public final long getId() {
    return Long.MAX_VALUE;
  }
  public final LegendData legendData;
  public final JourneyInformationItemType kind;
}
