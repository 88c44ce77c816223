package com.cyletec

/**
 * The SwissPass servers that the login and SwissPass Mobile clients talk to.
 */
enum class ServerEnvironment {
    DEVELOPMENT,
    INTEGRATION,
    PRODUCTION
}
