/*
 * Non-terminal timed state fixed to CHECKED_OUT at the epoch instant, with one shared INSTANCE.
 */
package com.cyletec;

import java.time.Instant;

public class CheckedOutState extends TimedState {

  public static final CheckedOutState INSTANCE = new CheckedOutState();

  public CheckedOutState() {
    super(CheckState.CHECKED_OUT, Instant.EPOCH);
  }

  @Override
  public boolean isTerminal() {
    return false;
  }
}
