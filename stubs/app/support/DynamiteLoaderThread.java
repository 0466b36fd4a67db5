// Stand-in for Play services' dynamite loader thread: a thread that only idles.
package app.support;

public final class DynamiteLoaderThread extends Thread {
    public DynamiteLoaderThread(ThreadGroup group, String name) {
        super(group, name);
        setDaemon(true);
    }

    @Override
    public void run() {
        synchronized (this) {
            try {
                wait();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
