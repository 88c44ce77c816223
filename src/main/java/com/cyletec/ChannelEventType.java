package com.cyletec;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

/** Kinds of events a channel can send. */
public enum ChannelEventType {
  /**
   * Event triggered when a message has been sent from the connected party through this channel.
   */
  MESSAGE,
  /** Event triggered when the state of connection with the other party is changed. */
  CONNECTION_CHANGE;

  /**
   * Built once from values(), which returns a fresh array on every call; getEntries hands out this
   * shared list.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
