/*
 * Two-argument callback for a graphical place-selection dialog, with kind picking the job: 0
 * handles an error-dialog result by navigating back, 1 records which dialog button was chosen, and
 * 2 and other values render the dialog's composable content. The fragment-result branches receive
 * a request key and a result bundle. The composition branches receive a Composer and, in the
 * default branch, its changed bits. Each branch returns Unit.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import ch.sbb.mobile.android.vnext.common.atinternet.TrackingClick;
import ch.sbb.mobile.android.vnext.common.atinternet.TrackingScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ProxyInvoker implements Function2 {
    public final GraphicalPlaceSelectionDialog fragment;
    public final int kind;

    /**
     * Builds the instance used for the composition branch, kind 2.
     */
    public ProxyInvoker(GraphicalPlaceSelectionDialog graphicalPlaceSelectionDialog, int i) {
        this.kind = 2;
        this.fragment = graphicalPlaceSelectionDialog;
    }

    /**
     * Takes kind from i; the byte only distinguishes this constructor from the other one.
     */
    public ProxyInvoker(GraphicalPlaceSelectionDialog graphicalPlaceSelectionDialog, int i, byte b2) {
        this.kind = i;
        this.fragment = graphicalPlaceSelectionDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        GraphicalPlaceSelectionDialog graphicalPlaceSelectionDialog = this.fragment;
        switch (i) {
            case 0: {
                String requestKey = (String) obj;
                Bundle result = (Bundle) obj2;
                String tag = GraphicalPlaceSelectionDialog.TAG;
                // Only result code 1 navigates; any other code leaves the screens as they are.
                if (TextUtils2.readResultCode(requestKey, result, "KEY_ERROR_DIALOG_RESULT") == 1) {
                    FragmentManager parentFragmentManager = graphicalPlaceSelectionDialog.requireParentFragment()
                            .getParentFragmentManager();
                    String targetTag = TargetFragment.TAG;
                    // Go back to the target screen if it is on the back stack, else close the last closable fragment.
                    if (FragmentUtils.getBackStackNames(parentFragmentManager).contains(targetTag)) {
                        // Flag 0 pops the entries above the target and keeps the target showing.
                        parentFragmentManager.popBackStack(targetTag, 0);
                    } else {
                        List fragments = parentFragmentManager.c.f();
                        ArrayList closableFragments = CollectionUtils.newArrayList(fragments);
                        // Only ClosableFragment instances are added in this loop; the last element
                        // of the list is closed, and CollectionsKt.last throws
                        // NoSuchElementException when the list is empty.
                        for (Object candidate : fragments) {
                            if (candidate instanceof ClosableFragment) {
                                closableFragments.add(candidate);
                            }
                        }
                        ((ClosableFragment) CollectionsKt.last(closableFragments)).close();
                    }
                }
                return unit;
            }
            case 1: {
                LazyValue trackingScreenLazy = graphicalPlaceSelectionDialog.trackingScreenLazy;
                String requestKey = (String) obj;
                Bundle result = (Bundle) obj2;
                String tag = GraphicalPlaceSelectionDialog.TAG;
                int resultCode = TextUtils2.readResultCode(requestKey, result, "KEY_ERROR_DIALOG_RESULT");
                LazyValue trackerLazy = graphicalPlaceSelectionDialog.trackerLazy;
                // Result code 1 records the secondary-button click and every other code records
                // the primary-button click, each with its own label and tied to the dialog's
                // tracking screen.
                if (resultCode == 1) {
                    ClickTracker tracker = (ClickTracker) trackerLazy.getValue();
                    TrackingScreen screen = (TrackingScreen) trackingScreenLazy.getValue();
                    tracker.trackClick(new TrackingClick("Platzwahl anpassen", screen,
                            Objects.requireNonNull(Collections.singletonMap("component_name", "secondary button")),
                            null, null, 56));
                } else {
                    ClickTracker tracker = (ClickTracker) trackerLazy.getValue();
                    TrackingScreen screen = (TrackingScreen) trackingScreenLazy.getValue();
                    tracker.trackClick(new TrackingClick("Automatische Zuweisung", screen,
                            Objects.requireNonNull(Collections.singletonMap("component_name", "primary button")),
                            null, null, 56));
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                String tag = GraphicalPlaceSelectionDialog.TAG;
                // Renders without any skip check, passing changed flags computed from 1.
                graphicalPlaceSelectionDialog.renderContent(composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                String tag = GraphicalPlaceSelectionDialog.TAG;
                // The low two bits decide skipping: changed = 2 gives hasChanges false and
                // skipFlag 0, so shouldExecute may skip; changed = 0 or 3 gives hasChanges true.
                boolean hasChanges = (changed & 3) != 2;
                int skipFlag = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(hasChanges, skipFlag)) {
                    graphicalPlaceSelectionDialog.renderContent(composerImpl, 0);
                } else {
                    // When skipped, the composer jumps to the end of the group instead of
                    // rendering again.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
