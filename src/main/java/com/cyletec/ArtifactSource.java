/*
 * Contract for a source that accepts notifications, streams check-in status, checks key scopes and
 * takes an integer mode.
 */
package com.cyletec;

import com.cyletec.internal.Notification2;

public interface ArtifactSource {

   boolean accepts(Notification2 request);

   StatusStream<CheckInInfo> observeStatus();

   boolean hasKey(String callbackScope);

   void setMode(int state);
}
