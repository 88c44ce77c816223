/*
 * Exception that carries user-facing error data: title, message, hint, client and service codes,
 * retry flag, request ID, severity and backend action. The static factories pass the work to
 * ErrorFactory. applyResponse and applyBackendError fill the fields from a backend response.
 * getDisplayMessage builds the code line, and toUiError packages the fields for the UI. The is*
 * methods classify payment outcomes, either from the wrapped throwable or from the backend action.
 */
package com.cyletec;

import ch.datatrans.payment.exception.AppNotInstalledException;
import ch.datatrans.payment.exception.TransactionException;
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto;
import ch.sbb.mobile.android.vnext.common.model.Text;
import ch.sbb.mobile.android.vnext.common.model.UiError;

public class AppError extends Exception {
    public static final int DEFAULT_CODE = 0;
    public Text title = new Text();
    public Text message = new Text();
    public Text hint = new Text();
    public String clientErrorCode;
    public BackendErrorDto.MobservAction mobservAction;
    public boolean hasRetry;
    public String requestId;
    public String serviceErrorCode;
    public Throwable throwable;
    public AlertStyle severity;
    public Integer retryCount;

    /**
     * Starts with ERROR severity and the UNKNOWN action. Title, message and hint begin as empty
     * Text values, and the codes, request ID and throwable begin as null.
     */
    public AppError(String message) {
        super(message);
        this.severity = AlertStyle.ERROR;
        this.mobservAction = BackendErrorDto.MobservAction.UNKNOWN;
    }

    public static AppError fromThrowable(Throwable throwable) {
        return ErrorFactory.fromThrowable(throwable);
    }

    /**
     * Without a response, appError gets client code VXA-7006 and the unknown-error texts. With a
     * backend error body, applyBackendError takes over. Otherwise the texts and severity come from
     * the ntwErrors catalog entry for the code, falling back to the cannot-connect texts and
     * ERROR.
     */
    public static final void applyResponse(AppError appError, BackendErrorWrapper backendErrorWrapper) {
        if (backendErrorWrapper.response() == null) {
            appError.clientErrorCode = "VXA-7006";
            appError.title = new Text(StringResources.error_unknown_title, null);
            appError.message = new Text(StringResources.error_unknown_message, null);
            return;
        }
        // The code is built from the response code and the NTW- prefix. It is also the catalog key
        // below, and it stays set even when a backend body later fills the other fields.
        String errorCode = CollectionUtils2.concatWithInt(backendErrorWrapper.code(), "NTW-");
        appError.clientErrorCode = errorCode;
        BackendErrorDto backendErrorDto = backendErrorWrapper.getBackendErrorDto();

        if (backendErrorDto != null) {
            appError.applyBackendError(backendErrorDto);
            return;
        }
        ErrorDialogContent content = (ErrorDialogContent) ErrorCatalog.ntwErrors.get(errorCode);
        appError.title = new Text(content != null ? content.titleRes : StringResources.error_connection_cannotconnect_title, null);
        appError.message = new Text(content != null ? content.messageRes : StringResources.error_connection_cannotconnect_message, null);
        // No catalog entry, or an entry without a style, yields ERROR.
        AlertStyle severity = content != null ? content.style : null;
        appError.severity = severity != null ? severity : AlertStyle.ERROR;
    }

    /**
     * Returns the service code followed by the request ID, e.g. service code SVC-12 and request
     * abc give "SVC-12 (ID: abc)". The ID is only added after a non-empty service code. If the
     * service code is null or empty, the client code is returned instead, and it may itself be
     * null.
     */
    public final String getDisplayMessage() {
        StringBuilder builder = new StringBuilder();
        String sb = this.serviceErrorCode;
        if (sb == null) {
            sb = "";
        }
        builder.append((Object) sb);
        if (builder.length() > 0) {
            if (StringHelpers.isNotBlank(this.requestId)) {
                builder.append(" (ID: " + this.requestId + ")");
            }
        }

        String message = builder.toString();
        if (message.length() == 0) {
            return this.clientErrorCode;
        }
        return message;
    }

    public final boolean isTransactionCancelable() {
        Throwable th = this.throwable;
        // True only when the wrapped throwable is a TransactionException whose 3-D Secure check
        // was refused (the purchase screens then offer a retry or editing the payment data).
        return th != null && (th instanceof TransactionException) && ((TransactionException) th).isThreeDSecureError();
    }

