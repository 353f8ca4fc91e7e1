package se.dravavia.tesapp

import timber.log.Timber

/**
 * Reports why a user was thrown out, so crash reports show forced logouts next to crashes.
 */
object ReportThrowout {
    /**
     * Call this on each forced logout; the throwable is reported as the reason.
     */
    fun reportThrowout(e: Throwable) {
        Timber.w(e, "User thrown out")
        ErrorReporter.reportError(e)
    }
}
