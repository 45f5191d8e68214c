/*
 * Checks the binder plumbing within one process. A CertDataStub is reached both directly and
 * through CertDataProxy. AccountAccessorStub.asInterface is shown to return null, the local stub,
 * or a proxy to a plain Binder that answers like a remote service.
 */
package auth.common.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class BinderPlumbingTest {

	@Test
	public void certDataAnswersLocallyAndThroughItsProxy() throws RemoteException {
		// An empty anonymous Stub is enough, because only its identity is compared.
		ObjectWrapper certificate = new ObjectWrapper.Stub() {};
		CertDataStub stub = new CertDataStub() {
			@Override
			public ObjectWrapper getCertificateWrapper() {
				return certificate;
			}

			@Override
			public int getTypeCode() {
				return 7;
			}
		};
		// The proxy transacts with a stub in this same process, so each call goes through
		// onTransact and its result is written to the reply and read back.
		CertData proxy = new CertDataProxy(stub);

		assertSame(stub, CertDataStub.asInterface(stub));
		assertEquals(7, proxy.getTypeCode());
		// Getting the same object back shows that the binder read from the reply resolved to the
		// local stub, not to a new proxy.
		assertSame(certificate, proxy.getCertificateWrapper());

		Parcel data = Parcel.obtain();
		data.writeInterfaceToken("com.google.android.gms.common.internal.ICertData");
		// Code 3 is not one of the stub's calls, so transact answers false after the token check.
		assertFalse(stub.transact(3, data, Parcel.obtain(), 0));
	}

	@Test
	public void accountAccessorIsFoundLocallyOrReachedThroughAProxy() throws RemoteException {
		AccountAccessor.AccountAccessorStub local = new AccountAccessor.AccountAccessorStub() {
			@Override
			public Account getAccount() {
				return null;
			}
		};
		Account account = new Account("someone@example.com", "example");
		// This Binder does no token check; for any code it replies with no exception and the
		// account.
		Binder remote = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				reply.writeNoException();
				reply.writeTypedObject(account, 0);
				return true;
			}
		};

		assertNull(AccountAccessor.AccountAccessorStub.asInterface(null));
		assertSame(local, AccountAccessor.AccountAccessorStub.asInterface(local));
		AccountAccessor proxy = AccountAccessor.AccountAccessorStub.asInterface(remote);
		// A plain Binder has no local interface, so asInterface wraps it in a proxy.
		assertTrue(proxy instanceof AccountAccessorProxy);
		assertEquals(account, proxy.getAccount());
	}
}
