// Stand-in for an emoji-search keyword entry (the library item ItemComparator kind 4 sorts, longest text first).
package support;

public class Keyword {
    public String text;

    public Keyword(String text) {
        this.text = text;
    }
}
