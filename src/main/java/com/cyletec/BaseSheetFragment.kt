package com.cyletec

import androidx.viewbinding.ViewBinding

/**
 * The base the ticket sheets name (ExternalTicketFragment, NativeTicketFragment, WebTicketFragment):
 * BaseBindingFragment over whatever binding their createBinding returns.
 */
typealias BaseSheetFragment = BaseBindingFragment<ViewBinding>
