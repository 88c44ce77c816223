/*
 * Creates refund-request touch events on demand instead of as constants. Each factory call builds
 * a new instance whose chapter is an action name extended with two flags read from a
 * RefundAntragModel. The fixed "Erstattungsantrag" fills the first and third arguments.
 */
package ch.sbb.mobile.android.vnext.common.tracking;

import ch.sbb.mobile.android.vnext.contact.models.RefundAntragModel;

public class TouchRefundRequest extends TrackingPage {

    private TouchRefundRequest(String chapter) {
        super("Erstattungsantrag", chapter, "Erstattungsantrag", "", "", PageType.TOUCH);
    }

    public static TouchRefundRequest takeOverRefundReason(RefundAntragModel model) {
        return new TouchRefundRequest(buildTrackingName("Erstattungsgrund_ubernehmen", model));
    }

    public static TouchRefundRequest back(RefundAntragModel model) {
        return new TouchRefundRequest(buildTrackingName("Zuruck", model));
    }

    public static TouchRefundRequest chooseRefundReason(RefundAntragModel model) {
        return new TouchRefundRequest(buildTrackingName("Erstattungsgrund_wahlen", model));
    }

    /**
     * Produces name + "_" + ("B2B" or "B2C") + ("_Sparangebote" or "_allgemein"); for example,
     * back with isTicketB2b false and isTicketTypeSavings true gives "Zuruck_B2C_Sparangebote". A
     * null model throws NullPointerException at the first flag check.
     */
    private static String buildTrackingName(String name, RefundAntragModel model) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append("_");
        if (model.isTicketB2b()) {
            sb.append("B2B");
        } else {
            sb.append("B2C");
        }
        if (model.isTicketTypeSavings()) {
            sb.append("_Sparangebote");
        } else {
            sb.append("_allgemein");
        }

        return sb.toString();
    }

    /**
     * Accepts any action string, so callers can track actions that have no dedicated factory
     * method.
     */
    public static TouchRefundRequest forAction(String action, RefundAntragModel model) {
        return new TouchRefundRequest(buildTrackingName(action, model));
    }

    public static TouchRefundRequest sendRefundRequest(RefundAntragModel model) {
        return new TouchRefundRequest(buildTrackingName("Erstattungsantrag_senden", model));
    }
}
