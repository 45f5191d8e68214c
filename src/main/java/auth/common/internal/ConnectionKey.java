/*
 * Value key for a service binding. Two keys with the same action, package, bind flags and lookup
 * flag are equal and hash alike, so they find the same entry in a HashMap.
 */
package auth.common.internal;

import android.content.Intent;

import java.util.Objects;

/**
 * Identifies one binding of a service: connections under equal keys share it.
 */
final class ConnectionKey {

	final String action;
	final String packageName;
	final int bindFlags;
	final boolean lookupFlag;

	ConnectionKey(String action, String packageName, int bindFlags, boolean lookupFlag) {
		this.action = action;
		this.packageName = packageName;
		this.bindFlags = bindFlags;
		this.lookupFlag = lookupFlag;
	}

	/** The Intent to bind: the action, set to the package. */
	Intent getIntent() {
		// Only the action and the package go into the Intent. bindFlags is passed to bindService
		// on its own, and lookupFlag only tells keys apart.
		return new Intent(action).setPackage(packageName);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ConnectionKey)) {
			return false;
		}
		ConnectionKey other = (ConnectionKey) o;
		return Objects.equals(action, other.action) && Objects.equals(packageName, other.packageName)
			&& bindFlags == other.bindFlags && lookupFlag == other.lookupFlag;
	}

	@Override
	public int hashCode() {
		return Objects.hash(action, packageName, bindFlags, lookupFlag);
	}
}
