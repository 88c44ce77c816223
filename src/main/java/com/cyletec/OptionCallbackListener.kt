package com.cyletec

import android.content.Intent
import android.net.Uri
import android.view.View
import ch.sbb.mobile.android.vnext.common.dialog.SectionedTextDialog

/**
 * Stand-in written from its caller (SectionedTextDialog, kind 7): the section's link button opens
 * the link's address.
 */
class OptionCallbackListener(private val kind: Int, private val item: Any, private val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            7 -> {
                val link = (item as SectionedTextDialog.Section).externalLink ?: return
                (owner as SectionedTextDialog).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
            }
        }
    }
}
