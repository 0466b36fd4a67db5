// Stand-in for emoji-java's EmojiParser.AliasCandidate: an emoji found in the text, its skin tone code and where it ends.
package shortcodes;

public final class EntityMatch {
    public final NamedEntity entity;
    public final int param;
    public final int end;

    public EntityMatch(NamedEntity entity, int param, int end) {
        this.entity = entity;
        this.param = param;
        this.end = end;
    }
}
