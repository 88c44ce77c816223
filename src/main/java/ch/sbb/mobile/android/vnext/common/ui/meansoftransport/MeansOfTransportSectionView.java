/*
 * Means-of-transport filter section: a hierarchical group plus four simple rows, with a reset
 * action that toggles between selecting all and deselecting all. getFilter returns null when
 * everything is selected and otherwise a list of the selected transports, which may be empty;
 * applyFilter accepts the same convention. Every row change, programmatic or tapped, ends in
 * notifyChanged, which refreshes the reset label and runs the change listener. Only taps are
 * tracked.
 */
package ch.sbb.mobile.android.vnext.common.ui.meansoftransport;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider;
import ch.sbb.mobile.android.vnext.common.AppComponent;
import ch.sbb.mobile.android.vnext.common.tracking.TouchAdvancedSettings;
import ch.sbb.mobile.android.vnext.common.ui.ActionItem;
import ch.sbb.mobile.android.vnext.sbbresources.R;
import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport;

import java.util.LinkedList;
import java.util.List;

public class MeansOfTransportSectionView extends LinearLayout {
    ActionItem resetItem;
    MeansOfTransportHierarchicalSettingItem hierarchicalItem;
    List<MeansOfTransportSettingItem> itemList;
    private Runnable changeListener;

    private final AppComponent tracker = AdvertisementHelperProvider.getAppComponent();

    public MeansOfTransportSectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeansOfTransportSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_means_of_transport_settings, this);
    }

    private static boolean isSelected(MeansOfTransportSettingItem item) {
        return item.getValue() != null;
    }

    private static boolean isUnselected(MeansOfTransportSettingItem item) {
        return item.getValue() == null;
    }

    /**
     * When everything is already selected, an empty list unchecks every row; otherwise null checks
     * every row.
     */
    private void onResetClicked(View view) {
        if (!allSelected()) {
            applyFilter(null);
            tracker.track(TouchAdvancedSettings.selectAllTransport);
        } else {
            // apply empty filter (no transport is matching)
            applyFilter(new LinkedList<>());
            tracker.track(TouchAdvancedSettings.deselectAllTransport);
        }
    }

    /**
     * Runs once per row change, so a single applyFilter call triggers it once for each row.
     */
    private void notifyChanged() {
        updateResetText();
        if (changeListener != null) {
            changeListener.run();
        }
    }

    /**
     * Reached only for parent-row changes in the hierarchical group, which the group forwards
     * before updating its children.
     */
    private void onUserChanged(Pair<Boolean, MeansOfTransport> changeData) {
        boolean isSelected = changeData.first;
        MeansOfTransport changedItem = changeData.second;

        tracker.track(TouchAdvancedSettings.forVisibility(isSelected, changedItem.getFilter()));
    }

    /**
     * Programmatic changes skip tracking, but the callback always runs so the label and listener
     * stay current.
     */
    private void onItemChanged(Runnable callback, boolean isChecked, MeansOfTransport transport, boolean isAction) {
        if (isAction) {
            tracker.track(TouchAdvancedSettings.forVisibility(isChecked, transport.getFilter()));
        }
        callback.run();
    }

    /**
     * The label names what the next reset click will do.
     */
    private void updateResetText() {
        if (!allSelected()) {
            resetItem.setText(R.string.label_means_of_transport_select_all);
        } else {
            resetItem.setText(R.string.label_means_of_transport_disselect_all);
        }
    }

    /**
     * True if any simple row or any hierarchical child is checked; the group's parent row is not
     * consulted.
     */
    public boolean hasAnySelection() {
        return itemList
                .stream()
                .anyMatch(MeansOfTransportSectionView::isSelected)
                || hierarchicalItem.anyChildSelected();
    }

    // return empty filter if no item is selected, return null if all items are selected
    public List<MeansOfTransport> getFilter() {
        // null stands for "no restriction". Example: only two simple rows checked gives a list of
        // those two transports, and nothing checked gives an empty list.
        if (allSelected()) {
            return null;
        } else {
            // Hierarchical children come first, then simple rows in itemList order.
            List<MeansOfTransport> newFilter = new LinkedList<>(hierarchicalItem.getFilter());

            for (MeansOfTransportSettingItem simpleTypedMeansOfTransport : itemList) {
                MeansOfTransport value = simpleTypedMeansOfTransport.getValue();
                if (value != null) {
                    newFilter.add(value);
                }
            }
            return newFilter;
        }
    }

    /**
     * Both the simple rows and the hierarchical children must all be checked.
     */
    public boolean allSelected() {
        return itemList
                .stream()
                .noneMatch(MeansOfTransportSectionView::isUnselected) && hierarchicalItem.allChildrenSelected();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        hierarchicalItem = findViewById(R.id.filter_zug_parent);
        itemList = new LinkedList<>();
        itemList.add(findViewById(R.id.filter_bus));
        itemList.add(findViewById(R.id.filter_schiff));
        itemList.add(findViewById(R.id.filter_seilbahn));
        itemList.add(findViewById(R.id.filter_tram_metro));

        resetItem = findViewById(R.id.reset_filter);
        resetItem.setOnClickListener(this::onResetClicked);

        // One Runnable is shared so the group and the simple rows report through the same
        // notifyChanged.
        Runnable callback = this::notifyChanged;
        hierarchicalItem.setOnChangeListener(callback);
        hierarchicalItem.setOnUserChangedSettingListener(this::onUserChanged);

        for (MeansOfTransportSettingItem item : itemList) {
            item.setListener((c, t, a) -> onItemChanged(callback, c, t, a));
        }
    }

    /**
     * The group is updated before the simple rows; each row checks itself if the filter is null or
     * contains its transport.
     */
    public void applyFilter(List<MeansOfTransport> filter) {
        hierarchicalItem.applyFilter(filter);
        for (MeansOfTransportSettingItem item : itemList) {
            item.updateCheckedFromFilter(filter);
        }
    }

    public void setListener(Runnable onChangedListener) {
        changeListener = onChangedListener;
    }
}
