/*
 * Declares a binder interface that returns an Account, plus an abstract stub that registers under
 * the descriptor and turns a raw IBinder into this interface, preferring an in-process object and
 * otherwise wrapping the binder in AccountAccessorProxy.
 */
package auth.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import ipc.BaseStub;

public interface AccountAccessor
		extends IInterface {

	Account getAccount()
			throws RemoteException;

	 abstract class AccountAccessorStub
			extends BaseStub
			implements AccountAccessor {

		static final String DESCRIPTOR = "com.google.android.gms.common.internal.IAccountAccessor";

		/**
		 * Returns null for a null binder; when the binder lives in this process,
		 * queryLocalInterface yields the object itself so calls skip marshalling, otherwise the
		 * proxy forwards them.
		 */
		public static AccountAccessor asInterface( IBinder binder) {
			if (binder == null) {
				return null;
			} else {
				IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
				return localInterface instanceof AccountAccessor ? (AccountAccessor)localInterface : new AccountAccessorProxy(binder);
			}
		}

		protected AccountAccessorStub() {
			super(DESCRIPTOR);
		}
	}
}