    public final boolean isCancelPurchase() {
        return this.mobservAction == BackendErrorDto.MobservAction.CANCEL_PURCHASE;
    }

    public final boolean isSelectOtherPaymentMethod() {
        return this.mobservAction == BackendErrorDto.MobservAction.SELECT_OTHER_PAYMENT_METHOD;
    }

    public final boolean isTransactionRetryable() {
        Throwable th = this.throwable;
        // The payment method's app (TWINT) is not installed: the purchase screens offer another
        // payment method.
        return th != null && (th instanceof AppNotInstalledException);
    }

    public final void setSeverity(AlertStyle errorSeverity) {
        this.severity = errorSeverity;
    }

    public final void setMessage(String str) {
        this.message = new Text(str, null, null);
    }

    public final void setTitle(String str) {
        this.title = new Text(str, null, null);
    }

    /**
     * Uses getDisplayMessage as the code line. The hint and mobservAction are not passed on.
     */
    public UiError toUiError() {
        return new UiError(this.title, this.message, getDisplayMessage(), this.hasRetry, this.retryCount, null, this.severity);
    }

    /**
     * The same as toUiError.
     */
    public UiError toMessage() {
        return toUiError();
    }

    /**
     * The backend's sheet title becomes the hint, and a null hasRetry counts as false.
     * DISPLAY_AS_HINT maps to HINT severity; any other action, null included, maps to ERROR.
     */
    public final void applyBackendError(BackendErrorDto backendErrorDto) {
        this.title = new Text(backendErrorDto.getTitle(), null, null);
        this.message = new Text(backendErrorDto.getMessage(), null, null);
        this.hint = new Text(backendErrorDto.getSheetTitle(), null, null);
        this.serviceErrorCode = backendErrorDto.getServiceErrorCode();

        Boolean bool = backendErrorDto.getHasRetry();
        this.hasRetry = bool != null ? bool : false;

        this.requestId = backendErrorDto.getRequestId();
        BackendErrorDto.MobservAction action = backendErrorDto.getAction();
        this.severity = action == BackendErrorDto.MobservAction.DISPLAY_AS_HINT ? AlertStyle.HINT : AlertStyle.ERROR;
        this.mobservAction = action;
    }

    @Override
    public final String toString() {
        // Takes raw text before resource IDs. For the message it falls back first to the exception
        // message and then to "Res: " plus the resource.
        Object obj = this.title.getRaw();
        if (obj == null) {
            obj = this.title.getRes();
        }
        String str = this.message.getRaw();
        if (str == null) {
            str = getMessage() != null ? getMessage() : "Res: " + this.message.getRes();
        }
        boolean z = this.hasRetry;
        String str2 = this.serviceErrorCode;
        String str3 = this.clientErrorCode;
        BackendErrorDto.MobservAction mobservAction = this.mobservAction;
        String str4 = this.requestId;
        Throwable th = this.throwable;
        return "UserFacingException{title='" + obj + "', message='" + str + "', hasRetry=" + z + ", serviceErrorCode='" + str2 + ", clientErrorCode='" + str3 + ", action=" + mobservAction + ", requestId=" + str4 + ", throwable=" + th + "}";
    }

    public Throwable getOriginalError() {
        return throwable;
    }

    /**
     * errorFromCode, fromCode and of all forward the same arguments to the same factory call.
     */
    public static AppError errorFromCode(String code, boolean retryable, AlertStyle severity) {
        return ErrorFactory.fromErrorCode(code, retryable, severity);
    }

    public static AppError fromCode(String code, boolean retryable, AlertStyle severity) {
        return ErrorFactory.fromErrorCode(code, retryable, severity);
    }

    public static AppError of(String code, boolean retryable, AlertStyle severity) {
        return ErrorFactory.fromErrorCode(code, retryable, severity);
    }

    /**
     * from and fromException both use ErrorFactory.fromException, while fromThrowable above uses
     * ErrorFactory.fromThrowable.
     */
    public static AppError from(Throwable throwable) {
        return ErrorFactory.fromException(throwable);
    }

    public static AppError fromException(Throwable throwable) {
        return ErrorFactory.fromException(throwable);
    }

    public static AppError unknownError() {
        return ErrorFactory.createUnknownError();
    }
}
