package com.cyletec;

import androidx.recyclerview.widget.DiffUtil;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.dto.ExternalTicketRepresentationDto;
import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxDto;
import ch.sbb.mobile.android.vnext.common.dto.TicketDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.JourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDataDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyDto;
import ch.sbb.mobile.android.vnext.common.dto.easyride.LastJourneyStatus;
import ch.sbb.mobile.android.vnext.common.dto.myride.MyRideCommunityTriggerType;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.model.easyride.LastJourneyDetailModel;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoi;
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel;
import ch.sbb.mobile.android.vnext.common.state.ViewState;
import ch.sbb.mobile.android.vnext.common.views.ErrorView;
import ch.sbb.mobile.android.vnext.common.views.checkbox.SbbCheckbox;
import ch.sbb.mobile.android.vnext.main.plan.explore.connectionoverview.ExploreTimeChipHeaderView;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.views.ExploreConnectionTitleView;
import ch.sbb.mobile.android.vnext.main.plan.explore.home.views.ExploreDepDestView;
import com.google.android.material.button.MaterialButton;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.android.style.layers.PropertyValue;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.geojson.Feature;
import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.Point;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;

/*
 * Kind 23 of SuspendUiAction (kotlinx-coroutines' runInterruptible body: the block runs on the
 * current thread, interruptible by the job, over InterruptibleThreadState), moved out of it as it
 * stands; only StreamSyncTask (out of the set) builds it, so this file stays out of the build.
 * Moved here as they stand: the kinds 0, 1, 2, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 24, 25, 26, 27 (no file of the set or the build builds them).
 */
