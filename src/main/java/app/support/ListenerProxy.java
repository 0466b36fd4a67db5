/*
 * Client-side Binder proxy with two calls that marshal the same arguments (a callback binder, a
 * key string, an int kind and a target binder) into a request parcel and decode the reply through
 * ReplyReader into a ResultHolder. The two methods differ only in transaction code, 2 versus 3.
 */
package app.support;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.BinderProxyBase;
import parcel.ParcelWriter;
import wrapper.CallbackBinder;
import wrapper.ResultHolder;
import reply.ReplyReader;

public final class ListenerProxy extends BinderProxyBase {

    public ListenerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    final public ResultHolder lookupPair(CallbackBinder form, String key, int kind, CallbackBinder target) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelWriter.writeBinder(data, form);
        data.writeString(key);
        data.writeInt(kind);
        ParcelWriter.writeBinder(data, target);
        return ReplyReader.readResult(transactForReply(2, data));
    }

    final public ResultHolder lookupPairAlt(CallbackBinder form, String key, int kind, CallbackBinder target) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelWriter.writeBinder(data, form);
        data.writeString(key);
        data.writeInt(kind);
        ParcelWriter.writeBinder(data, target);
        // Code 3 picks a different remote handler, yet the argument order must still match what
        // the service reads.
        return ReplyReader.readResult(transactForReply(3, data));
    }
}
