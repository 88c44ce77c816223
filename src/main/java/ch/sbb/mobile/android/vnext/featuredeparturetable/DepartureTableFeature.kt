/*
 * Registers the departure table as a start-screen feature with id 1, describes it with a module
 * definition, and returns a creator that builds a DepartureTableModule for each context and module
 * context it is given.
 */
package ch.sbb.mobile.android.vnext.featuredeparturetable

import android.content.Context
import ch.sbb.mobile.android.vnext.startscreen.modules.SbbFeatureClass
import startscreen.ModuleContext
import startscreenmodules.BaseSbbFeature
import startscreenmodules.DynamicModule
import startscreenmodules.DynamicModuleCreator
import startscreenmodules.ModuleDefinition

@SbbFeatureClass
class DepartureTableFeature : BaseSbbFeature() {

    /**
     * DepartureTableModule.createView looks this feature up by id 1, so the two numbers must
     * match.
     */
    override fun getId(): Int {
        return 1
    }

    override fun getModuleDefinition(): ModuleDefinition {
        return ModuleDefinition(
            "DEPARTURE_TABLE",
            true,
            R.string.label_departure_table_plural,
            R.drawable.sbb_abfahrtstabelle_24,
            -1,
            "Abfahrtstabellen"
        )
    }

    override fun createDynamicModuleCreator(): DynamicModuleCreator {
        return object :
            DynamicModuleCreator {
            override fun createDynamicModule(
                context: Context,
                startScreenFragmentInterface: ModuleContext,
            ): DynamicModule {
                return DepartureTableModule(context, startScreenFragmentInterface)
            }
        }
    }

    companion object {
        /**
         * Preference key, read with default true when loading and set to false when the
         * current-location entry is removed.
         */
        const val KEY_DEPARTURE_TABLE_CURRENT_LOCATION: String = "departuretable.currentlocation"
    }
}
