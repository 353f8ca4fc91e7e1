/*
 * Immutable, non-null result and error message returned by a password change.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.login

data class ChangePasswordReceivedData(val result: String, val errorMessage: String)
