/*
 * Client-side proxy for the certificate-data binder interface: each getter sends an empty request
 * under its own transaction code and reads one result from the reply, code 1 for the certificate
 * wrapper and code 2 for the type code.
 */
package auth.common.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseProxy;
import wrapper.ObjectWrapper;

public final class CertDataProxy extends BaseProxy implements CertData {

	CertDataProxy( IBinder binder) {
		super(binder, "com.google.android.gms.common.internal.ICertData");
	}

	@Override
	public final ObjectWrapper getCertificateWrapper() throws RemoteException {
		Parcel reply = this.transactAndRead(1, this.obtainData());
		ObjectWrapper certificate = ObjectWrapper.Stub.asInterface(reply.readStrongBinder());
		// The reply is recycled only after its value has been read out, since a recycled parcel
		// may be reused.
		reply.recycle();
		return certificate;
	}

	@Override
	public final int getTypeCode() throws RemoteException {
		Parcel reply = this.transactAndRead(2, this.obtainData());
		int typeCode = reply.readInt();
		reply.recycle();
		return typeCode;
	}
}
