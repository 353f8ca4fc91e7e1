/*
 * Immutable user name, old password and new password sent to change a password.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.login

data class ChangePasswordSentData(val userName: String, val oldPassword: String, val newPassword: String)
