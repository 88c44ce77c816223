/*
 * On each invoke call, returns a new CommuteWidgetViewModelFactory or AddTileViewModelFactory,
 * built from the target and id fixed at construction. Because invoke is the Kotlin Function0 entry
 * point, nothing is built until a caller invokes it. Case 13 expects a
 * CommuteWidgetConfigurationActivity and case 25 an AddTileDialogFragment. Any throwable from a
 * case passes through rethrow unchanged. That includes a ClassCastException for a wrong target and
 * the exception for an unknown id.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.LifecycleOwner;

import androidx.core.os.BundleCompat;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.views.CreditCardInformationView;
import ch.sbb.mobile.android.vnext.featureeasteregg.EasterEggView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.opengl.AnimatedIlluView;
import ch.sbb.mobile.android.vnext.featurewidgets.commute.configuration.CommuteWidgetConfigurationActivity;

import java.io.InputStream;
import java.time.LocalDateTime;

import okhttp3.Handshake;
import okhttp3.ResponseBody;

import retrofit2.Response;
import kotlin.Pair;

/**
 * Runs one of several unrelated tasks, chosen by taskId. The target must have the type its case
 * casts to. Only the ids that a file of the tree builds stay here (13, 25); the others, with the
 * old default case, stand in SwitchingTaskLibrary, out of the build.
 */
public final class SwitchingTask implements Function0 {
	public final int taskId;
	public final Object target;

	/**
	 * The argument order is target first, then taskId. Neither is checked here, so a bad pair
	 * fails only when invoke runs.
	 */
	public SwitchingTask(Object target, int taskId) {
		this.taskId = taskId;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		try {
			int i = this.taskId;
			kotlin.Unit voidResult = kotlin.Unit.INSTANCE;
			Object target = this.target;
			Object result = null;
			switch (i) {
				case 13:
					CommuteWidgetConfigurationActivity commuteWidgetConfigurationActivity = (CommuteWidgetConfigurationActivity) target;
					// The activity is both the second argument of TicketConfigRepository(0, ...)
					// and the source passed to WidgetSettings.from.
					return new CommuteWidgetViewModelFactory(new TicketConfigRepository(0, commuteWidgetConfigurationActivity), WidgetSettings.from(commuteWidgetConfigurationActivity));
				case 25:
					AddTileDialogFragment addTileDialogFragment = (AddTileDialogFragment) target;
					String addTileTag = AddTileDialogFragment.TAG;
					// requireContext throws IllegalStateException when the fragment is not
					// attached, so this case must run while it is attached.
					Context tileContext = addTileDialogFragment.requireContext();
					tileContext.getClass();
					FeatureSettings placeLocationProvider = FeatureSettings.getInstance(tileContext);
					Object placesRepositoryIds = TicketRepository.serviceIds;
					// The settings, the repository built with the string "SearchedPlaces" and the
					// service-locator entry all come from the same fragment context.
					return new AddTileViewModelFactory(addTileDialogFragment, placeLocationProvider, new TicketRepository(tileContext, "SearchedPlaces"), ApiClient.serviceLocator.get(tileContext), 0);
				default:
					// Every id other than 13 and 25 ends here, and the message carries the id,
					// e.g. "kind 7".
					throw new IllegalArgumentException("kind " + i);
			}
		} catch (Throwable error) {
			// rethrow never returns, so this outer throw never runs. It only lets the method end
			// without a return value.
			throw rethrow(error);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes this cast do nothing at run time, so the throwable leaves with its own
		// type and stack trace.
		throw (T) thrown;
	}
}
