/*
 * Compose content lambda whose behavior is chosen by mode. Mode 0 runs content through
 * AndroidLocals.provide with the holder's owner view. Any other mode first looks for a mutable Set
 * tagged on that view or its direct parent and adds composer.w() to it, then builds and launches
 * two SlotBlock effects tied to the view. Finally it provides the set through
 * DefaultCacheHolder.cache around a mode-0 instance of this class built via
 * ComposableLambdas.rememberLambda, so the outer pass wraps the inner one.
 */
package com.cyletec;
import androidx.compose.runtime.Composer;

import android.view.View;
import android.view.ViewParent;

import java.util.Set;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class InspectionSlotLambda extends Lambda implements Function2 {
    /**
     * Holder whose owner view both modes use.
     */
    public final Disposable2 view;
    public final Function2 content;
    /**
     * 0 for the inner content pass; any other value for the outer pass.
     */
    public final int mode;

    public InspectionSlotLambda(Disposable2 disposable2, Function2 function22, int mode) {
        super(2);
        this.mode = mode;
        this.view = disposable2;
        this.content = function22;
    }

    @Override
    public final Object invoke(Object composerArg, Object nullableArgs) {
        Object obj = Unit.INSTANCE;
        Function2 function2 = this.content;
        Disposable2 inspectorValueHolder = this.view;
        switch (mode) {
            case 0: {
                Observer4 observer = (Observer4) composerArg;
                int changed = ((Number) nullableArgs).intValue();
                Composer composer = (Composer) observer;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    AndroidLocals.provide(inspectorValueHolder.owner, function2, composer, 0);
                } else {
                    composer.R();
                }
                break;
            }
            default: {
                Observer4 observer = (Observer4) composerArg;
                int changed = ((Number) nullableArgs).intValue();
                Composer composer = (Composer) observer;
                if (composer.O(changed & 1, (changed & 3) != 2)) {
                    View view = inspectorValueHolder.owner;
                    // inspection tables may be registered on the owner view or on its parent
                    Object tag = view.getTag(ViewIds.inspection_slot_table_set);
                    Set set2;
                    // Accepts a Set unless it is a KMappedMarker that is not also a KMutableSet,
                    // that is, a read-only Kotlin view, because an element is added below.
                    if (tag instanceof Set && (!(tag instanceof KMappedMarker) || tag instanceof KMutableSet)) {
                        set2 = (Set) tag;
                    } else {
                        set2 = null;
                    }
                    // Only the immediate parent is consulted; a missing or non-View parent leaves
                    // set2 null.
                    if (set2 == null) {
                        ViewParent parent = view.getParent();
                        View parentView;
                        if (parent instanceof View) {
                            parentView = (View) parent;
                        } else {
                            parentView = null;
                        }
                        Object parentTag;
                        if (parentView != null) {
                            parentTag = parentView.getTag(ViewIds.inspection_slot_table_set);
                        } else {
                            parentTag = null;
                        }
                        if (parentTag instanceof Set && (!(parentTag instanceof KMappedMarker) || parentTag instanceof KMutableSet)) {
                            set2 = (Set) parentTag;
                        } else {
                            set2 = null;
                        }
                    }
                    // With no set found, registration is skipped, yet the effects and content
                    // below still run and a null set is provided.
                    if (set2 != null) {
                        set2.add(composer.w());
                        composer.q = true;
                        composer.C = true;
                        composer.c.c();
                        composer.H.c();
                        composer.I.e = composer.I.a.j;
                        composer.I.f = composer.I.a.k;
                    }
                    boolean ownerChanged = composer.h(inspectorValueHolder);
                    Object object2 = composer.L();
                    // A new SlotBlock is built and passed to g0 only when h reports a change for
                    // the holder or L returns Defaults9.CONFIG; otherwise the value from L is
                    // reused.
                    if (ownerChanged || object2 == Defaults9.CONFIG) {
                        object2 = new SlotBlock(inspectorValueHolder, null, 0);
                        composer.g0(object2);
                    }
                    ValidityTimeUtils.launchEffect(composer, (Function2) object2, view);
                    boolean ownerChangedAgain = composer.h(inspectorValueHolder);
                    Object object3 = composer.L();
                    if (ownerChangedAgain || object3 == Defaults9.CONFIG) {
                        // Differs from the first block only by its last argument, 1 instead of 0,
                        // and is chosen the same way.
                        object3 = new SlotBlock(inspectorValueHolder, null, 1);
                        composer.g0(object3);
                    }
                    ValidityTimeUtils.launchEffect(composer, (Function2) object3, view);
                    LocalProviders.provide(DefaultCacheHolder.cache.provides(set2), ComposableLambdas.rememberLambda(-280240369, new InspectionSlotLambda(inspectorValueHolder, function2, 0), composer), composer, 56);
                } else {
                    composer.R();
                }
                break;
            }
        }
        return obj;
    }
}
