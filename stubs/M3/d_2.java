// Stand-in for Play services' OnCompleteListener: e = onComplete(task).
package M3;

public interface d_2 {
    void e(o_2 task);
}
