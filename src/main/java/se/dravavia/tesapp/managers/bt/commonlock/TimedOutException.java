package se.dravavia.tesapp.managers.bt.commonlock;

import java.util.Calendar;

/**
 * This exception is thrown when the delivery of a response from the minimumARM Lock has timed out.
 * 
 */
public class TimedOutException extends LockException {
	private static final long serialVersionUID = 1L;
	
	
	public TimedOutException() {
		// Carries code 135 so callers can tell timeouts apart via getCode.
		super(LockConstants.RETURNCODE_RESPONSE_TIMED_OUT);
	}

	/**
	 * The time reported is when the message is requested, not when the timeout happened.
	 */
	public String getMessage() {
		Calendar c = Calendar.getInstance();
		return "Timed out at "+c.getTime().toString();
	}
}
