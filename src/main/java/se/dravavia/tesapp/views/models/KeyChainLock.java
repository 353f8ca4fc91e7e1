/*
 * Pairs a person with one of their lock records for display.
 */
package se.dravavia.tesapp.views.models;

import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class KeyChainLock {
	public Person mPerson;
	public LockInfo mLockInfo;
	public KeyChainLock(Person person, LockInfo lockInfo) {
		mPerson = person;
		mLockInfo = lockInfo;
	}
	
	@Override
	public boolean equals(Object obj) {
		// Equality looks only at mLockInfo, so entries with different persons but equal lock info
		// compare equal.
		if (obj instanceof KeyChainLock) {
			return this.mLockInfo.equals(((KeyChainLock) obj).mLockInfo);
		}
		return false;
    }
}
