/*
 * Runnable that calls one of two static NotificationChannelManager methods with the same four
 * stored arguments. Kind 0 selects loadIconsAndPost, and any other kind selects loadLargeIconOf.
 * The instance holds no other state, so the choice is fixed when it is built.
 */
package com.cyletec;

public final class DispatchRunnable9 implements Runnable2 {
  public final int kind;
  public final NotificationChannelManager owner;
  public final SettingsRepository EpisodeResource;
  public final com.cyletec.internal.ResourceListener listener;
  public final com.cyletec.internal.NotificationRequest startOffset;

  public DispatchRunnable9(NotificationChannelManager episodeBridgeImpl, SettingsRepository EpisodeResource, com.cyletec.internal.ResourceListener resourceListener, com.cyletec.internal.NotificationRequest request, int i) {
    this.kind = i;
    this.owner = episodeBridgeImpl;
    this.EpisodeResource = EpisodeResource;
    this.listener = resourceListener;
    this.startOffset = request;
  }

  @Override
  public final void run() {
    // Fields are copied to locals and passed in the same order to either method, so both receive
    // identical arguments.
    com.cyletec.internal.NotificationRequest request = startOffset;
    com.cyletec.internal.ResourceListener resourceListener = listener;
    SettingsRepository episodeResource = EpisodeResource;
    NotificationChannelManager episodeBridgeImpl = owner;
    switch (kind) {
      case 0:
        NotificationChannelManager.loadIconsAndPost(episodeBridgeImpl, episodeResource, resourceListener, request);
        return;
      default:
        NotificationChannelManager.loadLargeIconOf(episodeBridgeImpl, episodeResource, resourceListener, request);
        return;
    }
  }
}
