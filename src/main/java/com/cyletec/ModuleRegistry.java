/*
 * Holds a fixed array of Room Migration instances and hands it out as a copy, so callers cannot
 * change the shared array. It also supplies a separate integer range. The class is a static holder
 * and cannot be instantiated.
 */
package com.cyletec;
import androidx.room.migration.Migration;

import java.util.stream.IntStream;

public final class ModuleRegistry {

    /**
     * The array is built once when the class loads and is shared by every caller. Callers only
     * ever see a clone of it, so reordering or replacing entries in a returned array leaves this
     * one unchanged.
     */
    private static final Migration[] modules = {
            new RoutingSearchHistoryMigration(),
            new DeviceDataMigration(),
            new BiboReadyMigration(),
            new Migration57To58(),
            new AddActiveSinceMigration(),
            new Migration59To60(),
            new MetricTableMigration(),
            new Migration61To62(),
            new Migration62To63(),
            new Migration63To64(),
            new Migration64To65(),
            new Migration65To66(),
            new Migration66To67(),
            new Migration67To68(),
            new JourneyIntentMigration68To69(),
            new CommunitySortOrderMigration(),
            new Migration70To71(),
            new Migration71To72(),
            new Migration72To73(),
            new Migration73To74(),
            new Migration74To75(),
            new Migration75To76(),
            new Migration76To77(),
            new Migration77To78(),
            new AddOfferCodeMigration(),
            new Migration79To80(),
            new Migration80To81(),
            new JourneyMigration81To82(),
            new Migration82To83(),
            new Migration83To84(),
            new Migration84To85(),
            new Migration85To86(),
            new NudgeDetailContentMigration(),
            new Migration87To88(),
            new Migration88To89(),
            new Migration89To90(),
            new AddLikelyBeOutAtColumnMigration(),
            new Migration91To92(),
            new Migration92To93(),
            new ChronometerEventMigration(),
            new AppTerminationEventMigration(),
            new Migration95To96(),
            new BeaconRegionMigration96To97(),
            new Migration97To98(),
            new Migration98To99(),
            new UserStateBeaconsMigration(),
            new Migration100To101(),
            new Migration101To102(),
            new Migration102To103(),
            new Migration103To104(),
            new Migration104To105(),
    };

    /**
     * The private constructor keeps this a static-only holder.
     */
    private ModuleRegistry() {}

    /**
     * IntStream.range excludes its end value, so this yields 1 through 53, which is 53 ints. A new
     * array is built on each call.
     */
    public static int[] idRange() {
        return IntStream.range(1, 54).toArray();
    }

    /**
     * clone() is shallow: the returned array is new, but it holds the same Migration objects as
     * the shared array.
     */
    public static Migration[] getModules() {
        return modules.clone();
    }
}
