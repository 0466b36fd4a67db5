// Stand-in for emoji-java's EmojiTrie: hands on to com.vdurmont.emoji.EmojiTrie over all known emoji.
package trie;

import com.vdurmont.emoji.Emoji;
import com.vdurmont.emoji.EmojiManager;
import com.vdurmont.emoji.EmojiTrie;

import shortcodes.NamedEntity;

public final class EntityTrie {
    public final EmojiTrie trie;
    // longest emoji in chars
    public final int maxKeyLength;

    public EntityTrie() {
        this.trie = new EmojiTrie(EmojiManager.getAll());
        int max = 0;
        for (Emoji emoji : EmojiManager.getAll()) {
            max = Math.max(max, emoji.getUnicode().length());
        }
        this.maxKeyLength = max;
    }

    /** The emoji spelled exactly by chars[0..length), or null. */
    public NamedEntity findEntity(char[] chars, int length) {
        if (!this.trie.isEmoji(chars, 0, length).exactMatch()) {
            return null;
        }
        return NamedEntity.of(EmojiManager.getByUnicode(new String(chars, 0, length)));
    }

    /** 1 = an emoji exactly, 2 = the start of one, 3 = no emoji starts so. */
    public int prefixStatus(char[] chars, int start, int end) {
        EmojiTrie.Matches matches = this.trie.isEmoji(chars, start, end);
        if (matches.exactMatch()) {
            return 1;
        }
        return matches.impossibleMatch() ? 3 : 2;
    }
}
