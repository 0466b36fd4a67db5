// Stand-in for emoji2's meta-key helper (library code, never built).
package C1;

public class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }
}
