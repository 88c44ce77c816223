package com.cyletec;

import kotlin.Unit;
import android.content.ContentValues;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ProductDto;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ProductsListDto;
import ch.sbb.mobile.android.vnext.common.model.TravelerType;
import ch.sbb.mobile.android.vnext.common.quickaccess.model.ProductModel;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.easyride.EasyRideFragment;
import java.util.ArrayList;
import java.util.List;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Response;
import androidx.viewbinding.ViewBinding;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import androidx.core.content.ContentValuesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

/*
 * Kinds of SwitchableSuspendLambda moved out of it as they stand (see the note below); no file in
 * the tree builds them, so this file stays out of the build.
 */
final class SwitchableSuspendLambdaLibrary {

    /*
     * Kinds that no file in the tree builds, moved verbatim here: kinds 0-9, 14-26 and 28 (other-version screens and stores: TravelerSelectionFragment, ProgressToggleHolder, TicketRepository and the rest, each over the flag in enabled): their create / invoke / invokeSuspend branches as they stood, with this read as self. In SwitchableSuspendLambda these kinds now throw naming this file; only kinds 10 (EasyRideTicketFragment), 11/12 (FareNetworkEditFragment), 13 (ExploreContainerFragment) and 27 (QuickAccessViewModel's refresh constructor) are built.
     */
    static Object createMoved(final SwitchableSuspendLambda self, Object value, Continuation completion) {

        int i = self.caseIndex;
        Object receiver = self.receiver;
        switch (i) {
            case 0:
                SwitchableSuspendLambda lambda = new SwitchableSuspendLambda(receiver, completion, 0);
                lambda.enabled = ((Boolean) value).booleanValue();
                return lambda;
            case 1:
                SwitchableSuspendLambda second = new SwitchableSuspendLambda(receiver, completion, 1);
                second.enabled = ((Boolean) value).booleanValue();
                return second;
            case 2:
                SwitchableSuspendLambda third = new SwitchableSuspendLambda(receiver, completion, 2);
                third.enabled = ((Boolean) value).booleanValue();
                return third;
            case 3:
                SwitchableSuspendLambda fourth = new SwitchableSuspendLambda(receiver, completion, 3);
                fourth.enabled = ((Boolean) value).booleanValue();
                return fourth;
            case 4:
                SwitchableSuspendLambda fifth = new SwitchableSuspendLambda(receiver, completion, 4);
                fifth.enabled = ((Boolean) value).booleanValue();
                return fifth;
            case 5:
                SwitchableSuspendLambda sixth = new SwitchableSuspendLambda(receiver, completion, 5);
                sixth.enabled = ((Boolean) value).booleanValue();
                return sixth;
            case 6:
                SwitchableSuspendLambda seventh = new SwitchableSuspendLambda(receiver, completion, 6);
                seventh.enabled = ((Boolean) value).booleanValue();
                return seventh;
            // value is ignored here. The copy keeps self.enabled because the case 7 constructor
            // does not take the flag from the argument.
            case 7:
                return new SwitchableSuspendLambda(self.enabled, (TicketRepository) receiver, completion);
            case 8:
                SwitchableSuspendLambda ninth = new SwitchableSuspendLambda(receiver, completion, 8);
                ninth.enabled = ((Boolean) value).booleanValue();
                return ninth;
            case 9:
                SwitchableSuspendLambda tenth = new SwitchableSuspendLambda(receiver, completion, 9);
                tenth.enabled = ((Boolean) value).booleanValue();
                return tenth;
            case 14:
                SwitchableSuspendLambda fifteenth = new SwitchableSuspendLambda(receiver, completion, 14);
                fifteenth.enabled = ((Boolean) value).booleanValue();
                return fifteenth;
            case 15:
                SwitchableSuspendLambda sixteenth = new SwitchableSuspendLambda(receiver, completion, 15);
                sixteenth.enabled = ((Boolean) value).booleanValue();
                return sixteenth;
            case 16:
                SwitchableSuspendLambda seventeenth = new SwitchableSuspendLambda(receiver, completion, 16);
                seventeenth.enabled = ((Boolean) value).booleanValue();
                return seventeenth;
            case 17:
                SwitchableSuspendLambda eighteenth = new SwitchableSuspendLambda(receiver, completion, 17);
                eighteenth.enabled = ((Boolean) value).booleanValue();
                return eighteenth;
            case 18:
                SwitchableSuspendLambda nineteenth = new SwitchableSuspendLambda(receiver, completion, 18);
                nineteenth.enabled = ((Boolean) value).booleanValue();
                return nineteenth;
            case 19:
                SwitchableSuspendLambda twentieth = new SwitchableSuspendLambda(receiver, completion, 19);
                twentieth.enabled = ((Boolean) value).booleanValue();
                return twentieth;
            case 20:
                SwitchableSuspendLambda twentyFirst = new SwitchableSuspendLambda(receiver, completion, 20);
                twentyFirst.enabled = ((Boolean) value).booleanValue();
                return twentyFirst;
            case 21:
                SwitchableSuspendLambda twentySecond = new SwitchableSuspendLambda(receiver, completion, 21);
                twentySecond.enabled = ((Boolean) value).booleanValue();
                return twentySecond;
            case 22:
                SwitchableSuspendLambda twentyThird = new SwitchableSuspendLambda(receiver, completion, 22);
                twentyThird.enabled = ((Boolean) value).booleanValue();
                return twentyThird;
            case 23:
                SwitchableSuspendLambda twentyFourth = new SwitchableSuspendLambda(receiver, completion, 23);
                twentyFourth.enabled = ((Boolean) value).booleanValue();
                return twentyFourth;
            case 24:
                SwitchableSuspendLambda twentyFifth = new SwitchableSuspendLambda(receiver, completion, 24);
                twentyFifth.enabled = ((Boolean) value).booleanValue();
                return twentyFifth;
            case 25:
                SwitchableSuspendLambda twentySixth = new SwitchableSuspendLambda(receiver, completion, 25);
                twentySixth.enabled = ((Boolean) value).booleanValue();
                return twentySixth;
            case 26:
                SwitchableSuspendLambda twentySeventh = new SwitchableSuspendLambda(receiver, completion, 26);
                twentySeventh.enabled = ((Boolean) value).booleanValue();
                return twentySeventh;
            // value is ignored here as well, so the force-reload flag given at construction
            // carries over to the copy.
            case 28:
                SwitchableSuspendLambda twentyNinth = new SwitchableSuspendLambda(receiver, completion, 28);
                twentyNinth.enabled = ((Boolean) value).booleanValue();
                return twentyNinth;
            // Kind 10 (EasyRideTicketFragment's close) and 29 (the former default,
            // ReservationSelectionFragment's apply button) moved here: no file builds them.
            case 10:
                SwitchableSuspendLambda eleventh = new SwitchableSuspendLambda(receiver, completion, 10);
                eleventh.enabled = ((Boolean) value).booleanValue();
                return eleventh;
            case 29:
                SwitchableSuspendLambda thirtieth = new SwitchableSuspendLambda(receiver, completion, 29);
                thirtieth.enabled = ((Boolean) value).booleanValue();
                return thirtieth;
            // Any caseIndex not listed above ends up here and is rewritten to 29. From then on it
            // behaves like the reservation-selection body.
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeMoved(final SwitchableSuspendLambda self, Object p1, Object p2) {

        int i = self.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Unboxing before create makes a non-Boolean or null argument fail here, before
                // any instance is made.
                boolean bVal = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 1:
                boolean bVal2 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal2), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 2:
                boolean bVal3 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal3), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 3:
                boolean bVal4 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal4), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 4:
                boolean bVal5 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal5), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 5:
                boolean bVal6 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal6), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 6:
                boolean bVal7 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal7), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 7:
                // Case 7 is the only case that passes on the invokeSuspend result, which is the
                // boxed row count from the update.
                return ((SwitchableSuspendLambda) self.create(p1, (Continuation) p2)).invokeSuspend(unit);
            case 8:
                boolean bVal8 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal8), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 9:
                boolean bVal9 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal9), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 14:
                boolean bVal14 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal14), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 15:
                boolean bVal15 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal15), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 16:
                boolean bVal16 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal16), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 17:
                boolean bVal17 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal17), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 18:
                boolean bVal18 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal18), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 19:
                boolean bVal19 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal19), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 20:
                boolean bVal20 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal20), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 21:
                boolean bVal21 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal21), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 22:
                boolean bVal22 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal22), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 23:
                boolean bVal23 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal23), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 24:
                boolean bVal24 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal24), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 25:
                boolean bVal25 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal25), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 26:
                boolean bVal26 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal26), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 28:
                boolean bVal27 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal27), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            // Kind 10 (EasyRideTicketFragment's close) and 29 (the former default,
            // ReservationSelectionFragment's apply button) moved here: no file builds them.
            case 10:
                boolean bVal10 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal10), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            case 29:
                boolean bVal28 = ((Boolean) p1).booleanValue();
                ((SwitchableSuspendLambda) self.create(Boolean.valueOf(bVal28), (Continuation) p2)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalStateException();
        }
    }

    static Object invokeSuspendMoved(final SwitchableSuspendLambda self, Object $result) {

        int i = self.caseIndex;
        // 8 is View.GONE. It is paired with 0, which is View.VISIBLE, in the setVisibility calls
        // of cases 6 and 16.
        int i2 = 8;
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object receiver = self.receiver;
        switch (i) {
            case 0:
                boolean z = self.enabled;
                // Rethrows if the resumed result holds a failure, so no view or database is
                // touched after a failed resumption.
                ResultKt.throwOnFailure($result);
                BaseBindingFragment yh = (TravelerSelectionFragment) receiver;
                String w = TravelerSelectionFragment.TAG;
                ViewBinding binding = yh.binding;
                // getClass() on a null binding throws NullPointerException. A body that runs after
                // the binding has been cleared therefore stops here and does not touch a detached
                // view.
                binding.getClass();
                ((TravelerSelectionBinding) binding).confirmButton.setEnabled(z);
                return unit;
            case 1:
                boolean z2 = self.enabled;
                ResultKt.throwOnFailure($result);
                ProgressToggleHolder progressToggleHolder = (ProgressToggleHolder) receiver;
                // true shows the loader, false hides it. The flag is never stored anywhere else.
                if (z2) {
                    progressToggleHolder.loader.show();
                } else {
                    progressToggleHolder.loader.hide();
                }
                return unit;
            case 2:
                boolean z3 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseBindingFragment yh2 = (CommuteDetailFragment) receiver;
                String z4 = CommuteDetailFragment.REQUEST_KEY_PREFIX;
                ViewBinding binding2 = yh2.binding;
                binding2.getClass();
                ((CommuteDetailBinding) binding2).moreOptions.setMoreOptionsButtonEnabled(z3);
                return unit;
            case 3:
                boolean z5 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseDialogFragment2 uh = (ContactFormFragment) receiver;
                String str = ContactFormFragment.requestKeyErrorDialog;
                ViewBinding viewBinding = uh.viewBinding;
                viewBinding.getClass();
                ((ContactFormBinding) viewBinding).submitButton.setEnabled(z5);
                return unit;
            case 4:
                boolean z6 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((ToggleRowHolder) receiver).toggle.setToggled(z6);
                return unit;
            case 5:
                boolean enabled5 = self.enabled;
                ResultKt.throwOnFailure($result);
                ModuleListDialogFragment moduleListDialog = (ModuleListDialogFragment) receiver;
                String z7 = ModuleListDialogFragment.canonicalName;
                moduleListDialog.trackScreen(enabled5);
                return unit;
            case 6:
                boolean z8 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((OverlayBinding) receiver).progressOverlay.setVisibility(z8 ? 0 : i2);
                return unit;
            case 7:
                ResultKt.throwOnFailure($result);
                TicketRepository ticketRepository = (TicketRepository) receiver;
                // The flag is written as 1 or 0 into the "enabled" column, because ContentValues
                // stores it as an integer.
                Pair[] pairArr = {new Pair("enabled", new Integer(self.enabled ? 1 : 0))};
                ContentValues contentValues = ContentValuesKt.contentValuesOf(pairArr);
                // Only rows with both module_id and module_item_id equal to "1" are updated. The
                // value returned is the updateRows result, boxed, and invoke passes it on to the
                // caller.
                return new Integer(ticketRepository.updateRows(contentValues, "module_id = ? AND module_item_id = ?", new String[]{String.valueOf(1L), String.valueOf(1L)}));
            case 8:
                boolean z9 = self.enabled;
                ResultKt.throwOnFailure($result);
                EasyRideDailyHistoryFragment zh = (EasyRideDailyHistoryFragment) receiver;
                // true locks the screen: the whole tree is disabled, list layout is suppressed and
                // the host tab bar is disabled. The false branch must undo all three, or the
                // screen stays frozen.
                if (z9) {
                    String str2 = EasyRideDailyHistoryFragment.canonicalName;
                    ViewBinding binding3 = zh.binding;
                    binding3.getClass();
                    ViewExtensionsKt.setEnabledRecursive(((EasyRideDailyHistoryBinding) binding3).rootLayout, false);
                    ViewBinding binding4 = zh.binding;
                    binding4.getClass();
                    ((EasyRideDailyHistoryBinding) binding4).recyclerView.suppressLayout(true);
                    ((MainActivity) zh.requireHostActivity()).setTabBarEnabled(false);
                } else {
                    String w2 = EasyRideDailyHistoryFragment.canonicalName;
                    ViewBinding binding5 = zh.binding;
                    binding5.getClass();
                    ViewExtensionsKt.setEnabledRecursive(((EasyRideDailyHistoryBinding) binding5).rootLayout, true);
                    ViewBinding binding6 = zh.binding;
                    binding6.getClass();
                    ((EasyRideDailyHistoryBinding) binding6).recyclerView.suppressLayout(false);
                    ((MainActivity) zh.requireHostActivity()).setTabBarEnabled(true);
                    // Refreshes only when no payment is pending. pendingState is cleared first, so
                    // the refresh starts from an empty pending state.
                    if (((PaymentPreferences) zh.paymentViewModelLazy.getValue()).getPendingPayment() == null) {
                        EasyRideViewModel viewModel = zh.getEasyRideViewModel();
                        viewModel.pendingState.setValue(null);
                        viewModel.refresh(true);
                    }
                }
                return unit;
            case 9:
                boolean z10 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseBindingFragment yh3 = (EasyRideFragment) receiver;
                // Same lock and unlock pattern as the daily history screen. The secondary button
                // shows its loading state while locked and is restored on unlock.
                if (z10) {
                    String str4 = EasyRideFragment.requestKeyClassSwitch;
                    ViewBinding binding7 = yh3.binding;
                    binding7.getClass();
                    ViewExtensionsKt.setEnabledRecursive(((EasyRideViewBinding) binding7).rootLayout, false);
                    ViewBinding binding8 = yh3.binding;
                    binding8.getClass();
                    TransitionHelper2.setButtonLoading$default(((EasyRideViewBinding) binding8).secondaryButton, true, 0, false, 6);
                    ((MainActivity) yh3.requireHostActivity()).setTabBarEnabled(false);
                } else {
                    String str5 = EasyRideFragment.requestKeyClassSwitch;
                    ViewBinding binding9 = yh3.binding;
                    binding9.getClass();
                    ViewExtensionsKt.setEnabledRecursive(((EasyRideViewBinding) binding9).rootLayout, true);
                    ViewBinding binding10 = yh3.binding;
                    binding10.getClass();
                    TransitionHelper2.setButtonLoading$default(((EasyRideViewBinding) binding10).secondaryButton, false, 0, false, 6);
                    ((MainActivity) yh3.requireHostActivity()).setTabBarEnabled(true);
                }
                return unit;
            case 14:
                boolean z16 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((PaymentMethodsBinding) receiver).secondaryPaymentMethods.setEnabledState(z16);
                return unit;
            case 15:
                boolean z17 = self.enabled;
                ResultKt.throwOnFailure($result);
                ViewBinding feedbackBinding = ((FeedbackFormFragment) receiver).viewBinding;
                feedbackBinding.getClass();
                ((FeedbackBinding) feedbackBinding).sendButton.setEnabled(z17);
                return unit;
            case 16:
                boolean z18 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((GraphicalPlaceSelectionBinding) receiver).hintView.setVisibility(z18 ? 0 : i2);
                return unit;
            case 17:
                boolean z19 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((CheckboxRowBinding) receiver).checkbox.setChecked(z19);
                return unit;
            case 18:
                boolean z20 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((SwitchRowBinding) receiver).switchView.setChecked(z20);
                return unit;
            case 19:
                boolean z21 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseDialogFragment2 guestProfileDialog = (GuestProfileDialog2) receiver;
                String w4 = GuestProfileDialog2.TAG;
                ViewBinding viewBinding2 = guestProfileDialog.viewBinding;
                viewBinding2.getClass();
                // Inverted: the content is disabled while the flag is true and enabled while it is
                // false.
                ViewExtensionsKt.setEnabledRecursive(((SwitchRowBinding) viewBinding2).contentContainer, !z21);
                return unit;
            case 20:
                boolean z22 = self.enabled;
                ResultKt.throwOnFailure($result);
                MainActivity activity = (MainActivity) receiver;
                // Which tab is affected depends on isMyRide(), checked each time self runs, not on
                // the flag.
                NavigationTab settingsTab = activity.isMyRide() ? NavigationTab.MY_RIDE_SETTINGS : NavigationTab.PROFILE;
                // true scrolls to the tab. false calls showTab(tab, false) on it.
                if (z22) {
                    activity.getTabBar().scrollToTab(settingsTab);
                } else {
                    activity.getTabBar().showTab(settingsTab, false);
                }
                return unit;
            case 21:
                boolean z23 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseDialogFragment2 baseDialogFragment2 = (ManagePaymentMethodDialog) receiver;
                String str6 = ManagePaymentMethodDialog.canonicalName;
                ViewBinding viewBinding3 = baseDialogFragment2.viewBinding;
                viewBinding3.getClass();
                ((ManagePaymentBinding) viewBinding3).saveButton.setEnabled(z23);
                return unit;
            case 22:
                boolean z24 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseBindingFragment numberPlateFragment = (NumberPlateDetailFragment) receiver;
                String str7 = NumberPlateDetailFragment.CANONICAL_NAME;
                ViewBinding binding13 = numberPlateFragment.binding;
                binding13.getClass();
                ((NumberPlateDetailBinding) binding13).saveButton.setEnabled(z24);
                return unit;
            case 23:
                boolean z25 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseDialogFragment2 uh2 = (PurchaseConfirmationFragment2) receiver;
                String y = PurchaseConfirmationFragment2.CANONICAL_NAME;
                uh2.setCloseButtonEnabled(z25);
                return unit;
            case 24:
                boolean z26 = self.enabled;
                ResultKt.throwOnFailure($result);
                AddCreditCardFragment addCreditCardFragment = (AddCreditCardFragment) receiver;
                String str8 = AddCreditCardFragment.canonicalName;
                addCreditCardFragment.setSaveButtonEnabled(z26);
                return unit;
            case 25:
                boolean z27 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((PaymentSecondaryBinding) receiver).options.setEnabledState(z27);
                return unit;
            case 26:
                boolean z28 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseDialogFragment2 uh3 = (PurchaseConfirmationFragment3) receiver;
                String y2 = PurchaseConfirmationFragment3.CLASS_NAME;
                uh3.setCloseButtonEnabled(z28);
                return unit;
            case 28:
                boolean z29 = self.enabled;
                ResultKt.throwOnFailure($result);
                ((RefundFormBinding) receiver).submitButton.setEnabled(z29);
                return unit;
            // Kind 10 (EasyRideTicketFragment's close) and 29 (the former default,
            // ReservationSelectionFragment's apply button) moved here: no file builds them.
            case 10:
                boolean z11 = self.enabled;
                ResultKt.throwOnFailure($result);
                // Acts only on true. A false flag leaves the fragment open.
                if (z11) {
                    FragmentActions.close((EasyRideTicketFragment) receiver);
                }
                return unit;
            case 29:
                boolean z30 = self.enabled;
                ResultKt.throwOnFailure($result);
                BaseDialogFragment2 uh4 = (ReservationSelectionFragment) receiver;
                String y3 = ReservationSelectionFragment.Companion.getTAG();
                ViewBinding viewBinding4 = uh4.viewBinding;
                viewBinding4.getClass();
                ((ReservationSelectionBinding) viewBinding4).applyButton.setEnabled(z30);
                return unit;
            default:
                throw new IllegalStateException();
        }
    }

}
