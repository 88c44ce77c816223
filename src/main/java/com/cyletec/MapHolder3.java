/*
 * Holds one map and passes it to two helpers: applying merges an incoming list into the map
 * through MapResults.merge, and subscribing hands the map and emitter to publishRecommendation.
 */
package com.cyletec;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.functions.Consumer;

public final class MapHolder3 implements SubscriberAdapter, io.reactivex.rxjava3.functions.Function {
   public final Map cache;

   public MapHolder3(Map cache) {
      this.cache = cache;
   }

   @Override
   public Object apply(Object value) {
      return com.cyletec.internal.MapResults.merge(this.cache, (List) value);
   }

   @Override
   public void subscribe(MultiModeDisposable emitter) {
      com.cyletec.internal.CampaignNotificationHandler.publishRecommendation(this.cache, emitter);
   }

}
