package com.cyletec;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentLambda3 implements Function2 {
   public final int kind;
   public final ComposableContent content;


   public ComposeContentLambda3(ComposableContent content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   public ComposeContentLambda3(ComposableContent content, int unused, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int currentKind = this.kind;
      Unit unit = Unit.INSTANCE;
      ComposableContent content = this.content;
      Composer composer = (Composer)p1;
      Integer changed = (Integer)p2;
      switch (currentKind) {
         case 0: {
            int flags = changed;
            boolean shouldRun = (flags & 3) != 2;
            int forceFlag = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.O(forceFlag, shouldRun)) {
               CoroutineUtils.SwitchIcon(false, ComposableLambdas.rememberLambda(-683935644, new ComposeContentLambda3(content, 1), composerImpl), composerImpl, 48);
            } else {
               composerImpl.R();
            }

            return unit;
         }
         case 1: {
            int flags = changed;
            boolean shouldRun = (flags & 3) != 2;
            int forceFlag = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.O(forceFlag, shouldRun)) {
               RealtimeComposables.RealtimeContent(ComposableLambdas.rememberLambda(-1273739895, new ComposeContentLambda3(content, 2), composerImpl), composerImpl, 6);
            } else {
               composerImpl.R();
            }

            return unit;
         }
         case 2: {
            int flags = changed;
            boolean shouldRun = (flags & 3) != 2;
            int forceFlag = flags & 1;
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if (composerImpl.O(forceFlag, shouldRun)) {
               content.invoke(composerImpl, 0);
            } else {
               composerImpl.R();
            }

            return unit;
         }
         case 3:
            RealtimeComposables.RealtimeContent(content, composer, FlagBits.updateChangedFlags(7));
            return unit;
         default:
            ContentComposables.Content(content, composer, FlagBits.updateChangedFlags(7));
            return unit;
      }
   }
}
