package com.cyletec;

/**
 * Written from its callers (ErrorCatalog's entries, UserFacingException): the title and message
 * string resources of a catalogued error code and how the error is shown (ERROR unless given).
 */
public final class ErrorDialogContent {
    public final int titleRes;
    public final int messageRes;
    public final AlertStyle style;

    public ErrorDialogContent(int titleRes, int messageRes) {
        this(titleRes, messageRes, AlertStyle.ERROR);
    }

    public ErrorDialogContent(int titleRes, int messageRes, AlertStyle style) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.style = style;
    }

    public int title() {
        return titleRes;
    }

    public int message() {
        return messageRes;
    }

    public AlertStyle errorType() {
        return style;
    }
}
