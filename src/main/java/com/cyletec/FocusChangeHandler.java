/*
 * One focus listener type serves several screens: kind selects a branch, and that branch casts
 * target and extra to its own types, so a mismatched triple fails with ClassCastException when
 * focus changes. Kind 0 shows an extra icon and arrow-key cursor movement only while focused, then
 * forwards the event to the layout's own listener. Kind 1 drives the departure/destination view:
 * it animates the height, slides two buttons, sets the keyboard action, clears status-label text
 * and notifies the view's actions listener. Kinds 2, 3 and any other value push the current search
 * text to a places view model and load suggestions when focus arrives.
 */
package com.cyletec;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.method.ArrowKeyMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import ch.sbb.mobile.android.vnext.common.views.DepDestViewActions;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;
import ch.sbb.mobile.android.vnext.uicomponents.views.input.SbbTextInputLayout;

import com.google.android.material.button.MaterialButton;

import java.util.Iterator;
import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Values 0 to 3 have their own branches, and any other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public FocusChangeHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                ItemViewBinding binding = (ItemViewBinding) this.target;
                DepDestInputLayout layout = (DepDestInputLayout) this.extra;
                int flags = DepDestInputLayout.DEFAULT_FLAGS;
                // The extra view is visible only while focused and is removed from layout
                // otherwise.
                int visibility = hasFocus ? View.VISIBLE : View.GONE;
                ((ImageView) binding.extraView).setVisibility(visibility);
                // The layout's own listener is called after the icon has changed and before the
                // movement method is set.
                View.OnFocusChangeListener listener = layout.focusChangeListener;
                if (listener != null) {
                    listener.onFocusChange(view, hasFocus);
                }
                ((EditText) binding.secondaryView).setMovementMethod(hasFocus ? ArrowKeyMovementMethod.getInstance() : null);
                return;
            }
            case 1: {
                DepDestView view2 = (DepDestView) this.target;
                Context context = (Context) this.extra;
                // When options are shown, the focused height is the maximum minus the summary and
                // separator heights: a max of 400, a summary of 60 and a separator of 8 give 332.
                int extraOffset = view2.getShowOptions()
                        ? (view2.summaryHeight + view2.separatorHeight)
                        : 0;
                FragmentViewBinding fragmentBinding = view2.binding;
                if (hasFocus) {
                    view2.animateHeightTo(view2.getDepDestMaxHeight() - extraOffset, 300L);
                } else {
                    int layoutHeight = view2.getLayoutParams().height;
                    int maxHeight = view2.getDepDestMaxHeight();
                    // On focus loss the view grows back to the maximum only if its height still
                    // equals the focused target; any other height is left as is.
                    if (layoutHeight == maxHeight - extraOffset) {
                        view2.animateHeightTo(maxHeight, 300L);
                    }
                }

                ImageButton swapButton = fragmentBinding.switchButton;
                // Starting from the current translation lets a slide that is still running
                // continue from where it stopped.
                float startX = swapButton.getTranslationX();
                // Listeners are removed from the previous animator before it is replaced, so it
                // can no longer move the button.
                view2.alphaAnimator.removeAllUpdateListeners();
                float endX;
                if (hasFocus) {
                    float width = swapButton.getWidth();
                    ViewGroup.LayoutParams lp = swapButton.getLayoutParams();
                    int marginEnd = 0;
                    if (lp instanceof ViewGroup.MarginLayoutParams) {
                        marginEnd = ((ViewGroup.MarginLayoutParams) lp).getMarginEnd();
                    }
                    // On focus the button slides by its width plus its end margin (48 + 8 = 56),
                    // and on blur it returns to 0.
                    endX = width + (float) marginEnd;
                } else {
                    endX = 0.0f;
                }
                ValueAnimator SwapButtonTranslate = ValueAnimator.ofFloat(startX, endX);

                SwapButtonTranslate.getClass();
                view2.alphaAnimator = SwapButtonTranslate;
                // The switch-button animator gets a ButtonTranslationListener in mode 1, and the
                // via toggle below gets mode 0.
                SwapButtonTranslate.addUpdateListener(new ButtonTranslationListener(fragmentBinding, 1));
                view2.alphaAnimator.setInterpolator(new LinearInterpolator());
                view2.alphaAnimator.setDuration(300L);
                view2.alphaAnimator.start();
                // The same slide is repeated for the via toggle button, whose animator is stored
                // in scaleAnimator.
                MaterialButton button = fragmentBinding.viaToggleButton;
                startX = button.getTranslationX();
                view2.scaleAnimator.removeAllUpdateListeners();
                if (hasFocus) {
                    float width2 = button.getWidth();
                    ViewGroup.LayoutParams lp2 = button.getLayoutParams();
                    int marginEnd2 = 0;
                    if (lp2 instanceof ViewGroup.MarginLayoutParams) {
                        marginEnd2 = ((ViewGroup.MarginLayoutParams) lp2).getMarginEnd();
                    }
                    endX = width2 + (float) marginEnd2;
                } else {
                    endX = 0.0f;
                }
                ValueAnimator MyLocationTranslate = ValueAnimator.ofFloat(startX, endX);
                MyLocationTranslate.getClass();
                view2.scaleAnimator = MyLocationTranslate;
                MyLocationTranslate.addUpdateListener(new ButtonTranslationListener(fragmentBinding, 0));
                view2.scaleAnimator.setInterpolator(new LinearInterpolator());
                view2.scaleAnimator.setDuration(300L);
                view2.scaleAnimator.start();
                if (hasFocus) {
                    view2.updateEditTextPadding();
                    ViewParent parent = view.getParent();
                    parent.getClass();
                    // Assumes the focused field's parent is a DepDestInputLayout and resolves
                    // which slot (departure or destination) it fills.
                    DepDestView.InputSlot slot = view2.getSlotOf((DepDestInputLayout) parent);

                    EditText editText = (EditText) view;
                    String enteredText = editText.getText().toString();
                    int imeOptions;
                    // Uses IME_ACTION_DONE (6) when the other slot already has text and
                    // IME_ACTION_NEXT (5) otherwise. Focusing departure while destination is
                    // filled therefore offers Done.
                    if ((slot == DepDestView.InputSlot.DEPARTURE && !view2.getInputLayout(DepDestView.InputSlot.DESTINATION).isTextEmpty())
                            || (slot == DepDestView.InputSlot.DESTINATION && !view2.getInputLayout(DepDestView.InputSlot.DEPARTURE).isTextEmpty())) {
                        imeOptions = 6;
                    } else {
                        imeOptions = 5;
                    }
                    editText.setImeOptions(imeOptions);
                    // If the field holds exactly the display label of a location status, the label
                    // is cleared and the slot reset to DEFAULT. Statuses with id -1 have no label
                    // and are skipped, and a match returns without notifying the actions listener.
                    EnumEntries statuses = DepDestView.LocationStatus.getEntries();
                    if (statuses == null || !statuses.isEmpty()) {
                        Iterator iterator = statuses.iterator();
                        while (iterator.hasNext()) {
                            DepDestView.LocationStatus status = (DepDestView.LocationStatus) iterator.next();
                            if (status.getDisplayNameResourceId() != -1) {
                                String statusText = context.getString(status.getDisplayNameResourceId());
                                if (Intrinsics.areEqual(statusText, enteredText)) {
                                    editText.getText().clear();
                                    view2.setLocationState(DepDestView.LocationStatus.DEFAULT, slot, false);
                                    return;
                                }
                            }
                        }
                    }
                    // Otherwise the listener gets onInputFocused, with a flag for empty text, and
                    // then onSearchTextChanged for the same slot and text. Without a listener
                    // nothing is sent.
                    DepDestViewActions actions = view2.getAfterTextChangedListener();
                    if (actions != null) {
                        boolean isBlank = enteredText.length() == 0;
                        actions.onInputFocused(isBlank, slot, enteredText);
                        actions.onSearchTextChanged(slot, enteredText);
                        return;
                    }
                    return;
                } else if (view2.getHasFocusedInput()) {
                    DepDestViewActions actions = view2.getAfterTextChangedListener();
                    if (actions != null) {
                        actions.onFocusLost();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            case 2: {
                AddTileDialogFragment fragment = (AddTileDialogFragment) this.target;
                AddTileBinding tileBinding = (AddTileBinding) this.extra;
                String str = AddTileDialogFragment.CANONICAL_NAME;
                // Only focus gain acts: a null search text is sent as "" with flag false, first to
                // updateSearchText and then to loadSuggestions. Focus loss does nothing here.
                if (hasFocus) {
                    ListPlacesViewModel viewModel = fragment.getViewModel();
                    String text = tileBinding.searchInput.getText();
                    if (text == null) {
                        text = "";
                    }
                    viewModel.updateSearchText(text, false);
                    ListPlacesViewModel viewModel2 = fragment.getViewModel();
                    String text2 = tileBinding.searchInput.getText();
                    String str2 = text2 != null ? text2 : "";
                    viewModel2.loadSuggestions(str2, false);
                    return;
                }
                return;
            }
            // 3: the problem report's station input, back from FocusChangeHandlerLibrary (its
            // search input and result list are this binding's station input and place list).
            case 3: {
                EasyRideReportFragment fragment = (EasyRideReportFragment) this.target;
                DialogEasyRideSavBinding binding = (DialogEasyRideSavBinding) this.extra;
                String str = EasyRideReportFragment.keyPrefix;
                // Same sequence as kind 2 but with flag true.
                if (hasFocus) {
                    ListPlacesViewModel viewModel = fragment.getViewModel();
                    String text = binding.chooseStationInput.getText();
                    String str2 = text != null ? text : "";
                    viewModel.updateSearchText(str2, true);
                    ListPlacesViewModel viewModel2 = fragment.getViewModel();
                    String text2 = binding.chooseStationInput.getText();
                    String str3 = text2 != null ? text2 : "";
                    viewModel2.loadSuggestions(str3, true);
                }
                // While focused, the station input is raised to the dp4 elevation and the
                // pick-location layout is shown. Both are reset on blur.
                float elevation = hasFocus ? fragment.getResources().getDimension(ch.sbb.mobile.android.vnext.R.dimen.dp4) : 0.0f;
                binding.chooseStationInput.setElevation(elevation);
                binding.pickLocationLayout.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                return;
            }
            default: {
                SearchMapPlaceFragment fragment = (SearchMapPlaceFragment) this.target;
                FragmentSearchMapPlaceBinding searchBinding = (FragmentSearchMapPlaceBinding) this.extra;
                String str = SearchMapPlaceFragment.CANONICAL_NAME;
                // Same as kind 2 for the map search fragment's text input; focus loss does
                // nothing.
                if (hasFocus) {
                    ListPlacesViewModel viewModel = fragment.getViewModel();
                    String text = searchBinding.textInput.getText();
                    String str2 = text != null ? text : "";
                    viewModel.updateSearchText(str2, false);
                    ListPlacesViewModel viewModel2 = fragment.getViewModel();
                    String text2 = searchBinding.textInput.getText();
                    String str3 = text2 != null ? text2 : "";
                    viewModel2.loadSuggestions(str3, false);
                }
                return;
            }
        }
    }
}
