/*
 * Chooses which route's draw node to attach and keeps a Renderer in step with the current layout
 * settings. The chosen route is primaryRoute when useSecondary is true and secondaryRoute
 * otherwise. updateCurrentNode attaches that route's node and records it in currentNode, which the
 * settings, model and attach callbacks clear and look up again when the choice changes. onAttach
 * finds the node and creates the Renderer once; updateParams, onLayoutDirectionChanged and
 * onModelChanged send the chosen route and stored settings to it. The rtl field caches isRtl, so a
 * direction change causes an update only when that result flips.
 */
package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

public final class ContentSwitcher extends BaseBottomSheetDialogFragment implements ExtendedMarker, Object2 {
    /**
     * Route chosen when useSecondary is true; onModelChanged sets it to null, so that choice
     * yields no node until the field is assigned again.
     */
    public Route primaryRoute;
    public boolean useSecondary;
    /**
     * Node attached from the chosen route; null means updateCurrentNode must look the route up
     * again, while a non-null value is only re-attached.
     */
    public Node currentNode;
    public LayoutAxis axis;
    public Interpolator2 orientation;
    public boolean showLabels;
    public boolean rtl;
    public RenewalCallback shape;
    public MeasuringStyle style;
    public Palette palette;
    /**
     * Built once in onAttach and afterwards only updated, never replaced.
     */
    public Renderer renderer;
    public Route secondaryRoute;
    /**
     * Last value read from LocalThemeSettings.KEY; a different value resets primaryRoute and the
     * node.
     */
    public EasyRideTicket2 pendingRoute;

    @Override
    public final boolean allowsDrag() {
        return false;
    }

    /**
     * With no current node, it picks the route by useSecondary and attaches route.node, first
     * posting DispatchingCallable(this, 5) when useSecondary is set. With a current node, it
     * re-attaches that node under the same host check.
     */
    public final void updateCurrentNode() {
        Node x = currentNode;
        if (x == null) {
            if (useSecondary) {
                Posts.post(this, new DispatchingCallable(this, 5));
            }
            Route route;
            if (useSecondary) {
                route = primaryRoute;
            } else {
                route = secondaryRoute;
            }
            if (route != null) {
                BaseDrawModifier node = route.node;
                // A node whose host is detached is neither attached nor stored, so currentNode
                // stays null and the next call tries the lookup again.
                if (!node.host.detached) {
                    attachNode(node);
                    currentNode = node;
                }
            }
        } else {
            // currentNode is cast to BaseDrawModifier, so any other Node type here throws
            // ClassCastException.
            if (!((BaseDrawModifier) x).host.detached) {
                attachNode(x);
            }
        }
    }

    // true unless the layout is right-to-left on a horizontal axis
    public final boolean isRtl() {
        LayoutDirection direction;
        direction = LayoutDirection.Ltr;
        // Before attachment the direction stays Ltr, so the method returns true.
        if (isAttached) {
            direction = OwnerLookup.requireLayoutNode(this).layoutDirection;
        }
        LayoutAxis axis = this.axis;
        // Example: Rtl with Horizontal gives false; Rtl with Vertical, or Ltr with any axis, gives
        // true.
        if (direction == LayoutDirection.Rtl && axis != LayoutAxis.Vertical) {
            return false;
        }
        return true;
    }

