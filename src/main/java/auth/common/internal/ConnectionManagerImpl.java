/*
 * Keeps one Binding per ConnectionKey in a map, and that map's monitor guards both the map and
 * every Binding. bindInternal creates and binds the Binding on first use and adds the caller's
 * ServiceConnection to it. The Binding is the one real ServiceConnection: it records the service
 * and forwards each connect and disconnect to a snapshot of its connections. unbindInternal
 * removes a connection and unbinds the service once none remain.
 */
package auth.common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Binds each service once and shares that binding among every connection bound under its key.
 * The service's callbacks run on the executor of the call, else on the one given here, else on
 * the given looper.
 */
final class ConnectionManagerImpl extends ConnectionManager {

	private final HashMap<ConnectionKey, Binding> bindings = new HashMap<>();
	private final Context context;
	private final Handler handler;
	private final Executor executor;

	ConnectionManagerImpl(Context context, Looper looper, Executor executor) {
		this.context = context;
		this.handler = new Handler(looper);
		this.executor = executor;
	}

	@Override
	protected boolean bindInternal(ConnectionKey connectionKey, ServiceConnection serviceConnection, String callerName, Executor executor) {
		Binding binding;
		synchronized (bindings) {
			binding = bindings.get(connectionKey);
			if (binding == null) {
				binding = new Binding();
				// The executor is chosen only when the binding is first made; later callers'
				// executors are ignored for that key. For example, a null call executor and a null
				// constructor executor give handler::post on the looper.
				Executor callbacks = executor != null ? executor : this.executor != null ? this.executor : handler::post;
				// On failure nothing is stored, so the next call for this key tries to bind again.
				if (!context.bindService(connectionKey.getIntent(), connectionKey.bindFlags, callbacks, binding)) {
					return false;
				}
				bindings.put(connectionKey, binding);
			}
			binding.connections.add(serviceConnection);
			// Not connected yet: the Binding tells this connection when onServiceConnected
			// arrives.
			if (binding.service == null) {
				return true;
			}
		}
		// Already connected: the new connection is told at once.
		serviceConnection.onServiceConnected(binding.name, binding.service);
		return true;
	}

	@Override
	protected void unbindInternal(ConnectionKey connectionKey, ServiceConnection serviceConnection, String callerName) {
		synchronized (bindings) {
			Binding binding = bindings.get(connectionKey);
			// A connection that was never added, or a second unbind of the same one, leaves the
			// map unchanged. Only removing the last connection drops the entry and unbinds.
			if (binding != null && binding.connections.remove(serviceConnection) && binding.connections.isEmpty()) {
				bindings.remove(connectionKey);
				context.unbindService(binding);
			}
		}
	}

	/** The one ServiceConnection the service is bound with; it tells every connection of its key. */
	private final class Binding implements ServiceConnection {
		final Set<ServiceConnection> connections = new LinkedHashSet<>();
		ComponentName name;
		IBinder service;

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			List<ServiceConnection> told;
			synchronized (bindings) {
				this.name = name;
				this.service = service;
				// Copying under the lock lets the callbacks below run without holding it, while
				// bind and unbind may change the set.
				told = new ArrayList<>(connections);
			}
			for (ServiceConnection connection : told) {
				connection.onServiceConnected(name, service);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			List<ServiceConnection> told;
			synchronized (bindings) {
				// Clearing service makes later binds wait for a reconnect instead of being told at
				// once.
				this.service = null;
				told = new ArrayList<>(connections);
			}
			for (ServiceConnection connection : told) {
				connection.onServiceDisconnected(name);
			}
		}
	}
}
