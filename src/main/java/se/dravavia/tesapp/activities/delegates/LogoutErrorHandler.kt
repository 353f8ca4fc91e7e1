/*
 * Turns a logout error into a localized message: a multiple-users error is formatted with its
 * phone number, a few known exception types get fixed strings, and any other error gets the
 * invalid-session message.
 */
package se.dravavia.tesapp.activities.delegates

import android.content.Context

import se.dravavia.tesapp.R
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException
import se.dravavia.tesapp.tesrest.NoConnectionsException

/**
 * Resolve resource string from error
 */
object LogoutErrorHandler {
    fun getErrorStringResource(context: Context, error: Throwable): String {
        // The multiple-users case is checked first because only its message takes an argument.
        return if (error is MultipleUsersLoggedInException) {
            context.getString(R.string.another_user_logged_in, error.phoneNumber)
        } else context.getString(when (error) {
            is IllegalStateException -> R.string.alert_invalid_shut_down
            is NoConnectionsException -> R.string.no_connections
            else -> R.string.ALERT_ERROR_INVALID_SESSION
        })
    }
}
