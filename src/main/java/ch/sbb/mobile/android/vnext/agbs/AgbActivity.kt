/*
 * Shows either terms text or a purchase-preconditions screen, chosen by the launching intent. With
 * ACTION_CONFIRM_AGB it hosts PurchasePreconditionsFragment, and when that fragment reports an
 * update it returns the update as the activity result and finishes. Otherwise it builds an
 * AgbFragment from a title resource and text. The text comes from a content string resource or,
 * for the normal terms title, from the "agbs.normal" preference. In that normal case the activity
 * also registers itself as the AgbListener of a repository load, so onAgbTypeChanged can push
 * newer preference text into the shown fragment and onError shows a toast.
 */
package ch.sbb.mobile.android.vnext.agbs

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast

import androidx.preference.PreferenceManager

import ch.sbb.mobile.android.repository.ticketing.agbs.AgbListener
import ch.sbb.mobile.android.repository.ticketing.agbs.AgbRepository
import ch.sbb.mobile.android.repository.ticketing.agbs.AgbType
import ch.sbb.mobile.android.repository.ticketing.agbs.PurchasePreconditionsDto
import ch.sbb.mobile.android.repository.ticketing.agbs.PurchasePreconditionsUpdateDto
import ch.sbb.mobile.android.vnext.R
import ch.sbb.mobile.android.vnext.common.SbbBaseActivity
import fragments.AgbFragment
import fragments.ConfirmAgbFragmentFactory
import fragments.NormalAgbFragmentFactory
import fragments.PurchasePreconditionsFragment
import providers.GsonProvider

class AgbActivity : SbbBaseActivity(), GsonProvider, PurchasePreconditionsFragment.PreconditionsUpdateListener, AgbListener {
    private lateinit var prefs: SharedPreferences

    companion object {
        const val ACTION_CONFIRM_AGB = "ACTION_CONFIRM_AGB"
        const val INTENT_KEY_TITLE_RESOURCE = "INTENT_KEY_TITLE_RESOURCE"
        const val INTENT_KEY_CONTENT_RESOURCE = "INTENT_KEY_CONTENT_RESOURCE"
        const val INTENT_KEY_PRECONDITIONS = "INTENT_KEY_PRECONDITIONS"
        const val INTENT_KEY_PRECONDITIONS_UPDATE = "INTENT_KEY_PRECONDITIONS_UPDATE"
    }

    /**
     * The cache flag picks the fragment kind: true (normal terms title) gives
     * NormalAgbFragmentFactory's fragment, false gives ConfirmAgbFragmentFactory's, and both
     * receive text that may be null.
     */
    private fun createAgbFragment(title: Int, contentString: String?, isCacheEnabled: Boolean): AgbFragment {
        return if (isCacheEnabled) {
            NormalAgbFragmentFactory.newInstance(title, contentString)
        } else {
            ConfirmAgbFragmentFactory.newInstance(title, contentString)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agbs)
        prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // Without extras there is nothing to show, so the activity finishes at once.
        val extras = intent.extras ?: return finish()
        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // is skipped.
        if (savedInstanceState != null) {
            return
        } else if (ACTION_CONFIRM_AGB == intent.action) {
            val preconditions = extras.getParcelable<PurchasePreconditionsDto>(INTENT_KEY_PRECONDITIONS)
            replaceFragment(PurchasePreconditionsFragment.newInstance(preconditions), PurchasePreconditionsFragment.TAG, false)
        } else {
            val titleRes = extras.getInt(INTENT_KEY_TITLE_RESOURCE)
            // A missing content key gives null, so a title other than the normal terms launched
            // without it reaches the fragment with null text.
            val contentRes = if (extras.containsKey(INTENT_KEY_CONTENT_RESOURCE)) extras.getInt(INTENT_KEY_CONTENT_RESOURCE) else null
            var isCacheEnabled = false
            val contentString = if (titleRes == R.string.title_agbs_normal) {
                // Show the cached text right away, the repository refreshes it in the background
                val cachedText = prefs.getString("agbs.normal", null)
                isCacheEnabled = true
                AgbRepository(this).loadAgb(AgbType.NORMAL, this)
                cachedText
            } else {
                contentRes?.let { getString(it) }
            }
            val newAgbFragment = createAgbFragment(titleRes, contentString, isCacheEnabled)
            replaceFragment(newAgbFragment, AgbFragment.TAG, false)
        }
    }

    override fun onError(throwable: Throwable) {
        Toast.makeText(this, R.string.error_connection_cannotconnect_message, Toast.LENGTH_SHORT).show()
    }

    override fun onAgbTypeChanged(agbType: AgbType) {
        // A load result may arrive after finish(), and then the fragments are left alone; a
        // missing cached text also ends the update here.
        if (isFinishing) {
            return
        }
        val text = prefs.getString("agbs.normal", null) ?: return
        val fragment = supportFragmentManager.j0(AgbFragment.TAG) as AgbFragment?
        fragment?.updateText(text)
    }

    override fun onPreconditionsUpdated(purchasePreconditionsUpdate: PurchasePreconditionsUpdateDto) {
        setResult(111, Intent().putExtra(INTENT_KEY_PRECONDITIONS_UPDATE, purchasePreconditionsUpdate))
        finish()
    }
}
