/*
 * Exposes one shared instance whose defaultRandom creates a new RandomImpl on every call.
 */
package platform;

import random.storage.RandomImpl;
import random.storage.RandomProvider;

/**
 * The implementations this platform provides.
 */
public class Implementations {

	public static final Implementations current = new Implementations();

	/** The provider behind RandomProvider.getInstance. */
	public RandomProvider defaultRandom() {
		return new RandomImpl();
	}
}
