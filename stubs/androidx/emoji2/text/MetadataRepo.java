// Stand-in for emoji2's MetadataRepo: its metadata list.
package androidx.emoji2.text;

public class MetadataRepo {
    public Object metadataList;
}
