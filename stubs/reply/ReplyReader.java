// Stand-in for Play services' reply decoding: reads the returned binder and recycles the reply.
package reply;

import android.os.Parcel;

import wrapper.ResultHolder;

public final class ReplyReader {
    private ReplyReader() {
    }

    public static ResultHolder readResult(Parcel reply) {
        try {
            return new ResultHolder(reply.readStrongBinder());
        } finally {
            reply.recycle();
        }
    }
}
