/*
 * Exposes the easter-egg game as a feature with id EASTEREGG. It reads the stored high score and
 * opens the game by showing a CatchTheTrainFragment through SbbBaseActivity.
 */
package ch.sbb.mobile.android.vnext.featureeasteregg

import android.content.Context
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.base.SbbBaseActivity
import com.cyletec.CatchTheTrainFragment
import com.cyletec.EasterEggStorage
import com.cyletec.SbbFeature
import ch.sbb.mobile.android.vnext.common.features.FeatureEasterEggInterface
import ch.sbb.mobile.android.vnext.common.features.FeatureName as SbbFeatureId

class EasterEggSbbFeature : SbbFeature(), FeatureEasterEggInterface {
    /**
     * Reads the same "player_highscore" preference that EasterEggView writes when a round ends,
     * and returns 0 before any score is stored.
     */
    fun getHighscore(context: Context): Int = EasterEggStorage.get(context).prefs.getInt("player_highscore",0)
    override fun getId(): SbbFeatureId {
        return SbbFeatureId.EASTEREGG
    }

    fun showEastereggDialog(activity: SbbBaseActivity, tkId: String?) {
        // The nullable tkId goes to the fragment under the "ARG_TK_ID" argument key, and
        // CatchTheTrainFragment.CANONICAL_NAME is passed along with it.
        SbbBaseActivity.showFragment(activity, CatchTheTrainFragment().apply { arguments = Bundle().apply { putString("ARG_TK_ID", tkId) } }, CatchTheTrainFragment.CANONICAL_NAME)
    }

}
