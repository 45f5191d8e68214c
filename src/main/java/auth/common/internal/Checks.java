/*
 * Holds static argument checks; the private constructor keeps the class from being instantiated.
 */
package auth.common.internal;

public final class Checks {

	private Checks() {}

	/** Refuses a null reference with a NullPointerException, and returns any other. */
	public static <T> T checkNotNull(T reference) {
		if (reference == null) {
			throw new NullPointerException("null reference");
		}
		return reference;
	}
}
