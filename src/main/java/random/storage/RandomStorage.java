/*
 * Creates each thread's Random lazily, on that thread's first get.
 */
package random.storage;

import java.util.Random;

/**
 * One Random for each thread.
 */
final class RandomStorage extends ThreadLocal<Random> {

	@Override
	protected Random initialValue() {
		return new Random();
	}
}
