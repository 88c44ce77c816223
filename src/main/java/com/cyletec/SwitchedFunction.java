/*
 * Kind 23 refreshes the security state of a SwissPass card view using the boolean argument. Kind
 * 27 handles a tile selected in TouchfahrplanFragment. Every other kind asks the user to confirm
 * deleting an international travelcard from TravelerDetailFragment2. Each branch returns Unit, and
 * target is read only inside invoke.
 */
package com.cyletec;

import androidx.lifecycle.LifecycleOwner;
import androidx.room.RoomDatabase;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase;

import ch.sbb.mobile.android.vnext.common.attachment.Attachment;
import ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical.NationalPlaceSelections;
import ch.sbb.mobile.android.vnext.common.model.traveler.InternationalTravelcardModel;
import ch.sbb.mobile.android.vnext.common.views.pricecalendar.PriceCalendarView;
import ch.sbb.mobile.android.vnext.main.plan.ticketing.TicketOffersViewModel;
import ch.sbb.spc.SwissPassMobileCardView;
import ch.ubique.sbb.lib.TouchfahrplanViewModel;
import ch.ubique.sbb.lib.TouchfahrplanEvents;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;

/**
 * One-argument function whose behaviour is picked by kind. Each case casts target and the argument
 * to its own types, so kind and target must be paired correctly at construction or invoke throws
 * ClassCastException. The kinds that no file of the tree builds stand in SwitchedFunctionLibrary,
 * out of the build (1, 2, 5 to 10, 22 and 24 to 26, as they stand).
 */
public final class SwitchedFunction implements Function1 {
    /**
     * Selects the branch of invoke; values other than 23 and 27 take the travelcard default.
     */
    public final int kind;
    public final Object target;

    public SwitchedFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public SwitchedFunction(int i, Object obj, Object obj1) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 23:
                SwissPassMobileCardView swissPassMobileCardView = (SwissPassMobileCardView) obj2;
                // The argument must be a Boolean; a null argument throws NullPointerException on
                // unboxing.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                SecurityViewModel securityViewModel = swissPassMobileCardView.viewModel;
                Context context = swissPassMobileCardView.getContext();
                context.getClass();
                // The second argument is fixed to true, and the incoming boolean becomes the
                // third.
                securityViewModel.refreshSecurity(context, true, booleanValue);
                return Unit.INSTANCE;
            case 27:
                TouchfahrplanFragment touchfahrplanFragment = (TouchfahrplanFragment) obj2;
                ViewFactory viewFactory = (ViewFactory) obj;
                String str6 = TouchfahrplanFragment.TAG;
                Unit unit = Unit.INSTANCE;
                viewFactory.getClass();
                // Plain view factories and enabled tiles go through the selection counter; a
                // TileData with any other access state refreshes the presenter instead.
                if (!(viewFactory instanceof TileData) || ((TileData) viewFactory).accessState == AccessState.ENABLED) {
                    TouchfahrplanViewModel viewModel = touchfahrplanFragment.getViewModel();
                    // savedIndex is not reset here, so calls 1 and 2 do nothing. From the third
                    // call on, each call marks pendingRefresh dirty and fires a refresh, provided
                    // pendingRefresh is set.
                    viewModel.savedIndex++;
                    if (viewModel.savedIndex >= 3) {
                        ViewModelState viewModelState = viewModel.pendingRefresh;
                        if (viewModelState != null) {
                            viewModelState.dirty = true;
                            TouchfahrplanEvents searchStateHolder = viewModel.getRefreshTrigger();
                            searchStateHolder.getEvents().offer(unit);
                            searchStateHolder.setPending(true);
                        }
                    }
                } else {
                    touchfahrplanFragment.presenter.getValue().refresh();
                }
                return unit;
            default:
                TravelerDetailFragment2 travelerDetailFragment2 = (TravelerDetailFragment2) obj2;
                InternationalTravelcardModel internationalTravelcardModel = (InternationalTravelcardModel) obj;
                String str7 = TravelerDetailFragment2.CLASS_NAME_PREFIX;
                // getClass() null-checks the travelcard before any use.
                internationalTravelcardModel.getClass();
                // The bundle goes to the dialog with the id and type. The id key is omitted when
                // the id is null, while the type is stored even when null.
                Bundle bundle = new Bundle();
                Number travelcardId = internationalTravelcardModel.getId();
                if (travelcardId != null) {
                    long j = travelcardId.longValue();
                    String str8 = TravelerDetailFragment2.RESULT_TRAVELCARD_ID_KEY;
                    str8.getClass();
                    bundle.putLong(str8, j);
                }
                String str9 = TravelerDetailFragment2.RESULT_TRAVELCARD_TYPE_KEY;
                String str10 = internationalTravelcardModel.getType();
                str9.getClass();
                bundle.putString(str9, str10);
                String dialogTag2 = SimpleDialogFragment.TAG;
                String str11 = TravelerDetailFragment2.DELETE_INTERNATIONAL_TRAVELCARD_REQUEST_CODE;
                String string = travelerDetailFragment2.requireContext().getString(StringResourceIds3.label_delete_international_travelcard);
                string.getClass();
                // The confirmation text is formatted with the travelcard's name.
                String string2 = travelerDetailFragment2.requireContext().getString(StringResourceIds3.international_travelcard_delete_confirmation, new Object[]{internationalTravelcardModel.getName()});
                string2.getClass();
                // Builds the confirm dialog with the delete request code, title, message, delete
                // label and bundle, then shows it under SimpleDialogFragment.TAG.
                FragmentNavigation.showFragment(travelerDetailFragment2, DialogArgsFactory.createConfirmDialog(str11, string, string2, StringResourceIds3.delete, 0, null, bundle, 480), dialogTag2);
                return Unit.INSTANCE;
        }
    }
}
