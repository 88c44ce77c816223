/*
 * Turns arbitrary failures into one exception type the UI can show. It carries a title and a
 * message, each as a plain string or a string resource id, plus a client error code, a backend
 * service code and request id, a retry flag, a style and a follow-up action. The companion's
 * fromThrowable is the main entry point: it dispatches on the throwable's type to the private
 * HTTP, I/O and security mappers, which fill these mutable fields. fromBackendError and
 * fromClientErrorCode build instances straight from a backend DTO or a catalog code. Consumers
 * read the result through toUiError, getDisplayMessage, errorDetails and the action predicates.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

import android.content.Context
import ch.datatrans.payment.exception.TransactionException
import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import com.cyletec.AlertStyle as ErrorType
import ch.sbb.mobile.android.vnext.common.model.UiError
import ch.sbb.mobile.android.vnext.common.swisspass.SwissPassException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.maplibre.android.exceptions.ConversionException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.GeneralSecurityException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import com.cyletec.DatatransErrors
import ch.sbb.mobile.android.vnext.R.string as ResStrings
import ch.sbb.mobile.android.vnext.common.model.Text
import com.cyletec.ErrorCatalog
import com.cyletec.ErrorDialogContent
import retrofit2.HttpException

open class UserFacingException(message: String? = null) : Exception(message) {

    /**
     * Resource ids can be written only from this class and its subclasses. The companion factories
     * and the mappers set them, and a plain title or errorMessage string can sit alongside them as
     * alternative text.
     */
    var titleResId: Int? = null
        protected set
    var messageResId: Int? = null
        protected set

    /**
     * Plain-text title and message, filled from a backend error body or the override methods;
     * getDisplayMessage and toString prefer these over the resource ids.
     */
    private var title: String? = null
    private var errorMessage: String? = null
    /**
     * The failure this instance was built from. fromThrowable may replace it with the wrapped HTTP
     * exception or the outer RuntimeException, and hasBackendError and isDatatransError inspect
     * it.
     */
    var throwable: Throwable? = null
    /**
     * App-side code such as VXA-7004 or NTW-503; errorDetails falls back to it when there is
     * neither a service code nor a request id.
     */
    var clientErrorCode: String? = null
    var requestId: String? = null
    var hasRetry: Boolean = false
    var numericCode: Int? = null
    var serviceErrorCode: String? = null
    /**
     * Stays ERROR unless a catalog entry supplies a style or fromClientErrorCode is given one.
     */
    var errorType: ErrorType = ErrorType.ERROR
    /**
     * Only copyBackendError changes this from UNKNOWN, so every action predicate below is false
     * for errors that did not carry a backend body.
     */
    var action: BackendErrorDto.MobservAction = BackendErrorDto.MobservAction.UNKNOWN

    /** The error the backend answered with, kept as [throwable] (a BackendErrorWrapper for backend errors). */
    val backendError: Throwable? get() = throwable

    /**
     * Copies the backend's texts, codes and action, and a null hasRetry counts as no retry.
     * Resource ids are left untouched, so callers set them separately.
     */
    private fun copyBackendError(backendError: BackendErrorDto) {
        this.title = backendError.title
        this.errorMessage = backendError.message
        this.serviceErrorCode = backendError.serviceErrorCode
        this.hasRetry = backendError.hasRetry ?: false
        this.requestId = backendError.requestId
        this.action = backendError.action
    }

    fun setTitle(titleResId: Int) {
        this.titleResId = titleResId
    }

    fun setMessage(messageResId: Int) {
        this.messageResId = messageResId
    }

    fun overrideMessage(message: String) {
        this.errorMessage = message
    }

    fun overrideTitle(title: String) {
        this.title = title
    }

    /**
     * With no response the error gets VXA-7006 and unknown-error texts. Otherwise the HTTP status
     * becomes the client code, so 503 gives NTW-503, and a parsed body fills the backend fields.
     * The catalog entry for that code then chooses the resources and style, falling back to the
     * cannot-connect texts and ERROR.
     */
    private fun mapHttpError(error: ConsumableErrorBodyHttpException) {
        if (error.response() == null) {
            this.clientErrorCode = "VXA-7006"
            this.titleResId = ResStrings.error_unknown_title
            this.messageResId = ResStrings.error_unknown_message
        } else {
            val responseCode = "NTW-" + error.code()
            this.clientErrorCode = responseCode

            // Parse Json content if provided
            val backendError = error.parseBackendError()
            // A body that cannot be parsed leaves the backend fields at their defaults, so
            // hasRetry stays false on this path.
            if (backendError != null) {
                copyBackendError(backendError)
            }

            // look up the predefined error info for the response code
            val errorInfo = ErrorCatalog.ntwErrors[responseCode] as ErrorDialogContent?
            this.titleResId = errorInfo?.title() ?: ResStrings.error_connection_cannotconnect_title
            this.messageResId = errorInfo?.message() ?: ResStrings.error_connection_cannotconnect_message
            this.errorType = errorInfo?.errorType() ?: ErrorType.ERROR
        }
    }

    /**
     * Chooses the code and texts by concrete I/O subtype. Timeouts, unreachable hosts, the
     * exception's own login errors and any unmatched I/O error offer a retry, while certificate
     * and JSON encoding failures do not.
     */
    private fun mapIoError(error: IOException) {
        when (error) {
            is SSLHandshakeException, is SSLPeerUnverifiedException -> {
                // Certificate failures are reported to Crashlytics before mapping, unlike the
                // connectivity cases.
                FirebaseCrashlytics.getInstance().recordException(error)
                clientErrorCode = "VXA-7002"
                titleResId = ResStrings.error_generic_title
                messageResId = ResStrings.error_invalid_certificate_message
            }
            is SocketTimeoutException -> {
                clientErrorCode = "VXA-7003"
                titleResId = ResStrings.error_connection_cannotconnect_title
                messageResId = ResStrings.error_connection_cannotconnect_message
                hasRetry = true
            }
            is UnknownHostException, is ConnectException -> {
                clientErrorCode = "VXA-7004"
                titleResId = ResStrings.error_connection_cannotconnect_title
                messageResId = ResStrings.error_connection_cannotconnect_message
                hasRetry = true
            }
            is JsonEncodingException -> {
                clientErrorCode = "VXA-7036"
                titleResId = ResStrings.error_generic_title
                messageResId = ResStrings.error_general
                hasRetry = false
            }
            is SwissPassException -> {
                // The exception's own code is prefixed, so errorCode 12 gives SPC-12. A blank
                // userMessage falls back to the unknown-message resource; otherwise the text is
                // shown as is.
                clientErrorCode = "SPC-" + error.errorCode
                titleResId = ResStrings.error_generic_title
                if (error.userMessage.isBlank()) {
                    messageResId = ResStrings.error_unknown_message
                } else {
                    errorMessage = error.userMessage
                }
                hasRetry = true
            }
            else -> {
                clientErrorCode = "VXA-7005"
                titleResId = ResStrings.error_connection_cannotconnect_title
                messageResId = ResStrings.error_connection_cannotconnect_message
                hasRetry = true
            }
        }
    }

    /**
     * Returns whether the error was mapped, so the caller's when branch falls through to the
     * unknown-error default for any other security exception.
     */
    private fun mapSecurityError(error: GeneralSecurityException): Boolean {
        return when (error) {
            is CertificateException -> {
                FirebaseCrashlytics.getInstance().recordException(error)
                clientErrorCode = "VXA-7002"
                titleResId = ResStrings.error_generic_title
                messageResId = ResStrings.error_invalid_certificate_message
                true
            }
            else -> false
        }
    }

    /**
     * Returns true if error contains a backend error.
     */
    fun hasBackendError(): Boolean {
        // Parses the stored HTTP error's body again rather than reading the copied fields; any
        // other throwable type, or null, yields false.
        val httpError = throwable as? ConsumableErrorBodyHttpException
        return httpError?.parseBackendError() != null
    }

    /**
     * Builds the code line shown with the error. Service code X1 with request id r9 gives "X1 (ID:
     * r9)", and no service code with request id r9 gives "None (ID: r9)". Neither gives
     * clientErrorCode, which may itself be null.
     */
    fun errorDetails(): String? {
        val details = StringBuilder()
        details.append(this.serviceErrorCode ?: "")

        if (this.requestId.isNullOrEmpty().not()) {
            if (details.isEmpty()) {
                details.append("None")
            }
            details.append(" (ID: $requestId)")
        }

        return details.toString().ifEmpty { clientErrorCode }
    }

    /**
     * Passes both the string and the resource id for title and message, so the Text holder
     * receives whichever was set.
     */
    open fun toUiError(): UiError = UiError(
        titleText = Text(this.title, this.titleResId, null),
        messageText = Text(this.errorMessage, this.messageResId, null),
        code = errorDetails(),
        showRetry = this.hasRetry,
        errorType = this.errorType
    )


    /**
     * Returns the message text, or else the message resource resolved with the given context.
     */
    fun getDisplayMessage(context: Context): String {
        // An explicit message wins. Otherwise the message resource, or the unknown-message
        // resource if none was set, is formatted with an empty string argument.
        val errMessage: String = this.errorMessage
            ?: context.getString(this.messageResId ?: ResStrings.error_unknown_message, "")

        return errMessage
    }

    fun hasServiceCode7041() = this.serviceErrorCode == "VXA-7041"

    fun hasClientCode7038() = this.clientErrorCode == "VXA-7038"

    fun isDeleteInvalidPlace() = this.action == BackendErrorDto.MobservAction.DELETE_INVALID_PLACE

    fun isGoToTickets() = this.action == BackendErrorDto.MobservAction.GO_TO_TICKETS

    fun isRestartPaymentProcess() = this.action == BackendErrorDto.MobservAction.RESTART_PAYMENT_PROCESS

    fun isDatatransError(): Boolean {
        // True only when the stored throwable is a Datatrans TransactionException that
        // DatatransErrors recognizes; a null throwable gives false.
        val isDtError = throwable?.let {
            it is TransactionException && DatatransErrors.isDatatransError(it)
        } ?: false
        return isDtError
    }

    fun isContinueAnyway() = this.action == BackendErrorDto.MobservAction.CONTINUE_ANYWAY

    fun isDecideToPurchase() = this.action == BackendErrorDto.MobservAction.DECIDE_TO_PURCHASE

    fun isEditTravelerDetails() = this.action == BackendErrorDto.MobservAction.EDIT_TRAVELER_DETAILS

    fun isDecideToAcceptGtc() = this.action == BackendErrorDto.MobservAction.DECIDE_TO_ACCEPT_GTC

    fun isFetchOffers() = this.action == BackendErrorDto.MobservAction.FETCH_OFFERS

    fun isFetchRouteOffers() = this.action == BackendErrorDto.MobservAction.FETCH_ROUTE_OFFERS

    fun isShowNoMoreTripsMessage() = this.action == BackendErrorDto.MobservAction.SHOW_NO_MORE_TRIPS_MESSAGE

    fun isShowSwisspassProfile() = this.action == BackendErrorDto.MobservAction.SHOW_SWISSPASS_PROFILE

    fun isCancelPurchase() = this.action == BackendErrorDto.MobservAction.CANCEL_PURCHASE

    fun isGoToWebshop() = this.action == BackendErrorDto.MobservAction.GO_TO_WEBSHOP

    fun isContinueWithoutCoupon() = this.action == BackendErrorDto.MobservAction.CONTINUE_WITHOUT_COUPON

    fun isSelectOtherPaymentMethod() =
        this.action == BackendErrorDto.MobservAction.SELECT_OTHER_PAYMENT_METHOD

    fun isSelectOtherPaymentMethodOrRedirectToSpl() =
        this.action == BackendErrorDto.MobservAction.SELECT_OTHER_PAYMENT_METHOD_OR_REDIRECT_TO_SPL

    fun isRegisterDevice() = this.action == BackendErrorDto.MobservAction.REGISTER_DEVICE

    fun isDeleteInvalidTripId() = this.action == BackendErrorDto.MobservAction.DELETE_INVALID_TRIP_ID

    override fun toString(): String {
        // The title falls back to the raw resource id. The message falls back to the exception
        // message and then to the resource id, so the string is readable without resolving
        // resources.
        val errTitle: Any? = this.title ?: titleResId
        val errMessage = errorMessage ?: message ?: ("Res: $messageResId")
        return "UserFacingException{title='$errTitle'" +
                ", message='" + errMessage + '\''.toString() +
                ", hasRetry=" + hasRetry +
                ", serviceErrorCode='" + serviceErrorCode +
                ", clientErrorCode='" + clientErrorCode +
                ", action=" + action +
                ", requestId=" + requestId +
                ", throwable=" + throwable +
                '}'.toString()
    }

    companion object {
        private var logStackTraces = false

        /**
         * Creates a generic unknown error with client error code VXA-7008.
         */
        fun createDefaultError(): UserFacingException {
            // Catch-all with VXA-7008, shared by fallbackError and generic; no retry is offered.
            val ufe = UserFacingException()
            ufe.clientErrorCode = "VXA-7008"
            ufe.titleResId = ResStrings.error_unknown_title
            ufe.messageResId = ResStrings.error_unknown_message

            return ufe
        }

        /**
         * Creates an unknown error with client error code VXA-7006.
         */
        fun createUnknownError(): UserFacingException {
            // Differs from createDefaultError only in the client code VXA-7006.
            val ufe = UserFacingException()
            ufe.clientErrorCode = "VXA-7006"
            ufe.titleResId = ResStrings.error_unknown_title
            ufe.messageResId = ResStrings.error_unknown_message

            return ufe
        }

        /**
         * These JVM-static aliases let Java callers skip the Companion qualifier.
         */
        @JvmStatic
        fun unknownError(): UserFacingException = createUnknownError()

        @JvmStatic
        fun fallbackError(): UserFacingException = createDefaultError()

        fun generic(): UserFacingException = createDefaultError()

        fun from(error: Throwable?): UserFacingException = fromThrowable(error)

        fun fromThrowable(error: Throwable?): UserFacingException {
            // An existing UserFacingException is returned unchanged, so mapping an already mapped
            // error keeps all its fields.
            return when (error) {
                is UserFacingException -> error
                else -> {
                    // A null error also gets here: it matches none of the type branches below and
                    // ends as VXA-7008.
                    val ufe = UserFacingException(error?.message)
                    ufe.throwable = error

                    // Branches are checked top to bottom. Retrofit's HttpException and Moshi's
                    // JsonDataException are RuntimeExceptions, so they must stay above the
                    // RuntimeException branch, or they would be unwrapped by cause instead.
                    when {
                        error is ConversionException -> {
                            ufe.clientErrorCode = "VXA-7007"
                            ufe.titleResId = ResStrings.error_unknown_title
                            ufe.messageResId = ResStrings.error_unknown_message
                        }
                        error is ConsumableErrorBodyHttpException -> {
                            ufe.mapHttpError(error)
                        }
                        // Fallback for a plain Retrofit exception; it is wrapped into ConsumableErrorBodyHttpException
                        error is HttpException -> {
                            // The wrapper is built from the Retrofit response so that mapHttpError
                            // and hasBackendError can read the body.
                            val specialError = ConsumableErrorBodyHttpException(error.response()!!)
                            // the wrapped exception replaces the original throwable
                            ufe.throwable = specialError
                            ufe.mapHttpError(specialError)
                        }

                        error is JsonDataException -> {
                            ufe.clientErrorCode = "VXA-7036"
                            ufe.titleResId = ResStrings.error_generic_title
                            ufe.messageResId = ResStrings.error_general
                            FirebaseCrashlytics.getInstance().recordException(error)
                        }

                        error is RuntimeException -> {
                            // Wrappers are unwrapped by mapping their cause recursively, then the
                            // outer exception becomes throwable, and a null cause ends as
                            // VXA-7008. When the cause is itself a UserFacingException, that same
                            // instance is returned with its throwable replaced.
                            val cause = fromThrowable(error.cause)
                            cause.throwable = error

                            return cause
                        }

                        error is IOException -> {
                            ufe.mapIoError(error)
                        }

                        // The mapping call runs as part of the condition, so it happens only for
                        // security errors. A false result continues to the else branch.
                        error is GeneralSecurityException && ufe.mapSecurityError(error) -> {
                            // already mapped by mapSecurityError
                        }

                        else -> {
                            ufe.clientErrorCode = "VXA-7008"
                            ufe.titleResId = ResStrings.error_unknown_title
                            ufe.messageResId = ResStrings.error_unknown_message
                        }
                    }

                    ufe
                }
            }
        }

        /**
         * The backend message also becomes the Exception message. No resource ids or client code
         * are set, so the texts come from the body alone.
         */
        fun fromBackendError(backendError: BackendErrorDto): UserFacingException {
            return UserFacingException(backendError.message).also { it.copyBackendError(backendError) }
        }

        /**
         * Creates a user facing error using an error code from the catalog
         * @param hasRetry true if the error can be retried
         */
        fun fromClientErrorCode(
            clientErrorCode: String,
            hasRetry: Boolean,
            errorType: ErrorType = ErrorType.ERROR
        ): UserFacingException {
            // A code found in the catalog takes its style from the catalog and ignores the
            // errorType argument. An unknown code becomes VXA-7008 with unknown-error texts and
            // the given style. Both cases keep the caller's retry flag.
            val clientErrorInfo = ErrorCatalog.vxaErrors[clientErrorCode] as ErrorDialogContent?

            return if (clientErrorInfo != null) {
                UserFacingException().apply {
                    this.clientErrorCode = clientErrorCode
                    this.titleResId = clientErrorInfo.title()
                    this.messageResId = clientErrorInfo.message()
                    this.hasRetry = hasRetry
                    this.errorType = clientErrorInfo.errorType()
                }
            } else {
                UserFacingException().apply {
                    this.clientErrorCode = "VXA-7008"
                    this.titleResId = ResStrings.error_unknown_title
                    this.messageResId = ResStrings.error_unknown_message
                    this.hasRetry = hasRetry
                    this.errorType = errorType
                }
            }
        }
    }
}
