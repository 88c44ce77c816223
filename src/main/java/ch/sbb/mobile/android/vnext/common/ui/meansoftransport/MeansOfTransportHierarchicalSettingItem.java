/*
 * Groups one parent row with the child rows found among this layout's direct children when
 * inflation finishes. Each child change recomputes the parent's selection state (all, any or
 * none), and a parent change pushes one checked state to every child. setOnChangeListener wraps
 * each child's existing listener, so the parent update still runs, then forwards user taps and
 * runs a callback. It must therefore be called after inflation, or there are no children to wrap.
 * getFilter and applyFilter convert between checked children and a transport list.
 */
package ch.sbb.mobile.android.vnext.common.ui.meansoftransport;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ch.sbb.mobile.android.vnext.common.ui.SelectionMode;
import ch.sbb.mobile.android.vnext.timetable.models.MeansOfTransport;

import listeners.OnMeansOfTransportChangedListener;

import j$.util.function.Consumer;

import java.util.LinkedList;
import java.util.List;

public class MeansOfTransportHierarchicalSettingItem extends LinearLayout {

    private MeansOfTransportSettingItemParent parentItem;
    /**
     * Filled in onFinishInflate from direct children only; nested rows are not collected.
     */
    private List<MeansOfTransportChildSettingItem> childItems = new LinkedList<>();
    private Consumer<Pair<Boolean, MeansOfTransport>> userChangedListener;

    public MeansOfTransportHierarchicalSettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeansOfTransportHierarchicalSettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passes isAction false, so these changes are not forwarded as user changes, but each one
     * still re-runs the child listeners.
     */
    private void setAllChildren(boolean isChecked) {
        for (MeansOfTransportChildSettingItem childItem : childItems) {
            childItem.setCheckedNotify(isChecked, false);
        }
    }

    /**
     * Ignores its arguments and recomputes from all children. Example: two of three checked gives
     * ANY, none checked gives NONE.
     */
    private void onChildChanged(boolean isChecked, MeansOfTransport transport, boolean isAction) {

        if (allChildrenSelected()) {
            parentItem.setSelection(SelectionMode.ALL);
        } else if (anyChildSelected()) {
            parentItem.setSelection(SelectionMode.ANY);
        } else {
            parentItem.setSelection(SelectionMode.NONE);
        }
    }

    /**
     * The user listener receives the parent's change first. Every child then gets the value
     * parentItem.isNone() returns at the moment the parent notifies.
     */
    private void onParentChanged(boolean isChecked, MeansOfTransport transport, boolean isAction) {
        if (userChangedListener != null) {
            userChangedListener.accept(new Pair<>(isChecked, transport));
        }
        setAllChildren(parentItem.isNone());
    }

    /**
     * Returns true when there are no children at all.
     */
    public boolean allChildrenSelected() {
        for (MeansOfTransportChildSettingItem childItem : childItems) {
            if (childItem.getValue() == null) {
                return false;
            }
        }
        return true;
    }

    public boolean anyChildSelected() {
        for (MeansOfTransportChildSettingItem childItem : childItems) {
            if (childItem.getValue() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The wrapped listener, onChildChanged as set in onFinishInflate, ignores its arguments, so
     * passing the parent's transport there does not affect the result. Only taps reach
     * userChangedListener, but the callback runs for every change, including those made by
     * applyFilter.
     */
    private void onChildChangedWithCallback(OnMeansOfTransportChangedListener previousChildChangeListener, Runnable callback, boolean isChecked, MeansOfTransport transport, boolean isAction) {
        // keeps the listener that was set in onFinishInflate working
        if (previousChildChangeListener != null) {
            //notify previous listener
            previousChildChangeListener.onChanged(isChecked, parentItem.transport, isAction);
        }
        if (isAction && userChangedListener != null) {
            userChangedListener.accept(new Pair<>(isChecked, transport));
        }
        callback.run();
    }

    /**
     * Builds a new list each call, in child order, holding only checked children that have a
     * transport.
     */
    public List<MeansOfTransport> getFilter() {
        List<MeansOfTransport> filter = new LinkedList<>();

        for (MeansOfTransportChildSettingItem childItem : childItems) {
            MeansOfTransport value = childItem.getValue();
            if (value != null) {
                filter.add(value);
            }
        }
        return filter;
    }

    /**
     * null checks every child. Otherwise each child checks itself only if its transport is in the
     * list, so an empty list unchecks all of them.
     */
    public void applyFilter(@Nullable List<MeansOfTransport> filter) {
        if (filter == null) {
            setAllChildren(true);
        } else {
            for (MeansOfTransportChildSettingItem childItem : childItems) {
                childItem.updateCheckedFromFilter(filter);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        OnMeansOfTransportChangedListener childListener = this::onChildChanged;
        OnMeansOfTransportChangedListener parentListener = this::onParentChanged;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof MeansOfTransportChildSettingItem) {
                MeansOfTransportChildSettingItem childItem = ((MeansOfTransportChildSettingItem) child);
                childItems.add(childItem);
                childItem.setListener(childListener);
            } else if (child instanceof MeansOfTransportSettingItemParent) {
                parentItem = (MeansOfTransportSettingItemParent) child;
                parentItem.setListener(parentListener);
            }
        }
    }

    /**
     * Wraps whatever listener each child has at the time of the call.
     */
    public void setOnChangeListener(Runnable callback) {
        for (MeansOfTransportChildSettingItem childItem : childItems) {
            OnMeansOfTransportChangedListener previousChildChangeListener = childItem.getListener();
            childItem.setListener((c, t, a) -> onChildChangedWithCallback(previousChildChangeListener, callback, c, t, a));
        }
    }

    public void setOnUserChangedSettingListener(Consumer<Pair<Boolean, MeansOfTransport>> listener) {
        this.userChangedListener = listener;
    }
}
