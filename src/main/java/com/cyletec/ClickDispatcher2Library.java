package com.cyletec;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import ch.datatrans.payment.O1;
import ch.datatrans.payment.creditcard.PlaceholderTextField;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.TicketTripType;
import ch.sbb.mobile.android.vnext.common.model.ExtendedSearchConfig;
import ch.sbb.mobile.android.vnext.common.model.PaymentMethodInfo;
import ch.sbb.mobile.android.vnext.common.model.Place;
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass;
import ch.sbb.mobile.android.vnext.common.views.PaymentMethodsView;
import ch.sbb.mobile.android.vnext.common.views.myride.MyRideProfileHeaderView;
import ch.sbb.mobile.android.vnext.common.views.profile.ProfileHeaderView;
import ch.sbb.mobile.android.vnext.featureeasyride.views.EasyRideHeaderView;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import java.util.List;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * The halves of ClickDispatcher2 that nothing builds, moved out of it as they stand: its kinds 21
 * and 27 (Datatrans SDK clicks), 23 (the material password-toggle click of PasswordFieldViewHolder),
 * and 0, 2, 3, 6-8, 10, 13, 14, 16-18, 20, 25 and the default branch (clicks of screens and rows that no
 * file in the tree builds this listener for); this file stays out of the build.
 */
final class ClickDispatcher2Library implements View.OnClickListener {

    public final int type;

    public final Object target;

