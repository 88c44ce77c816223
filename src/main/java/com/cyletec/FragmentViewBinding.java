/*
 * Holds the views of one of two layouts behind a single ViewBinding type. The constructor taking a
 * DepDestView root sets layoutVariant 0 and fills both the general fields and the typed alias
 * fields. The constructor taking a RelativeLayout root sets layoutVariant 1 and fills only the
 * general fields, leaving every alias null. Because the two layouts put different widget types
 * into the same general field, those fields are declared with common supertypes such as View,
 * ViewGroup or Object, and getRoot casts the root according to layoutVariant.
 */
package com.cyletec;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import ch.sbb.mobile.android.vnext.common.views.ConnectionTitleLineView;
import ch.sbb.mobile.android.vnext.common.views.DepDestView;
import ch.sbb.mobile.android.vnext.common.views.GradientProgressBar;
import ch.sbb.mobile.android.vnext.common.views.input.DepDestInputLayout;

import com.google.android.material.button.MaterialButton;

public final class FragmentViewBinding implements ViewBinding {

    /**
     * 0 for the DepDestView layout and 1 for the RelativeLayout layout; getRoot relies on it to
     * know the root's real type.
     */
    public final int layoutVariant;

    /**
     * A DepDestView in variant 0 and a RelativeLayout in variant 1, so the field can only be typed
     * as their shared ViewGroup parent.
     */
    public final ViewGroup root;
    /**
     * An ImageButton in variant 0, where it is also exposed as switchButton, and a TextView in
     * variant 1.
     */
    public final View closeButton;

	public final View headerContainer;
    public final View groupOrContentView;
    public final View viaInput;
    public final ImageView swapIcon;
    public final View departureInput;
    public final View destinationInput;
    public final View contentView;
    public final View titleLine;
    /**
     * A DepDestInputLayout, also exposed as via3Input, in variant 0 and a RelativeLayout in
     * variant 1.
     */
    public final ViewGroup thirdInput;
    public final View summaryView;
    public final View closeIcon;
    public final View confirmButton;
    public final ImageView departureIcon;
    public final View departureContainer;
    public final View departureProgress;
    /**
     * A FrameLayout in variant 0 and a LinearLayout in variant 1.
     */
    public final ViewGroup destinationContainer;
    public final ImageView destinationIcon;
    public final View destinationProgress;
    public final View backButton;
    public final View gradientProgress;
    /**
     * Typed as Object because it holds an InfosAndOffersBinding in variant 0 and a TextView in
     * variant 1; callers must check layoutVariant before casting.
     */
    public final Object infosAndOffers;

	public final View infoIcon;
	public final View toInput;

	/** The same views under the names DepDestView reads (set by the DepDestView constructor). */
	public ImageButton switchButton;
	public FrameLayout iconDepartureContainer;
	public ImageView iconDepartureImage;
	public ProgressBar iconDepartureLoading;
	public FrameLayout iconDestinationContainer;
	public ImageView iconDestinationImage;
	public ProgressBar iconDestinationLoading;
	public GradientProgressBar loadingIndicator;
	public InfosAndOffersBinding options;
	public View pearlCord;
	public ImageButton searchOnMapButton;
	public Group searchOnMapButtonGroup;
	public FrameLayout summary;
	public ConnectionTitleLineView summaryTitle;
	public View verticalSearchOnMapDivider;
	public DepDestInputLayout via1Input;
	public ImageView via1Icon;
	public DepDestInputLayout via2Input;
	public ImageView via2Icon;
	public DepDestInputLayout via3Input;
	public ImageView via3Icon;
	public MaterialButton viaToggleButton;


