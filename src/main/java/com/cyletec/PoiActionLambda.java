/*
 * Compose lambda bodies, each invoked with a Composer and an int of change flags. Body 0 shows a
 * reserve button for a car-sharing POI, and clicking it opens the action link's URL through a VIEW
 * intent. The click lambda is cached in the composition and rebuilt only when a captured argument
 * changes. Every switchId other than 0 casts its arguments to two strings and two Function0 values
 * and renders start and end time rows.
 */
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

/**
 * One class backs four composable bodies. switchId picks which body invoke runs, and what
 * arg1..arg4 hold depends on that choice. Bodies 1 and 2, which no file of the tree builds, stand
 * in PoiActionLambdaLibrary, out of the build.
 */
public final class PoiActionLambda implements Function2 {
    public final int switchId;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Fixes switchId at 0, so the four fields hold exactly the types body 0 casts them back to.
     */
    public PoiActionLambda(Context context, MapPoiType mapPoiType, PoiDto.CarSharing carSharing, ProviderActionLinkDto actionLink) {
        this.switchId = 0;
        this.arg1 = context;
        this.arg2 = mapPoiType;
        this.arg3 = carSharing;
        this.arg4 = actionLink;
    }


    /**
     * switchId comes from i2, and i is not stored. Arguments must match the types the chosen body
     * casts to, or invoke throws ClassCastException.
     */
    public PoiActionLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.switchId = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg4 = obj4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchId) {
            case 0: {
                Context context = (Context) this.arg1;
                MapPoiType scheme = (MapPoiType) this.arg2;
                PoiDto.CarSharing carSharing = (PoiDto.CarSharing) this.arg3;
                ProviderActionLinkDto actionLink = (ProviderActionLinkDto) this.arg4;
                Composer composer    = (Composer)p1;
                int      flagsInt    = ((Integer)p2).intValue();
                // When the low two bits equal 2 the composer may skip the body: flags 2 give
                // needsReset false, and flags 3 give true. Bit 0 is passed to shouldExecute
                // alongside it.
                boolean  needsReset  = (flagsInt & 3) != 2;
                int      switchValue = 1 & flagsInt;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(needsReset, switchValue)) {
                    String buttonLabel = StringResources_androidKt.stringResource(StringResourceIds2.map_poi_carsharing_reserve_button, composerImpl, 0);
                    androidx.compose.ui.graphics.painter.Painter externalIcon = PainterResources_androidKt.painterResource(ch.sbb.mobile.android.vnext.R.drawable.ic_link_external, composerImpl, 0);
                    Modifier modifier = TestTagModifiers.testTag(Modifier.Companion, "externalUrlButton", composerImpl);
                    // every argument is checked so the composer records all of them
                    boolean changed = composerImpl.changedInstance(context) | composerImpl.changedInstance(scheme) | composerImpl.changedInstance(carSharing)
                            | composerImpl.changedInstance(actionLink);
                    // rememberedValue returns the lambda stored at this slot on an earlier
                    // composition, or Empty the first time. A new lambda is built only then, or
                    // when a captured argument changed, so the button keeps a stable click handler
                    // across recompositions.
                    Object cachedLambda = composerImpl.rememberedValue();
                    if (changed || cachedLambda == Composer.Companion.getEmpty()) {
                        // the reserve button opens the provider's link (PoiLinkAction kind 4 stands in no version; what
                        // else it did with the POI type and the car-sharing DTO, nothing tells)
                        Function0 newLambda = () -> {
                            // Parses the link's URL and starts the VIEW intent from the captured
                            // Context. If no activity can handle the URL, startActivity throws
                            // ActivityNotFoundException.
                            context.startActivity(new android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse(actionLink.getUrl())));
                            return Unit.INSTANCE;
                        };
                        composerImpl.updateRememberedValue(newLambda);
                        cachedLambda = newLambda;
                    }
                    UiComponents.showActionButton(buttonLabel, modifier, false, true, externalIcon, (Function0)cachedLambda, composerImpl, 0x40c00, 0x54);
                } else {
                    // On a skip, skipToGroupEnd keeps the output of the previous composition for
                    // this group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String str1 = (String)this.arg1;
                String str2 = (String)this.arg2;
                Function0 fmt1 = (Function0)this.arg3;
                Function0 fmt2 = (Function0)this.arg4;
                Composer composer = (Composer)p1;
                // p2 is not read here, because StartEndTimeRows receives updateChangedFlags(1) and
                // not the caller's flags.
                TimeRangePricingSections.StartEndTimeRows(str1, str2, fmt1, fmt2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));

                return Unit.INSTANCE;
            }
        }
    }
}
