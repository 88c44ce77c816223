/*
 * Holds stateless static helpers: a Compose image composable, a modifier-chain search, a fragment
 * factory, offset modifiers, a tab selector and two ad logging helpers. The image composable may
 * fill in a size resolver, then validates the request and emits one layout node. The class has no
 * fields, so the members share no state and each works only on its arguments and the singletons it
 * reads.
 */
package com.cyletec;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.os.Bundle;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public abstract class MiscUtils {
   /**
    * Renders model's request as one layout node whose modifier carries an ImageContentElement
    * built from the arguments. changed and changed1 are the caller's change bits.
    */
   public static final void AsyncImage(AsyncImageModel model, Modifier modifier, Function1 transform, ValueHolder onState, ContentScaling contentScale, Composer composer, int changed, int changed1) {
      Composer composerImpl = (Composer)composer;
      composerImpl.startRestartGroup(1236588022);
      // Each parameter adds a bit pair to dirty, using the higher value when the composer reports
      // a change and the lower otherwise. The pairs are ORed onto the caller's bits.
      int dirty = changed | (composerImpl.changed(model) ? 4 : 2) | (composerImpl.changedInstance(transform) ? 2048 : 1024);
      PreviewHandler previewHandler = null;
      int dirty1 = dirty | (composerImpl.changedInstance(null) ? 16384 : 8192) | (composerImpl.changed(onState) ? 131072 : 65536) | (composerImpl.changed(contentScale) ? 1048576 : 524288)
            | (composerImpl.changed(1.0F) ? 8388608 : 4194304) | (composerImpl.changed(null) ? 67108864 : 33554432) | (composerImpl.changed(1) ? 536870912 : 268435456);
      // The change state for the second word is computed here only when the caller left its low
      // bits at zero; otherwise the caller's state is kept.
      int dirty2 = (changed1 & 6) == 0 ? changed1 | (!composerImpl.changed(true) ? 2 : 4) : changed1;
      if (composerImpl.shouldExecute((0x12492493 & dirty1) != 306783378 || (dirty2 & 3) != 2, dirty1 & 1)) {
         ImageLoadRequest request = model.request;
         int flags = AsyncImageSupport.DEFAULT_FLAGS;
         composerImpl.startReplaceGroup(-329318062);
         composerImpl.startReplaceGroup(-1008942344);
         // A request that already defines a size resolver is used unchanged. The replace groups
         // are still opened and closed so that both paths leave the groups balanced.
         if (request.defined.sizeResolver != null) {
            composerImpl.startReplaceGroup(-1008902292);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(-1008854118);
            boolean isNoScale = Intrinsics.areEqual(contentScale, ContentScalings.NONE);
            boolean scaleChanged = composerImpl.changed(isNoScale);
            Object resolver = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            // The resolver is rebuilt only when the NONE check flips or nothing is stored yet.
            // NONE uses the original size; any other scale gets a fresh ConstraintSizeResolver
            // with default constraints and an empty pending list.
            if (scaleChanged || resolver == empty) {
               if (isNoScale) {
                  resolver = ImageSizeResolver.ORIGINAL;
               } else {
                  ConstraintSizeResolver constraintResolver = new ConstraintSizeResolver();
                  resolver = constraintResolver;
                  constraintResolver.constraints = AsyncImageSupport.DEFAULT_CONSTRAINTS;
                  constraintResolver.pending = new ArrayList<>();
               }

               composerImpl.updateRememberedValue(resolver);
            }

            ImageSizeResolver sizeResolver = (ImageSizeResolver) resolver;
            boolean requestChanged = composerImpl.changed(request) | composerImpl.changed(sizeResolver);
            Object rememberedRequest = composerImpl.rememberedValue();
            // The request copy is rebuilt only when the request or the resolver changed, so a
            // recomposition with equal inputs passes on the same request object.
            if (requestChanged || rememberedRequest == empty) {
               ImageLoadRequestBuilder builder = ImageLoadRequest.newBuilder(request);
               builder.sizeResolver = sizeResolver;
               rememberedRequest = builder.build();
               composerImpl.updateRememberedValue(rememberedRequest);
            }

            request = (ImageLoadRequest) rememberedRequest;
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
         }

         composerImpl.endReplaceGroup();
         Object data = request.data;
         // Some data types are rejected before loading. An unbuilt builder fails and returns. For
         // bitmap, vector and painter data, throw null raises a NullPointerException if
         // unsupportedData returns.
         if (data instanceof ImageLoadRequestBuilder) {
            ArgumentChecks.fail("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?");
            return;
         }

         if (data instanceof BitmapImage) {
            AsyncImageSupport.unsupportedData("ImageBitmap");
            throw null;
         }

         if (data instanceof VectorImage) {
            AsyncImageSupport.unsupportedData("ImageVector");
            throw null;
         }

         if (data instanceof ImagePainter) {
            AsyncImageSupport.unsupportedData("Painter");
            throw null;
         }

         // A request with its own target, or with a lifecycle in its extras, is refused in the
         // same way.
         if (request.target != null) {
            ArgumentChecks.fail("request.target must be null.");
            return;
         }

         if ((LifecycleHandle) RequestExtras.get(request, ExtraKeys.LIFECYCLE) != null) {
            ArgumentChecks.fail("request.lifecycle must be null.");
            return;
         }

         ImageLoaderHandle imageLoader = model.imageLoader;
         ModelEquality equalityDelegate = model.equalityDelegate;
         if ((Boolean) composerImpl.consume(PreviewModeLocals.IN_PREVIEW)) {
            composerImpl.startReplaceGroup(2019030948);
            previewHandler = (PreviewHandler) composerImpl.consume(PreviewHandlerLocals.HANDLER);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(2019088453);
            composerImpl.endReplaceGroup();
         }

         Modifier element = modifier.then(new ImageContentElement(request, imageLoader, equalityDelegate, transform, onState, contentScale, previewHandler));
         LayoutPolicy policy = LayoutPolicy.DEFAULT;
         int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
         Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, element);
         CompositionLocalMap locals = composerImpl.getCurrentCompositionLocalMap();
         Function0 factory = UiNodeOps.CONSTRUCTOR;
         composerImpl.startReusableNode();
         // A node is created on first composition and reused afterwards. Measure policy, locals
         // and modifier are then set on it in every pass.
         if (composerImpl.getInserting()) {
            composerImpl.createNode(factory);
         } else {
            composerImpl.useNode();
         }

         Updater.set(composerImpl, UiNodeOps.SET_MEASURE_POLICY, policy);
         Updater.set(composerImpl, UiNodeOps.SET_LOCALS, locals);
         Updater.set(composerImpl, UiNodeOps.SET_MODIFIER, materialized);
         Function2 setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
         // The key hash is applied only on insert or when it differs from the remembered value,
         // which avoids a redundant node update.
         if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
            composerImpl.updateRememberedValue(keyHash);
            composerImpl.apply(setKeyHash, keyHash);
         }

         composerImpl.endNode();
      } else {
         composerImpl.skipToGroupEnd();
      }

      // When a scope is returned, it gets an ImageRecomposer holding the same arguments and caller
      // bits.
      ScopeUpdateScope scope = composerImpl.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ImageRecomposer(model, modifier, transform, onState, contentScale, changed, changed1));
      }
   }

   /**
    * Returns the first node below the delegate's node whose kindSet shares a bit with mask,
    * following child links. If the first child's aggregateKindSet has no mask bit, null is
    * returned without walking. The walk ends with null at any node whose kindSet has bit value 2,
    * even if that node also matches mask, because that check comes first. Example: with mask 4 and
    * kinds 1 then 4, the second node is returned.
    */
   public static final ModifierNode findNode(NodeDelegate delegate, int mask) {
      ModifierNode child = ((ModifierNode)delegate).node.child;
      int kinds;
      if (child != null) {
         kinds = child.aggregateKindSet;
      } else {
         kinds = 0;
      }

      if ((kinds & mask) == 0) {
         return null;
      }

      for(; child != null; child = child.child) {
         kinds = child.kindSet;
         if ((kinds & 2) != 0) {
            return null;
         }

         if ((kinds & mask) != 0) {
            return child;
         }
      }

      return null;
   }

   /**
    * Both ids are stored in one HashMap that is saved as a single Serializable argument. The map
    * is presized for two entries.
    */
   public static AdditionalInfoFragment createFragment(String dossierId, String purchaseSessionId) {
      AdditionalInfoFragment fragment = new AdditionalInfoFragment();
      Pair[] entries = new Pair[]{new Pair("purchaseSessionId", purchaseSessionId), new Pair("dossierId", dossierId)};
      HashMap map = new HashMap<>(MapsKt.mapCapacity(2));
      MapsKt.putAll(map, entries);
      Bundle bundle = new Bundle();
      bundle.putSerializable("ARG_ADDITIONAL_INFOS", map);
      fragment.setArguments(bundle);
      return fragment;
   }

   public static final Modifier offset(Modifier modifier, float x, float y) {
      return modifier.then(new OffsetModifier(x, y, true));
   }

   /**
    * Applies default arguments: mask bit 1 resets x to 0 and bit 2 resets y to 0. For example,
    * mask 3 yields offset(modifier, 0, 0) whatever was passed.
    */
   public static Modifier offset$default(Modifier modifier, float x, float y, int mask) {
      if ((mask & 1) != 0) {
         x = 0.0F;
      }

      if ((mask & 2) != 0) {
         y = 0.0F;
      }

      return offset(modifier, x, y);
   }

   /**
    * Selecting the position that is already selected is skipped, so nothing happens in that case.
    */
   public static final void selectTab(TabLayout layout, int position) {
      if (position != layout.getSelectedTabPosition()) {
         layout.selectTab(layout.getTabAt(position), true);
      }

   }

   public static void onAdFailedToLoad(String request, int errorCode, Throwable throwable) {
      int length = String.valueOf(errorCode).length();
      // The builder capacity is exact: 20 characters of fixed text plus the digits of the code.
      // For example, error code 3 gives 21 and -1 gives 22.
      AdLogger.log(new StringBuilder(length + 20).append("Ad failed to load : ").append(errorCode).toString());
      AdLogger.checkVerbose();
      // Error code 3 is only logged and is never sent to the error reporter.
      if (errorCode == 3) {
         return;
      }
      CacheKeyFactory.INSTANCE.errorReporter.report(request, throwable);
   }

   /**
    * On a test device only a confirmation line is logged. Otherwise the device id is fetched and
    * logged inside a hint for enabling test ads; a null id is sized and printed as the text null.
    */
   public static void logTestDeviceHint(Context context, boolean isTestDevice) {
      if (isTestDevice) {
          AdLogger.log("This request is sent from a test device.");
          return;
      }
      AdDeviceUtil deviceUtil = MobileAdsHolder.INSTANCE.deviceUtil;
      String deviceId = AdDeviceUtil.getDeviceId(context);
      int length = String.valueOf(deviceId).length();
      AdLogger.log(new StringBuilder(length + 102)
              .append("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\"").append(deviceId)
              .append("\")) to get test ads on this device.").toString());
   }
}
