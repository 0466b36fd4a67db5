/*
 * Client-side Binder proxy whose four calls each build a request parcel from obtainRequest, write
 * a callback binder and key string first, then call-specific arguments, send it with transaction
 * code 2, 4, 7 or 8, and decode the reply through ReplyReader into a ResultHolder. The service
 * must read the fields in exactly this written order.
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

public final class ServiceProxy extends BinderProxyBase {

    public ServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    final public ResultHolder lookup(CallbackBinder form, String key, int kind) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelWriter.writeBinder(data, form);
        data.writeString(key);
        data.writeInt(kind);
        return ReplyReader.readResult(transactForReply(2, data));
    }

    final public ResultHolder fetchByIndex(CallbackBinder form, String key, int index) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelWriter.writeBinder(data, form);
        data.writeString(key);
        data.writeInt(index);
        return ReplyReader.readResult(transactForReply(4, data));
    }

    final public ResultHolder fetchWithFlag(CallbackBinder form, String key, boolean flag, long mask) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelWriter.writeBinder(data, form);
        data.writeString(key);
        // The flag is sent as an int, true as 1 and false as 0, ahead of the 64-bit mask.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(mask);
        return ReplyReader.readResult(transactForReply(7, data));
    }

    final public ResultHolder lookupWithTarget(CallbackBinder form, String key, int kind, CallbackBinder target) throws RemoteException {
        Parcel data = obtainRequest();
        ParcelWriter.writeBinder(data, form);
        data.writeString(key);
        data.writeInt(kind);
        // The target binder follows the int kind, the same layout as ListenerProxy.lookupPair but
        // sent with code 8.
        ParcelWriter.writeBinder(data, target);
        return ReplyReader.readResult(transactForReply(8, data));
    }
}
