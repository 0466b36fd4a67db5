// Stand-in for emoji2's MetadataRepo: g = its metadata list.
package d1;

public class g_2 {
    public Object g;
}
