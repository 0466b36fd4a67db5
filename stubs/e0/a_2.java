// Stand-in for emoji2's metadata loader holder: c = its metadata repository.
package e0;

public class a_2 {
    public Object c;
}