    /**
     * Stores the new settings, swaps the node when the choice of route changes, recomputes rtl and
     * forwards everything to the renderer if one exists.
     */
    public final void updateParams(Route secondaryRoute,
                                Palette palette,
                                MeasuringStyle style,
                                RenewalCallback shape,
                                LayoutAxis axis,
                                Interpolator2 orientation,
                                boolean useSecondary,
                                boolean showLabels) {
        this.orientation = orientation;
        this.axis = axis;
        boolean modeChanged = this.useSecondary != useSecondary;
        if (modeChanged) {
            this.useSecondary = useSecondary;
        }
        boolean routeChanged = !Intrinsics.areEqual(this.secondaryRoute, secondaryRoute);
        if (routeChanged) {
            this.secondaryRoute = secondaryRoute;
        }
        // && binds first: any mode change swaps the node, but a new secondaryRoute matters only
        // when it is the chosen route. Example: useSecondary stays true and secondaryRoute
        // changes, so the node is kept.
        if (modeChanged || routeChanged && !useSecondary) {
            Node x = this.currentNode;
            if (x != null) {
                // The old node is detached before the field is cleared, so updateCurrentNode
                // starts its lookup with no node attached.
                detachNode(x);
            }
            this.currentNode = null;
            updateCurrentNode();
        }
        this.showLabels = showLabels;
        this.style = style;
        this.shape = shape;
        this.palette = palette;
        // rtl is recomputed after axis is stored, so the renderer gets a value matching the new
        // axis.
        boolean cond = this.isRtl();
        this.rtl = cond;
        Renderer x = this.renderer;
        if (x != null) {
            Route route;
            if (this.useSecondary) {
                route = this.primaryRoute;
            } else {
                route = this.secondaryRoute;
            }
            x.update(route, palette, style, shape, axis, orientation, showLabels, cond);
        }
    }

    /**
     * Acts only when isRtl flips, then replays updateParams with the stored values; with no mode
     * or route change the node stays and only the renderer is updated.
     */
    @Override
    public final void onLayoutDirectionChanged() {
        boolean rtl = isRtl();
        if (this.rtl != rtl) {
            this.rtl = rtl;
            Interpolator2 q = this.orientation;
            LayoutAxis r = this.axis;
            Route route;
            if (this.useSecondary) {
                route = this.primaryRoute;
            } else {
                route = this.secondaryRoute;
            }
            boolean s = this.showLabels;
            MeasuringStyle t = this.style;
            RenewalCallback u = this.shape;
            this.updateParams(this.secondaryRoute, this.palette, t, u, r, q, this.useSecondary, s);
        }
    }

    @Override
    public final void onModelChanged() {
        // The cast fails unless the local value is an EasyRideTicket2 or null.
        EasyRideTicket2 current = (EasyRideTicket2) LocalValues.currentValueOf(this, LocalThemeSettings.KEY);
        if (!Intrinsics.areEqual(current, this.pendingRoute)) {
            this.pendingRoute = current;
            // With useSecondary true, updateCurrentNode now finds no route, so currentNode stays
            // null.
            this.primaryRoute = null;
            Node x = this.currentNode;
            if (x != null) {
                detachNode(x);
            }
            this.currentNode = null;
            updateCurrentNode();
            Renderer y = this.renderer;
            if (y != null) {
                Route route;
                Interpolator2 q = this.orientation;
                LayoutAxis r = this.axis;
                if (this.useSecondary) {
                    route = this.primaryRoute;
                } else {
                    route = this.secondaryRoute;
                }
                boolean s = this.showLabels;
                // Sends the cached rtl instead of recomputing it.
                boolean z = this.rtl;
                MeasuringStyle t = this.style;
                RenewalCallback u = this.shape;
                y.update(route, this.palette, t, u, r, q, s, z);
            }
        }
    }

    /**
     * rtl is set before the renderer is built so its first state matches the layout; a renderer
     * from an earlier attach is kept.
     */
    @Override
    public final void onAttach() {
        this.rtl = this.isRtl();
        updateCurrentNode();
        if (this.renderer == null) {
            Route route;
            Interpolator2 q = this.orientation;
            if (this.useSecondary) {
                route = this.primaryRoute;
            } else {
                route = this.secondaryRoute;
            }
            Renderer current = new Renderer(route, this.palette, this.style, this.shape, this.axis, q, this.showLabels, this.rtl);
            attachNode(current);
            this.renderer = current;
        }
    }

    /**
     * Leaves currentNode set, so the next updateCurrentNode re-attaches the same node without a
     * lookup; the renderer is not detached here.
     */
    @Override
    public final void onDetach() {
        Node current;
        current = this.currentNode;
        if (current != null) {
            detachNode(current);
        }
    }
}
