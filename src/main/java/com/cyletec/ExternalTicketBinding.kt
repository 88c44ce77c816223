package com.cyletec

import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ch.sbb.mobile.android.vnext.common.views.ErrorView
import com.google.android.material.button.MaterialButton

/**
 * Binding of the fragment_external_ticket layout, written from its constructor call in
 * ExternalTicketFragment (which passes the views as named arguments).
 */
class ExternalTicketBinding(
    private val rootView: LinearLayout,
    val errorView: ErrorView,
    val instructionLine: TextView,
    val thirdPartyButton: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
