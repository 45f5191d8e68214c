/*
 * Abstract int source whose shared instance is taken from the current platform's implementations
 * when the class loads; DefaultImpl forwards each call to that shared instance.
 */
package random.storage;

import java.io.Serializable;

import platform.Implementations;

public abstract class RandomProvider {

	public static final DefaultImpl DEFAULT = new DefaultImpl();
	private static final RandomProvider delegate = Implementations.current.defaultRandom();

	public static final RandomProvider getInstance() {
		return delegate;
	}
	public abstract int getRandomInt();


	public static final class DefaultImpl extends RandomProvider implements Serializable {
		private DefaultImpl() {}

 		@Override
		public int getRandomInt() {
			// Each call is delegated to the shared instance chosen at class load.
			return getInstance().getRandomInt();
		}
	}


}
