package com.cyletec

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * The binding of the available credit card types view (layout view_credit_card_types): the view
 * itself holds the header and the card rows.
 */
class CreditCardTypesBinding(private val rootView: LinearLayout) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
