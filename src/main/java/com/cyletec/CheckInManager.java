package com.cyletec;
import kotlin.time.DurationUnit;

import android.app.Notification;
import android.content.Context;

import ch.sbb.mobile.android.vnext.SbbApplication;
import ch.sbb.mobile.android.vnext.common.dto.easyride.TravelTokenResponseDto;
import ch.sbb.mobile.android.vnext.common.model.easyride.DogsAndBikes;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.featurewidgets.WidgetsSbbFeature;

import com.cyletec.vibe.VibeSdk;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.collections.CollectionsKt;

/**
 * Links check-in to the Vibe SDK through observers for check-in state, issues and readiness.
 * started, checkedIn and readyToCheckIn stay null until first known, and null is handled
 * differently from FALSE below.
 */
public final class CheckInManager implements TravelSelectionView {
   public static volatile CheckInManager INSTANCE;
   /** The lock under which the shared instance is created (LazyServiceProvider kind 0). */
   public static final Object POOL = new Object();
   public final UserRepository userRepository;
   public final EasyRideApi easyRideApi;
   public final AccountManager accountManager;
   public final PushRegistrationManager pushRegistration;
   public final Context context;
   public Observable2 readyObserver;
   public Observable2 stateObserver;
   public Observable2 issueObserver;
   public boolean active;
   public boolean flag;
   public Boolean started;
   public kotlinx.coroutines.Job startJob;
   public Set warnings;
   public Set problems;
   public final MutableFlag checkInFlag;
   public kotlinx.coroutines.CoroutineScope scope;
   public Boolean checkedIn;
   public Boolean readyToCheckIn;
   public final long timeout;
   public final VibeSdk.Client vibeClient;
   public final Cache cache;
   public final AppPreferences preferences;
   public final PaymentPreferences paymentPreferences;
   public final CheckInLogger debugLog;
   public final EasyRideViewModel easyRide;

