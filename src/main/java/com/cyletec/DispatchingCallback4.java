/*
 * Routes one argument to a static AuthManager method chosen by the kind fixed at construction. It
 * serves both as a transform through apply and as a consumer through accept, and it casts the
 * argument to the type that method takes.
 */
package com.cyletec;

import com.cyletec.internal.AuthManager;
import com.cyletec.internal.AuthSession;

public final class DispatchingCallback4 implements ValueTransform, Function2 {
  public final int kind;
  public final AuthManager authManager;

  public DispatchingCallback4(
      AuthManager authManager, int kind) {
    this.kind = kind;
    this.authManager = authManager;
  }

  @Override
  public final Object apply(Object obj) {
    switch (this.kind) {
      case 0:
        return AuthManager.mapString(this.authManager, (String) obj);
      case 1:
        return AuthManager.mapError(this.authManager,
            (Throwable) obj);
      case 2:
        return AuthManager.mapResult(this.authManager, (SessionResult) obj);
      case 5:
        return AuthManager.transformString(this.authManager, (String) obj);
      case 6:
        return AuthManager.convertString(this.authManager, (String) obj);
      // Kinds 3 and 4, and any kind other than 0, 1, 2, 5 and 6, land here and need an AuthSession
      // argument.
      default:
        return AuthManager.mapSession(this.authManager, (AuthSession) obj);
    }
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 3:
        AuthManager.consumeString(this.authManager, (String) obj);
        return;
      // Every kind except 3 consumes a Throwable, so a non-Throwable argument throws
      // ClassCastException.
      default:
        AuthManager.consumeError(this.authManager,
            (Throwable) obj);
        return;
    }
  }
}
