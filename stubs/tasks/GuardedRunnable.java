// Stand-in for Play services ads' guarded Runnable base: run() calls execute().
package tasks;

public abstract class GuardedRunnable implements Runnable {
    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
