/*
 * Password change error with a result and a message; outside code can only read these fields. The
 * companion holds two error code strings.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.login

class ChangePasswordError {

    var result: String? = null
        private set
    var errorMessage: String? = null
        private set

    companion object {
        const val NEW_PASSWORD_INVALID = "NEW_PASSWORD_INVALID"
        const val OLD_PASSWORD_WRONG = "OLD_PASSWORD_WRONG"
    }

}
