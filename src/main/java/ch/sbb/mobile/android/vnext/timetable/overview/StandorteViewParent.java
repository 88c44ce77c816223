/*
 * Provides an overlay view with a toolbar and five location input rows (from, to and three vias)
 * that a host screen shows and hides around a location search. The constructor inflates the
 * layout, and onFinishInflate binds the rows and wires their click and delete callbacks. For that
 * reason setForDepartureTable and the listener setters only work after inflation. show() fills the
 * rows from the host's search model, chooses which rows are visible, and focuses one row through
 * activateLayout. activeType and activeLayout track the focused row across calls, and hide()
 * clears activeLayout. Back, navigation and delete actions end in host callbacks, usually followed
 * by dismiss().
 */
package ch.sbb.mobile.android.vnext.timetable.overview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.cyletec.AccessibilityUtils;
import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.common.tracking.ViewTrackingPage;
import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.StandortModel;
import ch.sbb.mobile.android.vnext.timetable.suggestions.StandorteLayout;
import ch.sbb.mobile.android.vnext.timetable.suggestions.SuggestionListeners;

import java.util.List;

import locationsearch.LocationEvent;
import locationsearch.StandorteType;

import locationinput.LocationModel;

public class StandorteViewParent extends RelativeLayout {
    /**
     * Obtained once at construction and used by show() to record a view of the location
     * suggestions page.
     */
    private final AppComponent tracker = AdvertisementHelperProvider.getAppComponent();
    /**
     * Set by updateLayouts and setActiveLayout; onSearchShown re-focuses it, and onBackPressed
     * chooses its behaviour from it.
     */
    private StandorteType activeType;
    private Resources resources;
    private StandorteParentListener parentListener;
    private StandorteLayout fromLayout;
    private StandorteLayout toLayout;
    private StandorteLayout via1Layout;
    private StandorteLayout via2Layout;
    private StandorteLayout via3Layout;
    /**
     * The row that currently has focus; it is null before the first activation and after hide().
     */
    private StandorteLayout activeLayout;
    private SuggestionListeners.LocationChangedListener locationListener;
    /**
     * Makes focusDeparture and focusDestination use the departure-table types instead of DEPARTURE
     * and DESTINATION.
     */
    private boolean forDepartureTable;

    public StandorteViewParent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Type names count from zero and row layouts from one, so VIA0 focuses via1Layout, VIA1
     * via2Layout and VIA2 via3Layout.
     */
    private void focusVia0() {
        activateLayout(StandorteType.VIA0);
    }

    private void focusVia1() {
        activateLayout(StandorteType.VIA1);
    }

    private void focusVia2() {
        activateLayout(StandorteType.VIA2);
    }

