// Stand-in for the Datatrans payment server, which this build can't reach: it declines every
// transaction unless a test sets the next answer with answerNext.
package ch.datatrans.payment.api

object PaymentServer {

    /**
     * The server's answer to one authorization. transactionId is the id the server gave it.
     */
    class Answer(val authorized: Boolean, val transactionId: String, val message: String)

    private var next: Answer? = null
    private var count = 0

    /**
     * Makes the next authorization get answer instead of a decline.
     */
    @JvmStatic
    fun answerNext(answer: Answer) {
        synchronized(this) { next = answer }
    }

    /**
     * Answers the authorization of the transaction with mobileToken, paid with the method of that
     * identifier (null when the user would choose it).
     */
    @JvmStatic
    fun authorize(mobileToken: String, paymentMethod: String?): Answer = synchronized(this) {
        count++
        next?.also { next = null } ?: Answer(false, "standin-$count", "Transaction declined.")
    }
}
