package com.cyletec;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import android.content.Context;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.PricingModelDto;
import ch.sbb.mobile.android.vnext.common.dto.timetable.ProviderActionLinkDto;
import ch.sbb.mobile.android.vnext.common.model.map.MapPoiType;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/*
 * Bodies 1 (ExternalActionRow with its row options) and 2 (the park-and-rail pricing rows and booking
 * button) of PoiActionLambda, moved out of it as they stand: no file of the tree builds them (body 2
 * only through its own constructor, which nothing calls), and they name classes that stand nowhere
 * (RowOptions, RowAppearance, ExternalActionRow, PricingModelRow, PoiLinkAction, UiComponents, minified
 * Compose helpers). This file stays out of the build.
 */
final class PoiActionLambdaLibrary implements Function2 {
    public final int switchId;
    public Object arg1;
    public Object arg2;
    public Object arg3;
    public Object arg4;

    /**
     * Body 2 is the park-and-rail pricing rows. The fields are assigned out of order, but arg1 is
     * still the context and arg2 the MapPoiType, as case 2 casts them.
     */
    PoiActionLambdaLibrary(List list, PoiDto.ParkRail parkRail, Context context, MapPoiType mapPoiType) {
        this.switchId = 2;
        this.arg3 = list;
        this.arg4 = parkRail;
        this.arg1 = context;
        this.arg2 = mapPoiType;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchId) {
            case 1: {
                Function0 onClick = (Function0)this.arg1;
                Modifier modifier = (Modifier)this.arg2;
                RowOptions rowOptions = (RowOptions)this.arg3;
                RowAppearance rowAppearance = (RowAppearance)this.arg4;
                Composer composer = (Composer)p1;
                // This body ignores p2 and passes fixed flags.
                ExternalActionRow.show(onClick, modifier, rowOptions, rowAppearance, composer, i81.d(1));
                return Unit.INSTANCE;
            }

            case 2: {
                List list = (List)this.arg3;
                PoiDto.ParkRail parkRail = (PoiDto.ParkRail)this.arg4;
                Context context = (Context)this.arg1;
                MapPoiType scheme = (MapPoiType)this.arg2;
                Composer composer = (Composer)p1;
                int j = ((Integer)p2).intValue();
                boolean flag = (j & 3) != 2;
                int flag1 = j & 1;
                Composer composerimpl = (Composer)composer;
                if (composerimpl.shouldExecute(flag, flag1)) {

                    String s = StringResources_androidKt.stringResource(MapPoiStrings.map_poi_parkandrail_payment, composerimpl, 0);
                    TextStyle2 textstyle = TextStyle2.TEXT_SMALL;
                    TextComponents.showText(s, textstyle, null, ThemeColor.GRANITE_OR_GRAPHITE.asColor_WaAFU9c(composerimpl, 6), 0L, 0L, null, null, 0L, 0, false, 0, 0, false, composerimpl, 0x30, 0, 0xfff4);
                    // Each X(...) in this body is followed by exactly one p(false) on the same
                    // path, including an empty price list. Keep them paired when editing branches.
                    composerimpl.startReplaceGroup(-1344568928);

                    for (Object pricingmodeldto : (Iterable)list) {
                        PricingModelRow.show((PricingModelDto)pricingmodeldto, composerimpl, 8);
                    }

                    composerimpl.endReplaceGroup();
                    ProviderActionLinkDto providerActionLinkDto = parkRail.getProviderActionLink();
                    // The two branches open groups with different keys, so the composer can tell a
                    // missing link from a present one.
                    if (providerActionLinkDto == null) {
                        composerimpl.startReplaceGroup(1268128077);

                        composerimpl.endReplaceGroup();
                    } else {
                        composerimpl.startReplaceGroup(1268128078);

                        Modifier modifier = sz8.d(Modifier.Companion, 16.0F);
                        ojf.a(composerimpl, modifier);
                        s = StringResources_androidKt.stringResource(MapPoiStrings.map_poi_parkandrail_button_booking, composerimpl, 0);
                        yx6 icon = PainterResources_androidKt.painterResource(IconResources.ic_link_external, composerimpl, 0);
                        Modifier modifier2 = TestTagModifiers.testTag(Modifier.Companion, "externalUrlButton", composerimpl);
                        // Same slot caching as body 0, but keyed on parkRail instead of the
                        // car-sharing DTO.
                        boolean changed = composerimpl.changedInstance(context) | composerimpl.changedInstance(scheme) | composerimpl.changedInstance(parkRail)
                                | composerimpl.changedInstance(providerActionLinkDto);
                        Object obj = composerimpl.rememberedValue();
                        if (changed || obj == Composer.Companion.getEmpty()) {
                            obj = new PoiLinkAction(context, scheme, parkRail, providerActionLinkDto, 6);
                            composerimpl.updateRememberedValue(obj);

                        }
                        Function0 computefunction = (Function0)obj;
                        UiComponents.showActionButton(s, modifier2, false, true, icon, computefunction, composerimpl, 0x40c00, 0x54);
                        composerimpl.endReplaceGroup();

                    }
                } else {
                    composerimpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default:
                throw new IllegalStateException("switchId " + this.switchId);
        }
    }
}