	public FragmentViewBinding(DepDestView rootView,
                               ImageButton closeButton,
                               DepDestInputLayout departureInput,
                               DepDestInputLayout destinationInput,
                               FrameLayout departureContainer,
                               ImageView departureIcon,
                               ProgressBar departureProgress,
                               FrameLayout destinationContainer,
                               ImageView destinationIcon,
                               ProgressBar destinationProgress,
                               GradientProgressBar gradientProgress,
                               InfosAndOffersBinding infosAndOffers,
                               View contentView,
                               ImageButton backButton,
                               Group summaryView,
                               FrameLayout headerContainer,
                               ConnectionTitleLineView titleLine,
                               View groupOrContentView,
                               DepDestInputLayout viaInput,
                               ImageView swapIcon,
                               DepDestInputLayout toInput,
                               ImageView infoIcon,
                               DepDestInputLayout thirdInput,
                               ImageView closeIcon,
                               MaterialButton confirmButton) {
		// Each alias set below starts out referring to the same object as one general field; the
		// pairing follows constructor position, not the names.
		this.layoutVariant = 0;
		this.root = rootView;
		this.closeButton = closeButton;
		this.departureInput = departureInput;
		this.destinationInput = destinationInput;
		this.departureContainer = departureContainer;
		this.departureIcon = departureIcon;
		this.departureProgress = departureProgress;
		this.destinationContainer = destinationContainer;
		this.destinationIcon = destinationIcon;
		this.destinationProgress = destinationProgress;
		this.gradientProgress = gradientProgress;
		this.infosAndOffers = infosAndOffers;
		this.contentView = contentView;
		this.backButton = backButton;
		this.summaryView = summaryView;
		this.headerContainer = headerContainer;
		this.titleLine = titleLine;
		this.groupOrContentView = groupOrContentView;
		this.viaInput = viaInput;
		this.swapIcon = swapIcon;
		this.toInput = toInput;
		this.infoIcon = infoIcon;
		this.thirdInput = thirdInput;
		this.closeIcon = closeIcon;
		this.confirmButton = confirmButton;
		// closeButton and switchButton are one view; likewise contentView is pearlCord, backButton
		// is searchOnMapButton and summaryView is searchOnMapButtonGroup.
		this.switchButton = closeButton;
		this.iconDepartureContainer = departureContainer;
		this.iconDepartureImage = departureIcon;
		this.iconDepartureLoading = departureProgress;
		this.iconDestinationContainer = destinationContainer;
		this.iconDestinationImage = destinationIcon;
		this.iconDestinationLoading = destinationProgress;
		this.loadingIndicator = gradientProgress;
		this.options = infosAndOffers;
		this.pearlCord = contentView;
		this.searchOnMapButton = backButton;
		this.searchOnMapButtonGroup = summaryView;
		// headerContainer is summary, titleLine is summaryTitle and groupOrContentView is
		// verticalSearchOnMapDivider, so the general names say little about these views.
		this.summary = headerContainer;
		this.summaryTitle = titleLine;
		this.verticalSearchOnMapDivider = groupOrContentView;
		// The via rows map in order: viaInput and swapIcon are via1, toInput and infoIcon are
		// via2, thirdInput and closeIcon are via3, and confirmButton is viaToggleButton.
		this.via1Input = viaInput;
		this.via1Icon = swapIcon;
		this.via2Input = toInput;
		this.via2Icon = infoIcon;
		this.via3Input = thirdInput;
		this.via3Icon = closeIcon;
		this.viaToggleButton = confirmButton;
	}

	public FragmentViewBinding(RelativeLayout rootView,
                               TextView closeButton,
                               TextView backButton,
                               TextView departureInput,
                               TextView destinationInput,
                               TextView viaInput,
                               TextView toInput,
                               RelativeLayout thirdInput,
                               ImageView departureIcon,
                               TextView departureContainer,
                               LinearLayout destinationContainer,
                               Button headerContainer,
                               Button infoIcon,
                               LinearLayout closeIcon,
                               ImageView destinationIcon,
                               Button departureProgress,
                               TextView destinationProgress,
                               TextView gradientProgress,
                               TextView infosAndOffers,
                               Button contentView,
                               ScrollView groupOrContentView,
                               TextView summaryView,
                               ImageView swapIcon,
                               TextView titleLine,
                               RelativeLayout confirmButton) {
		// This layout fills no alias fields, so switchButton, via1Input and the rest stay null;
		// only the general fields are usable on a variant-1 binding.
		this.layoutVariant = 1;
		this.root = rootView;
		this.closeButton = closeButton;
		this.backButton = backButton;
		this.departureInput = departureInput;
		this.destinationInput = destinationInput;
		this.viaInput = viaInput;
		this.toInput = toInput;
		this.thirdInput = thirdInput;
		this.departureIcon = departureIcon;
		this.departureContainer = departureContainer;
		this.destinationContainer = destinationContainer;
		this.headerContainer = headerContainer;
		this.infoIcon = infoIcon;
		this.closeIcon = closeIcon;
		this.destinationIcon = destinationIcon;
		// Here departureProgress holds a Button, and destinationProgress and gradientProgress hold
		// TextViews, unlike the progress views of variant 0, so any cast must follow
		// layoutVariant.
		this.departureProgress = departureProgress;
		this.destinationProgress = destinationProgress;
		this.gradientProgress = gradientProgress;
		this.infosAndOffers = infosAndOffers;
		this.contentView = contentView;
		this.groupOrContentView = groupOrContentView;
		this.summaryView = summaryView;
		this.swapIcon = swapIcon;
		this.titleLine = titleLine;
		this.confirmButton = confirmButton;
	}

    @Override
    public final View getRoot() {
        // Each constructor stores the root type its variant expects, so the cast in each branch
        // matches the stored object.
        switch (this.layoutVariant) {
            case 0:
                return (DepDestView) this.root;
            default:
                return (RelativeLayout) this.root;
        }
    }
}
