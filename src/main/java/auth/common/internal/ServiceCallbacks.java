/*
 * Binder callback interface through which a service reports results: initialization outcome with a
 * binder and bundle, an account-accessor result, and a status with a bundle.
 */
package auth.common.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ServiceCallbacks
		extends IInterface {

	void onPostInitComplete(
			int statusCode, IBinder binder, Bundle data);

	void onAccountAccessorComplete(int connectionStatusCode, IBinder binder, AccountCallbacks accountCallbacks);

	void onStatus(
			int status, Bundle pendingIntent);
}
