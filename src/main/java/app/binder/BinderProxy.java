/*
 * Wraps a remote IBinder: transactAndRead sends a request parcel and returns the reply, and
 * asBinder hands back the same binder.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy implements BinderInterface, IInterface {
    public final IBinder binder;

    public BinderProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    /**
     * The request parcel is recycled on every exit, and the reply is recycled if a runtime
     * exception escapes; otherwise the caller owns the reply and must recycle it.
     */
    public final Parcel transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, parcelObtain, 0);
            // Rethrows any exception the remote side wrote into the reply.
            parcelObtain.readException();
            return parcelObtain;
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
