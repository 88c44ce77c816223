package privacy

/**
 * The user's choice to opt out of crash and usage reporting.
 */
object Privacy {

    @JvmStatic
    var isOptedOut: Boolean = false
}
