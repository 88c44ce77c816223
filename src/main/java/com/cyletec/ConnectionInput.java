/*
 * Holds an InputForConnection that callers can read, replace and test for availability.
 */
package com.cyletec;

import ch.sbb.mobile.android.vnext.common.model.InputForConnection;

public interface ConnectionInput {
   InputForConnection getInput();

   boolean isAvailable();

   void setInput(InputForConnection input);
}
