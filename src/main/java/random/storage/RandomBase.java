/*
 * Leaves the source of the Random to subclasses; getRandomInt asks for it again on every call.
 */
package random.storage;

import java.util.Random;

/**
 * A RandomProvider that draws its ints from the Random that getRandom gives.
 */
public abstract class RandomBase extends RandomProvider {

	public abstract Random getRandom();

	@Override
	public int getRandomInt() {
		return getRandom().nextInt();
	}
}
