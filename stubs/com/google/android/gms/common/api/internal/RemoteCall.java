// Stand-in for Play services' RemoteCall: accept(client, completion source).
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
