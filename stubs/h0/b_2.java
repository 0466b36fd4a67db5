// Stand-in for emoji2's MetadataList (a flatbuffers table).
package h0;

public class b_2 extends R.E_2 {
}
