/*
 * Random source that returns the Random kept in the RandomStorage each instance owns.
 */
package random.storage;

import java.util.Random;

public final class RandomImpl extends RandomBase {
	private final RandomStorage storage = new RandomStorage();

	@Override
	public Random getRandom() {
		return this.storage.get();
	}
}
