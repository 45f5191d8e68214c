package auth.common.internal;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import java.util.concurrent.Executor;

/**
 * Process-wide connection manager. All callers share one implementation instance, which is created
 * on first use.
 */
public abstract class ConnectionManager {
	// Guards instance and handlerThread
	private static final Object lock = new Object();

	private static ConnectionManagerImpl instance;

	static HandlerThread handlerThread;
	private static Executor executor;
	/**
	 * While this is false, getInstance builds the instance on the context's main looper. Otherwise
	 * it uses the shared handler thread.
	 */
	private static boolean useLooper = false;

	protected abstract boolean bindInternal(
		ConnectionKey connectionKey,
		ServiceConnection serviceConnection,
		String callerName,
		Executor executor);

	public static ConnectionManager getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				// Stores the application context so the shared instance does not hold an Activity.
				// The first caller's context fixes the looper and executor for every later call.
				instance = new ConnectionManagerImpl(context.getApplicationContext(),
													 useLooper ?  getLooperThread().getLooper() : context.getMainLooper(),
													 executor);
			}
		}
			return instance;
	}

	/**
	 * Gets the shared {@link HandlerThread}, creating and starting it on first use.
	 *
	 * @return the shared {@link HandlerThread} instance.
	 */
	public static HandlerThread getLooperThread() {
		HandlerThread ht;
		synchronized (lock) {
			ht = handlerThread;
			if (ht == null) {
				// The thread is created and started under the lock, so concurrent callers all get
				// the same running thread.
				ht = handlerThread = new HandlerThread("GoogleApiHandler", 9);
				handlerThread.start();
			}
			return ht;
		}
	}

	// The key carries bindFlags, so it matches the one the connection was bound under.
	public final void unbind(String action, String packageName, int bindFlags, ServiceConnection connection, String callerName, boolean lookupFlag) {
		this.unbindInternal(new ConnectionKey(action, packageName, bindFlags, lookupFlag), connection, callerName);
	}

	protected abstract void unbindInternal(ConnectionKey connectionKey, ServiceConnection serviceConnection, String callerName);
}
