/*
 * Validates deck icon text with the emoji library. isValid accepts any run of emoji once short
 * codes are turned into emoji, and isValidIcon accepts exactly one emoji. findEntity looks up a
 * short code and wraps the match as a NamedEntity. entityTrie is the shared index of emoji by
 * their characters.
 */
package app.util;

import com.vdurmont.emoji.EmojiManager;
import com.vdurmont.emoji.EmojiParser;

import shortcodes.NamedEntity;
import trie.EntityTrie;

/**
 * Checks the deck icon the user types: it must be emoji only (a short code such as ":books:" counts
 * once it is turned into its emoji). Also the look-up behind b_2.parseToUnicode's short-code and character
 * reference replacement.
 */
public final class InputValidator {
    // All known emoji by their characters, for the "&#...;" references b_2.parseToUnicode resolves.
    public static final EntityTrie entityTrie = new EntityTrie();

    private InputValidator() {
    }

    /**
     * True when the text, after short codes are replaced, holds emoji and nothing else.
     * "📚" and ":books:" pass, "abc" and "" do not.
     */
    public static boolean isValid(String text) {
        if (text == null) {
            return false;
        }
        // Trimming first lets " 📚 " pass, while text made only of spaces fails.
        String trimmed = text.trim();
        if (trimmed.isEmpty()) {
            return false;
        }
        // Known short codes such as ":books:" become their emoji before the check. An unknown code
        // stays as plain text, so isOnlyEmojis fails for it.
        return EmojiManager.isOnlyEmojis(EmojiParser.parseToUnicode(trimmed));
    }

    /**
     * True when the text is exactly one emoji, the form a deck icon is stored in.
     */
    public static boolean isValidIcon(String text) {
        if (text == null) {
            return false;
        }
        String trimmed = text.trim();
        // "📚📚" fails, because isEmoji needs the whole trimmed string to be one emoji.
        return !trimmed.isEmpty() && EmojiManager.isEmoji(trimmed);
    }

    /**
     * Finds the emoji for a short code; leading and trailing colons are ignored, so ":books" and
     * "books" both name 📚. Null when no emoji has that name.
     */
    public static NamedEntity findEntity(String alias) {
        if (alias == null) {
            return null;
        }
        return NamedEntity.of(EmojiManager.getForAlias(alias));
    }
}