    /**
     * Via types hide the from and to rows so only via rows show. A via row is shown when it
     * already has a value or when it is the row being edited. Example: one via and type VIA1 gives
     * via1 with vias[0]'s name, via2 shown empty for input, and via3 hidden. Without a model, only
     * from and to can show.
     */
    private void updateLayouts(StandorteType type) {
        boolean showVia1 = false;
        boolean showVia2 = false;
        boolean showVia3 = false;
        boolean showFromTo = true;

        switch (type) {
            case VIA0:
            case VIA1:
            case VIA2:
                showFromTo = false;
        }

        StandorteSearchViewModel model = getModel();
        if (model != null) {
            StandortModel departureLocation = model.getDepartureLocation();
            String departureText = "";
            // The stored name is shown only for a location with NORMAL status or with no item
            // type; otherwise the row is cleared to an empty string.
            if (departureLocation != null
                    && (departureLocation.getStatus() == StandortModel.Status.NORMAL || departureLocation.getItemType() == null)) {
                departureText = departureLocation.getDisplayName();
            }
            fromLayout.setInputText(departureText);
            StandortModel destinationLocation = model.getDestinationLocation();
            String destinationText = "";
            if (destinationLocation != null
                    && (destinationLocation.getStatus() == StandortModel.Status.NORMAL || destinationLocation.getItemType() == null)) {
                destinationText = destinationLocation.getDisplayName();
            }
            toLayout.setInputText(destinationText);
            // getVias must return a list, not null, because its size is read directly.
            List<StandortModel> vias = model.getVias();
            if (vias.size() > 0 || type == StandorteType.VIA0) {
                showVia1 = true;
                String via = "";
                if (vias.size() > 0) {
                    via = vias.get(0).getDisplayName();
                }
                via1Layout.setInputText(via);
            }
            if (vias.size() > 1 || type == StandorteType.VIA1) {
                showVia2 = true;
                String via = "";
                if (vias.size() > 1) {
                    via = vias.get(1).getDisplayName();
                }
                via2Layout.setInputText(via);
            }
            if (vias.size() > 2 || type == StandorteType.VIA2) {
                showVia3 = true;
                String via = "";
                if (vias.size() > 2) {
                    via = vias.get(2).getDisplayName();
                }
                via3Layout.setInputText(via);
            }
        }
        setVisible(fromLayout, showFromTo);
        setVisible(toLayout, showFromTo);
        setVisible(via1Layout, showVia1);
        setVisible(via2Layout, showVia2);
        setVisible(via3Layout, showVia3);

        // Every row refreshes after its visibility is set, including rows that were just hidden.
        fromLayout.refreshState();
        toLayout.refreshState();
        via1Layout.refreshState();
        via2Layout.refreshState();
        via3Layout.refreshState();
        activeType = type;
    }

    /**
     * Maps a type to its row and records it as the active type. Both departure variants share
     * fromLayout, and both destination variants share toLayout.
     */
    private void setActiveLayout(StandorteType type) {
        switch (type) {
            case DEPARTURE:
            case DEPARTURE_TABLE_DEPARTURE:
                activeLayout = fromLayout;
                break;
            case DESTINATION:
            case DEPARTURE_TABLE_DIRECTION:
                activeLayout = toLayout;
                break;
            case VIA0:
                activeLayout = via1Layout;
                break;
            case VIA1:
                activeLayout = via2Layout;
                break;
            case VIA2:
                activeLayout = via3Layout;
                break;
        }
        activeType = type;
    }