   public CheckInManager(Context context) {
      VibeSdk.Client client = VibeSdk.getClient();
      this.vibeClient = client;
      this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null));
      DispatcherProvider.PROVIDER.get(context);
      this.debugLog = CheckInLogger.PROVIDER.get(context);
      this.easyRide = EasyRideViewModel.PROVIDER.get(context);
      this.cache = Cache.PROVIDER.get(context);
      this.preferences = AppPreferences.PROVIDER.get(context);
      this.paymentPreferences = PaymentPreferences.getInstance(context);
      this.userRepository = UserRepository.getInstance(context);
      this.easyRideApi = EasyRideApi.PROVIDER.get(context);
      this.accountManager = AccountManager.HOLDER.get(context);
      // A NetworkObserver(context) field left out: the class stands in no version and nothing reads the field.
      this.pushRegistration = PushRegistrationManager.PROVIDER.get(context);
      // Only the application context is stored, so a long-lived instance does not hold on to the
      // caller's context.
      this.context = context.getApplicationContext();
      // A CheckInObserver(this) field left out: the class stands in no version and nothing reads the field.
      // Both sets start as the same shared empty set and are expected to be replaced, not
      // modified.
      this.problems = this.warnings = kotlin.collections.EmptySet.INSTANCE;
      this.checkInFlag = new MutableFlag(false);
      // Ten seconds, in the representation TransitionHelper2 returns.
      this.timeout = TransitionHelper2.intToDuration(10, DurationUnit.SECONDS);
      VibeSdk.addListener(new CheckInStateHandler(this, 1));
   }

   /**
    * Mask bit 2 discards `types`, so the entry has no colour and no labels. Bit 4 becomes the flag
    * passed to addEntry. Example: mask 6 logs plain text with the flag set, and mask 2 logs it
    * without.
    */
   public static void log(CheckInManager manager, String message, List types, int mask) {
      if ((mask & 2) != 0) {
         types = null;
      }

      boolean flag = (mask & 4) != 0;
      Context context = manager.context;
      boolean isError = types != null && types.contains(CheckinType.ERROR);

      // Only entries that include ERROR get colours; all others use 0 for both.
      int textColor = isError ? context.getColor(ColorResources3.red50) : 0;
      int backgroundColor = isError ? context.getColor(ColorResources3.red50) : 0;

      ArrayList labels = new ArrayList();
      if (types != null) {
         labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(types, 10));
         Iterator iterator = types.iterator();

         while (iterator.hasNext()) {
            labels.add(((CheckinType) iterator.next()).label);
         }
      }

      LogEntry entry = new LogEntry(message, textColor, backgroundColor, labels);
      manager.debugLog.addEntry(entry, flag);
   }

   public static void logInfo(CheckInManager manager, String message, java.util.Collection types, int mask) {
      log(manager, message, types != null ? new ArrayList(types) : null, mask);
   }

   @Override
   public final void showProgress() {
      // Runs only when started is exactly FALSE, not null. It also skips while a previous start
      // job is active, so at most one runs at a time.
      if (Intrinsics.areEqual(this.started, Boolean.FALSE)) {
         kotlinx.coroutines.Job job = this.startJob;
         if (job == null || !job.isActive()) {
            // The start job launched here (DeferredStartCoroutine) left out: it stands in no version and what it starts is told nowhere.
         }
      }
   }

   @Override
   public final void hideProgress() {
      // Does nothing until the user is logged in and payment onboarding is completed (the pair
      // the EasyRide tab checks before it counts as past onboarding).
      if (!this.cache.isLoggedIn() || !this.paymentPreferences.isOnboardingCompleted()) {
         return;
      }

      log(this, StringUtils.concat("========= Initializing (Vibe Sdk ", VibeSdk.getVersion(), ") ========="), null, 2);
      // The previous observer is cancelled before registering again, so repeated calls do not
      // leave duplicate observers.
      Observable2 observer = this.stateObserver;
      if (observer != null) {
         observer.cancel();
      }

      VibeSdk.Client client = this.vibeClient;
      this.stateObserver = client.checkIns().observeCheckInState(new CheckInStateHandler(this, 2));
      observer = this.issueObserver;
      if (observer != null) {
         observer.cancel();
      }

      this.issueObserver = client.checkIns().observeIssues(new CheckInStateHandler(this, 3));
      // Two setup jobs launched here (VibeSetupCoroutine kinds 0 and 1) left out: they stand in no version and their job is told nowhere.
      Context context = this.context;
      WidgetsSbbFeature feature = ((SbbApplication) context).widgetsFeature();
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new CoroutineBlock(this, feature, null, 14));
   }

   @Override
   public final void showError() {
      // With no check-in state, a null reference is passed on to checkOut. The running check-in's
      // scope is the one its check-in state carries.
      CheckInState current = this.easyRide.getCheckInState().getValue();
      TimeoutScope value = current instanceof CheckedInOk ? ((CheckedInOk) current).checkIn
            : current instanceof CheckedInWithIssue ? ((CheckedInWithIssue) current).checkIn : null;
      String reference = value != null ? value.reference : null;
      // The success callback CheckInCallback(0, this, reference) stands in no version: the app-initiated
      // checkout's success is what LogResultCallback logs for it (kind 8: "RequestAppInitiatedCheckOut
      // successful"); the client's checkOut takes no reference, so it goes unused here.
      this.vibeClient.checkIns().checkOut(new LogResultCallback(this, 8), new LogResultCallback(this, 6));
   }

   @Override
   public final void showDetails(androidx.lifecycle.LifecycleOwner owner) {
      // The ready observer follows the check-in state for the owner's lifecycle, as SuspendTask2 kind 16 (in
      // SuspendTask2Library) of another version's collector does: a state that is not ready to check in (the SDK's
      // blocked state between journeys, among others) registers it, which is a no-op while it is registered or
      // checked in. (The rest of that chain, travelTokenFlow through TicketMapper / TicketCollector / FlowTransform,
      // stands in no version; CheckInStateHandler follows the SDK's states instead.)
      LifecycleCollector.collectBlock(owner, this.easyRide.getCheckInState(), null, (state, continuation) -> {
         if (state instanceof NotReadyState) {
            this.updateReadyToCheckInObserver(true);
         }
         return kotlin.Unit.INSTANCE;
      });
   }

   @Override
   public final void clearSelection() {
      // Also true when checkedIn is still null.
      boolean notCheckedIn = !Intrinsics.areEqual(this.checkedIn, Boolean.TRUE);
      Context context = this.context;
      Notification notification = ((SbbApplication) context).createNotification(notCheckedIn);
      this.vibeClient.checkIns().checkIn(notification, new LogResultCallback(this, 0));
   }

   @Override
   public final void showSummary() {
      // Resetting to FALSE is what lets showProgress launch the start job.
      this.started = Boolean.FALSE;
      this.showProgress();
   }

   @Override
   public final void setEnabled(boolean enabled) {
      // The step launched here (MultiStepWorker kind 6) left out: it stands only in MultiStepWorkerLibrary, as the destroy step of
      // another version's manager (vibeSdkJob, bluetoothJob, readyJob, easyRideState, cleanup stand nowhere here).
   }

   @Override
   public final void showEmptyState() {
      this.paymentPreferences.setCheckedInOnAnotherDevice(null);
      this.setEnabled(true);
   }

   @Override
   public final void hideEmptyState() {
      log(this, "onPermissionAccepted", null, 6);
      this.vibeClient.getState();
      this.setEnabled(true);
   }

   @Override
   public final boolean isSelectionValid() {
      // Both values must be known. Null in either yields false.
      return Intrinsics.areEqual(this.readyToCheckIn, Boolean.TRUE) && Intrinsics.areEqual(this.checkedIn, Boolean.FALSE);
   }

   @Override
   public final void resetSelection() {
      // With a readiness observer registered, only that observer is re-registered. Otherwise state
      // is refreshed and the manager re-enabled.
      if (this.readyObserver != null) {
         log(this, "onBluetoothStateChanged before checkin", null, 6);
         // Disabling first is required, because enabling while an observer exists is a no-op.
         this.setReadyToCheckInObserverEnabled(false);
         this.setReadyToCheckInObserverEnabled(true);
         return;
      }

      log(this, "onBluetoothStateChanged while checked in", null, 6);
      this.vibeClient.getState();
      this.setEnabled(true);
   }

   @Override
   public final void showTravelOptions(TravelClass travelClass, DogsAndBikes dogsAndBikes) {
      // The check-in purchase of another version (EasyRidePurchaseCoroutine: stop resolution and
      // ticket purchase over the engine's check-in service) is out with the engine; this version's
      // purchase is the travel token the EasyRide view model buys for the chosen departure. The
      // ride's dogs and bikes are kept; once the token is stored the check-in goes to the SDK
      // client; a failure ends the loading and reaches the tab's error dialog.
      EasyRideViewModel viewModel = this.easyRide;
      viewModel.saveDogsAndBikes(dogsAndBikes.getDogs(), dogsAndBikes.getBikes());
      log(this, "CheckIn " + travelClass.name(), null, 6);
      viewModel.purchaseCheckIn(travelClass, dogsAndBikes, () -> {
         Notification notification = ((SbbApplication) this.context).createNotification(false);
         this.vibeClient.checkIns().checkIn(notification, error -> {
            log(this, "CheckIn error: " + error.getMessage(), null, 6);
            viewModel.setLoading(false);
            viewModel.getErrorChannel().post(error);
         });
      });
   }

   @Override
   public final void setLoading(boolean loading) {
      BuildersKt.launch(AppScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) new ResetAppCoroutine(this, loading, null));
   }

   public final boolean isBluetoothCheckEnabled() {
      // Either flag alone turns the Bluetooth check off.
      return !this.easyRide.getEasyRidePreferences().getPreferences().getBoolean("KEY_DISABLE_BLUETOOTH_CHECKING", false)
            && !this.paymentPreferences.getPreferences().getBoolean("KEY_SKIP_BLUETOOTH_CHECK_FOR_NEXT_CHECKIN_AND_CURRENT_RIDE", false);
   }

   public final void updateReadyToCheckInObserver(boolean enabled) {
      this.setReadyToCheckInObserverEnabled(enabled);
   }

   public final void setReadyToCheckInObserverEnabled(boolean enabled) {
      if (enabled) {
         // While checked in, the readiness observer is removed instead of registered.
         boolean isCheckedIn = Intrinsics.areEqual(this.checkedIn, Boolean.TRUE);
         Observable2 observer = this.readyObserver;
         if (isCheckedIn) {
            if (observer != null) {
               observer.cancel();
            }

            this.readyObserver = null;
            log(this, "RegisterReadyToCheckInStateObserver NOT enabled (isCheckedIn)", null, 6);
            return;
         }

         if (observer != null) {
            log(this, "RegisterReadyToCheckInStateObserver NOT enabled (already registered)", null, 6);
            return;
         }

         log(this, "RegisterReadyToCheckInStateObserver enabled", null, 6);
         this.readyObserver = this.vibeClient.checkIns().observeReadyToCheckIn(new CheckInStateHandler(this, 0));
         return;
      }

      Observable2 observer = this.readyObserver;
      if (observer == null) {
         return;
      }

      observer.cancel();
      this.readyObserver = null;
      log(this, "RegisterReadyToCheckInStateObserver disabled", null, 6);
   }

   public final CheckInState computeCheckInState(PaymentPreferences payment, EasyRideViewModel viewModel, Set warnings, Set problems) {
      TravelTokenResponseDto token = payment.getTravelToken();
      String since = payment.getPreferences().getString("KEY_CHECKED_IN_SINCE", null);
      LocalDateTime checkedInSince;
      if (since != null) {
         DateTimeUtils formatter = DateTimeUtils.INSTANCE;
         // Throws DateTimeParseException if the stored value is not an ISO local date-time.
         checkedInSince = LocalDateTime.parse(since, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
      } else {
         checkedInSince = null;
      }

      // Counts as checked in with the view model's current check-in, or with both a stored travel
      // token and a check-in time.
      if (viewModel.getCheckInInfo().getValue() != null || token != null && checkedInSince != null) {
         CheckInIssue issue;
         // The first match wins, in this priority order: activity recognition, location,
         // notification, server timeout, battery, Bluetooth permission, Bluetooth disabled.
         if (problems.contains(LocationStatus.ACTIVITY_RECOGNITION_PERMISSION_MISSING)) {
            issue = ActivityRecognitionIssue.INSTANCE;
         } else if (problems.contains(LocationStatus.LOCATION_PERMISSION_MISSING) || problems.contains(LocationStatus.LOCATION_DISABLED)
               || warnings.contains(AnalyticsEvent3.PRECISE_LOCATION_PERMISSION_MISSING)) {
            issue = LocationIssue.INSTANCE;
         } else if (warnings.contains(AnalyticsEvent3.NOTIFICATION_CHANNEL_DISABLED)) {
            issue = NotificationIssue.INSTANCE;
         } else if (warnings.contains(AnalyticsEvent3.SERVER_COMMUNICATION_TIMEOUT)) {
            issue = ServerTimeoutIssue.INSTANCE;
         } else if (warnings.contains(AnalyticsEvent3.BATTERY_OPTIMIZATION_ENABLED) || warnings.contains(AnalyticsEvent3.BACKGROUND_USAGE_RESTRICTED)) {
            issue = BatteryIssue.INSTANCE;
         } else if (this.isBluetoothCheckEnabled() && warnings.contains(AnalyticsEvent3.BLUETOOTH_PERMISSION_MISSING)) {
            issue = BluetoothPermissionIssue.INSTANCE;
         } else if (this.isBluetoothCheckEnabled() && warnings.contains(AnalyticsEvent3.BLUETOOTH_DISABLED)) {
            issue = BluetoothDisabledIssue.INSTANCE;
         } else {
            issue = null;
         }

         if (issue == null) {
            return new CheckedInOk(new TimeoutScope(checkedInSince, token, null));
         }

         CheckInState current = viewModel.getCheckInState().getValue();
         // The start time of an existing issue state is kept, so recomputing does not reset it
         // even if the issue itself changes.
         long issueSince = current instanceof CheckedInWithIssue ? ((CheckedInWithIssue) current).since : System.currentTimeMillis();
         return new CheckedInWithIssue(new TimeoutScope(checkedInSince, token, issue), issueSince);
      }

      // Not checked in locally: asks the SDK to cancel the journey it still tracks and returns null;
      // the two callbacks log the outcome.
      this.vibeClient.checkIns().queryCheckInState(new LogResultCallback(this, 2), new LogResultCallback(this, 3));
      return null;
   }
}
