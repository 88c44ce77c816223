/*
 * Subscriber that forwards items and completion downstream and, on the first error, switches to a
 * fallback Flowable produced from that error by subscribing itself to it. The produced counter
 * records items delivered before the switch, and that count is passed to c before the fallback
 * starts. fallbackActive makes the switch happen at most once, and done marks completion.
 */
package com.cyletec;

import java.util.Objects;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class FallbackSubscriber extends sa9 implements FlowSubscriber {
   public final ResultSubscriber downstream;
   public long produced;
   public final ValueTransform fallbackFunction;
   public boolean done;
   public boolean fallbackActive;

   public FallbackSubscriber(ResultSubscriber downstream, FallbackTransform fallbackFunction) {
      this.downstream = downstream;
      this.fallbackFunction = fallbackFunction;
   }

   @Override
   public final void onComplete() {
      // Completions after completion are dropped.
      if (this.done) {
         return;
      }

      this.done = true;
      // Setting fallbackActive here sends an error after completion down the first branch of
      // onError, to RxJavaPlugins.
      this.fallbackActive = true;
      this.downstream.onComplete();
   }

   @Override
   public final void onError(final Throwable e) {
      // A second error, such as one from the fallback stream, is not switched again but sent
      // downstream.
      if (this.fallbackActive) {
         if (this.done) {
            RxJavaPlugins.onError(e);
         } else {
            this.downstream.onError(e);
         }
      } else {
         // Set before calling the function so that an error from the fallback source itself goes
         // downstream instead of causing another switch.
         this.fallbackActive = true;

         Flowable source;
         try {
            Object next = this.fallbackFunction.apply(e);
            Objects.requireNonNull(next, "The nextSupplier returned a null Publisher");
            source = (Flowable)next;
         } catch (Throwable ex) {
            cpf.d(ex);
            // If the function throws or returns null, downstream receives a j81 built from the
            // original error and the new one.
            this.downstream.onError(new j81(e, ex));
            return;
         }

         long producedCount = this.produced;
         // Example: 5 items before the error means c(5) is called before subscribing to the
         // fallback; with none, c is skipped.
         if (producedCount != 0L) {
            this.c(producedCount);
         }

         source.a(this);
      }
   }

   @Override
   public final void onNext(Object t) {
      if (this.done) {
         return;
      }

      // Only items from the original source are counted.
      if (!this.fallbackActive) {
         ++this.produced;
      }

      this.downstream.onNext(t);
   }
}
