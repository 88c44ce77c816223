/*
 * Compose content lambda with two modes picked by kind. Kind 0 lays out a padded column holding a
 * bold title and a nested column, with one feature row per service attribute drawn by the
 * fragment's FeatureItem. Kind 1 hands the whole list to the fragment's SelectionLegend. Both
 * modes return Unit and read only the list and renderer fixed at construction.
 */
package com.cyletec;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeDto;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AttributeIconsContent implements Function2 {
    /**
     * Branch selector for invoke: the (list, renderer) constructor sets 0 and the three-argument
     * constructor sets 1.
     */
    public final int kind;
    public final GraphicalReservationInfoFragment renderer;
    public final List attributes;

    /**
     * Sets kind to 1 whatever variant is passed.
     */
    public AttributeIconsContent(GraphicalReservationInfoFragment renderer, List attributes, int variant) {
        this.kind = 1;
        this.renderer = renderer;
        this.attributes = attributes;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        List list = this.attributes;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                String className = GraphicalReservationInfoFragment.CLASS_NAME;
                // The low two bits of the change mask equal 2 only when no parameter changed. For
                // example, a mask of 2 gives changed false, and shouldExecute may then skip to the
                // group end and keep the earlier output.
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                Composer impl = (Composer) composer;
                if (impl.shouldExecute(changed, flags)) {
                    // Outer column: 16 dp between children, 16 dp padding on every side, and
                    // children aligned to the start.
                    SpacedArrangement outerArrangement = new SpacedArrangement(16.0f, true, new DispatchFunction2((byte) 0, 1));
                    Modifier.Companion modifier = Modifier.Companion;
                    Modifier paddedModifier = Paddings.padding(modifier, 16.0f, 16.0f, 16.0f, 16.0f);
                    HorizontalAlignment alignment = SwisspassAuth.START;
                    MeasurePolicy outerPolicy = ColumnKt.columnMeasurePolicy(outerArrangement, alignment, impl, 6);
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts, then written into it by the setters below.
                    int outerHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap outerLocals = impl.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ComposedModifierKt.materializeModifier(impl, paddedModifier);
                    UiNodeFactory.COMPANION.getClass();
                    Function0 constructor = UiNodeSetters.constructor;
                    // A new layout node is created on first insertion, and the existing one is
                    // reused on recomposition. Each startReusableNode is closed by one of the two
                    // endNode calls further down.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    Function2 setPolicy = UiNodeSetters.setMeasurePolicy;
                    Updater.set(impl, setPolicy, outerPolicy);
                    Function2 setLocals = UiNodeSetters.setLocalMap;
                    Updater.set(impl, setLocals, outerLocals);
                    Integer outerHashValue = outerHash;
                    Function2 setHash = UiNodeSetters.setKeyHash;
                    Updater.setHash(impl, outerHashValue, setHash);
                    Function1 onAttach = UiNodeSetters.assertion;
                    Updater.init(impl, onAttach);
                    Function2 setModifier = UiNodeSetters.setModifier;
                    Updater.set(impl, setModifier, outerModifier);
                    // Emitted first, so the title sits above the attribute list.
                    TextComposable.render(StringResources_androidKt.stringResource(ResultCodes.accessibility_zugformation_wagen, impl, 0),
                            TextStyle2.TEXT_BOLD_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl,
                            48, 0, 65532);
                    // Inner column with 8 dp spacing and no padding. It is opened while the outer
                    // node is still open, so it becomes that node's child.
                    MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(
                            new SpacedArrangement(8.0f, true, new DispatchFunction2((byte) 0, 1)), alignment, impl, 6);
                    int innerHash = Long.hashCode(impl.getCompositeKeyHashCode());
                    CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposedModifierKt.materializeModifier(impl, modifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    Updater.set(impl, setPolicy, innerPolicy);
                    Updater.set(impl, setLocals, innerLocals);
                    Updater.setKeyHashAndInit(innerHash, impl, setHash, impl, onAttach);
                    Updater.set(impl, setModifier, innerModifier);
                    // A single size of 24 by 16 is shared by every icon slot.
                    Modifier iconModifier = Sizing.size(modifier, 24.0f, 16.0f);
                    // The loop sits in its own replace group, so a changing number of rows stays
                    // apart from the surrounding slots.
                    impl.startReplaceGroup(754369103);
                    for (ServiceAttributeDto serviceAttributeDto : (List<ServiceAttributeDto>) list) {
                        IconLibAttribute iconLibAttribute = serviceAttributeDto.attribute;
                        // An attribute with no icon data gives a null icon resource, but its name
                        // is still passed to FeatureItem.
                        Integer valueOf = iconLibAttribute != null ? Integer.valueOf(iconLibAttribute.getIconRes()) : null;
                        String name = serviceAttributeDto.name;
                        this.renderer.FeatureItem(valueOf, name, iconModifier, impl, 0);
                    }
                    impl.endReplaceGroup();
                    // Closes the inner column first, then the outer one, in reverse order of
                    // opening.
                    impl.endNode();
                    impl.endNode();
                } else {
                    // Nothing changed, so the content emitted before is kept as it is.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                String className2 = GraphicalReservationInfoFragment.CLASS_NAME;
                // p2 is only null-checked above. The flags passed to SelectionLegend come from
                // updateChangedFlags(1), not from the caller's mask.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                this.renderer.SelectionLegend(list, composer2, changedFlags);
                return unit;
            }
        }
    }

    /**
     * Kind 0 selects the column layout branch.
     */
    public AttributeIconsContent(List attributes, GraphicalReservationInfoFragment renderer) {
        this.kind = 0;
        this.attributes = attributes;
        this.renderer = renderer;
    }
}
