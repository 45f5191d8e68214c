/*
 * Binder interface whose single call passes a connect request along with the callbacks that
 * receive its outcome.
 */
package auth.common.internal;

import android.os.IInterface;

public interface ServiceBroker extends IInterface {

    public abstract void connect(ServiceCallbacks serviceCallbacks, ConnectRequest connectRequest);

}
