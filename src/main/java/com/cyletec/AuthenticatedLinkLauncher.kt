package com.cyletec

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Opens a link that asks for the SwissPass login (an error dialog's action with its perform-auth
 * flag, DialogResultHandler2): the logged-in user's single-sign-on form of the link
 * (SwissPassManager.requestSsoLink) in the browser; when no SSO link comes back, the link itself.
 */
fun openAuthenticatedLink(fragment: Fragment, link: String) {
    val swissPassManager = SwissPassManager.get(fragment.requireContext())
    fragment.viewLifecycleOwner.lifecycleScope.launch {
        val ssoLink = runCatching { swissPassManager.requestSsoLink(link) }.getOrNull()
        // requestSsoLink wraps a cancellation in its own error; a view destroyed meanwhile must
        // not start the link.
        ensureActive()
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ssoLink ?: link)))
    }
}
