package com.cyletec;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The arrangement role of TypeSystemContext (a Compose Arrangement copy: arrange and reorderWithDirection over
 * SharedHelpers.distributeStart and ScreenDensity, a Compose Density copy, which stand nowhere else), moved out of it
 * as it stands: no file of the set or the build calls arrange or reorderWithDirection, and
 * ArrangementStrategy is named by no other file. Also the static sentinel (SentinelValue stands nowhere) and
 * visit(ServiceLocator) (ComponentDependency stands nowhere), which no file reads or calls. This file stays out of the build.
 */
final class TypeSystemContextLibrary implements ArrangementStrategy {
    public static final SentinelValue sentinel = new SentinelValue();

    public Object visit(ServiceLocator locator) {
        locator.get(ComponentDependency.class);
        return new CacheFactory(0);
    }

    /**
     * Always uses the non-reversed order, whatever the layout direction.
     */
    @Override
    public void arrange(int totalSize, Resolver resolver, int[] sizes, int[] outPositions) {
        SharedHelpers.distributeStart(totalSize, sizes, outPositions, false);
    }

    /**
     * Passes true to distributeStart for any direction other than Ltr.
     */
    public void reorderWithDirection(ScreenDensity density, int totalSize, int[] sizes, LayoutDirection direction,
            int[] outPositions) {
        if (direction == LayoutDirection.Ltr) {
            SharedHelpers.distributeStart(totalSize, sizes, outPositions, false);
            return;
        }
        SharedHelpers.distributeStart(totalSize, sizes, outPositions, true);
    }
}
