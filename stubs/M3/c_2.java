// Stand-in for a Play-services Tasks completion listener: q = onCanceled; does nothing here.
package M3;

public class c_2 {
    public void q() {
    }
}
