// Stand-in for a merged shrunk callback class (R8 merged many small lambdas): kind picks the role; the kind 18 frame-preparation callback of the animated frame cache is never run in this app.
package archive;

public class ZipArchiver {
    public final Object target;
    public final int kind;

    public ZipArchiver(int kind) {
        this(null, kind);
    }

    public ZipArchiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