final class SuspendUiActionLibrary extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int caseIndex;
  public Object value;
  public final Object receiver;

  SuspendUiActionLibrary(Object obj, Continuation continuation, int i) {
    super(2, continuation);
    this.caseIndex = i;
    this.receiver = obj;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    Object obj2 = this.receiver;
    switch (this.caseIndex) {
      case 23:
        SuspendUiAction suspendUiAction19 = new SuspendUiAction((Function0) obj2, continuation, 23);
        suspendUiAction19.value = obj;
        return suspendUiAction19;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit unit = Unit.INSTANCE;
    switch (this.caseIndex) {
      case 23:
        return ((SuspendUiAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Object obj2 = this.receiver;
      switch (this.caseIndex) {
        case 23: {
          ResultKt.throwOnFailure(obj);
          CoroutineContext context = ((CoroutineScope) this.value).getCoroutineContext();
          Function0 block = (Function0) obj2;
          try {
            // never runs; lets the compiler accept the catch of the checked exception below
            if (false) {
              throw (InterruptedException) null;
            }
            // Branch 23 runs the block on the current thread. The handle registered on the
            // context's job can interrupt that thread when the job completes.
            InterruptibleThreadState threadState = new InterruptibleThreadState();
            threadState.cancelHandle = Jobs.invokeOnCompletion(Jobs.job(context), true, threadState);
            AtomicIntegerFieldUpdater stateUpdater = InterruptibleThreadState.STATE_UPDATER;
            while (true) {
              int state = stateUpdater.get(threadState);
              if (state != 0) {
                // Only states 0, 2 and 3 lead on to the block. Any other value is rejected as
                // invalid.
                if (state != 2 && state != 3) {
                  InterruptibleThreadState.invalidState(state);
                  throw null;
                }
              } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                continue;
              }
              // The interrupt state is cleared whether the block returns or throws. The block's
              // result is the return value of the branch.
              try {
                return block.invoke();
              } finally {
                threadState.clearInterrupt();
              }
            }
          } catch (InterruptedException e) {
            // An interrupt from the job is surfaced as cancellation, with the interrupt kept as
            // its cause.
            throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation")
                .initCause(e);
          }
        }
        default:
          throw new IllegalStateException();
      }
  }

    /*
     * Kinds that no file in the tree builds, moved verbatim here: kinds 0 (EasyRideOnboarding next step), 1 (EasyRideLogin), 2 (search text watcher), 4 (ConnectionsFragment), 5 (ExploreDepDest), 7 (TicketingFragment), 8 (ConnectionOffers), 9/10/16 (TicketRepository delete / external ticket / list bodies), 11 (ExternalTicketFragment), 12 (EventRecordStore), 13 (LinkedHashMap body), 14 (SuspendingConsumer), 15 (ValueHolder), 17 (GraphicalPlaceSelectionDialog), 18 (ErrorHolder), 19/20/21 (international connection detail / adapter / reservation), 22 (TicketingListAdapter), 24 (JourneyEndFragment), 25 (LifecycleJobObserver), 26 (JourneyRouteMapper vehicle position, with its updateVehiclePosition method), 27 (LoggedInTravelerDialog): their create / invoke / invokeSuspend branches as they stood, with this read as self. In the app class these kinds now throw naming this file; only kinds 3 (TileEditorFragment), 6 (ExploreHomeViewModel), 28 (ReverseGeocodeCoroutine) and 29 (MapPoiComposables, the default branch) are built.
     */
    static Object createMoved(final SuspendUiAction self, Object obj, Continuation continuation) {

    SuspendUiAction suspendUiAction;
    int i = self.caseIndex;
    Object obj2 = self.receiver;
        switch (i) {
      case 0:
        suspendUiAction = new SuspendUiAction((EasyRideOnboardingFragment) self.value, (EasyRideOnboardingBinding) obj2, continuation, 0);
        break;
      case 1:
        SuspendUiAction suspendUiAction2 = new SuspendUiAction((EasyRideLoginFragment) obj2, continuation, 1);
        // The emitted item becomes value, and invokeSuspend reads it from there.
        suspendUiAction2.value = obj;
        return suspendUiAction2;
      case 2:
        return new SuspendUiAction((EditText) self.value, (SearchTextWatcher) obj2, continuation, 2);
      case 4:
        SuspendUiAction suspendUiAction4 = new SuspendUiAction((ConnectionsFragment) obj2, continuation, 4);
        suspendUiAction4.value = obj;
        return suspendUiAction4;
      case 5:
        SuspendUiAction suspendUiAction5 = new SuspendUiAction((ExploreDepDestBinding) obj2, continuation, 5);
        suspendUiAction5.value = obj;
        return suspendUiAction5;
      case 7:
        SuspendUiAction suspendUiAction6 = new SuspendUiAction((TicketingFragment) obj2, continuation, 7);
        suspendUiAction6.value = obj;
        return suspendUiAction6;
      case 8:
        SuspendUiAction suspendUiAction7 = new SuspendUiAction((ConnectionOffersFragment) obj2, continuation, 8);
        suspendUiAction7.value = obj;
        return suspendUiAction7;
      case 9:
        return new SuspendUiAction((Set) self.value, (TicketRepository) obj2, continuation, 9);
      case 10:
        return new SuspendUiAction((TicketRepository) self.value, (ExternalTicketEntity) obj2, continuation, 10);
      case 11:
        SuspendUiAction suspendUiAction8 = new SuspendUiAction((ExternalTicketFragment) obj2, continuation, 11);
        suspendUiAction8.value = obj;
        return suspendUiAction8;
      case 12:
        SuspendUiAction suspendUiAction9 = new SuspendUiAction((EventRecordStore) obj2, continuation, 12);
        suspendUiAction9.value = obj;
        return suspendUiAction9;
      case 13:
        SuspendUiAction suspendUiAction10 = new SuspendUiAction((LinkedHashMap) obj2, continuation, 13);
        suspendUiAction10.value = obj;
        return suspendUiAction10;
      case 14:
        SuspendUiAction suspendUiAction11 = new SuspendUiAction((SuspendingConsumer) obj2, continuation, 14);
        suspendUiAction11.value = obj;
        return suspendUiAction11;
      case 15:
        SuspendUiAction suspendUiAction12 = new SuspendUiAction((ValueHolder) obj2, continuation, 15);
        // Only the payload of the ChannelReader is kept, not the wrapper.
        suspendUiAction12.value = ((ChannelReader) obj).value;
        return suspendUiAction12;
      case 16:
        return new SuspendUiAction((List) self.value, (TicketRepository) obj2, continuation, 16);
      case 17:
        SuspendUiAction suspendUiAction13 = new SuspendUiAction((GraphicalPlaceSelectionDialog) obj2, continuation, 17);
        suspendUiAction13.value = obj;
        return suspendUiAction13;
      case 18:
        SuspendUiAction suspendUiAction14 = new SuspendUiAction((ErrorHolder) obj2, continuation, 18);
        suspendUiAction14.value = obj;
        return suspendUiAction14;
      case 19:
        SuspendUiAction suspendUiAction15 = new SuspendUiAction((InternationalConnectionDetailFragment) obj2, continuation, 19);
        suspendUiAction15.value = obj;
        return suspendUiAction15;
      case 20:
        SuspendUiAction suspendUiAction16 = new SuspendUiAction((InternationalConnectionDetailAdapterHolder) obj2, continuation, 20);
        suspendUiAction16.value = obj;
        return suspendUiAction16;
      case 21:
        SuspendUiAction suspendUiAction17 = new SuspendUiAction((InternationalReservationFragment) obj2, continuation, 21);
        suspendUiAction17.value = obj;
        return suspendUiAction17;
      case 22:
        SuspendUiAction suspendUiAction18 = new SuspendUiAction((TicketingListAdapter) obj2, continuation, 22);
        suspendUiAction18.value = obj;
        return suspendUiAction18;
      case 24:
        SuspendUiAction suspendUiAction20 = new SuspendUiAction((JourneyEndFragment) obj2, continuation, 24);
        suspendUiAction20.value = obj;
        return suspendUiAction20;
      case 25:
        SuspendUiAction suspendUiAction21 = new SuspendUiAction((LifecycleJobObserver) obj2, continuation, 25);
        suspendUiAction21.value = obj;
        return suspendUiAction21;
      case 26:
        SuspendUiAction suspendUiAction22 = new SuspendUiAction((JourneyRouteMapper) obj2, continuation, 26);
        suspendUiAction22.value = obj;
        return suspendUiAction22;
      case 27:
        SuspendUiAction suspendUiAction23 = new SuspendUiAction((LoggedInTravelerDialog) obj2, continuation, 27);
        suspendUiAction23.value = obj;
        return suspendUiAction23;
      case 28:
        return new SuspendUiAction((PoiMapController) self.value, (MapPoi) obj2, continuation, 28);
      // Kind 29 (MapPoiComposables' map refresh, the former default of SuspendUiAction; built only by
      // MapPoiComposablesLibrary) moved here as it stood.
      case 29:
        return new SuspendUiAction((NodeState) self.value, (MapHolder) obj2, continuation, 29);
            default:
                throw new IllegalStateException();
        }
    return suspendUiAction;
    }

    static Object invokeMoved(final SuspendUiAction self, Object obj, Object obj2) {

    SuspendUiAction suspendUiAction;
    int i = self.caseIndex;
    Unit unit = Unit.INSTANCE;
        switch (i) {
      case 0:
        suspendUiAction = (SuspendUiAction) createMoved(self, (Unit) obj, (Continuation) obj2);
        break;
      case 1:
        suspendUiAction = (SuspendUiAction) createMoved(self, (ViewState) obj, (Continuation) obj2);
        break;
      case 2:
        suspendUiAction = (SuspendUiAction) createMoved(self, (BindingOverlay) obj, (Continuation) obj2);
        break;
      case 4:
        suspendUiAction = (SuspendUiAction) createMoved(self, (ViewState) obj, (Continuation) obj2);
        break;
      case 5:
        suspendUiAction = (SuspendUiAction) createMoved(self, (PlaceSelectionState) obj, (Continuation) obj2);
        break;
      case 7:
        suspendUiAction = (SuspendUiAction) createMoved(self, (Pair) obj, (Continuation) obj2);
        break;
      case 8:
        suspendUiAction = (SuspendUiAction) createMoved(self, (LocalTime) obj, (Continuation) obj2);
        break;
      case 9:
        return invokeSuspendMoved((SuspendUiAction) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), unit);
      case 10:
        return invokeSuspendMoved((SuspendUiAction) createMoved(self, (CoroutineScope) obj, (Continuation) obj2), unit);
      case 11:
        suspendUiAction = (SuspendUiAction) createMoved(self, (TicketDto) obj, (Continuation) obj2);
        break;
      case 12:
        return invokeSuspendMoved((SuspendUiAction) createMoved(self, (Cursor) obj, (Continuation) obj2), unit);
      case 13:
        suspendUiAction = (SuspendUiAction) createMoved(self, (Set) obj, (Continuation) obj2);
        break;
      case 14:
        suspendUiAction = (SuspendUiAction) createMoved(self, (RenewalDataHolder) obj, (Continuation) obj2);
        break;
      case 15:
        // Branch 15 builds its instance directly with the unwrapped payload instead of going
        // through create.
        Object obj3 = ((ChannelReader) obj).value;
        Continuation continuation = (Continuation) obj2;
        SuspendUiAction suspendUiAction2 = new SuspendUiAction((ValueHolder) self.receiver, continuation, 15);
        suspendUiAction2.value = obj3;
        invokeSuspendMoved(suspendUiAction2, unit);
        return unit;
      case 16:
        suspendUiAction = (SuspendUiAction) createMoved(self, (SupportSQLiteDatabase) obj, (Continuation) obj2);
        break;
      case 17:
        suspendUiAction = (SuspendUiAction) createMoved(self, (UserFacingException) obj, (Continuation) obj2);
        break;
      case 18:
        suspendUiAction = (SuspendUiAction) createMoved(self, (Integer) obj, (Continuation) obj2);
        break;
      case 19:
        suspendUiAction = (SuspendUiAction) createMoved(self, (SearchRequest) obj, (Continuation) obj2);
        break;
      case 20:
        suspendUiAction = (SuspendUiAction) createMoved(self, (SearchRequest) obj, (Continuation) obj2);
        break;
      case 21:
        suspendUiAction = (SuspendUiAction) createMoved(self, (ReservationResult) obj, (Continuation) obj2);
        break;
      case 22:
        suspendUiAction = (SuspendUiAction) createMoved(self, (List) obj, (Continuation) obj2);
        break;
      case 24:
        suspendUiAction = (SuspendUiAction) createMoved(self, (DepartureTableState) obj, (Continuation) obj2);
        break;
      case 25:
        suspendUiAction = (SuspendUiAction) createMoved(self, (CoroutineScope) obj, (Continuation) obj2);
        break;
      case 26:
        suspendUiAction = (SuspendUiAction) createMoved(self, (LocalDateTime) obj, (Continuation) obj2);
        break;
      case 27:
        suspendUiAction = (SuspendUiAction) createMoved(self, (TravelerModel) obj, (Continuation) obj2);
        break;
      case 28:
        suspendUiAction = (SuspendUiAction) createMoved(self, (CoroutineScope) obj, (Continuation) obj2);
        break;
      case 29:
        suspendUiAction = (SuspendUiAction) createMoved(self, (CoroutineScope) obj, (Continuation) obj2);
        break;
            default:
                throw new IllegalStateException();
        }
    return invokeSuspendMoved(suspendUiAction, unit);
    }

    /*
     * (continued) invokeSuspend branches of the kinds listed above.
     */
    static Object invokeSuspendMoved(final SuspendUiAction self, Object obj) {

    try {
      int i = self.caseIndex;
      Unit unit = Unit.INSTANCE;
      Object obj2 = self.receiver;
        switch (i) {
        case 0: {
          ResultKt.throwOnFailure(obj);
          EasyRideOnboardingFragment fragment = (EasyRideOnboardingFragment) self.value;
          MaterialButton nextButton = ((EasyRideOnboardingBinding) obj2).nextButton;
          LazyValue viewModel = fragment.viewModel;
          // Order matters. INITIAL status shows the intro first. Otherwise missing permissions
          // come before registration, and onboarding is marked finished only when neither is
          // needed.
          if (((EasyRideUiState) ((EasyRideViewModel) viewModel.getValue()).uiState.stateFlow.getValue()).status == EasyRideStatus.INITIAL) {
            fragment.showStep(new EasyRideIntroFragment(), EasyRideIntroFragment.TAG, Helpers.sharedElements(nextButton));
          } else {
            Context context = fragment.requireContext();
            if (Permissions.needsPermissionScreen(context)) {
              fragment.showStep(new EasyRidePermissionFragment(), EasyRidePermissionFragment.TAG, Helpers.sharedElements(nextButton));
            } else if (EasyRideRegistration.requiresRegistration((AccountState) fragment.accountState.getValue())) {
              fragment.showStep(EasyRideRegistration.createRegistrationFragment(((EasyRideSettingsViewModel) fragment.settingsViewModel.getValue()).settings), EasyRideRegistrationFragment.TAG, Helpers.sharedElements(nextButton));
            } else {
              ((EasyRideViewModel) viewModel.getValue()).onboardingFinished = true;
              FragmentNavigation.close(fragment);
            }
          }
          return unit;
        }
        case 1: {
          ViewState viewState = (ViewState) self.value;
          ResultKt.throwOnFailure(obj);
          BaseBindingFragment fragment = (EasyRideLoginFragment) obj2;
          ViewBinding binding = fragment.binding;
          EasyRideLoginBinding loginBinding = (EasyRideLoginBinding) binding;
          // 0 is View.VISIBLE and 8 is View.GONE. For a ViewState that is none of these three
          // types, all three views are hidden.
          loginBinding.contentView.setVisibility(viewState instanceof ViewState.Success ? 0 : 8);
          loginBinding.loadingView.setVisibility(viewState instanceof ViewState.Loading ? 0 : 8);
          loginBinding.errorView.setVisibility(viewState instanceof ViewState.Error ? 0 : 8);
          return unit;
        }
        case 2: {
          ResultKt.throwOnFailure(obj);
          ((EditText) self.value).addTextChangedListener((SearchTextWatcher) obj2);
          return unit;
        }
        case 4: {
          ViewState viewState = (ViewState) self.value;
          ResultKt.throwOnFailure(obj);
          ConnectionsFragment fragment = (ConnectionsFragment) obj2;
          ViewBinding binding = fragment.binding;
          ((ConnectionsBinding) binding).swipeRefresh.setRefreshing(viewState instanceof ViewState.Loading && !((ViewState.Loading) viewState).silent);
          // renderState also receives whether the connection list currently held by the view model
          // is empty.
          fragment.renderState(viewState, ((List) fragment.getViewModel().connections.stateFlow.getValue()).isEmpty());
          return unit;
        }
        case 5: {
          PlaceSelectionState selection = (PlaceSelectionState) self.value;
          ResultKt.throwOnFailure(obj);
          ExploreDepDestBinding depDestBinding = (ExploreDepDestBinding) obj2;
          // No selection clears the title. from must be present when there is a selection.
          if (selection == null) {
            ExploreConnectionTitleView.bindTitle((ExploreConnectionTitleView) depDestBinding.depDestView.binding.titleView, "", true);
          } else {
            ExploreDepDestView depDestView = depDestBinding.depDestView;
            Place from = selection.from;
            Place to = selection.to;
            DepDestBinding viewBinding = depDestView.binding;
            ExploreConnectionTitleView.bindTitle((ExploreConnectionTitleView) viewBinding.titleView, from.name, false);
            // A missing destination or destination id shows the placeholder text and disables the
            // destination text.
            boolean noDestination = (to != null ? to.id : null) == null;
            String string;
            if (noDestination) {
              string = depDestView.getContext().getString(AppStrings.explorer_header_placeholder);
            } else {
              string = to.name;
            }
            TitleBinding titleBinding = ((ExploreConnectionTitleView) viewBinding.titleView).binding;
            ((TextView) titleBinding.destinationText).setText(string);
            ((TextView) titleBinding.destinationText).setEnabled(!noDestination);
          }
          return unit;
        }
        case 7: {
          Pair entry = (Pair) self.value;
          ResultKt.throwOnFailure(obj);
          androidx.fragment.app.Fragment fragment = (TicketingFragment) obj2;
          List fragments = fragment.getParentFragmentManager().c.f();
          ArrayList hostFragments = Lists.newArrayListFor(fragments);
          for (Object candidate : fragments) {
            if (candidate instanceof HostFragment) {
              hostFragments.add(candidate);
            }
          }
          // first() requires at least one HostFragment among the parent manager's fragments.
          androidx.fragment.app.FragmentManager childFragmentManager = ((HostFragment) CollectionsKt.first(hostFragments)).getChildFragmentManager();
          String requestKey = TicketSelectionDialog.REQUEST_KEY;
          Bundle bundle = new Bundle();
          bundle.putParcelable(TicketSelectionDialog.ARG_ITEM, (Parcelable) entry.item);
          // checked is unboxed, so entry.checked must not be null.
          boolean checked = (Boolean) entry.checked;
          bundle.putBoolean(TicketSelectionDialog.ARG_CHECKED, checked);
          childFragmentManager.setFragmentResult(requestKey, bundle);
          fragment.getParentFragmentManager().V();
          return unit;
        }
        case 8: {
          LocalTime time = (LocalTime) self.value;
          ResultKt.throwOnFailure(obj);
          ViewBinding binding = ((ConnectionOffersFragment) obj2).binding;
          ExploreTimeChipHeaderView timeHeader = ((TimeChipBinding) binding).timeHeader;
          timeHeader.time = time;
          timeHeader.refresh();
          return unit;
        }
        case 9: {
          ResultKt.throwOnFailure(obj);
          Set ticketIds = (Set) self.value;
          Boolean deleted;
          // An empty set returns false without touching the database, because "IN ()" is not valid
          // SQL.
          if (ticketIds.isEmpty()) {
            deleted = Boolean.FALSE;
          } else {
            String placeholders = CollectionsKt.joinToString((Iterable) ticketIds, ", ", "", "", -1, "...", new ItemTransforms(3));
            // The bind arguments come from the same set, in the same iteration order as the joined
            // list. The result is true when at least one row was deleted.
            deleted = ((TicketRepository) obj2).delete("ticketId IN (" + placeholders + ")", (String[]) ((Collection) ticketIds).toArray(new String[0])) != 0;
          }
          return deleted;
        }
        case 10: {
          ResultKt.throwOnFailure(obj);
          BaseDao dao = (TicketRepository) self.value;
          ExternalTicketEntity entity = (ExternalTicketEntity) obj2;
          ContentValues values = new ContentValues();
          values.put("ticketId", entity.ticketId);
          values.put("title", entity.title);
          values.put("description", entity.description);
          values.put("instruction", entity.instruction);
          values.put("buttonText", entity.buttonText);
          values.put("url", entity.url);
          // The result is true when the DAO returned a non-null row result.
          return dao.insert(values) != null;
        }
        case 11: {
          TicketDto ticket = (TicketDto) self.value;
          ResultKt.throwOnFailure(obj);
          ExternalTicketFragment fragment = (ExternalTicketFragment) obj2;
          androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
          // The postponed enter transition is started even when the ticket or its external
          // representation is missing. This keeps the screen from staying postponed.
          if (parentFragment != null) {
            parentFragment.startPostponedEnterTransition();
          }
          if (ticket != null) {
            ExternalTicketRepresentationDto representation = ticket.content.externalRepresentation;
            if (representation != null) {
              ViewBinding binding = fragment.binding;
              ExternalTicketBinding ticketBinding = (ExternalTicketBinding) binding;
              MaterialButton actionButton = ticketBinding.actionButton;
              ErrorView errorView = ticketBinding.errorView;
              errorView.setTitle(representation.title);
              errorView.setMessage(representation.message);
              ImageLoader.load(ticketBinding.imageView, representation.image);
              actionButton.setText(representation.buttonText);
              actionButton.setOnClickListener(new ActionClickListener(3, fragment, representation));
            }
          }
          return unit;
        }
        case 12: {
          Cursor cursor = (Cursor) self.value;
          ResultKt.throwOnFailure(obj);
          return EventRecordStore.fromCursor(cursor);
        }
        case 13: {
          Set selected = (Set) self.value;
          ResultKt.throwOnFailure(obj);
          // Each checkbox is checked exactly when its option is in the selected set. Options
          // without a checkbox are not affected.
          for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) obj2).entrySet()) {
            FilterOption key = (FilterOption) entry.getKey();
            ((SbbCheckbox) entry.getValue()).setChecked(selected.contains(key));
          }
          return unit;
        }
        case 14: {
          RenewalDataHolder scope = (RenewalDataHolder) self.value;
          ValueHolder holder = ResultRefs.fromResult(obj);
          Ref.BooleanRef flag = new Ref.BooleanRef();
          CallbackAdapter callback = new CallbackAdapter(scope, holder, scope, 13);
          Coroutines.launch(scope, null, null, new LaunchBlock((SuspendingConsumer) obj2, flag, scope, callback, holder, null, 3), 3);
          return unit;
        }
        case 15: {
          Object result = self.value;
          ResultKt.throwOnFailure(obj);
          // The holder is marked done only when the channel result carries a value.
          if ((Unit) ChannelReader.getOrNull(result) != null) {
            ((ValueHolder) obj2).value = DoneMarker.INSTANCE;
          }
          return unit;
        }
        case 16: {
          ResultKt.throwOnFailure(obj);
          Iterable boxes = (List) self.value;
          TicketRepository repository = (TicketRepository) obj2;
          // One hash per box, derived from message, title and id. Each matching row is flagged
          // read=1 with its own update. An empty list runs no updates.
          ArrayList hashes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(boxes, 10));
          for (GhettoBoxDto dto : (Iterable<GhettoBoxDto>) boxes) {
            hashes.add(TicketRepository.hashOf(repository, dto.message, dto.title, dto.id));
          }
          Iterator iterator = hashes.iterator();
          while (iterator.hasNext()) {
            String[] args = {(String) iterator.next()};
            ContentValues values = new ContentValues();
            values.put("read", Integer.valueOf(1));
            repository.update(values, "hash = ?", args);
          }
          return unit;
        }
        case 17: {
          GraphicalPlaceSelectionDialog dialog = (GraphicalPlaceSelectionDialog) obj2;
          UserFacingException error = (UserFacingException) self.value;
          ResultKt.throwOnFailure(obj);
          ErrorDialog errorDialog;
          // The fully booked check comes first, so that dialog wins even when the error also asks
          // to adjust the selection.
          if (error.isFullyBooked()) {
            String requestKey = GraphicalPlaceSelectionDialog.FULLY_BOOKED_REQUEST_KEY;
            UiError uiError = error.toUiError();
            String string = dialog.getString(AppStrings.graphical_reservation_purchase_not_possible_dialog_title);
            int buttonText = AppStrings.ipv_cancel_flow_title;
            boolean national = !dialog.isInternational();
            errorDialog = Dialogs.newErrorDialog(requestKey, uiError, buttonText, 0, 0, string, null, null, false,
                new TrackingScreen("Ausgebucht", false, null, kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("national", national)), null, 22),
                null, 7128);
          } else if (error.mobservAction == BackendErrorDto.MobservAction.ADJUST_PLACE_SELECTION) {
            String requestKey = GraphicalPlaceSelectionDialog.SELECTION_MISSED_REQUEST_KEY;
            UiError uiError = error.toUiError();
            String string = dialog.getString(AppStrings.graphical_reservation_missed_dialog_title);
            errorDialog = Dialogs.newErrorDialog(requestKey, uiError, AppStrings.graphical_reservation_change_selection, 0, 0, string, null, null,
                false, (TrackingScreen) dialog.trackingScreen.getValue(), null, 7128);
          } else {
            // Any other error gets a generic dialog with an empty request key and no tracking
            // screen.
            errorDialog = Dialogs.newErrorDialog("", error.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188);
          }
          FragmentUtils.show(dialog, errorDialog, ErrorDialog.TAG);
          return unit;
        }
        case 18: {
          Integer errorStringId = (Integer) self.value;
          ResultKt.throwOnFailure(obj);
          ((ErrorHolder) obj2).inputView.setErrorStringId(errorStringId);
          return unit;
        }
        case 19: {
          SearchRequest request = (SearchRequest) self.value;
          ResultKt.throwOnFailure(obj);
          BaseBindingFragment fragment = (InternationalConnectionDetailFragment) obj2;
          ViewBinding binding = fragment.binding;
          ((ConnectionDetailBinding) binding).headerView.bind(request);
          return unit;
        }
        case 20: {
          SearchRequest request = (SearchRequest) self.value;
          ResultKt.throwOnFailure(obj);
          ((InternationalConnectionDetailAdapterHolder) obj2).headerView.bind(request);
          return unit;
        }
        case 21: {
          InternationalReservationFragment fragment = (InternationalReservationFragment) obj2;
          ReservationResult result = (ReservationResult) self.value;
          ResultKt.throwOnFailure(obj);
          if (result instanceof InfoReservationResult) {
            String requestKey = InternationalReservationFragment.RESERVATION_REQUEST_KEY;
            FragmentUtils.show(fragment, ReservationInfoDialogs.newInstance(requestKey, TravelScope.INTERNATIONAL, false, 8), ReservationInfoDialog.TAG);
          } else if (result instanceof OfferReservationResult) {
            FragmentUtils.show(fragment, OfferDetailDialogs.newInstance(((OfferReservationResult) result).offer, null, TravelScope.INTERNATIONAL, 2), OfferDetailDialog.TAG);
          } else if (result instanceof ErrorReservationResult) {
            FragmentUtils.show(fragment,
                Dialogs.newErrorDialog(InternationalReservationFragment.ERROR_REQUEST_KEY, ((ErrorReservationResult) result).error.toUiError(), 0, 0, 0, null, null, null, false, null, null, 8188),
                ErrorDialog.TAG);
          } else {
            // Only info, offer and error results are expected here.
            WhenUtils.noBranchMatched();
            return null;
          }
          return unit;
        }
        case 22: {
          List newItems = (List) self.value;
          ResultKt.throwOnFailure(obj);
          TicketingListAdapter adapter = (TicketingListAdapter) obj2;
          ArrayList items = (ArrayList) adapter.items;
          // The diff callback is given the adapter's own list, so the diff must be computed and
          // dispatched before clear(). Clearing first would compare against an empty old list. The
          // list object is refilled in place, so adapter.items keeps the same reference.
          DiffUtil.calculateDiff(new ItemsDiffCallback(adapter, items, newItems), false).dispatchUpdatesTo(adapter);
          items.clear();
          items.addAll(newItems);
          return unit;
        }
        case 24: {
          DepartureTableState state = (DepartureTableState) self.value;
          ResultKt.throwOnFailure(obj);
          JourneyEndFragment fragment = (JourneyEndFragment) obj2;
          ViewBinding binding = fragment.binding;
          JourneyEndBinding journeyEndBinding = (JourneyEndBinding) binding;
          View contentView = journeyEndBinding.contentView;
          View loadingView = journeyEndBinding.loadingView;
          ErrorView errorView = journeyEndBinding.errorView;
          LastJourneyData data = (LastJourneyData) state.getData();
          LastJourneyDto lastJourney;
          LastJourneyStatus status;
          if (data != null && (lastJourney = data.lastJourney) != null) {
            status = lastJourney.status;
          } else {
            status = null;
          }
          LastJourneyDto lastJourney2;
          LastJourneyDataDto journeyData;
          if (data != null && (lastJourney2 = data.lastJourney) != null) {
            journeyData = lastJourney2.data;
          } else {
            journeyData = null;
          }
          // Precedence: an error state first, then a journey status of NO_JOURNEY, then missing
          // journey data (loading), and finally the content.
          if (state instanceof DepartureTableErrorState) {
            errorView.setVisibility(0);
            loadingView.setVisibility(8);
            contentView.setVisibility(8);
            UserFacingException error = ((DepartureTableErrorState) state).error;
            error.getMessage();
            ErrorView.showError(errorView, error.toUiError(), null, 6);
          } else if (status == LastJourneyStatus.NO_JOURNEY) {
            errorView.setVisibility(0);
            loadingView.setVisibility(8);
            contentView.setVisibility(8);
            String string = fragment.getString(EasyRideStrings.easyride_check_out_details_title);
            fragment.setToolbarTitle(string);
            errorView.setTitle(fragment.getString(EasyRideStrings.easy_ride_no_journey_computed_alert_title));
            errorView.setMessage(fragment.getString(EasyRideStrings.easy_ride_no_journey_computed_alert_message));
            errorView.setErrorType(ErrorViewType.HINT);
          } else if (journeyData == null) {
            errorView.setVisibility(8);
            loadingView.setVisibility(0);
            contentView.setVisibility(8);
          } else {
            errorView.setVisibility(8);
            loadingView.setVisibility(8);
            contentView.setVisibility(0);
            // The screen is tracked once per fragment, after the first time content is shown.
            if (!fragment.trackingSent) {
              if (!data.pricePending) {
                SingletonHolder holder = CommunityTriggerManager.HOLDER;
                Context context = fragment.requireContext();
                CommunityTriggerManager manager = (CommunityTriggerManager) holder.get(context);
                MyRideCommunityTriggerType type = MyRideCommunityTriggerType.CHECK_OUT_PRICE_SCREEN;
                manager.getClass();
                type.getClass();
              }
              Tracker tracker = (Tracker) fragment.tracker.getValue();
              TrackingScreen screen = new TrackingScreen("Reise beendet", true, null, null, null, 28);
              tracker.trackScreen(screen, null);
              fragment.trackingSent = true;
            }
            // journeyData is non-null here, which implies data is non-null as well.
            JourneyDto journey = journeyData.journey;
            LocalDateTime departure = DateTimeUtils.parseIsoDateTime(journey.departureDateTime);
            LocalDateTime arrival = DateTimeUtils.parseIsoDateTime(journey.arrivalDateTime);
            Context context = fragment.requireContext();
            ViewBinding binding1 = fragment.binding;
            JourneyEndBinding journeyBinding = (JourneyEndBinding) binding1;
            TextView dateText = journeyBinding.dateText;
            TextView arrivalTimeText = journeyBinding.arrivalTimeText;
            TextView departureTimeText = journeyBinding.departureTimeText;
            journeyBinding.departureStationText.setText(journey.departureStationName);
            LocalTime departureTime = departure.toLocalTime();
            DatePattern hourMinute = DatePattern.PATTERN_HOUR_MINUTE;
            departureTimeText.setText(DateTimeUtils.formatTime(departureTime, hourMinute));
            departureTimeText.setContentDescription(DateTimeUtils.formatAccessibilityTime(departure, context));
            journeyBinding.arrivalStationText.setText(journey.arrivalStationName);
            LocalTime arrivalTime = arrival.toLocalTime();
            arrivalTimeText.setText(DateTimeUtils.formatTime(arrivalTime, hourMinute));
            arrivalTimeText.setContentDescription(DateTimeUtils.formatAccessibilityTime(arrival, context));
            LocalDate date = departure.toLocalDate();
            dateText.setText(DateTimeUtils.formatDateLocalized(date, DatePattern.PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR, context));
            LocalDate date1 = departure.toLocalDate();
            dateText.setContentDescription(DateTimeUtils.describeForAccessibility(date1));
            journeyBinding.transportText.setText(journey.transportType.getStringRes());
            journeyBinding.summaryText.setText(journeyData.summary);
            journeyBinding.legCountBadge.setPositiveCountOrHide(journey.legCount);
            journeyBinding.transferCountBadge.setPositiveCountOrHide(journey.transferCount);
            LastJourneyDetailModel detail = data.detail;
            boolean pricePending = data.pricePending;
            ViewBinding binding2 = fragment.binding;
            JourneyEndBinding priceBinding = (JourneyEndBinding) binding2;
            priceBinding.pricePendingView.setVisibility(pricePending ? 0 : 8);
            // The "no price" view shows only when there is no price detail and no price is
            // pending.
            priceBinding.noPriceView.setVisibility(detail == null && !pricePending ? 0 : 8);
            if (detail != null) {
              PriceModel.PriceAmount originalPrice = detail.originalPrice;
              PriceModel.PriceAmount reduction = detail.reduction;
              PriceModel.PriceAmount finalPrice = detail.finalPrice;
              priceBinding.finalPriceContainer.setVisibility(0);
              // A missing final price shows as zero. Reduction and original price must be present
              // whenever detail is present.
              priceBinding.finalPriceText.setText(MoneyFormatter.format(MoneyFormatter.orZero(finalPrice != null ? finalPrice.getAmount() : null)));
              priceBinding.finalPriceCurrency.setText(finalPrice != null ? finalPrice.getCurrency() : null);
              priceBinding.reductionContainer.setVisibility(0);
              priceBinding.reductionText.setText(MoneyFormatter.format(reduction.getAmount()));
              priceBinding.reductionCurrency.setText(reduction.getCurrency());
              priceBinding.priceDivider.setVisibility(0);
              priceBinding.originalPriceContainer.setVisibility(0);
              priceBinding.originalPriceText.setText(MoneyFormatter.format(originalPrice.getAmount()));
              priceBinding.originalPriceCurrency.setText(originalPrice.getCurrency());
            }
          }
          return unit;
        }
        case 25: {
          ResultKt.throwOnFailure(obj);
          CoroutineScope scope = (CoroutineScope) self.value;
          LifecycleJobObserver observer = (LifecycleJobObserver) obj2;
          AppLifecycle lifecycle = observer.lifecycle;
          // The observer is attached only when the lifecycle is at INITIALIZED or later. A state
          // ordered before that cancels the scope's job.
          if (((ObservableLifecycle) lifecycle).currentState.compareTo(LifecycleState.INITIALIZED) >= 0) {
            lifecycle.addObserver(observer);
          } else {
            kotlinx.coroutines.JobKt.cancel(scope.getCoroutineContext(), null);
          }
          return unit;
        }
        case 26:
          return updateVehiclePosition(self, obj);
        case 27: {
          TravelerModel traveler = (TravelerModel) self.value;
          ResultKt.throwOnFailure(obj);
          if (traveler != null) {
            BindingDialogFragment dialog = (LoggedInTravelerDialog) obj2;
            ViewBinding binding = dialog.binding;
            TextView travelerText = ((TravelerBinding) binding).travelerText;
            String displayName = traveler.getDisplayName();
            LocalDate birthDate = traveler.birthDate;
            String formattedBirthDate = null;
            if (birthDate != null) {
              formattedBirthDate = DateTimeUtils.formatDate(birthDate, DatePattern.PATTERN_DAY_MONTH_YEAR);
            }
            // Without a birth date, the second line is empty.
            travelerText.setText(displayName + "\n" + (formattedBirthDate != null ? formattedBirthDate : ""));
          }
          return unit;
        }
        case 28: {
          ResultKt.throwOnFailure(obj);
          PoiMapController controller = (PoiMapController) self.value;
          MapPoi poi = (MapPoi) obj2;
          controller.selectPoi(poi, false);
          return unit;
        }
        case 29: {
          ResultKt.throwOnFailure(obj);
          // The map is refreshed only when the node reports READY.
          if (Intrinsics.areEqual(((NodeState) self.value).getStatus(), NodeStatus.READY)) {
            ((MapHolder) obj2).refresh();
          }
          return unit;
        }
            default:
                throw new IllegalStateException();
        }
        } catch (Throwable thrown) {
            throw SuspendUiActionLibrary.<RuntimeException>rethrow(thrown);
        }
    }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Kind 26's body, moved from SuspendUiAction with that kind; this read as self.
  /**
   * Moves the live vehicle marker along the active ride segment. It interpolates the position from
   * the current time, snaps it onto each route variant and turns the orientation icon toward a
   * point ahead on the route. If there is no active segment, nothing changes.
   */
  static Object updateVehiclePosition(final SuspendUiAction self, Object obj) {
    LocalDateTime localDateTime = (LocalDateTime) self.value;
    ResultKt.throwOnFailure(obj);
    JourneyRouteMapper journeyRouteMapper = (JourneyRouteMapper) self.receiver;
    ActivePtRideSegment activePtRideSegment = journeyRouteMapper.activeSegment;
    if (activePtRideSegment != null) {
      PtRideSegment ptRideSegment = activePtRideSegment.ptRideSegment;
      LinkedHashMap linkedHashMap = ptRideSegment.routeFeatures;
      LocalDateTime startTime = ptRideSegment.departure;
      LocalDateTime endTime = ptRideSegment.arrival;
      // Elapsed share of the ride, clamped to [0, 1]. Example: start 10:00, end 10:20, now 10:05
      // gives 0.25. Times before the start pin the vehicle to the first point and times after the
      // end pin it to the last.
      double progress = kotlin.ranges.RangesKt.coerceIn((double) Duration.between(startTime, localDateTime).toMillis() / Duration.between(startTime, endTime).toMillis(), 0.0d, 1.0d);
      RouteSegment routeSegment = activePtRideSegment.firstStop;
      Geometry geometry = routeSegment.feature.geometry();
      List<Point> points = ((LineString) geometry).coordinates();
      SegmentDistances segmentDistances = routeSegment.distances;
      double totalLength = ((Number) CollectionsKt.last(segmentDistances.cumulative)).doubleValue();
      ArrayList arrayList = segmentDistances.cumulative;
      ArrayList arrayList2 = segmentDistances.lengths;
      // cumulative[k] is the route distance up to point k, and lengths[k] is the length of the
      // piece that ends at point k. Both lists must be indexed in step with the line's
      // coordinates.
      int binarySearch = CollectionsKt.binarySearch(arrayList, Double.valueOf(totalLength * progress), 0, arrayList.size());
      // A miss comes back as -(insertion point) - 1. This turns it into the insertion point, the
      // index of the first cumulative distance above the target.
      if (binarySearch < 0) {
        binarySearch = -(binarySearch + 1);
      }
      Point point;
      // Index 0 means the target is at or before the first point. An index past the last
      // coordinate clamps to the end of the line.
      if (binarySearch <= 0) {
        point = (Point) CollectionsKt.first(points);
      } else if (binarySearch >= points.size()) {
        point = (Point) CollectionsKt.last(points);
      } else {
        int i = binarySearch - 1;
        // Distance already covered inside the piece from point i to point binarySearch. Example:
        // cumulative [0, 100, 300], lengths [0, 100, 200], progress 0.5 gives target 150 and
        // insertion point 2. The offset is 150 - 100 = 50, so the fraction is 50 / 200 = 0.25
        // between points 1 and 2. An exact hit on 100 gives fraction 1, which is point 1 itself.
        double doubleValue2 = (progress - ((Number) arrayList.get(i)).doubleValue() / totalLength) * totalLength;
        point = JourneyRouteMapper.interpolate(points.get(i), points.get(binarySearch), doubleValue2 / ((Number) arrayList2.get(binarySearch)).doubleValue());
      }
      // For every route variant, find the point on the line closest to the vehicle position
      Iterable iterable = (Iterable) linkedHashMap.values();
      int capacity = MapExtensions.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      // Never fewer than 16 buckets.
      LinkedHashMap linkedHashMap2 = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
      // Snaps the vehicle onto every variant. Each pass yields the nearest point on that line and
      // the index of the vertex that ends the nearest piece.
      for (RouteSegment routeSegment2 : (Iterable<RouteSegment>) iterable) {
        Integer num = routeSegment2.segmentId;
        Geometry geometry2 = routeSegment2.feature.geometry();
        List<Point> coordinates = ((LineString) geometry2).coordinates();
        // A line with a single coordinate has no pieces, so it reports its first point with index
        // 0.
        Point closestPoint = (Point) CollectionsKt.first(coordinates);
        Point segmentStart = (Point) CollectionsKt.first(coordinates);
        Iterator<Point> it = coordinates.iterator();
        double closestDistance = Double.MAX_VALUE;
        int closestIndex = 0;
        int index = 0;
        while (it.hasNext()) {
          int nextIndex = index + 1;
          Point segmentEnd = it.next();
          // Pieces run from vertex index - 1 to vertex index, so the first vertex only seeds
          // segmentStart.
          if (index != 0) {
            double longitude = segmentEnd.longitude() - segmentStart.longitude();
            double latitude = segmentEnd.latitude() - segmentStart.latitude();
            double longitude2 = point.longitude() - segmentStart.longitude();
            double latitude2 = point.latitude() - segmentStart.latitude();
            double lengthSquared = latitude * latitude + longitude * longitude;
            // The vehicle is projected onto the piece with the parameter clamped to [0, 1].
            // Example: piece (0,0) to (10,0) and vehicle at (4,3) give t = 0.4 and projection
            // (4,0). A zero-length piece skips the projection and measures from its start vertex.
            if (lengthSquared != 0.0d) {
              double clamp = kotlin.ranges.RangesKt.coerceIn((latitude2 * latitude + longitude2 * longitude) / lengthSquared, 0.0d, 1.0d);
              // segmentStart now holds the projected point, not the vertex. It is reset to
              // segmentEnd below so that the next piece starts at the real vertex.
              segmentStart = Point.fromLngLat(longitude * clamp + segmentStart.longitude(), clamp * latitude + segmentStart.latitude());
            }
            // squared distance with the latitude difference weighted by 1.46
            double pow = Math.pow(segmentStart.longitude() - point.longitude(), 2.0d);
            double distance = Math.pow((segmentStart.latitude() - point.latitude()) * 1.46d, 2.0d) + pow;
            // Distances stay squared because only their order matters. Strict < keeps the earlier
            // piece on a tie.
            if (distance < closestDistance) {
              closestDistance = distance;
              // This is the index of the end vertex of the closest piece. It is later used to read
              // cumulative distance at that vertex.
              closestIndex = index;
              closestPoint = segmentStart;
            }
            segmentStart = segmentEnd;
          }
          index = nextIndex;
        }
        // Keyed by segmentId in the same iteration order as the variant map. This lets both maps
        // fall back to matching first entries further down.
        linkedHashMap2.put(num, new IndexedLocation(closestIndex, closestPoint));
      }
      org.maplibre.android.maps.f fVar = journeyRouteMapper.mapLibreMap;
      // mapLibreMap is checked on every access. The helper throws, so the throw null that follows
      // is never reached.
      if (fVar == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
        throw null;
      }
      double zoom = fVar.d.d().zoom;
      int zoomLevel;
      // Higher zoom selects a lower variant key. Example: zoom 9.5 gives key 2, and zoom 14 gives
      // key 0.
      if (zoom <= 7.0d) {
        zoomLevel = 4;
      } else if (zoom <= 8.0d) {
        zoomLevel = 3;
      } else if (zoom <= 10.0d) {
        zoomLevel = 2;
      } else if (zoom <= 13.0d) {
        zoomLevel = 1;
      } else {
        zoomLevel = 0;
      }
      // The key is boxed to an Integer to match the segmentId keys. A missing key falls back to
      // the first variant, so the map must hold at least one variant.
      RouteSegment routeSegment3 = (RouteSegment) linkedHashMap.get(zoomLevel);
      if (routeSegment3 == null) {
        routeSegment3 = (RouteSegment) CollectionsKt.firstOrNull((Iterable) linkedHashMap.values());
      }
      // Same key and same fallback as the variant lookup, so the snapped location belongs to the
      // chosen line.
      IndexedLocation indexedLocation = (IndexedLocation) linkedHashMap2.get(zoomLevel);
      if (indexedLocation == null) {
        indexedLocation = (IndexedLocation) CollectionsKt.firstOrNull((Iterable) linkedHashMap2.values());
      }
      ArrayList arrayList3 = routeSegment3.distances.cumulative;
      double doubleValue3 = ((Number) arrayList3.get(indexedLocation.index)).doubleValue();
      // Route distance at the end vertex of the nearest piece, plus straight-line meters from the
      // snapped point to the vehicle.
      double distanceMeters = GeoMath.distanceMeters(indexedLocation.location, point) + doubleValue3;
      float density = journeyRouteMapper.context.getResources().getDisplayMetrics().density;
      org.maplibre.android.maps.f fVar2 = journeyRouteMapper.mapLibreMap;
      if (fVar2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
        throw null;
      }
      LatLng latLng = fVar2.d.d().target;
      // The camera target can be null. In that case self fixed latitude is used for the scale
      // lookup.
      double b = latLng != null ? latLng.getLatitude() : 47.39442d;
      org.maplibre.android.maps.f fVar3 = journeyRouteMapper.mapLibreMap;
      if (fVar3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
        throw null;
      }
      double scale = fVar3.c.d(b) / density;
      // Negative factors are floored to zero, which drops the pixel offset and leaves only
      // distanceMeters. The result is added to meters below, so it must be in the same unit as the
      // cumulative distances.
      double scaleOrZero = scale < 0.0d ? 0.0d : scale;
      int routeSize = ((Number) journeyRouteMapper.routeLayerState.getValue()).intValue();
      // The look-ahead distance along the route. Example: vehicle layer 24, route layer 8 and stop
      // layer 6 give 24 + 8 - 12 = 20. With a factor of 1.5 that adds 30, so 500 becomes 530.
      double targetDistance = (((Number) journeyRouteMapper.vehicleLayerState.getValue()).intValue() + routeSize - ((Number) journeyRouteMapper.stopLayerState.getValue()).intValue() * 2) * scaleOrZero + distanceMeters;
      // Finds the first vertex whose cumulative distance reaches the target. It stays -1 when the
      // target lies beyond the line.
      Iterator it3 = arrayList3.iterator();
      int i5 = 0;
      while (true) {
        if (!it3.hasNext()) {
          i5 = -1;
          break;
        }
        if (((Number) it3.next()).doubleValue() >= targetDistance) {
          break;
        }
        i5++;
      }
      Geometry geometry3 = routeSegment3.feature.geometry();
      List<Point> coordinates2 = ((LineString) geometry3).coordinates();
      Point aheadPoint;
      if (i5 >= 0 && i5 < coordinates2.size()) {
        int previous = i5 - 1;
        Point point5 = coordinates2.get(previous);
        // Fraction into the piece that ends at vertex i5, nudged by 1e-6 and clamped to [0, 1].
        // Example: target 530, cumulative[previous] 500 and piece length 60 give 0.5.
        aheadPoint = JourneyRouteMapper.interpolate(point5, coordinates2.get(i5), kotlin.ranges.RangesKt.coerceIn((targetDistance - ((Number) arrayList3.get(previous)).doubleValue()) / ((Number) routeSegment3.distances.lengths.get(i5)).doubleValue() + 1.0E-6d, 0.0d, 1.0d));
      } else {
        // A target beyond the line, or an index outside the coordinates, aims at the last point.
        aheadPoint = (Point) CollectionsKt.last(coordinates2);
      }
      // initial bearing from the vehicle position to the point ahead on the route
      double fromLatitude = Math.toRadians(point.latitude());
      double toLatitude = Math.toRadians(aheadPoint.latitude());
      double deltaLongitude = Math.toRadians(aheadPoint.longitude() - point.longitude());
      double y = Math.sin(deltaLongitude) * Math.cos(toLatitude);
      double cos = Math.cos(fromLatitude);
      double x1 = Math.sin(toLatitude) * cos;
      double sin = Math.sin(fromLatitude);
      double x2 = Math.cos(toLatitude) * sin;
      // atan2 puts the result in degrees from -180 to 180, where 0 is north and 90 is east.
      // Example: a point ahead due east of the vehicle gives about 90.
      double bearing = Math.toDegrees(Math.atan2(y, x1 - Math.cos(deltaLongitude) * x2));
      // The route source is redrawn from the snapped locations before the vehicle icons are moved.
      journeyRouteMapper.updateRouteSource(linkedHashMap2);
      String str = activePtRideSegment.iconName;
      org.maplibre.android.maps.f fVar4 = journeyRouteMapper.mapLibreMap;
      if (fVar4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
        throw null;
      }
      GeoJsonSource geoJsonSource = null;
      org.maplibre.android.maps.k style = fVar4.f();
      // Sources and layers are looked up by id on each update. A missing style, source or layer
      // skips that step silently.
      Source j = style != null ? style.j("geo-json-live-vehicle-position") : null;
      if (j instanceof GeoJsonSource) {
        geoJsonSource = (GeoJsonSource) j;
      }
      if (geoJsonSource != null) {
        // The position and orientation features share the vehicle point. Only the orientation
        // layer carries the rotation.
        geoJsonSource.a(Feature.fromGeometry(point, null, "feature-live-vehicle-position"));
      }
      org.maplibre.android.maps.f fVar5 = journeyRouteMapper.mapLibreMap;
      if (fVar5 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
        throw null;
      }
      org.maplibre.android.maps.k style2 = fVar5.f();
      if (style2 != null) {
        Layer g = style2.g("layer-live-vehicle-position");
        if (g != null) {
          PropertyValue visibility = LayerProperties.visibility("visible");
          Boolean allowOverlap = Boolean.TRUE;
          // Overlap is allowed so that the marker stays visible when it collides with other
          // symbols.
          g.d(visibility, new PropertyValue("icon-allow-overlap", allowOverlap), new PropertyValue("text-allow-overlap", allowOverlap), new PropertyValue("icon-image", str));
        }
      }
      String str2 = activePtRideSegment.orientationIconName;
      org.maplibre.android.maps.f fVar6 = journeyRouteMapper.mapLibreMap;
      if (fVar6 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
        throw null;
      }
      GeoJsonSource geoJsonSource2 = null;
      org.maplibre.android.maps.k style3 = fVar6.f();
      Source j2 = style3 != null ? style3.j("geo-json-live-vehicle-orientation") : null;
      if (j2 instanceof GeoJsonSource) {
        geoJsonSource2 = (GeoJsonSource) j2;
      }
      if (geoJsonSource2 != null) {
        geoJsonSource2.a(Feature.fromGeometry(point, null, "feature-live-vehicle-orientation"));
      }
      org.maplibre.android.maps.f fVar7 = journeyRouteMapper.mapLibreMap;
      if (fVar7 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mapLibreMap");
        throw null;
      }
      org.maplibre.android.maps.k style4 = fVar7.f();
      if (style4 != null) {
        Layer g2 = style4.g("layer-live-vehicle-orientation");
        if (g2 != null) {
          PropertyValue iconImage = new PropertyValue("icon-image", str2);
          // The icon-rotate property receives the bearing as a float, in degrees.
          Float rotation = (float) bearing;
          g2.d(iconImage, new PropertyValue("icon-rotate", rotation), LayerProperties.visibility("visible"));
        }
      }
    }
    return Unit.INSTANCE;
  }
}
