/*
 * Holds a global and a migration ReportLevel plus a per-annotation level map, with value equality
 * over those three. The constructor always sets the map to the empty singleton and derives
 * allIgnored once from the two levels.
 */
package com.cyletec;

import java.util.Map;

public final class Jsr305Settings {
    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map userDefinedLevelForSpecificAnnotation;
    /**
     * True only when both levels are IGNORE; a null migration level leaves it false.
     */
    public final boolean allIgnored;

    public Jsr305Settings(ReportLevel reportLevel, ReportLevel reportLevel2) {
        this.globalLevel = reportLevel;
        this.migrationLevel = reportLevel2;
        this.userDefinedLevelForSpecificAnnotation = EmptyMapSingleton.INSTANCE;
        LazyFactory2 lazyFactory2 = new LazyFactory2(this, 25);
        new LazyValue(lazyFactory2);
        ReportLevel reportLevel3 = ReportLevel.IGNORE;
        this.allIgnored = reportLevel == reportLevel3 && reportLevel2 == reportLevel3;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Jsr305Settings) {
            Jsr305Settings jsr305Settings = (Jsr305Settings) obj;
            // Levels compare by reference (==), not equals; allIgnored is left out because it
            // follows from the two levels.
            return this.globalLevel == jsr305Settings.globalLevel && this.migrationLevel == jsr305Settings.migrationLevel && this.userDefinedLevelForSpecificAnnotation.equals(jsr305Settings.userDefinedLevelForSpecificAnnotation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null migration level counts as 0; e.g. with map hash m, global hash g and migration
        // null the result is m + 961·g.
        return this.userDefinedLevelForSpecificAnnotation.hashCode() + (((this.globalLevel.hashCode() * 31) + (this.migrationLevel == null ? 0 : this.migrationLevel.hashCode())) * 31);
    }

    @Override
    public String toString() {
        return "Jsr305Settings(globalLevel=" + this.globalLevel + ", migrationLevel=" + this.migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + this.userDefinedLevelForSpecificAnnotation + ')';
    }
}
