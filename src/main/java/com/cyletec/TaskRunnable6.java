/*
 * Each instance stores a kind and two objects, and run switches on the kind. Kind 7 refreshes a
 * connection detail list's scroll helper and jumps to the top when a hint is present. Kind 9
 * updates each result pair's metadata from a tracker's current value, and kind 17 runs a Callable
 * and completes a future with its outcome.
 */
package com.cyletec;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity;
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PurchaseConfirmationDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.HintDto;
import ch.sbb.mobile.android.vnext.common.model.UiError;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.SbbSwitch;
import ch.sbb.mobile.android.vnext.common.views.profile.offers.InfosAndOffersView;
import ch.sbb.mobile.android.vnext.main.MainActivity;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.Scenario;
import ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model.PurchaseResultData;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.altbeacon.beacon.service.IntentScanStrategyCoordinator;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Runs one of many small tasks chosen by kind. The receiver and argument are cast per kind when
 * run() is called, so a pair that does not match its kind fails with ClassCastException at run
 * time, not at construction. The kinds that no file of the tree builds stand in
 * TaskRunnable6Library, out of the build.
 */
public final class TaskRunnable6 implements Runnable {
    /**
     * Selects the branch in run: 7, 9 and 17 are handled, and any other value throws.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaskRunnable6(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    private final void reset() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = 0;
        int i2 = this.kind;
        switch (i2) {
            case 7:
                // Kind 7: the receiver is the fragment and the argument is the hint, which may be
                // null.
                ConnectionDetailListFragment connectionDetailListFragment = (ConnectionDetailListFragment) this.receiver;
                HintDto hintDto = (HintDto) this.argument;
                ScrollHelper scrollHelper = connectionDetailListFragment.scrollHelper;
                // Without a scroll helper the offset refresh is skipped, but the scroll check
                // below still runs.
                if (scrollHelper != null) {
                    scrollHelper.headerOffset = connectionDetailListFragment.getHeaderOffset();
                    scrollHelper.update();
                }
                androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = ((ConnectionDetailListBinding) connectionDetailListFragment.binding).connectionRecyclerView.getAdapter();
                // Scrolls to the top only when a hint exists and the list has an adapter with at
                // least one item.
                if (hintDto == null || listAdapter == null || listAdapter.getItemCount() == 0) {
                    return;
                }
                ((ConnectionDetailListBinding) connectionDetailListFragment.binding).connectionRecyclerView.scrollToPosition(0);
                return;
            case 9:
                NetworkTracker networkTracker = (NetworkTracker) this.argument;
                // Kind 9: the receiver is the list of result pairs and the argument is the
                // tracker.
                for (ResultPair resultPair : (List<ResultPair>) this.receiver) {
                    Object obj = networkTracker.value;
                    AbstractConstraintFlow abstractConstraintFlow = resultPair.constraint;
                    // An accepted value yields a holder carrying the constraint's priority, and a
                    // rejected one yields the shared default holder, so every pair's metadata is
                    // updated either way.
                    ValueHolder valueHolder = abstractConstraintFlow.accepts(obj)
                            ? new PresentValueHolder(abstractConstraintFlow.getPriority())
                            : DefaultValueHolder.INSTANCE;
                    Metadata metadata = resultPair.metadata;
                    metadata.update(valueHolder);
                }
                return;
            case 17:
                Callable callable = (Callable) this.receiver;
                // Kind 17: the receiver is the task, and the argument's delegate is the future it
                // completes.
                AbstractResultFuture resultFuture = (ResultFuture) ((ServiceHolder) this.argument).delegate;
                try {
                    // A normal result goes to set and any Exception to setException, so the future
                    // is completed in both cases; Errors are not caught.
                    resultFuture.set(callable.call());
                } catch (Exception e) {
                    resultFuture.setException(e);
                }
                return;
            default:
                // Unknown kinds fail with the kind value as the message.
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
