/*
 * Calls a remote AccountAccessor through its binder: getAccount sends transaction 1 carrying only
 * the interface token, then reads a typed Account from the reply. The reply is recycled before the
 * Account is returned.
 */
package auth.common.internal;

import android.accounts.Account;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;

/**
 * Client side of AccountAccessor: transaction 1 answers with an Account or null.
 */
public class AccountAccessorProxy extends BaseProxy implements AccountAccessor {

	AccountAccessorProxy(IBinder binder) {
		super(binder, AccountAccessorStub.DESCRIPTOR);
	}

	@Override
	public Account getAccount() throws RemoteException {
		Parcel reply = this.transactAndRead(1, this.obtainData());
		Account account = reply.readTypedObject(Account.CREATOR);
		reply.recycle();
		return account;
	}
}
