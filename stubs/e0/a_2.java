// Stand-in for emoji2's metadata loader holder: its metadata repository.
package e0;

public class a_2 {
    public Object metadataRepo;
}
