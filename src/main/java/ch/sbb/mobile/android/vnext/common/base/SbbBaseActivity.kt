/*
 * A base activity that lets visible binding fragments intercept back presses and notices a
 * language change across recreation. It also registers itself as the application's current
 * activity while started. The locale tag is saved in the instance state and compared in onCreate,
 * so the accessibility locale hook runs only when the activity is recreated under a different tag.
 * The companion adds dialog fragments with a commit that tolerates state loss.
 */
package ch.sbb.mobile.android.vnext.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ch.sbb.mobile.android.vnext.SbbApplication
import com.cyletec.AccessibilityUtils
import com.cyletec.BaseBindingFragment
import com.cyletec.CollectionUtils2
import com.cyletec.StringResourceIds3

abstract class SbbBaseActivity : AppCompatActivity() {

    @JvmField
    var lastCreatedLocale: String? = null

    @JvmField
    val items = ArrayList<Any>()

    // Lets the visible fragments consume the back press first.
    fun hasBackHandlingFragment(): Boolean {
        val fragments = supportFragmentManager.fragments
        // Keeps only the fragments that are visible now, so hidden fragments never see the back
        // press.
        val visibleFragments = ArrayList<androidx.fragment.app.Fragment>(fragments.size)
        fragments.filterTo(visibleFragments) { it.isVisible }
        // Asks each visible binding fragment in manager order; the first to return true consumes
        // the press and stops the loop, and an empty list falls through to false.
        visibleFragments.filterIsInstance<BaseBindingFragment<*>>().apply {
            if (!this.isEmpty()) {
                this.forEach {
                    if (it.onBackPressed()) {
                        return true
                    }
                }
            }
        }

        return false
    }

    override fun onBackPressed() {
        if (hasBackHandlingFragment()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            lastCreatedLocale = savedInstanceState.getString(STATE_LOCALE_WHEN_LAST_CREATED)
        }
        val currentLocale = getString(StringResourceIds3.language_tag_simple)
        // On first creation lastCreatedLocale is null, so no change is reported; after recreation
        // it holds the tag restored from onSaveInstanceState.
        if (lastCreatedLocale != null && lastCreatedLocale != currentLocale) {
            AccessibilityUtils.onLocaleChanged(this, true)
        }
        lastCreatedLocale = currentLocale
    }

    protected override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putString(STATE_LOCALE_WHEN_LAST_CREATED, lastCreatedLocale)
    }

    override fun onStart() {
        super.onStart()
        (applicationContext as SbbApplication).lifecycleObserver.currentActivity = this
    }

    override fun onStop() {
        super.onStop()
        val application = applicationContext as SbbApplication
        // Clears the field only if no other activity has registered since, because a new
        // activity's onStart can run before this one's onStop.
        if (application.lifecycleObserver.currentActivity == this) {
            application.lifecycleObserver.currentActivity = null
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        private const val STATE_LOCALE_WHEN_LAST_CREATED = "STATE_LOCALE_WHEN_LAST_CREATED"

        @JvmStatic
        fun showFragment(activity: SbbBaseActivity, fragment: DialogFragment, tag: String?) {
            activity.supportFragmentManager.beginTransaction()
                .add(fragment, tag)
                .commitAllowingStateLoss()
        }
    }
}
