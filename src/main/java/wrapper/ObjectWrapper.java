/*
 * Declares a binder interface with no calls of its own. Stub registers itself under DESCRIPTOR,
 * and Proxy only carries the remote binder. asInterface uses queryLocalInterface to choose between
 * the local object and a new proxy.
 */
package wrapper;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BaseProxy;
import ipc.BaseStub;

/**
 * Binder interface that wraps an object handed across processes.
 */
public interface ObjectWrapper extends IInterface {

	String DESCRIPTOR = "wrapper.ObjectWrapper";

	abstract class Stub extends BaseStub implements ObjectWrapper {

		protected Stub() {
			super(DESCRIPTOR);
		}

		/** Null for a null binder; a binder from the same process itself; any other a proxy. */
		public static ObjectWrapper asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
			// A local interface of some other type under the same descriptor also gets a proxy.
			return localInterface instanceof ObjectWrapper ? (ObjectWrapper) localInterface : new Proxy(binder);
		}

		private static final class Proxy extends BaseProxy implements ObjectWrapper {
			Proxy(IBinder binder) {
				super(binder, DESCRIPTOR);
			}
		}
	}
}
