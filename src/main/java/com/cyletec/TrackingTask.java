/*
 * A Runnable that sends one analytics event, chosen by kind, through the player's
 * AnalyticsEventSender reached from target. Kinds 0, 2 and 3 and the default case stamp the event
 * with currentEventTime. Kind 1 instead uses the event time of the playing period in the sender's
 * period queue. The two typed constructors fix kind to 0 and 1.
 */
package com.cyletec;

public final class TrackingTask implements Runnable {
   public final VideoEventDispatcher target;
   public final int kind;

   public TrackingTask(VideoEventDispatcher parent, Object arg, int kind) {
      this.kind = kind;
      this.target = parent;
   }

   public TrackingTask(VideoEventDispatcher parent, String name, long timestamp, long duration) {
      this.kind = 0;
      this.target = parent;
   }

   public TrackingTask(int count, long elapsed, VideoEventDispatcher parent) {
      this.kind = 1;
      this.target = parent;
   }

   @Override
   public final void run() {
      // Any kind other than 0 to 3 sends the event in the default branch.
      switch(this.kind) {
      case 0: {
         String tag = VideoLog.TAG;
         AnalyticsEventSender sender = this.target.owner.player.analytics;
         sender.sendEvent(sender.currentEventTime(), 1016, new DecoderInitializedEvent(9));
         return;
      }
      case 1: {
         String tag = VideoLog.TAG;
         AnalyticsEventSender sender = this.target.owner.player.analytics;
         sender.sendEvent(sender.eventTimeFor((MediaPeriodRef) sender.periodQueue.playingPeriod), 1021, new FrameProcessingOffsetEvent(10));
         return;
      }
      case 2: {
         String tag = VideoLog.TAG;
         AnalyticsEventSender sender = this.target.owner.player.analytics;
         sender.sendEvent(sender.currentEventTime(), 1019, new DecoderReleasedEvent(10));
         return;
      }
      case 3: {
         String tag = VideoLog.TAG;
         AnalyticsEventSender sender = this.target.owner.player.analytics;
         sender.sendEvent(sender.currentEventTime(), 1030, new CodecErrorEvent(10));
         return;
      }
      default: {
         String tag = VideoLog.TAG;
         AnalyticsEventSender sender = this.target.owner.player.analytics;
         sender.sendEvent(sender.currentEventTime(), 1015, new RendererEnabledEvent(9));
         return;
      }
      }
   }
}
