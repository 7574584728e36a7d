/*
 * Client side of a Binder interface: newRequestParcel starts a request carrying the interface
 * token, and transact sends it synchronously.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {

	private final IBinder binder;
	private final String descriptor;

	protected BaseProxy(IBinder binder, String descriptor) {
		this.binder = binder;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		return binder;
	}

	/**
	 * Always recycles data, so callers must not touch it afterwards; readException rethrows remote
	 * errors, and on success the caller owns and recycles reply.
	 */
	protected final Parcel transact(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			binder.transact(code, data, reply, 0);
			reply.readException();
		} catch (RemoteException | RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
		return reply;
	}

	protected final Parcel newRequestParcel() {
		final Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}

}
