package random.storage;

import java.util.Random;

public final class RandomImpl extends RandomBase {
	private final RandomStorage storage = new RandomStorage();

	@Override
	public Random getRandom() {
		// The stored value is cast to Random. Any other stored type throws ClassCastException.
		Object value = this.storage.get();
		return (Random) value;
	}
}
