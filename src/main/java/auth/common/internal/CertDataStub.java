/*
 * Server-side stub for the certificate-data interface: handleTransaction maps codes 1 and 2 onto
 * the abstract getters and writes each result in the order CertDataProxy reads it, while
 * asInterface picks a local implementation or wraps a remote binder in CertDataProxy.
 */
package auth.common.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.BaseStub;
import ipc.ParcelHelper;
import wrapper.ObjectWrapper;

public abstract class CertDataStub extends BaseStub  implements CertData {

	public CertDataStub() {
		super("com.google.android.gms.common.internal.ICertData");
	}

	/**
	 * The binder must be non-null, because queryLocalInterface is called on it directly.
	 */
	public static CertData asInterface(IBinder binder) {
		IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.ICertData");
		return localInterface instanceof CertData ? (CertData)localInterface : new CertDataProxy(binder);
	}

	@Override
	protected final boolean handleTransaction(
		int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		int typeCode;
		ObjectWrapper certificate;
		switch(code) {
			case 1:
				certificate = this.getCertificateWrapper();
				// The status header is written before the payload; codes 1 and 2 must stay in step
				// with the codes CertDataProxy sends.
				reply.writeNoException();
				ParcelHelper.writeStrongInterface(reply, certificate);
				return true;
			case 2:
				typeCode = this.getTypeCode();
				reply.writeNoException();
				reply.writeInt(typeCode);
				return true;
			// Returning false leaves unknown codes unhandled by this stub.
			default:
				return false;
		}

	}

}
