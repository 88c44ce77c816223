package ch.sbb.mobile.android.vnext.common.tracking

/**
 * TrackingPage for eSAV refund flow.
 *
 * @constructor Creates an eSAV refund [TrackingPage].
 *
 * @param name the page name
 */
class TouchRefundEsav private constructor(name: String) : TrackingPage("eSAV", name, "eSAV", "", "", PageType.TOUCH) {
    companion object {
        /**
         * Each page is built once and shared, so every getter call returns the same instance.
         */
        private val openFormErrorPage = TouchRefundEsav("Fehler_Formular_oeffnen")
        private val replaceTicketPage = TouchRefundEsav("Billett_erstatten")
        /**
         * All pages share chapter "eSAV", empty sub chapters and type TOUCH; only the name
         * differs.
         */
        private val backToTravelPage = TouchRefundEsav("Zurück_zu_Reisen_und_Billette")

        /**
         * eSAV form opening failed
         */
        fun getOpenFormErrorPage(): TouchRefundEsav {
            return openFormErrorPage
        }

        /**
         * Replace ticket page
         */
        fun getReplaceTicketPage(): TouchRefundEsav {
            return replaceTicketPage
        }

        /**
         * Back to travels and tickets
         */
        fun getBackToTravelPage(): TouchRefundEsav {
            return backToTravelPage
        }
    }
}
