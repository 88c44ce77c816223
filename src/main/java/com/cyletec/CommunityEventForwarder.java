/*
 * Passes each JsonErrorResponse event, converted by CommunityEventReceiver.convert, to a receiver
 * that the constructor rejects with NullPointerException when it is null.
 */
package com.cyletec;

import java.util.Objects;

public final class CommunityEventForwarder extends EventAdapter {
  public final CommunityEventReceiver delegate;

  public CommunityEventForwarder(CommunityEventReceiver delegate) {
    this.delegate = Objects.requireNonNull(delegate);
  }

  @Override
  public final void onEvent(JsonErrorResponse event) {
    delegate.receive(CommunityEventReceiver.convert(event));
  }
}
