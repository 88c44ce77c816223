package com.cyletec;

/**
 * Element for an xml {@code <tspan>} tag.
 */
public final class TSpan extends TextNode2 implements HasParent {
  /**
   * Null until assigned. getParent returns it unchanged.
   */
  public TSpanParent parent;

  @Override
  public final String getTagName() {
    return "tspan";
  }

  @Override
  public final TSpanParent getParent() {
    return parent;
  }
}
