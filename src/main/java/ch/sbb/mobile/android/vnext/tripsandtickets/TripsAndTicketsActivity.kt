/*
 * Hosts the trips and tickets screen. On first creation it inflates the layout and places a new
 * TripsAndTicketsFragment. As a TripsNavigationListener, it moves on by starting an intent built
 * by the advertisement helper.
 */
package ch.sbb.mobile.android.vnext.tripsandtickets

import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.AdvertisementHelperProvider
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity
import ch.sbb.mobile.android.vnext.tripsandtickets.view.TripsAndTicketsFragment
import navigation.TripsNavigationListener

class TripsAndTicketsActivity : SbbBaseActivity(), TripsNavigationListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tripsandtickets)
        if (savedInstanceState != null) return // No need to recreate the Fragments
        // On a restore, the fragment manager brings back the existing fragment, so adding it again
        // here would stack a duplicate.
        replaceFragment(TripsAndTicketsFragment.newInstance(), TripsAndTicketsFragment.TAG, true)
    }

    override fun onDismissed() {

    }

    override fun openNextScreen() {
        // Asks the shared helper singleton for a fresh intent on every call, with this activity as
        // the context.
        startActivity(AdvertisementHelperProvider.getInstance().getHelper().createIntent(this))
    }
}
