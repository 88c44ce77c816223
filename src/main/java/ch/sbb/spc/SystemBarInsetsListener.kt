package ch.sbb.spc

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Stand-in written from its caller (SwissPassMobileAGBActivity, kind 9): with transparent system
 * bars, the main layout is padded by the system bar insets (as ConsentManagementSettingsActivity
 * does for its root).
 */
class SystemBarInsetsListener(private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
        return insets
    }
}
