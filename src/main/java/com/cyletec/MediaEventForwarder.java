/*
 * Receives load and format events for media periods and forwards each one as a task posted through
 * the holder's messenger. Every callback first resolves the period id against the stored window
 * info. Events whose period matches no listed window are dropped. Matching events are passed on as
 * a pair of the stored window index and a rewritten period id, so the forwarded index always comes
 * from the window info.
 */
package com.cyletec;

import android.util.Pair;

import java.io.IOException;

public final class MediaEventForwarder implements LoadEventListener, DownstreamFormatListener {
   public final MessengerHolder holder;
   public final WindowInfo windowInfo;

   public MediaEventForwarder(MessengerHolder messengerHolder, WindowInfo windowInfo) {
      this.holder = messengerHolder;
      this.windowInfo = windowInfo;
   }

   @Override
   public final void onLoadStarted(int windowIndex, AdResult mediaPeriodId, AdError loadEventInfo) {
      Pair pair = this.resolveWindowPair(mediaPeriodId);
      if (pair != null) {
         LoadStartedTask task = new LoadStartedTask(21, this, pair, loadEventInfo, false);
         ((EventPoster)this.holder.messenger).post(task);
      }
   }

   @Override
   public final void onLoadCompleted(int windowIndex, AdResult mediaPeriodId, LoadError loadError, AdError eventInfo) {
      Pair pair = this.resolveWindowPair(mediaPeriodId);
      if (pair != null) {
         // Completed and canceled loads share LoadEventTask and are told apart by its last
         // argument: 1 here, 0 for canceled.
         LoadEventTask task = new LoadEventTask(this, pair, loadError, eventInfo, 1);
         ((EventPoster)this.holder.messenger).post(task);
      }
   }

   /**
    * A non-null id that matches no listed window returns null, so the caller posts nothing. A null
    * id still gives a pair, with a null second element.
    */
   public final Pair resolveWindowPair(AdResult mediaPeriodId) {
      WindowInfo info = this.windowInfo;
      AdResult resolved = null;
      if (mediaPeriodId != null) {
         for(int i = 0; i < info.windowList.size(); ++i) {
            // Matches on window index only, and the first matching entry wins.
            if (((AdResult)info.windowList.get(i)).windowIndex == mediaPeriodId.windowIndex) {
               Object periodId = mediaPeriodId.periodId;
               Object periodUid = info.periodUid;
               int defaultIndex = Defaults.DEFAULT_INDEX;
               // The rewritten id pairs the window's period uid with the original period id.
               resolved = mediaPeriodId.withPair(Pair.create(periodUid, periodId));
               break;
            }
         }

         if (resolved == null) {
            return null;
         }
      }

      return Pair.create(info.windowIndex, resolved);
   }

   @Override
   public final void onDownstreamFormatChanged(int windowIndex, AdResult mediaPeriodId, LoadError loadError, AdError eventInfo, int reason) {
      Pair pair = this.resolveWindowPair(mediaPeriodId);
      if (pair != null) {
         // Format changes are posted as a TransitionNamesRunnable that also carries the reason
         // code.
         TransitionNamesRunnable task = new TransitionNamesRunnable(this, pair, loadError, eventInfo, reason);
         ((EventPoster)this.holder.messenger).post(task);
      }
   }

   @Override
   public final void onLoadCanceled(int windowIndex, AdResult mediaPeriodId, LoadError loadError, AdError loadEventInfo) {
      Pair pair = this.resolveWindowPair(mediaPeriodId);
      if (pair != null) {
         LoadEventTask task = new LoadEventTask(this, pair, loadError, loadEventInfo, 0);
         ((EventPoster)this.holder.messenger).post(task);
      }
   }

   @Override
   public final void onLoadError(int windowIndex, AdResult mediaPeriodId, LoadError loadError, AdError eventInfo, IOException error, boolean wasCanceled) {
      Pair pair = this.resolveWindowPair(mediaPeriodId);
      if (pair != null) {
         // Load errors carry the IOException and the canceled flag through to the posted task.
         HttpTask task = new HttpTask(this, pair, loadError, eventInfo, error, wasCanceled);
         ((EventPoster)this.holder.messenger).post(task);
      }
   }
}