    public ClickDispatcher2Library(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            // Moved as they stand: kinds that no file of the build or of the whole set builds.
            case 1:
                ModuleListDialogFragment moduleListDialogFragment = (ModuleListDialogFragment) this.target;
                String str = ModuleListDialogFragment.canonicalName;
                DepartureTableDetailFragment departureTableDetailFragment = new DepartureTableDetailFragment();
                Bundle departureArguments = new Bundle();
                departureArguments.putSerializable("ARG_DEPARTURE_TABLE_ID", null);
                departureTableDetailFragment.setArguments(departureArguments);
                FragmentNavigation.showFragment(moduleListDialogFragment, departureTableDetailFragment, DepartureTableDetailFragment.CANONICAL_PREFIX);
                return;
            case 4:
                androidx.fragment.app.Fragment easyRideOnboardingAgbFragment = (EasyRideOnboardingAgbFragment) this.target;
                String str2 = EasyRideOnboardingAgbFragment.TAG;
                String privacyUrl = easyRideOnboardingAgbFragment.requireContext().getString(StringResourceIds4.url_privacy_policy);
                String cleanedPrivacyUrl = StringsKt.replace(StringsKt.trim(privacyUrl).toString(), "\"", "", false);
                Uri privacyUri = Uri.parse(!StringsKt.contains(cleanedPrivacyUrl, "://", false) ? "http://".concat(cleanedPrivacyUrl) : cleanedPrivacyUrl);
                easyRideOnboardingAgbFragment.startActivity(new Intent("android.intent.action.VIEW", privacyUri));
                return;
            case 11:
                InternationalConnectionDetailFragment internationalConnectionDetailFragment = (InternationalConnectionDetailFragment) this.target;
                String str10 = InternationalConnectionDetailFragment.TAG;
                TicketTripType ticketTripType = internationalConnectionDetailFragment.getViewModel().direction.state.getValue() == ConnectionDirection.OUTBOUND ? TicketTripType.OUTWARDS : TicketTripType.BACKWARDS;
                String str11 = StepByStepTicketingFragment.TAG;
                internationalConnectionDetailFragment.replaceWithTransitions(TicketUtils2.newTripFragment(ticketTripType, TravelClass.SECOND), TicketUtils2.tripTypeTag(ticketTripType), null, internationalConnectionDetailFragment.getParentFragmentManager(), android.R.id.content);
                return;
            case 15:
                androidx.fragment.app.Fragment managePaymentMethodDialog = (ManagePaymentMethodDialog) this.target;
                String str14 = ManagePaymentMethodDialog.canonicalName;
                String boncardUrl = managePaymentMethodDialog.requireContext().getString(ch.sbb.mobile.android.vnext.R.string.url_boncard);
                String cleanedBoncardUrl = StringsKt.replace(StringsKt.trim(boncardUrl).toString(), "\"", "", false);
                Uri boncardUri = Uri.parse(!StringsKt.contains(cleanedBoncardUrl, "://", false) ? "http://".concat(cleanedBoncardUrl) : cleanedBoncardUrl);
                managePaymentMethodDialog.startActivity(new Intent("android.intent.action.VIEW", boncardUri));
                return;
            case 19:
                // The navigator is the hosting MainActivity (findNavigator is an inline Kotlin function).
                Object navigator2 = ((CommuteListFragment) ((ItemActionListener) ((TravelerViewHolderLibrary) this.target).clickListener).fragment).requireActivity();
                NavigationTab navigationTab2 = NavigationTab.PROFILE;
                NotificationSettingsFragment notificationSettingsFragment2 = new NotificationSettingsFragment();
                String str16 = NotificationSettingsFragment.CANONICAL_NAME;
                ((MainActivity) navigator2).showFragmentInTab(navigationTab2, notificationSettingsFragment2, str16);
                return;
            case 21:
                O1.a((O1) this.target, view);
                return;
            case 23:
                PasswordFieldViewHolder passwordFieldViewHolder = (PasswordFieldViewHolder) this.target;
                TextView textView = passwordFieldViewHolder.editText;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldViewHolder.editText;
                    boolean isHidden = textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    TextView textView3 = passwordFieldViewHolder.editText;
                    if (isHidden) {
                        textView3.setTransformationMethod(null);
                    } else {
                        textView3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldViewHolder.editText.setSelection(selectionEnd);
                    }
                    passwordFieldViewHolder.updateToggleIcon();
                    return;
                }
                return;
            case 27:
                PlaceholderTextField.a((PlaceholderTextField) this.target, view);
                return;
            case 14:
                JourneyEndFragment journeyEndFragment = (JourneyEndFragment) this.target;
                String str12 = JourneyEndFragment.CLASS_NAME;
                String str13 = SimpleDialogFragment.TAG;
                FragmentNavigation.showFragment(journeyEndFragment, DialogArgsFactory.createInfoDialog("", StringResourceIds4.easyride_your_rides, StringResourceIds4.label_easyride_price_calculation_info_new, 0, 0, 0, new TrackingScreen("Hinweis EasyRide Abrechnung", true, null, null, null, 28), 760), SimpleDialogFragment.TAG);
                return;
            case 0:
                ModulePresenter modulePresenter = (ModulePresenter) this.target;
                modulePresenter.handleClick();
                return;
            case 2:
                ModuleListDialogFragment moduleListFragment = ((ModuleListActions) this.target).fragment;
                String str1 = ModuleListDialogFragment.canonicalName;
                moduleListFragment.getTrackingHelper().trackClick(new TrackingClick("Reihenfolge ändern", new TrackingScreen("Module Liste", false, null, null, null, 30), null, null, null, 60));
                ObservableState reorderMode = moduleListFragment.getViewModel().reorderMode;
                reorderMode.updateState(null, Boolean.TRUE);
                return;
            case 3:
                Callback headerCallback = ((EasyRideHeaderView) this.target).headerClickListener;
                if (headerCallback != null) {
                    headerCallback.invoke();
                    return;
                }
                return;
            case 6:
                ExploreHomeFragment exploreHomeFragment = (ExploreHomeFragment) this.target;
                String str4 = ExploreHomeFragment.CLASS_NAME;
                PlaceSelectionState placeSelectionState = (PlaceSelectionState) exploreHomeFragment.getViewModel().selectionState.state.getValue();
                String str5 = ExploreInputFragment.BUNDLE_KEY_PREFIX;
                Place place = exploreHomeFragment.getViewModel().currentPlace;
                exploreHomeFragment.navigateTo(AdErrorFactory.createInputFragment(place, placeSelectionState != null ? placeSelectionState.start : null, placeSelectionState != null ? placeSelectionState.destination : null, true, exploreHomeFragment.isRefreshPending), ExploreInputFragment.BUNDLE_KEY_PREFIX);
                return;
            case 7:
                ExtendedSearchFragment extendedSearchFragment = (ExtendedSearchFragment) this.target;
                String str6 = ExtendedSearchFragment.TAG;
                ExtendedSearchConfig defaultConfig = ExtendedSearchConfig.DEFAULT;
                extendedSearchFragment.currentConfig = defaultConfig;
                if (defaultConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentConfig");
                    throw null;
                }
                extendedSearchFragment.applyConfigToViews(defaultConfig);
                return;
            case 8:
                FareNetworkViewHolder fareNetworkViewHolder = (FareNetworkViewHolder) this.target;
                FareNetworkClickHandler clickHandler = fareNetworkViewHolder.clickHandler;
                int bindingAdapterPosition = fareNetworkViewHolder.getBindingAdapterPosition();
                TravelerDetailFragment2 travelerDetailFragment2 = (TravelerDetailFragment2) clickHandler.fragment;
                Context context = travelerDetailFragment2.requireContext();
                MultiTypeAdapter multiTypeAdapter = travelerDetailFragment2.fareNetworkTravelcardAdapter;
                if (multiTypeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fareNetworkTravelcardAdapter");
                    throw null;
                }
                FareNetworkTravelCardListItem fareNetworkTravelCardListItem = (FareNetworkTravelCardListItem) multiTypeAdapter.items.get(bindingAdapterPosition);
                String str7 = SimpleDialogFragment.TAG;
                String str8 = TravelerDetailFragment2.DELETE_FARE_NETWORK_TRAVELCARD_KEY;
                String string = context.getString(ch.sbb.mobile.android.vnext.R.string.verbundabo_delete_dialog_title);
                String string2 = context.getString(ch.sbb.mobile.android.vnext.R.string.verbundabo_delete_dialog_subtitle, new Object[]{fareNetworkTravelCardListItem.fareNetworkTravelCardModel.name});
                int deleteLabel = ch.sbb.mobile.android.vnext.R.string.delete;
                Bundle bundle = new Bundle();
                String str9 = TravelerDetailFragment2.ADAPTER_POSITION_KEY;
                bundle.putInt(str9, bindingAdapterPosition);
                SimpleDialogFragment deleteDialog = DialogArgsFactory.createConfirmDialog(str8, string, string2, deleteLabel, 0, null, bundle, 480);
                FragmentNavigation.showFragment((TravelerDetailFragment2) clickHandler.fragment, deleteDialog, SimpleDialogFragment.TAG);
                return;
            case 10:
                ((AttachmentClickAction) this.target).invoke();
                return;
            case 13:
                ((PrefsRequest) this.target).invoke();
                return;
            case 16:
                ((PrefsRequest) this.target).invoke();
                return;
            case 17:
                MyRideProfileHeaderView myRideProfileHeaderView = (MyRideProfileHeaderView) this.target;
                int stableFlags = MyRideProfileHeaderView.$stable;
                int height = myRideProfileHeaderView.getHeight();
                int expandedHeight = myRideProfileHeaderView.getExpandedHeight();
                MyRideProfileHeaderBinding headerBinding = myRideProfileHeaderView.binding;
                if (height == expandedHeight) {
                    ((ImageView) headerBinding.expandIcon).animate().setDuration(100L).rotation(0.0f).start();
                    myRideProfileHeaderView.collapse();
                } else {
                    ((ImageView) headerBinding.expandIcon).animate().setDuration(100L).rotation(180.0f).start();
                    myRideProfileHeaderView.expand();
                }
                return;
            case 18:
                TabNavigator navigator = ((NotificationSettingsEntry) ((NotificationClickHandler) this.target).owner).fragment.getNavigator();
                NavigationTab navigationTab = NavigationTab.PROFILE;
                NotificationSettingsFragment notificationSettingsFragment = new NotificationSettingsFragment();
                String str15 = NotificationSettingsFragment.CANONICAL_NAME;
                ((MainActivity) navigator).showFragmentInTab(navigationTab, notificationSettingsFragment, str15);
                return;
            case 20:
                NumberPlatesFragment numberPlatesFragment = (NumberPlatesFragment) this.target;
                String str17 = NumberPlatesFragment.TAG;
                String str18 = NumberPlateDetailFragment2.TAG;
                String str19 = NumberPlatesFragment.requestKeyNumberPlateSaved;
                List paymentMethods = (List) ((Resource) numberPlatesFragment.getViewModel().paymentMethods.state.getValue()).getData();
                NumberPlateDetailFragment2 numberPlateDetailFragment = PlanningComposables.newInstance(str19, null, paymentMethods == null ? kotlin.collections.CollectionsKt.emptyList() : paymentMethods, ((UserBasicData) numberPlatesFragment.viewModelLazy10.getValue()).getUserData());
                String str20 = NumberPlateDetailFragment2.TAG;
                BindingHandle bindingHandle = numberPlatesFragment.binding;
                numberPlatesFragment.replaceWithTransitions(numberPlateDetailFragment, str20, CollectionsKt.listOf(((NumberPlatesBinding) bindingHandle).transitionView), numberPlatesFragment.getParentFragmentManager(), ch.sbb.mobile.android.vnext.R.id.fragmentContainer);
                return;
            case 25:
                MultiRoleAdapter2 multiRoleAdapter2 = ((PaymentMethodsViewHolder2) this.target).adapter;
                EasyRideDailyHistoryFragment easyRideDailyHistoryFragment = (EasyRideDailyHistoryFragment) multiRoleAdapter2.payload;
                String str22 = EasyRideDailyHistoryFragment.canonicalName;
                PaymentMethodInfo.B2C paymentMethod = ((PaymentPreferences) easyRideDailyHistoryFragment.paymentViewModelLazy.getValue()).getPaymentMethod();
                if ((paymentMethod != null ? paymentMethod.method : null) == null) {
                    multiRoleAdapter2.openRideScreen(true);
                    return;
                } else {
                    easyRideDailyHistoryFragment.getAgbViewModel().acceptTerms();
                    return;
                }
            default:
                Callback loginCallback = ((ProfileHeaderView) this.target).loginClickListener;
                if (loginCallback != null) {
                    loginCallback.invoke();
                    return;
                }
                return;
        }
    }
}
