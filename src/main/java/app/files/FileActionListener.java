/*
 * Callback for open, share and delete actions, each given the affected File.
 */
package app.files;

import java.io.File;

public interface FileActionListener {
    public void onFileOpened(File file);
    public void onFileShared(File file);
    public void onFileDeleted(File file);
}
