package auth.common.internal;

import android.os.IInterface;

/**
 * Binder callbacks handed to ServiceCallbacks.onAccountAccessorComplete.
 */
public interface AccountCallbacks extends IInterface {
}