    private void setVisible(View view, boolean visible) {
        // GONE rather than INVISIBLE, so hidden rows take no space; setVisibility is only called
        // when the value actually differs.
        int visibility = (visible ? VISIBLE : GONE);
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Returns null when no parent listener is set, so every caller checks the result.
     */
    private StandorteSearchViewModel getModel() {
        return parentListener != null ? parentListener.getSearchModel() : null;
    }

    private void dismiss() {
        if (parentListener != null) {
            parentListener.onDismiss();
        }
    }

    /**
     * The third argument goes to setFixed unchanged: true for the normal from and to rows, false
     * for the vias and the departure-table rows.
     */
    private LocationModel createLocationModel(String displayName, StandorteType type, boolean changeable) {
        LocationModel locationModel = new LocationModel();
        locationModel.setDisplayName(displayName);
        locationModel.setFixed(changeable);
        locationModel.setType(type);
        return locationModel;
    }

    private void onNavigationClick(View view) {
        dismiss();
    }

    private void onHomeClick(View view) {
        if (parentListener != null) {
            parentListener.onHomeClicked();
        }
    }

    private void onVia0Deleted() {
        notifyViaDeleted(0);
    }

    private void onVia1Deleted() {
        notifyViaDeleted(1);
    }

    private void onVia2Deleted() {
        notifyViaDeleted(2);
    }

    /**
     * Sends an event with a null location for the direction row, then closes the overlay.
     * locationListener must already be set through setLocationChangedListener.
     */
    private void onDirectionCleared() {
        locationListener.onLocationChanged(new LocationEvent(null, StandorteType.DEPARTURE_TABLE_DIRECTION));
        dismiss();
    }

    /**
     * The overlay is dismissed after a delete even when no parent listener is set to receive the
     * index.
     */
    private void notifyViaDeleted(int index) {
        if (parentListener != null) {
            parentListener.onViaDeleted(index);
        }
        dismiss();
    }

    private void focusDeparture() {
        activateLayout(forDepartureTable ? StandorteType.DEPARTURE_TABLE_DEPARTURE : StandorteType.DEPARTURE);
    }

    /**
     * Runs after updateLayouts has stored the requested type, so activateLayout(activeType)
     * focuses that row; the announcement needs both a listener and a fragment.
     */
    private void onSearchShown() {
        if (parentListener != null) {
            Fragment fragment = parentListener.getFragment();
            if (fragment != null) {
                AccessibilityUtils.announce(fragment, resources.getString(R.string.accessibility_searchmask_shown));
            }
        }
        activateLayout(activeType);
    }

    private void activateLayout(StandorteType standorteType) {
        // When the requested row is already active, with its suggestions visible and its input
        // active, nothing is redone, which avoids deactivating and reactivating the same row.
        if (standorteType == activeType && activeLayout != null && activeLayout.isSuggestionListVisible() && activeLayout.isInputActive()) {
            return;
        }
        // The previous row is deactivated before the switch, so at most one row is active at a
        // time.
        if (activeLayout != null) {
            activeLayout.deactivate();
        }
        setActiveLayout(standorteType);
        activeLayout.activate();
    }

    private void focusDestination() {
        activateLayout(forDepartureTable ? StandorteType.DEPARTURE_TABLE_DIRECTION : StandorteType.DESTINATION);
    }

    /**
     * Order matters: updateLayouts sets activeType before onSearchShown reads it, and the view
     * becomes visible before a row is activated.
     */
    public void show(StandorteType standorteType) {
        updateLayouts(standorteType);
        setVisibility(VISIBLE);
        onSearchShown();
        tracker.trackView(ViewTrackingPage.LOCATION_SUGGESTIONS);
    }

    /**
     * Runs after the constructor, so resources is already set for the navigation description.
     * Toolbar, home icon and title are excluded from accessibility. Each row starts with a
     * normal-mode type; setForDepartureTable can later replace the from and to setup.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fromLayout = findViewById(R.id.from);
        toLayout = findViewById(R.id.to);
        via1Layout = findViewById(R.id.via1);
        via2Layout = findViewById(R.id.via2);
        via3Layout = findViewById(R.id.via3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleTextView = toolbar.findViewById(R.id.toolbarTitle);
        ImageView homeIcon = toolbar.findViewById(R.id.homeIcon);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolbar.setNavigationContentDescription(resources.getString(R.string.accessibility_searchmask_close));
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        homeIcon.setOnClickListener(this::onHomeClick);
        titleTextView.setText(R.string.label_verbindungen);
        ViewCompat.setImportantForAccessibility(toolbar, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewCompat.setImportantForAccessibility(homeIcon, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
        ViewCompat.setImportantForAccessibility(titleTextView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);

        fromLayout.addClickDelegate(this::focusDeparture);
        toLayout.addClickDelegate(this::focusDestination);
        via1Layout.addClickDelegate(this::focusVia0);
        via2Layout.addClickDelegate(this::focusVia1);
        via3Layout.addClickDelegate(this::focusVia2);
        via1Layout.setDeleteClicked(this::onVia0Deleted);
        via2Layout.setDeleteClicked(this::onVia1Deleted);
        via3Layout.setDeleteClicked(this::onVia2Deleted);
        Context context = getContext();
        fromLayout.setup(context, createLocationModel("", StandorteType.DEPARTURE, true));
        toLayout.setup(context, createLocationModel("", StandorteType.DESTINATION, true));
        via1Layout.setup(context, createLocationModel("", StandorteType.VIA0, false));
        via2Layout.setup(context, createLocationModel("", StandorteType.VIA1, false));
        via3Layout.setup(context, createLocationModel("", StandorteType.VIA2, false));
    }

    /**
     * Only true re-sets the from and to rows with departure-table types and adds the clear action
     * to the direction row; false only changes the flag, and the rows keep their current setup.
     */
    public void setForDepartureTable(boolean departureTable) {
        this.forDepartureTable = departureTable;
        if (departureTable) {
            fromLayout.setup(getContext(), createLocationModel("", StandorteType.DEPARTURE_TABLE_DEPARTURE, false));
            toLayout.setup(getContext(), createLocationModel("", StandorteType.DEPARTURE_TABLE_DIRECTION, false));
            toLayout.setDeleteClicked(this::onDirectionCleared);
        }
    }

    /**
     * Kept here as well, because onDirectionCleared calls the listener directly instead of going
     * through a row.
     */
    public void setLocationChangedListener(SuggestionListeners.LocationChangedListener locationListener) {
        this.locationListener = locationListener;
        fromLayout.setLocationChangedListener(locationListener);
        toLayout.setLocationChangedListener(locationListener);
        via1Layout.setLocationChangedListener(locationListener);
        via2Layout.setLocationChangedListener(locationListener);
        via3Layout.setLocationChangedListener(locationListener);
    }

    public void setParentListener(StandorteParentListener parentListener) {
        this.parentListener = parentListener;
    }

    public void setStandortListener(StandorteLayout.SuggestionListener standortListener) {
        fromLayout.setListener(standortListener);
        toLayout.setListener(standortListener);
        via1Layout.setListener(standortListener);
        via2Layout.setListener(standortListener);
        via3Layout.setListener(standortListener);
    }

    /**
     * Announces the closing and then hides the active row before running the callback; with no
     * active row, the callback runs at once.
     */
    public void hide(Runnable runnable) {
        if (parentListener != null) {
            Fragment fragment = parentListener.getFragment();
            if (fragment != null) {
                AccessibilityUtils.announce(fragment, resources.getString(R.string.accessibility_searchmask_closed));
            }
        }
        if (activeLayout != null) {
            activeLayout.hideThen(runnable);
            // without a layout transition there is no animation end to wait for
            if (activeLayout.getLayoutTransition() == null) {
                runnable.run();
            }
            // Clearing activeLayout means the next activateLayout neither skips nor deactivates
            // the hidden row.
            activeLayout = null;
        } else {
            runnable.run();
        }
    }

    /**
     * Does nothing unless a row was active. Back from the departure row moves focus to the
     * destination row when there is no destination or its display name is the empty string. Every
     * other active type, or a departure with a destination, closes the overlay. If there is no
     * search model, departure also closes.
     */
    public void onBackPressed() {
        if (activeLayout != null) {
            activeLayout.deactivate();
        }
        if (activeLayout != null) {
            switch (activeType) {
                case VIA0:
                case VIA1:
                case VIA2:
                case DEPARTURE_TABLE_DEPARTURE:
                case DEPARTURE_TABLE_DIRECTION:
                case DESTINATION:
                    dismiss();
                    break;
                case DEPARTURE:
                    StandorteSearchViewModel model = getModel();
                    if (model != null) {
                        StandortModel loc = model.getDestinationLocation();
                        if (loc == null || "".equals(loc.getDisplayName())) {
                            activateLayout(StandorteType.DESTINATION);
                            break;
                        }
                    }
                    dismiss();
                    break;
            }
        }
    }

    /**
     * Inflates the overlay into this view and caches resources, which onFinishInflate, show and
     * hide all read.
     */
    public StandorteViewParent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_searchmask_overlay, this);
        resources = getResources();
    }

    /**
     * Callbacks the host screen supplies. getSearchModel and getFragment may return null, and the
     * callers above check both before use.
     */
    public interface StandorteParentListener {
        void onDismiss();

        void onViaDeleted(int index);

        void onHomeClicked();

        StandorteSearchViewModel getSearchModel();

        Fragment getFragment();
    }
}
