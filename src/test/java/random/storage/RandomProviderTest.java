/*
 * Tests that the shared provider and the DEFAULT provider hand out varying ints, and that
 * RandomImpl keeps one Random per thread.
 */
package random.storage;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class RandomProviderTest {

	@Test
	public void providersGiveRandomInts() {
		assertSame(RandomProvider.getInstance(), RandomProvider.getInstance());
		Set<Integer> fromInstance = new HashSet<>();
		Set<Integer> fromDefault = new HashSet<>();
		for (int i = 0; i < 20; i++) {
			fromInstance.add(RandomProvider.getInstance().getRandomInt());
			fromDefault.add(RandomProvider.DEFAULT.getRandomInt());
		}
		// Twenty draws that all land on one value would be near impossible for a working
		// generator, so more than one distinct value is the pass mark.
		assertTrue(fromInstance.size() > 1);
		assertTrue(fromDefault.size() > 1);
	}

	@Test
	public void randomImplDrawsFromOneRandomPerThread() throws InterruptedException {
		RandomImpl provider = new RandomImpl();
		AtomicReference<Random> onOtherThread = new AtomicReference<>();
		Thread other = new Thread(() -> onOtherThread.set(provider.getRandom()));
		other.start();
		// join makes the other thread's set visible here before the reference is read below.
		other.join();

		assertSame(provider.getRandom(), provider.getRandom());
		assertNotSame(provider.getRandom(), onOtherThread.get());
	}
}
