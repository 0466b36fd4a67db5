/*
 * Logs the closing of a ParcelFileDescriptor under the tag MnemoRepProvider, naming the file by
 * its id; the IOException passed to onClose is not used.
 */
package app.listener;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.IOException;

public final class FileCloseListener implements ParcelFileDescriptor.OnCloseListener {
    public final String fileId;

    public FileCloseListener(String fileId) {
        this.fileId = fileId;
    }

    @Override // android.os.ParcelFileDescriptor.OnCloseListener
    public final void onClose(IOException io) {
        Log.i("MnemoRepProvider", "A file with id " + this.fileId + " has been closed!  Time to update the server.");
    }
}
