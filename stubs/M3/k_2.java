// Stand-in for a Play-services Tasks listener holder: its lock (h) and listener (i).
package M3;

public class k_2 {
    public final Object h = new Object();
    public Object i;
}
