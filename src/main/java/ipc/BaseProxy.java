/*
 * Pairs a remote IBinder with its interface descriptor for proxies. obtainData starts each request
 * with the token the stub checks, and transactAndRead sends the request and checks the reply for
 * an exception written by the other side. Parcels come from a pool, so data is always recycled
 * here.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface: calls the remote binder under the interface's descriptor.
 */
public class BaseProxy implements IInterface {

	private final IBinder remote;
	private final String descriptor;

	protected BaseProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	/** A data parcel that starts with the interface token. */
	protected Parcel obtainData() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(descriptor);
		return data;
	}

	/**
	 * Transacts, recycles data and returns the reply after its status; an exception written by
	 * the other side is thrown here. The caller recycles the reply.
	 */
	protected Parcel transactAndRead(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			remote.transact(code, data, reply, 0);
			reply.readException();
		} catch (RuntimeException | RemoteException e) {
			// The reply is recycled here only on failure; on success it passes to the caller.
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		return reply;
	}
}
