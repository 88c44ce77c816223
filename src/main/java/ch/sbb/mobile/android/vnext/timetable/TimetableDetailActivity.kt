/*
 * Hosts timetable detail screens and picks the first one from the extras of the launching intent.
 * On a fresh start, onCreate checks the extras in this order: an app id, a parcelled connection, a
 * reconstruction context with an optional date, and a non-blank action URL. The first one present
 * decides the screen, and any later ones are ignored. The timetable and train information
 * fragments call back into this activity to open further screens, or to start a connection screen
 * for a result.
 */
package ch.sbb.mobile.android.vnext.timetable

import android.os.Bundle
import ch.sbb.mobile.android.repository.rokas.RokasMapData
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.ActivityIntents
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity
import ch.sbb.mobile.android.vnext.timetable.details.FahrplanDetailsViewItemModel
import ch.sbb.mobile.android.vnext.timetable.details.RealtimeMessageFragment
import ch.sbb.mobile.android.vnext.timetable.details.TimetableFragment
import ch.sbb.mobile.android.vnext.timetable.fahrtinformationen.TrainInformationFragment
import ch.sbb.mobile.android.vnext.timetable.models.RealtimeMeldungModel
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungModel
import ch.sbb.mobile.android.vnext.timetable.models.VerbindungSectionModel
import connectionsection.ConnectionSectionFragment
import java.time.LocalDate
import rokasmap.RokasMapFragment
import util.GsonProvider

class TimetableDetailActivity : SbbBaseActivity(),
    TimetableFragment.RealtimeInfoListener,
    TrainInformationFragment.TrainInformationListener {

    override fun showRealtimeInfo(realtimeInfo: RealtimeMeldungModel) {
        val fragment = RealtimeMessageFragment.newInstance(realtimeInfo)
        showFragmentWithBackStack(fragment, RealtimeMessageFragment.TAG, true)
    }

    /**
     * Unlike the other screens, this one is placed with a replace call and a slide-in-from-bottom
     * animation taken from GsonProvider.
     */
    fun showConnectionSection(data: VerbindungSectionModel) {
        val fragment = ConnectionSectionFragment.newInstance(data)
        replaceFragmentWithAnimation(
            fragment,
            ConnectionSectionFragment.TAG,
            true,
            GsonProvider.FragmentAnimation.SLIDE_IN_BOTTOM
        )
    }

    override fun showRokasMap(rokasMapData: RokasMapData, toolbarTitle: String)
        = showFragmentWithBackStack(
            RokasMapFragment.newInstance(rokasMapData, toolbarTitle),
            RokasMapFragment.TAG,
            true
        )

    override fun openConnection(verbindungModel: VerbindungModel) {
        // Request code 2 tags this launch so that its result can be told apart from other
        // requests.
        startActivityForResult(ActivityIntents.connection(this, verbindungModel), 2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fahrplan)

        // A non-null bundle means the activity is being recreated. Android restores the fragments
        // it had, so placing the initial fragment again would stack a second copy.
        if (savedInstanceState != null) return

        // When the caller sends no overview details, the screen counts as opened from outside and
        // not as a single connection.
        val connectionOverviewSearchDetails =
            intent.getParcelableExtra<ConnectionOverviewSearchDetails>(EXTRA_ARG_FROM_CONNECTION_OVERVIEW)
                ?: ConnectionOverviewSearchDetails(singleConnection = false, isOpenedFromExternal = true)

        // Each branch returns after placing its fragment, so the first matching extra wins. For
        // example, with both an app id and a connection present, only the app id is used.
        intent.getStringExtra(INTENT_ARG_APPID)
            ?.let {
                val timetable =
                    TimetableFragment.newInstance(it, connectionOverviewSearchDetails)
                replaceFragment(
                    timetable, TimetableFragment.TAG, false
                )
                return
            }

        intent.getParcelableExtra<VerbindungModel>(INTENT_ARG_VERBINDUNG)
            ?.let {
                val timetable =
                    TimetableFragment.newInstance(it, connectionOverviewSearchDetails)
                replaceFragment(
                    timetable, TimetableFragment.TAG, false
                )
                return
            }

        val trainRideCtx =
            intent.getStringExtra(INTENT_ARG_RECONSTRUCTION_CTX)
        // The cast to nullable LocalDate turns a missing date into null. An extra of another type
        // throws ClassCastException here.
        val trainRideCtxDate =
            intent.getSerializableExtra(INTENT_ARG_RECONSTRUCTION_DATE) as LocalDate?

        if (null != trainRideCtx) {
            val timetable =
                TimetableFragment.newInstance(
                    trainRideCtx, trainRideCtxDate, connectionOverviewSearchDetails
                )
            replaceFragment(
                timetable, TimetableFragment.TAG, false
            )
            return
        }

        // This runs only when no earlier extra matched. A blank URL is skipped like a missing one,
        // which leaves only the layout on screen.
        intent.getStringExtra(INTENT_ARG_FAHRT_ACTION_URL)
            ?.takeIf { it.isNotBlank() }
            ?.let {
                val fragment = TrainInformationFragment.newInstance(it)
                replaceFragment(fragment, TrainInformationFragment.TAG, false)
            }
    }

    /**
     * Builds the train information screen from a detail item, whereas onCreate builds it from a
     * URL string.
     */
    override fun showTrainInformation(fahrplanDetailsViewItemModel: FahrplanDetailsViewItemModel) {
        val fragment = TrainInformationFragment.newInstance(fahrplanDetailsViewItemModel)
        showFragmentWithBackStack(fragment, TrainInformationFragment.TAG, true)
    }

    /**
     * Keys for the extras read in onCreate. Senders must use the same strings, and most of them
     * carry a FahrplanActivity prefix instead of this class's name.
     */
    companion object {
        const val EXTRA_ARG_FROM_CONNECTION_OVERVIEW = "from_connection_overview"
        const val INTENT_ARG_APPID =
            "ch.sbb.mobile.android.vnext.fahrplan.FahrplanActivity.INTENT_ARG_APPID"
        const val INTENT_ARG_VERBINDUNG =
            "ch.sbb.mobile.android.vnext.fahrplan.FahrplanActivity.INTENT_ARG_VERBINDUNG"
        const val INTENT_ARG_RECONSTRUCTION_CTX =
            "ch.sbb.mobile.android.vnext.fahrplan.FahrplanActivity.INTENT_ARG_RECONSTRUCTION_CTX"
        const val INTENT_ARG_RECONSTRUCTION_DATE =
            "ch.sbb.mobile.android.vnext.fahrplan.FahrplanActivity.INTENT_ARG_RECONSTRUCTION_DATE"
        const val INTENT_ARG_FAHRT_ACTION_URL =
            "ch.sbb.mobile.android.vnext.fahrplan.FahrplanActivity.INTENT_ARG_FAHRT_ACTION_URL"
    }

}
