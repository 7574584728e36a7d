/*
 * Server side of a Binder interface: registers itself under a descriptor and routes user
 * transactions to onCustomTransact after checking the interface token.
 */
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseStub extends Binder implements IInterface {

	protected BaseStub(String descriptor) {
		attachInterface(this, descriptor);
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}

	/**
	 * Subclasses override this; returning false reports the code as unhandled.
	 */
	protected boolean onCustomTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		return false;
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// codes above the user range are system transactions handled by Binder itself
		if (code > LAST_CALL_TRANSACTION) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// Throws SecurityException when the token written by the caller, as
			// BaseProxy.newRequestParcel does, differs from this descriptor.
			data.enforceInterface(getInterfaceDescriptor());
		}
		return onCustomTransact(code, data, reply, flags);
	}

}
