/*
 * Screen that chooses which SwissPass fragment to show on first creation, based on login state,
 * whether a SwissPass exists, and a pending flag set after a failed login.
 */
package ch.sbb.mobile.android.vnext.featureswisspassabos.myswisspass

import accountstore.AccountStore
import android.os.Bundle
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity
import ch.sbb.mobile.android.vnext.featureswisspassabos.R
import swisspassfragments.SwissPassInfoFragment
import swisspassfragments.SwissPassOptionsFragment
import swisspassrepository.SwissPassRepository
import swisspassstore.SwissPassStore

class MySwissPassActivity : SbbBaseActivity() {

    private fun showSwissPassOptions(isFromLogin: Boolean) {
        replaceFragment(SwissPassOptionsFragment.newInstance(isFromLogin), SwissPassOptionsFragment.SWISS_PASS_OPTIONS_TAG, false)
    }

    private fun showSwissPassInfo() {
        replaceFragmentWithAnimation(SwissPassInfoFragment.newInstance(), SwissPassInfoFragment.SWISS_PASS_INFO_TAG, false, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_swisspass)
        // On recreation the fragment manager restores the previous fragment, so the choice is
        // skipped.
        if(savedInstanceState!=null){
            return
        }

        val accountStore = AccountStore.getInstance(this)
        val swissPassStore = SwissPassStore.getInstance(this)

        // Order matters: a logged-out user always sees the options. Otherwise an existing
        // SwissPass takes precedence over the pending flag, and both of those branches clear the
        // flag so it is acted on only once.
        when {
            !accountStore.isLoggedIn() -> {
                showSwissPassOptions(true)
            }
            SwissPassRepository(this).hasSwissPass() -> {
                swissPassStore.setPending(false)
                showSwissPassInfo()
            }
            swissPassStore.isPending() -> {
                swissPassStore.setPending(false)
                showSwissPassOptions(false)
            }
            else -> {
                showSwissPassInfo()
            }
        }
    }


}
