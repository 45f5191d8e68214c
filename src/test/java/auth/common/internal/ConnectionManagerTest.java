/*
 * Checks the shared ConnectionManager: two connections under one key share a single bind, each is
 * told of the service once, and the service is unbound only after both leave. It also checks the
 * shared looper thread and ResourceStringLoader's lookup by name.
 */
package auth.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

	/**
	 * Records each binder it is given, so a repeated or missing connect shows up in the list.
	 */
	private static final class Recorder implements ServiceConnection {
		final List<IBinder> connected = new ArrayList<>();

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			connected.add(service);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	}

	@Test
	public void sharedManagerBindsEachServiceOnceForAllItsConnections() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectionManager manager = ConnectionManager.getInstance(app);
		assertSame(manager, ConnectionManager.getInstance(app));

		// The shadow matches on the key's Intent, so binding this key hands back the service set
		// below.
		ConnectionKey key = new ConnectionKey("some.action.BIND", "some.service.pkg", 129, false);
		IBinder service = new Binder();
		ShadowApplication shadowApp = shadowOf(app);
		shadowApp.setComponentNameAndServiceForBindServiceForIntent(key.getIntent(),
				new ComponentName("some.service.pkg", "some.service.pkg.Service"), service);
		Recorder first = new Recorder();
		Recorder second = new Recorder();

		assertTrue(manager.bindInternal(key, first, "first", null));
		// Runs the pending connect, so the Binding holds the service before the second bind and
		// second is told at once inside bindInternal.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(manager.bindInternal(key, second, "second", null));

		assertEquals(List.of(service), first.connected);
		assertEquals(List.of(service), second.connected);
		// Only one real ServiceConnection, the Binding, was bound for both connections.
		assertEquals(1, shadowApp.getBoundServiceConnections().size());

		manager.unbind("some.action.BIND", "some.service.pkg", 129, first, "first", false);
		// first was not the last connection, so nothing is unbound yet.
		assertEquals(0, shadowApp.getUnboundServiceConnections().size());
		manager.unbind("some.action.BIND", "some.service.pkg", 129, second, "second", false);
		assertEquals(1, shadowApp.getUnboundServiceConnections().size());
	}

	@Test
	public void looperThreadIsSharedAndRunning() {
		assertSame(ConnectionManager.getLooperThread(), ConnectionManager.getLooperThread());
		assertTrue(ConnectionManager.getLooperThread().isAlive());
	}

	@Test
	public void stringLoaderFindsTheAppsStringsByName() {
		ResourceStringLoader loader = new ResourceStringLoader(RuntimeEnvironment.getApplication());

		assertEquals("/data/data/melvetix.signal_generator_2/shared_prefs", loader.getStringByName("signals_directory"));
		assertNull(loader.getStringByName("no_such_string"));
		// The constructor refuses a null context with a NullPointerException.
		assertThrows(NullPointerException.class, () -> new ResourceStringLoader(null));
	}
}
