/*
 * Attaches itself as the local interface under the descriptor, so queryLocalInterface in the same
 * process returns the stub itself. Subclasses override handleTransaction, and onTransact checks
 * the interface token before passing call codes to it.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of a binder interface: the binder is its own interface, found by its descriptor.
 */
public abstract class BaseStub extends Binder implements IInterface {

	protected BaseStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	/** Hands call transactions, after the interface token, to handleTransaction. */
	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above LAST_CALL_TRANSACTION, such as the system's interface and dump requests, go
		// to Binder's own handling without a token check.
		if (code > LAST_CALL_TRANSACTION) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(getInterfaceDescriptor());
		return handleTransaction(code, data, reply, flags);
	}

	/** Returns false for a code it does not handle. */
	protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		return false;
	}
}
