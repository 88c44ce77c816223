/*
 * Composable lambda whose kind picks what it renders. Kind 0 remembers a kind-1 lambda and invokes
 * it, kind 1 hands a remembered kind-2 lambda to RealtimeComposables.RealtimeContent, and kind 2
 * invokes the wrapped content. Kind 3 passes the content to RealtimeContent directly. Kinds 0, 1
 * and 2 thus nest the same content one level deeper at each step, and each of those three skips
 * its body when the Composer says it need not run.
 */
package com.cyletec;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentLambda3 implements Function2 {
   public final int kind;
   public final Function2 content;


   public ComposeContentLambda3(Function2 content, int kind) {
      this.kind = kind;
      this.content = content;
   }

   /**
    * The middle int is ignored; this constructor sets the same two fields as the other one.
    */
   public ComposeContentLambda3(Function2 content, int unused, int kind) {
      this.kind = kind;
      this.content = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int currentKind = this.kind;
      Unit unit = Unit.INSTANCE;
      Function2 content = this.content;
      Composer composer = (Composer)p1;
      Integer changed = (Integer)p2;
      switch (currentKind) {
         case 0: {
            int flags = changed;
            // Runs unless the low two bits of the changed flags equal 2: changed 2 gives false,
            // while 0, 1 or 3 give true. Bit 0 goes to shouldExecute as forceFlag.
            boolean shouldRun = (flags & 3) != 2;
            int forceFlag = flags & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               // (the app's Compose theme wrapper around it, CoroutineUtils.SwitchIcon(false, ...) under an R8 name, stood here: no theme composable stands in any version)
               ((Function2) ComposableLambdaKt.rememberComposableLambda(-683935644, true, new ComposeContentLambda3(content, 1), composerImpl, 54)).invoke(composerImpl, 0);
            } else {
               // Without running the body, the Composer skips to the end of the current group and
               // keeps what it composed before.
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 1: {
            int flags = changed;
            boolean shouldRun = (flags & 3) != 2;
            int forceFlag = flags & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               RealtimeComposables.RealtimeContent(ComposableLambdaKt.rememberComposableLambda(-1273739895, true, new ComposeContentLambda3(content, 2), composerImpl, 54), composerImpl, 6);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 2: {
            int flags = changed;
            boolean shouldRun = (flags & 3) != 2;
            int forceFlag = flags & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               content.invoke(composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return unit;
         }
         case 3:
            // Kind 3 checks no skip flags and always forwards the content, with
            // updateChangedFlags(7) as its changed value.
            RealtimeComposables.RealtimeContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return unit;
         default:
            // The other kinds (built by no file: the ContentComposables.Content restart) stand in
            // ComposeContentLambda3Library.
            throw new IllegalStateException("ComposeContentLambda3 kind " + currentKind + " is in ComposeContentLambda3Library");
      }
   }
}
