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
 * casts to. Any id other than 0–28 falls to the default case.
 */
public final class SwitchingTask implements Function0 {
	public final int taskId;
	public final Object target;

	public SwitchingTask(Object target, int taskId) {
		this.taskId = taskId;
		this.target = target;
	}

	/**
	 * Every throwable, checked or not, reaches the caller unchanged through rethrow.
	 */
	@Override
	public final Object invoke() {
		try {
			int i = this.taskId;
			kotlin.Unit voidResult = kotlin.Unit.INSTANCE;
			Object target = this.target;
			Object result = null;
			switch (i) {
				case 0:
					ActionDispatcher.dispatch((Function0) target);
					return voidResult;
				case 2:
					AnimatedIlluView animatedIlluView = (AnimatedIlluView) target;
					int illuViewValue = AnimatedIlluView.DEFAULT_VALUE;
					LifecycleOwner lifecycleHost = androidx.lifecycle.ViewTreeLifecycleOwner.get(animatedIlluView);
					if (lifecycleHost != null) {
						return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(lifecycleHost);
					}
					return null;
				case 3:
					Object[] objArr = (Object[]) target;
					// getClass() makes a null value fail here with a NullPointerException rather
					// than later. The same pattern recurs below.
					objArr.getClass();
					return new IndexedIterator(objArr);
				case 4:
					B2BPaymentSelectionDialog b2BPaymentSelectionDialog = (B2BPaymentSelectionDialog) target;
					String paymentDialogTag = B2BPaymentSelectionDialog.TAG;
					Context dialogContext = b2BPaymentSelectionDialog.requireContext();
					dialogContext.getClass();
					ApiClient backendServiceClient = (ApiClient) ApiClient.serviceLocator.get(dialogContext);
					AccountTicketRepository locationProvider = (AccountTicketRepository) AccountTicketRepository.FACTORY.get(dialogContext);
					TravelerDatabase travelerDatabase = new TravelerDatabase(dialogContext);
					Object ticketRepositoryIds = TicketRepository.serviceIds;
					TicketRepository ticketRepository = new TicketRepository(dialogContext, "OevgBalances");
					TicketConfigRepository travelDataStore = new TicketConfigRepository(1, dialogContext);
					PaymentRequest paymentRequest = (PaymentRequest) PaymentRequest.PROVIDER.get(dialogContext);
					Cache accountPreferences = (Cache) Cache.PROVIDER.get(dialogContext);
					UserPreferences userPreferences = (UserPreferences) UserPreferences.defaultConfig.get(dialogContext);
					Tracker tracker = (Tracker) Tracker.DEFAULT_CONFIG.get(dialogContext);
					FragmentActivity activity = b2BPaymentSelectionDialog.requireActivity();
					activity.getClass();
					return new B2BPaymentViewModelFactory(backendServiceClient, locationProvider, travelerDatabase, ticketRepository, travelDataStore, paymentRequest, accountPreferences, userPreferences, tracker, activity);
				case 5:
					String purchaseResultTag = PurchaseResultDialog.TAG;
					Bundle paymentArguments = ((PurchaseResultDialog) target).requireArguments();
					paymentArguments.getClass();
					return new PaymentMethodInfo.B2B(BundleUtils.requireString("ARG_ROLE_ID", paymentArguments), BundleUtils.requireString("ARG_CONTRACT_ID", paymentArguments));
				case 7:
					return (ReferenceKey) target;
				case 10:
					QuickAccessFragment quickAccessFragment = ((DelegatingHolder) ((ClickCallbackHolder) target).owner).delegate;
					QuickAccessFragmentCompanion companion = QuickAccessFragment.Companion;
					quickAccessFragment.getViewModel().reload();
					return voidResult;
				case 11:
					return ((Iterable) target).iterator();
				case 12:
					CommuteCreateFragment commuteCreateFragment = (CommuteCreateFragment) target;
					String commuteFragmentName = CommuteCreateFragment.canonicalName;
					Bundle commuteArguments = commuteCreateFragment.requireArguments();
					commuteArguments.getClass();
					CommutingRouteDto commutingRouteDto = (CommutingRouteDto) BundleCompat.getParcelable(commuteArguments, "ARG_COMMUTING_ROUTE_DTO", CommutingRouteDto.class);
					return new CommuteCreateViewModelFactory(commutingRouteDto, commuteCreateFragment, 0);
				case 13:
					CommuteWidgetConfigurationActivity commuteWidgetConfigurationActivity = (CommuteWidgetConfigurationActivity) target;
					int widgetConfigValue = CommuteWidgetConfigurationActivity.DEFAULT_VALUE;
					return new CommuteWidgetViewModelFactory(new TicketConfigRepository(0, commuteWidgetConfigurationActivity), (WidgetSettingsRepository) WidgetSettingsRepository.PROVIDER.get(commuteWidgetConfigurationActivity));
				case 14:
					return CheckboxEntryMapper.map((Pair) target);
				case 15:
					ServiceKey key = Tracker.DEFAULT_CONFIG;
					Context confirmationContext = ((PurchaseConfirmationDialog) target).requireContext();
					confirmationContext.getClass();
					return (Tracker) key.get(confirmationContext);
				case 17:
					IntProvider intProvider = (IntProvider) target;
					String connectionDetailName = ConnectionDetailFragment.canonicalClassName;
					intProvider.invoke();
					return voidResult;
				case 18:
					DetailAction detailAction = (DetailAction) target;
					String connectionDetailTag = ConnectionDetailFragment.canonicalClassName;
					detailAction.invoke();
					return voidResult;
				case 19:
					LocalDateTime localDateTime = (LocalDateTime) target;
					DateTimeUtils dateTimeUtils = DateTimeUtils.INSTANCE;
					// Returns milliseconds, computed as epoch seconds times 1000.
					return DateTimeUtils.toEpochSeconds(localDateTime) * 1000L;
				case 20:
					// ":memory:" is the name SQLite reserves for a database held only in memory.
					return ((DatabaseOpener) target).open(":memory:");
				case 21:
					Response<?> response = ((BackendErrorWrapper) target).response();
					if (response != null) {
						ResponseBody errorBody = response.errorBody();
						if (errorBody != null) {
							// The body can be read only once, so this consumes it. The result is
							// null without a response or without an error body.
							result = errorBody.string();
						}
					}
					return result;
				case 22:
					CreditCardInformationView creditCardInformationView = (CreditCardInformationView) target;
					int cardViewValue = CreditCardInformationView.DEFAULT_VALUE;
					try {
						// An IllegalStateException from the lookup gives null instead of failing
						// the task.
						return androidx.fragment.app.FragmentManager.findFragment(creditCardInformationView);
					} catch (IllegalStateException ignored) {
						return null;
					}
				case 23:
					Cursor cursor = (Cursor) target;
					// Advances the given cursor and returns that same cursor, or null once past
					// the last row.
					return cursor.moveToNext() ? cursor : null;
				case 24:
					return (Tracker) Tracker.DEFAULT_CONFIG.get((Context) ((AppServiceHub) target).source);
				case 25:
					AddTileDialogFragment addTileDialogFragment = (AddTileDialogFragment) target;
					String addTileTag = AddTileDialogFragment.TAG;
					Context tileContext = addTileDialogFragment.requireContext();
					tileContext.getClass();
					FeatureSettings placeLocationProvider = FeatureSettings.getInstance(tileContext);
					Object placesRepositoryIds = TicketRepository.serviceIds;
					return new AddTileViewModelFactory(addTileDialogFragment, placeLocationProvider, new TicketRepository(tileContext, "SearchedPlaces"), (ApiClient) ApiClient.serviceLocator.get(tileContext), 0);
				case 26:
					EditModeDialogFragment editModeDialogFragment = (EditModeDialogFragment) target;
					String editModeName = EditModeDialogFragment.className;
					Context editModeContext = editModeDialogFragment.requireContext();
					editModeContext.getClass();
					return new Database(editModeContext, "Tf2UserTile");
				case 27:
					ScreenModel screenModel = (ScreenModel) target;
					return new ScreenModelAction(screenModel, 1);
				case 28:
					EasterEggView easterEggView = (EasterEggView) target;
					int easterEggValue = EasterEggView.ZERO;
					try {
						return (EasterEggFragment) androidx.fragment.app.FragmentManager.findFragment(easterEggView);
					} catch (IllegalStateException ignored) {
						return null;
					}
				// Every unlisted id lands here, so the target must then be an AgbDialogFragment.
				default:
					AgbDialogFragment agbDialogFragment = (AgbDialogFragment) target;
					String agbName = AgbDialogFragment.canonicalName;
					ServiceKey serviceKey = EasyRideViewModel.PROVIDER;
					Context agbContext = agbDialogFragment.requireContext();
					agbContext.getClass();
					return (EasyRideViewModel) serviceKey.get(agbContext);
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
