/*
 * Declares the two remote calls of the cert data: the certificate as a wrapped binder object, and
 * an int type code.
 */
package auth.common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

/**
 * Binder interface of the cert data, served by CertDataStub and called through CertDataProxy.
 */
public interface CertData extends IInterface {

	ObjectWrapper getCertificateWrapper() throws RemoteException;

	int getTypeCode() throws RemoteException;
}
