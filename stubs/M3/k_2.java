// Stand-in for a Play-services Tasks listener holder: its lock and listener.
package M3;

public class k_2 {
    public final Object lock = new Object();
    public Object listener;
}
