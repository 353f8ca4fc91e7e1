/*
 * Unchecked exception that keeps the phone number as a field and also puts it in its message.
 */
package se.dravavia.tesapp.tesrest

class MultipleUsersLoggedInException(val phoneNumber: String): RuntimeException("User with phone number: $phoneNumber logged in")
