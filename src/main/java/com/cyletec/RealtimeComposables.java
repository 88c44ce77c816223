/*
 * Holds Compose helpers and a DTO mapper used by the realtime message views. RealtimeContent emits
 * a single Box layout node aligned bottom-start, with a remembered semantics modifier, and draws
 * the given content inside it, registering itself to run again on recomposition. setComposeContent
 * attaches content to a ComposeView and disposes the composition when the view tree's lifecycle is
 * destroyed. toRealTimeMessage turns a realtime action info DTO into a RealTimeMessage with a link
 * for each action.
 */
package com.cyletec;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.ComposeView;

import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ActionTextDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.RtActionInfoDto;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage;
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessageLink;
import ch.sbb.mobile.android.vnext.common.model.RealtimeType;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference;
import kotlin.collections.CollectionsKt;

/**
 * Shared realtime helpers: a composable content wrapper and the mapping of realtime action DTOs.
 * The failure result mapping (an image loader's placeholders), its search spec and the property
 * getter check (kotlin-reflect) are another role, in RealtimeComposablesLibrary.
 */
public abstract class RealtimeComposables {


	/**
	 * Lays out the given content inside a single layout node.
	 */
	@SuppressWarnings("unchecked")
	public static final void RealtimeContent(Function2 content, Composer composer, int i) {
		Composer composer2 = composer;
		composer2.startRestartGroup(156848407);
		// The body runs unless the low two bits of i equal 2; otherwise the group's earlier output
		// is kept by skipping to the group end.
		if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
			Object cs = composer2.rememberedValue();
			Object emptyMarker = Composer.Companion.getEmpty();
			// The semantics lambda is created only on the first composition and then reused from
			// the remembered slot, so the modifier gets the same lambda on every pass.
			if (cs == emptyMarker) {
				cs = new SwitchFunction2(14);
				composer2.updateRememberedValue(cs);
			}
			Function1 properties = (Function1) cs;
			Modifier modifier = SemanticsModifierKt.semantics(Modifier.Companion, false, properties);
			MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomStart(), false);
			int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
			CompositionLocalMap localValues = composer2.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(composer2, modifier);
			Function0 nodeConstructor = UiNodeSetters.constructor;
			composer2.startReusableNode();
			// A new layout node is created only while inserting; on recomposition the existing
			// node is reused and only its properties are updated.
			if (composer2.getInserting()) {
				composer2.createNode(nodeConstructor);
			} else {
				composer2.useNode();
			}
			Updater.set(composer2, UiNodeSetters.setMeasurePolicy, measurePolicy);
			Updater.set(composer2, UiNodeSetters.setLocalMap, localValues);
			Updater.setHash(composer2, keyHash, UiNodeSetters.setKeyHash);
			Updater.init(composer2, UiNodeSetters.assertion);
			Updater.set(composer2, UiNodeSetters.setModifier, materialized);
			// The content draws inside the node, so it must run after the node's properties are
			// set and before endNode.
			content.invoke(composer2, 6);
			composer2.endNode();
		} else {
			composer2.skipToGroupEnd();
		}
		ScopeUpdateScope record = composer2.endRestartGroup();
		// A non-null scope means recomposition may be needed, so it is given a lambda that calls
		// this function again with the same content and i.
		if (record != null) {
			record.updateScope(new ComposeContentLambda3(content, i, 3));
		}
	}

	public static final void setComposeContent(ComposeView composeView, final Function2 content) {
		final ComposeView composeView2 = composeView;
		// The composition lives until the view tree's lifecycle owner is destroyed, not just until
		// the view is detached.
		composeView2.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
		ComposeContentLambda3 composableCallable = new ComposeContentLambda3(content, 0);
		Function2 composableSingletonsC = ComposableLambdaKt.composableLambdaInstance(-1649377464, true, composableCallable);
		composeView2.setContent(composableSingletonsC);
	}

	/**
	 * A null dialog detail gives a null detail text and no links; a detail whose actions are null
	 * also gives an empty link list.
	 */
	public static RealTimeMessage toRealTimeMessage(RtActionInfoDto rtActionInfoDto) {
		List<ActionDto> iterable;
		List<RealTimeMessageLink> list;
		String str = rtActionInfoDto.getDialogTitle();
		String str2 = rtActionInfoDto.getSummary();
		ActionTextDto actionTextDto = rtActionInfoDto.getDialogDetail();
		String str3 = null;
		if (actionTextDto != null) {
			str3 = actionTextDto.getText();
		}
		if (actionTextDto != null && (iterable = actionTextDto.getActions()) != null) {
			// Pre-sized to the action count, or to 10 if the iterable is not a collection.
			List<RealTimeMessageLink> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
			list = arrayList;
			for (ActionDto actionDto : iterable) {
				arrayList.add(new RealTimeMessageLink(actionDto.getPayload(), actionDto.getLocalizedLabel()));
			}
		} else {
			list = EmptyList.INSTANCE;
		}
		RealtimeType type = rtActionInfoDto.getRtType();
		return new RealTimeMessage(null, str, str2, str3, null, true, list, type);
	}
}
