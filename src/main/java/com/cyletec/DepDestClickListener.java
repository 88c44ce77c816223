/*
 * Click handler for a departure/destination view, where kind picks the action: 0 runs the via
 * focus listener after a delay, 1 animates swapping the endpoints and reordering the vias, and 2
 * enables the vias. Kinds 3 and 4 and any other value forward to the callback's onStart, onStop
 * and onResume. The swap first reads which inputs hold text and captures the current constraints.
 * It then starts a delayed transition on the view and applies rewired constraints, so the change
 * of layout is animated. The callback hears of the swap as soon as the new constraints are
 * applied.
 */
package com.cyletec;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.DepDestViewCallback;
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import androidx.transition.TransitionManager;

public final class DepDestClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the default branch.
     */
    public final int kind;
    public final DepDestView view;

    public DepDestClickListener(DepDestView depDestView, int i) {
        this.kind = i;
        this.view = depDestView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DepDestView depDestView = this.view;
        switch (i) {
            case 0: {
                int value = DepDestView.DEFAULT_VALUE;
                // The focus listener runs 100 ms after the click, not during it.
                depDestView.scheduleDelayed(depDestView.viaFocusListener, 100L);
                return;
            }
            case 1: {
                // Guards against overlapping swaps: this branch sets the flag and never clears it,
                // so while it stays true further clicks do nothing.
                if (!depDestView.isSwapping) {
                    depDestView.isSwapping = true;
                    DepDestViewBinding binding = depDestView.binding;
                    LayoutConstraints startConstraints = new LayoutConstraints();
                    // Snapshot of the layout before any change; SwapEndAction receives it with the
                    // three flags, so the end handler knows the starting constraints.
                    startConstraints.copyFrom(depDestView);
                    DepDestInputLayout departureInput = (DepDestInputLayout) binding.departureInput;
                    View departureOverlay = (FrameLayout) binding.departureOverlay;
                    View destinationOverlay = (FrameLayout) binding.destinationOverlay;
                    View actionButton = (MaterialButton) binding.actionButton;
                    View swapButton = (ImageButton) binding.swapButton;
                    DepDestInputLayout secondViaInput = (DepDestInputLayout) binding.secondViaInput;
                    DepDestInputLayout thirdViaInput = (DepDestInputLayout) binding.thirdViaInput;
                    DepDestInputLayout firstViaInput = (DepDestInputLayout) binding.firstViaInput;
                    DepDestInputLayout destinationInput = (DepDestInputLayout) binding.destinationInput;
                    boolean departureEmpty = departureInput.isEmpty();
                    boolean swapEndpoints = false;
                    // Endpoints swap when at least one of departure or destination has text; with
                    // both empty they stay where they are.
                    if (!departureEmpty || !destinationInput.isEmpty()) {
                        swapEndpoints = true;
                    }
                    boolean reorderAllVias;
                    if (!firstViaInput.isEmpty() && !thirdViaInput.isEmpty()) {
                        reorderAllVias = true;
                    } else {
                        reorderAllVias = false;
                    }
                    boolean reorderTwoVias;
                    // Checked only when all-vias reordering is off, so the two flags never hold
                    // together; e.g. first and second via filled with third empty gives
                    // reorderTwoVias.
                    if (!reorderAllVias && !firstViaInput.isEmpty() && !secondViaInput.isEmpty()) {
                        reorderTwoVias = true;
                    } else {
                        reorderTwoVias = false;
                    }
                    View departureView;
                    // The swap button turns 180 degrees over 300 ms only when at least one move
                    // will happen.
                    if (!swapEndpoints && !reorderTwoVias && !reorderAllVias) {
                        departureView = departureInput;
                    } else {
                        ViewPropertyAnimator animator = swapButton.animate();
                        departureView = departureInput;
                        animator.rotationBy(180.0F).setDuration(300L).start();
                    }
                    // Every input is made transparent before the transition begins.
                    Iterator iterator = depDestView.inputLayouts.iterator();
                    while (iterator.hasNext()) {
                        ((DepDestInputLayout) iterator.next()).setBackgroundTransparent(true);
                    }
                    BoundsTransition transition = new BoundsTransition();
                    transition.setDuration(300L);
                    SwapEndAction endAction = new SwapEndAction(depDestView, startConstraints, swapEndpoints,
                            reorderTwoVias, reorderAllVias);
                    transition.addListener(new TransitionEndListener(endAction, 1));
                    // Must run before endConstraints.applyTo, so the transition records the start
                    // bounds and animates to the new ones; applying first would jump without
                    // animation.
                    TransitionManager.beginDelayedTransition(depDestView, transition);
                    LayoutConstraints endConstraints = new LayoutConstraints();
                    // Starts from the current layout, so only the connections changed below differ
                    // from the start snapshot.
                    endConstraints.copyFrom(depDestView);
                    // Sides: 3 is top, 4 is bottom; 0 is the parent.
                    if (swapEndpoints) {
                        // Destination moves to the parent's top and departure goes below the third
                        // via; overlays and the options row follow their inputs.
                        endConstraints.connect(destinationInput.getId(), 3, 0, 3);
                        endConstraints.connect(departureView.getId(), 3, thirdViaInput.getId(), 4);
                        endConstraints.connect(firstViaInput.getId(), 3, destinationInput.getId(), 4);
                        endConstraints.connect(
                                ((ConstraintLayout) ((NestedRowBinding) binding.optionsBinding).root).getId(), 3,
                                departureView.getId(), 4);
                        // Tying both top and bottom of each button to the destination's bottom
                        // edge centres the button on that edge.
                        endConstraints.connect(swapButton.getId(), 3, destinationInput.getId(), 4);
                        endConstraints.connect(swapButton.getId(), 4, destinationInput.getId(), 4);
                        endConstraints.connect(actionButton.getId(), 3, destinationInput.getId(), 4);
                        endConstraints.connect(actionButton.getId(), 4, destinationInput.getId(), 4);
                        endConstraints.connect(destinationOverlay.getId(), 3, destinationInput.getId(), 3);
                        endConstraints.connect(destinationOverlay.getId(), 4, destinationInput.getId(), 4);
                        endConstraints.connect(departureOverlay.getId(), 3, departureView.getId(), 3);
                        endConstraints.connect(departureOverlay.getId(), 4, departureView.getId(), 4);
                    }
                    // Reverses the three vias between the endpoints; a later connect on the same
                    // side replaces an earlier one, so departure's top, tied under the third via
                    // above, is replaced here. Example with endpoints swapped and vias A, B, C:
                    // destination, C, B, A, departure.
                    if (reorderAllVias) {
                        endConstraints.connect(firstViaInput.getId(), 3, secondViaInput.getId(), 4);
                        endConstraints.connect(secondViaInput.getId(), 3, thirdViaInput.getId(), 4);
                        endConstraints.connect(thirdViaInput.getId(), 3,
                                swapEndpoints ? destinationInput.getId() : departureView.getId(), 4);
                        endConstraints.connect(swapEndpoints ? departureView.getId() : destinationInput.getId(), 3,
                                firstViaInput.getId(), 4);
                    } else if (reorderTwoVias) {
                        // Two filled vias trade places and the empty third via goes below the
                        // first: top endpoint, second, first, third. Example: vias A, B become B,
                        // A.
                        endConstraints.connect(firstViaInput.getId(), 3, secondViaInput.getId(), 4);
                        endConstraints.connect(secondViaInput.getId(), 3,
                                swapEndpoints ? destinationInput.getId() : departureView.getId(), 4);
                        endConstraints.connect(thirdViaInput.getId(), 3, firstViaInput.getId(), 4);
                    }
                    endConstraints.applyTo(depDestView);
                    // onSwap fires right away, not when the 300 ms animation ends; with no
                    // callback set it is skipped.
                    DepDestViewCallback callback = depDestView.inputClickListener;
                    if (callback != null) {
                        callback.onSwap();
                    }
                }
                return;
            }
            case 2: {
                int value = DepDestView.DEFAULT_VALUE;
                depDestView.setViasEnabled(true);
                return;
            }
            case 3: {
                // Kinds 3, 4 and default each forward to one callback method and do nothing when
                // no callback is set.
                DepDestViewCallback callback = depDestView.inputClickListener;
                if (callback != null) {
                    callback.onStart();
                }
                return;
            }
            case 4: {
                DepDestViewCallback callback = depDestView.inputClickListener;
                if (callback != null) {
                    callback.onStop();
                }
                return;
            }
            default: {
                DepDestViewCallback callback = depDestView.inputClickListener;
                if (callback != null) {
                    callback.onResume();
                }
                return;
            }
        }
    }
}
