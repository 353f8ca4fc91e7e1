package se.dravavia.tesapp.managers.bt.commonlock;

import java.io.IOException;
import java.util.Date;

/**
 * Instances of this exception is thrown with codes and text message from the
 * minimumARMLock.
 * 
 */
public class LockException extends IOException {
	public static final int LOCKEXCEPTION_HARDWARE_UNAVAILABLE = 1;
	private static final long serialVersionUID = 1L;

	Date lockDate;
	int exceptionCode;
	
	public int getCode()
	{
		return exceptionCode;
	}
	
	public LockException(int code)
	{
		super("Error code: "+code);
		exceptionCode = code;
	}

	public LockException(String message) {
		super(message);
		// Code -1 marks an exception built from a text message rather than a lock code.
		exceptionCode=-1;
	}

}
