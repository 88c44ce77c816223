package com.cyletec;

import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeDto;
import ch.sbb.mobile.android.vnext.common.model.iconlib.IconLibAttribute;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AttributeIconsContent implements Function2 {
    public final int kind;
    public final GraphicalReservationInfoFragment renderer;
    public final List attributes;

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
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldExecute(flags, changed)) {
                    SpacedArrangement outerArrangement = new SpacedArrangement(16.0f, true, new DispatchFunction2((byte) 0, 1));
                    ModifierCompanion modifier = ModifierCompanion.INSTANCE;
                    Modifier paddedModifier = CommonUtilsKt.applyDefaultPadding(modifier);
                    HorizontalAlignment alignment = SwisspassAuth.START;
                    ColumnLayoutPolicy outerPolicy = ColumnLayouts.policyOf(outerArrangement, alignment, impl, 6);
                    int outerHash = Long.hashCode(impl.compoundKeyHash);
                    LocalValues outerLocals = impl.currentLocals();
                    Modifier outerModifier = MemberUtils.materialize(impl, paddedModifier);
                    UiNodeFactory.COMPANION.getClass();
                    NodeConstructor constructor = SharedConstants.CONSTRUCTOR;
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setPolicy = SharedConstants.SET_MEASURE_POLICY;
                    NodeUpdater.set(impl, setPolicy, outerPolicy);
                    NodeSetter setLocals = SharedConstants.SET_LOCALS;
                    NodeUpdater.set(impl, setLocals, outerLocals);
                    Integer outerHashValue = outerHash;
                    NodeSetter setHash = SharedConstants.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.setHash(impl, outerHashValue, setHash);
                    NodeAction onAttach = SharedConstants.ON_ATTACH;
                    NodeUpdater.apply(impl, onAttach);
                    NodeSetter setModifier = SharedConstants.SET_MODIFIER;
                    NodeUpdater.set(impl, setModifier, outerModifier);
                    TextComposable.render(ResourceStrings.stringResource(impl, ResultCodes.accessibility_zugformation_wagen),
                            TextStyle2.TEXT_BOLD_MEDIUM, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, false, impl,
                            48, 0, 65532);
                    ColumnLayoutPolicy innerPolicy = ColumnLayouts.policyOf(
                            new SpacedArrangement(8.0f, true, new DispatchFunction2((byte) 0, 1)), alignment, impl, 6);
                    int innerHash = Long.hashCode(impl.compoundKeyHash);
                    LocalValues innerLocals = impl.currentLocals();
                    Modifier innerModifier = MemberUtils.materialize(impl, modifier);
                    impl.startReusableNode();
                    if (impl.inserting) {
                        impl.createNode(constructor);
                    } else {
                        impl.useNode();
                    }
                    NodeUpdater.set(impl, setPolicy, innerPolicy);
                    NodeUpdater.set(impl, setLocals, innerLocals);
                    ComposeHelpers.setHashAndApply(innerHash, impl, setHash, impl, onAttach);
                    NodeUpdater.set(impl, setModifier, innerModifier);
                    Modifier iconModifier = Sizing.size(modifier, 24.0f, 16.0f);
                    impl.startReplaceGroup(754369103);
                    for (ServiceAttributeDto serviceAttributeDto : (List<ServiceAttributeDto>) list) {
                        IconLibAttribute iconLibAttribute = serviceAttributeDto.attribute;
                        Integer valueOf = iconLibAttribute != null ? Integer.valueOf(iconLibAttribute.getIconRes()) : null;
                        String name = serviceAttributeDto.name;
                        this.renderer.FeatureItem(valueOf, name, iconModifier, impl, 0);
                    }
                    impl.end(false);
                    impl.end(true);
                    impl.end(true);
                } else {
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                String className2 = GraphicalReservationInfoFragment.CLASS_NAME;
                int changedFlags = FlagBits.updateChangedFlags(1);
                this.renderer.SelectionLegend(list, composer2, changedFlags);
                return unit;
            }
        }
    }

    public AttributeIconsContent(List attributes, GraphicalReservationInfoFragment renderer) {
        this.kind = 0;
        this.attributes = attributes;
        this.renderer = renderer;
    }
}
