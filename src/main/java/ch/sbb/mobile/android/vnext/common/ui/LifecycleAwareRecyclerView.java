package ch.sbb.mobile.android.vnext.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

/**
 * Custom recycler view that forwards lifecycle events like pause, resume etc. to its view holders.
 */
public class LifecycleAwareRecyclerView extends SafeRecyclerView {

    /**
     * Implementation of {@link Adapter} that forwards detach and attach events to created
     * {@link ViewHolder}s.
     */
    public static abstract class LifecycleAdapter<E extends LifecycleHolder> extends Adapter<E> {

        /**
         * The {@code holder} receives a {@link LifecycleHolder#onAttached()} event.
         *
         * @param holder The ViewHolder for the view being attached
         */
        @Override
        public void D(E holder) {
            // The superclass runs first, then the holder is notified.
            super.D(holder);
            holder.onAttached();
        }

        /**
         * The {@code holder} receives a {@link LifecycleHolder#onDetached()} event.
         *
         * @param holder The ViewHolder for the view being detached
         */
        @Override
        public void E(E holder) {
            // The superclass runs first, then the holder is notified.
            super.E(holder);
            holder.onDetached();
        }
    }

    /**
     * Base holder for callbacks forwarded by the recycler view or its adapter. Every callback is a
     * no-op unless overridden.
     */
    public static abstract class LifecycleHolder extends ViewHolder {

        /**
         * @param itemView The view that will act as a {@link LifecycleHolder}.
         */
        public LifecycleHolder(View itemView) {
            super(itemView);
        }

        /**
         * Empty default implementation. Override if needed.
         */
        public void onResume() {
        }

        /**
         * Empty default implementation. Override if needed.
         */
        public void onPause() {
        }

        /**
         * Empty default implementation. Override if needed.
         */
        public void onDetached() {
        }

        /**
         * Empty default implementation. Override if needed.
         */
        public void onAttached() {
        }

        /**
         * Every holder receives the same bundle. Empty by default.
         */
        public void onRestoreState(Bundle savedInstanceState) {
        }
    }

    public LifecycleAwareRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LifecycleAwareRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Walks positions 0 to itemCount-1. Does nothing without an adapter, and skips any result that
     * is not a LifecycleHolder, including null.
     */
    private void forEachHolder(functions.Callback<LifecycleHolder> action) {
        final Adapter adapter = getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                final ViewHolder holder = Z(i);
                if (holder instanceof LifecycleHolder) {
                    LifecycleHolder lifecycleHolder = (LifecycleHolder) holder;
                    action.call(lifecycleHolder);
                }
            }
        }
    }

    public void resumeHolders() {
        forEachHolder(LifecycleHolder::onResume);
    }

    public void pauseHolders() {
        forEachHolder(LifecycleHolder::onPause);
    }

    public void detachHolders() {
        forEachHolder(LifecycleHolder::onDetached);
    }

    public void attachHolders() {
        forEachHolder(LifecycleHolder::onAttached);
    }

    public void restoreHolders(final Bundle savedInstanceState) {
        // The same bundle is passed to every holder, so each holder has to find its own entries in
        // it.
        forEachHolder(holder -> LifecycleAwareRecyclerView.restoreHolder(savedInstanceState, holder));
    }

    private static void restoreHolder(Bundle savedInstanceState, LifecycleHolder holder) {
        holder.onRestoreState(savedInstanceState);
    }

}
