// Stand-in for the store's login-check service interface (AIDL style): asks a bound service whether the user is logged in.
package com.farsitel.bazaar;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy.isLoggedIn writes the interface token, sends transaction FIRST_CALL_TRANSACTION and reads
 * back an exception status and then an int. Stub.onTransact checks that token, calls the local
 * isLoggedIn and answers 1 for true or 0 for false.
 */
public interface ILoginCheckService extends IInterface {

    boolean isLoggedIn() throws RemoteException;

    abstract class Stub extends Binder implements ILoginCheckService {
        private static final String DESCRIPTOR = "com.farsitel.bazaar.ILoginCheckService";
        static final int TRANSACTION_isLoggedIn = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** Returns null for null, the local object when in process, otherwise a proxy to the remote binder. */
        public static ILoginCheckService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ILoginCheckService) {
                return (ILoginCheckService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_isLoggedIn) {
                data.enforceInterface(DESCRIPTOR);
                boolean result = isLoggedIn();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements ILoginCheckService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isLoggedIn() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isLoggedIn, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
