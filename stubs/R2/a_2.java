// Stand-in for appcompat's CascadingMenuPopup delayed hover runnable (library code): does nothing.
package R2;

public final class a_2 implements Runnable {
    /**
     * The arguments are dropped and run() is empty, while appcompat's runnable acts on the menu
     * item it holds.
     */
    public a_2(Object a, Object b, Object c, Object d, int kind, boolean unused) {
    }

    @Override
    public void run() {
    }
}
