package com.cyletec;
import androidx.viewbinding.ViewBinding;

import androidx.compose.ui.unit.LayoutDirection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.NotificationAction;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.coachmarks.CoachMarksBackgroundView;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.checkout.views.CheckoutReservationCoachView;
import ch.sbb.mobile.android.vnext.main.trips.journeycompanion.ConnectionDetailCoachMarksView;


import java.io.IOException;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.internal.cache.DiskLruCache;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/* One function object for several small lambda bodies; classId selects the body. */
public final class DispatchFunction4 implements Function1 {
    public final int classId;
    public final Object target;

    public DispatchFunction4(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // The target's runtime type must match the case chosen by classId, or the cast throws
            // ClassCastException.
            switch (this.classId) {
                case 2:
                    InternationalTravelcardAddFragment travelcardFragment = (InternationalTravelcardAddFragment) this.target;
                    InternationalTravelcardModel internationalTravelcardModel = (InternationalTravelcardModel) obj;
                    String travelcardTag = InternationalTravelcardAddFragment.TAG;
                    DisruptionsApi viewModel = travelcardFragment.getViewModel();
                    viewModel.selectedTraveler.setValue(internationalTravelcardModel);
                    MutableStateFlow attachmentsState = viewModel.attachmentsState;
                    // No traveler, or one without identification, is stored as "".
                    String identification = internationalTravelcardModel != null ? internationalTravelcardModel.getIdentification() : null;
                    attachmentsState.getClass();
                    // With null as the expected value, the identification is recorded only when
                    // nothing is there yet; an earlier value is kept.
                    attachmentsState.compareAndSet(null, identification == null ? "" : identification);
                    return Unit.INSTANCE;
                case 4:
                    TicketTripType key = (TicketTripType) this.target;
                    Map groupedForCategories = (Map) obj;
                    groupedForCategories.getClass();
                    // The input map is copied first, so removing the key never changes the
                    // caller's map.
                    LinkedHashMap mutableMap = new LinkedHashMap(groupedForCategories);
                    mutableMap.remove(key);
                    int size = mutableMap.size();
                    // No entries left gives the shared empty map, and exactly one gives a
                    // singleton map; only larger results return the mutable copy.
                    if (size == 0) {
                        return MapsKt.emptyMap();
                    }
                    if (size != 1) {
                        return mutableMap;
                    }
                    Map.Entry onlyEntry = (Map.Entry) mutableMap.entrySet().iterator().next();
                    return Collections.singletonMap(onlyEntry.getKey(), onlyEntry.getValue());
                case 7:
                    View coachView = (CheckoutReservationCoachView) this.target;
                    Text text = (Text) obj;
                    int i4 = CheckoutReservationCoachView.DEFAULT_STATE;
                    text.getClass();
                    Context context = coachView.getContext();
                    context.getClass();
                    String resolved = text.resolve(context);
                    // The text must resolve to a non-null string; null fails with "Required value
                    // was null."
                    if (resolved != null) {
                        return resolved;
                    }
                    Preconditions.fail("Required value was null.");
                    return null;
                case 8:
                    BooleanHolder booleanHolder = (BooleanHolder) this.target;
                    ValueSupplier2 value = (ValueSupplier2) obj;
                    boolean z2 = true;
                    // The result is true only while the holder is false and the value is not
                    // enabled. Once either is true the holder stays true, so for disabled,
                    // disabled, enabled, disabled the results are true, true, false, false.
                    if (booleanHolder.value || ((EnabledValueSupplier) value).enabled) {
                        z2 = false;
                    }
                    booleanHolder.value = !z2;
                    return Boolean.valueOf(z2);
                case 9:
                    ConditionalAction conditionalAction = (ToggleableAction) this.target;
                    OffsetValue entry = (OffsetValue) obj;
                    // The offset argument is ignored; the action runs only while enabled.
                    if (conditionalAction.enabled) {
                        conditionalAction.action.invoke();
                    }
                    return Unit.INSTANCE;
                case 10:
                    CommuteNotificationFragment commuteFragment = (CommuteNotificationFragment) this.target;
                    boolean pushEnabled = ((Boolean) obj).booleanValue();
                    String commuteTag = CommuteNotificationFragment.TAG;
                    // The dialog is shown only when push is off; turning push on does nothing
                    // here.
                    if (!pushEnabled) {
                        commuteFragment.showPushDisabledDialog();
                    }
                    return Unit.INSTANCE;
                case 11:
                    ConnectionDetailCoachMarksView coachMarksView = (ConnectionDetailCoachMarksView) this.target;
                    View clickedView = (View) obj;
                    int i6 = ConnectionDetailCoachMarksView.INIT_MARKER;
                    clickedView.getClass();
                    // Every view except the coach-mark background yields true.
                    return Boolean.valueOf(clickedView != (CoachMarksBackgroundView) coachMarksView.binding.backgroundView);
                case 12:
                    ConnectionDetailFragment detailFragment = (ConnectionDetailFragment) this.target;
                    boolean preferenceEnabled = ((Boolean) obj).booleanValue();
                    String detailTag = ConnectionDetailFragment.TAG;
                    Analytics appPreferences3 = (Analytics) detailFragment.preferencesLazy.getValue();
                    ViewBinding fragmentBinding = detailFragment.binding;
                    fragmentBinding.getClass();
                    ConstraintLayout root = ((ConnectionDetailViews) fragmentBinding).root;
                    HostActivity hostActivityRequireHostActivity = detailFragment.requireHostActivity();
                    Context contextRequireContext = detailFragment.requireContext();
                    contextRequireContext.getClass();
                    // The preference is applied before the click is tracked.
                    ByteDecoder.applyPreference(preferenceEnabled, hostActivityRequireHostActivity, appPreferences3, root, contextRequireContext);
                    detailFragment.trackClick(new SwitchFunction2(17));
                    return Unit.INSTANCE;
                case 13:
                    DetailItemType listItem4 = (DetailItemType) this.target;
                    ConnectionDetailScreenData connectionDetailScreenData = (ConnectionDetailScreenData) obj;
                    connectionDetailScreenData.getClass();
                    String atiName = listItem4.getAtiName();
                    TrackingScreen trackingScreen = connectionDetailScreenData.trackingScreen;
                    Map componentMap = Collections.singletonMap("component_name", "switch");
                    Map savedMap = TrackingParams.mapOf("connection_saved", connectionDetailScreenData.isConnectionSaved);
                    return new TrackingClick(atiName, trackingScreen, componentMap, null, savedMap, 40);
                case 14:
                    ConnectionDetailListFragment listFragment = (ConnectionDetailListFragment) this.target;
                    String str2 = (String) obj;
                    int i7 = ConnectionDetailListFragment.INIT_MARKER;
                    str2.getClass();
                    ConnectionDetailViewModel viewModel2 = listFragment.getViewModel();
                    viewModel2.getClass();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableSuspendAction(viewModel2, str2, null, 25));
                    listFragment.getParentHost().trackClick(new SwitchFunction2(20));
                    return Unit.INSTANCE;
                case 15:
                    JourneyCompanionNavigationItem journeyCompanionNavigationItem = (JourneyCompanionNavigationItem) this.target;
                    ConnectionDetailScreenData connectionDetailScreenData2 = (ConnectionDetailScreenData) obj;
                    int screenInit = ConnectionDetailScreen.INIT_MARKER;
                    connectionDetailScreenData2.getClass();
                    int legIndex = journeyCompanionNavigationItem.getLegIndex();
                    TrackingScreen trackingScreen2 = connectionDetailScreenData2.trackingScreen;
                    // component_position is one-based: leg index 0 is reported as "1".
                    Map mapMapOf = MapsKt.mapOf(new Pair("component_name", "transportkette"), new Pair("component_location", "drawer"), new Pair("component_position", String.valueOf(legIndex + 1)));
                    Map savedMap2 = TrackingParams.mapOf("connection_saved", connectionDetailScreenData2.isConnectionSaved);
                    return new TrackingClick("Klick Tabbar", trackingScreen2, mapMapOf, null, savedMap2, 40);
                case 16:
                    ConnectionOverviewFragment overviewFragment = (ConnectionOverviewFragment) this.target;
                    ConnectionItem3 connectionItem3 = (ConnectionItem3) obj;
                    String overviewTag = ConnectionOverviewFragment.TAG;
                    connectionItem3.getClass();
                    LifecycleOwner viewLifecycleOwner = overviewFragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // The coroutine runs in the view lifecycle owner's scope, not the fragment's
                    // own.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectionOverviewOpener(overviewFragment, connectionItem3, null));
                    return Unit.INSTANCE;
                case 17:
                    ContactFormViewModel contactFormViewModel = (ContactFormViewModel) this.target;
                    String str3 = (String) obj;
                    str3.getClass();
                    contactFormViewModel.validationState.setValue(FormValidators.validateRequired(str3));
                    return Unit.INSTANCE;
                case 18:
                    List availableItems = (List) this.target;
                    SelectableItem currentItem = (SelectableItem) obj;
                    currentItem.getClass();
                    // An item passes only if it is in the list and not disabled.
                    return Boolean.valueOf(availableItems.contains(currentItem) && !currentItem.disabled);
                case 20:
                    EventDatabaseHelper crateSpider = (EventDatabaseHelper) this.target;
                    ContentValues stringMap = (ContentValues) obj;
                    stringMap.getClass();
                    Object eventCompanion = EventRecord.Companion;
                    MultiFunctionHandler multiFunctionHandlerCaptureScreen2 = crateSpider.encoder;
                    // "data", "time" and "isSent" are required; a missing or unconvertible value
                    // is null and fails its getClass() check. "_id" may stay null.
                    String customId = stringMap.getAsString("data");
                    customId.getClass();
                    multiFunctionHandlerCaptureScreen2.getClass();
                    Number asJsonTree = stringMap.getAsLong("time");
                    asJsonTree.getClass();
                    long loanClient = asJsonTree.longValue();
                    Long leaderElector = stringMap.getAsLong("_id");
                    Boolean failedToSend = stringMap.getAsBoolean("isSent");
                    failedToSend.getClass();
                    boolean zBooleanValue = failedToSend.booleanValue();
                    return new EventRecord(customId, loanClient, leaderElector, zBooleanValue);
                case 21:
                    Consumer consumer = (Consumer) this.target;
                    // Only the low 32 bits are passed on: a packed value of (3 << 32) | 7 gives 7.
                    consumer.accept((int) (((PackedSize) obj).packed & 0xffffffffL));
                    return Unit.INSTANCE;
                case 22:
                    Locale locale = (Locale) this.target;
                    DayOfWeek dayOfWeek = (DayOfWeek) obj;
                    dayOfWeek.getClass();
                    // The short form in the given locale, e.g. "Mon" for MONDAY in English.
                    String displayName = dayOfWeek.getDisplayName(TextStyle.SHORT, locale);
                    displayName.getClass();
                    return displayName;
                case 23:
                    DepartureTableFragment departureFragment = (DepartureTableFragment) this.target;
                    ((Boolean) obj).getClass();
                    int i9 = DepartureTableFragment.INIT_MARKER;
                    departureFragment.refresh();
                    return Unit.INSTANCE;
                case 25:
                    ValidatedField validatedField = (ValidatedField) this.target;
                    String str4 = (String) obj;
                    str4.getClass();
                    validatedField.validationState.setValue(StringHelpers.validateRequired(str4));
                    return Unit.INSTANCE;
                case 28:
                    DuplicateTicketsErrorDialog duplicateDialog = (DuplicateTicketsErrorDialog) this.target;
                    NotificationAction notificationAction = (NotificationAction) obj;
                    String dialogTag = DuplicateTicketsErrorDialog.TAG;
                    notificationAction.getClass();
                    notificationAction.perform(duplicateDialog, null);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalArgumentException(String.valueOf(this.classId));
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, propagates unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
