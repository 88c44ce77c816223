/*
 * Creates graphics layer handles for an owner view and releases them, with both guarded by one
 * lock. API 29 and up gets RenderNodeLayer2. Older versions try LegacyRenderNodeLayer, and once
 * that constructor throws, they use view-backed layers held in a container view that is added
 * lazily. Component callbacks are registered with the application context when the view is already
 * attached, and an attach-state listener is added either way.
 */
package com.cyletec;

import android.content.Context;
import android.os.Build;

public final class ComposeViewStrategy implements ModelHolder {

    /**
     * The field is static, so one failure of the legacy layer turns it off for every instance in
     * the process. getModel never sets it back to true.
     */
    public static boolean renderNodeEnabled = true;

    public final OwnerView view;
    public boolean callbacksRegistered;
    public final Object lock;
    public final LayerComponentCallbacks componentCallbacks;
    public LayerContainerView layerContainer;

    public ComposeViewStrategy(OwnerView view) {
        this.view = view;
        this.lock = new Object();
        this.componentCallbacks = new LayerComponentCallbacks();
        if (view.isAttachedToWindow()) {
            Context context = view.getContext();
            // The flag records the registration so the same callbacks are not registered twice.
            if (!this.callbacksRegistered) {
                context.getApplicationContext().registerComponentCallbacks(this.componentCallbacks);
                this.callbacksRegistered = true;
            }
        }
        view.addOnAttachStateChangeListener(new AttachStateListener(this, 0));
    }

    @Override
    public final void setModel(LayerHandle model) {
        synchronized (this.lock) {
            // isReleased makes release run at most once, so a handle that was already released is
            // ignored.
            if (!model.isReleased) {
                model.isReleased = true;
                model.release();
            }
        }
    }

    @Override
    public final LayerHandle getModel() {
        LayerHandle model;
        synchronized (this.lock) {
            OwnerView owner = this.view;
            int i = Build.VERSION.SDK_INT;
            if (i >= 29) {
                PermissionCompat.prepareView(owner);
            }
            LayerBackend layer;
            if (i >= 29) {
                layer = new RenderNodeLayer2();
            } else if (!renderNodeEnabled) {
                layer = new ViewBackedLayer(ensureLayerContainer(this.view));
            } else {
                try {
                    layer = new LegacyRenderNodeLayer(this.view, new ClientHolder2(), new LayerDrawState());
                } catch (Throwable unused) {
                    // Any Throwable, errors included, disables the legacy path for all later calls
                    // and falls back to a view-backed layer.
                    renderNodeEnabled = false;
                    layer = new ViewBackedLayer(ensureLayerContainer(this.view));
                }
            }
            model = new LayerHandle(layer);
        }
        return model;
    }

    public final EmptyLayoutViewGroup ensureLayerContainer(OwnerView ownerView) {
        LayerContainerView rmaVar = this.layerContainer;
        if (rmaVar == null) {
            Context context = ownerView.getContext();
            LayerContainerView rmaVar2 = new LayerContainerView(context);
            rmaVar2.setClipChildren(false);
            rmaVar2.setClipToPadding(false);
            rmaVar2.setTag(GraphicsLayerIds.hide_graphics_layer_in_inspector_tag, Boolean.TRUE);
            // The container is appended as the last child (index -1) only once and then cached, so
            // later calls reuse it. It does not clip its children, and it is tagged to be hidden
            // in the inspector.
            ownerView.addView(rmaVar2, -1);
            this.layerContainer = rmaVar2;
            return rmaVar2;
        }
        return rmaVar;
    }
}
