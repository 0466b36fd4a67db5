/*
 * Holds one flashcard's data in memory and converts it between stored text and display form.
 * Tracks are addressed by an index from 0 to 5 through the parallel key arrays. load() parses the
 * two JSON buffers into TrackData, renders each track with buildStyledText, fills the image and
 * sound flags and names, and rebuilds the score and date lists; prepareForSave() reverses this.
 * buildStyledText reports what it found through static flags, so each call's flags must be read
 * before the next call. The setters edit the TrackData and the per-track arrays together, so both
 * stay consistent.
 */
package app.flashcard.db;

import json.JsonCodec;
import json.JsonException;

import app.util.AppUtils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.Date;

/**
 * Holds one card's two TrackData sets and their serialized buffers. load() rebuilds styled text
 * and flags from the buffers, and prepareForSave() writes them back.
 */
public final class Flashcard {

    public final StringBuilder deckTitle = new StringBuilder(50);
    /**
     * Source text for track 0; load() renders it in place of a track's own text.
     */
    public final StringBuilder textBuffer = new StringBuilder(50);
    public final StringBuilder primaryJson = new StringBuilder(250);
    /**
     * Source text for track 2, the v track.
     */
    public final StringBuilder explanation = new StringBuilder(50);
    public final StringBuilder secondaryJson = new StringBuilder(250);
    /**
     * Comma-separated integers; load() parses them into scoreHistory.
     */
    public final StringBuilder lastScoresText = new StringBuilder(100);
    /**
     * Comma-separated minute values; load() parses them into reviewDates.
     */
    public final StringBuilder lastTestsText = new StringBuilder(300);

    /**
     * Each load() replaces this object rather than updating it.
     */
    public TrackData primaryData = new TrackData();
    public TrackData secondaryData = new TrackData();

    public Date lastReviewDate;
    /**
     * Minutes form of lastReviewDate as AppUtils.dateToMinutes gives it; load() and
     * prepareForSave() keep the two in step.
     */
    public int lastReviewTime;

    /**
     * Index i names the same track in all three arrays. Tracks 0 and 1 live in primaryData, tracks
     * 2 to 5 in secondaryData.
     */
    public static final String[] TRACK_KEYS = { "t", "h", "v", "w1", "w2", "w3" };
    public static final String[] IMAGE_KEYS = { "tb", "hb", "vb", "w1b", "w2b", "w3b" };
    public static final String[] SOUND_KEYS = { "tg", "hg", "vg", "w1g", "w2g", "w3g" };

    /**
     * The w entries of the three arrays above, indexed 0 to 2 by hasWordCue.
     */
    public static final String[] WORD_KEYS = { "w1", "w2", "w3" };
    public static final String[] WORD_IMAGE_KEYS = { "w1b", "w2b", "w3b" };
    public static final String[] WORD_SOUND_KEYS = { "w1g", "w2g", "w3g" };

    public int ease;
    // Set by the most recent buildStyledText call.
    public static boolean hasText = false;
    public static boolean hasTimeTag = false;
    public static boolean hasUnderlineTag = false;

    public int penalty;
    public int sessionSetting;
    public final StringBuilder typedAnswer = new StringBuilder(20);
    public int chosenOption = 0;
    public long deckId;
    public long cardId;
    public int group;

    /**
     * Integers parsed from lastScoresText; load() replaces the list.
     */
    public ArrayList scoreHistory = new ArrayList();
    /**
     * Dates parsed from lastTestsText; load() replaces the list.
     */
    public ArrayList reviewDates = new ArrayList();

    /**
     * These per-track arrays are indexed like TRACK_KEYS; load() always fills 0 to 2, and fills 3
     * to 5 only with loadExtended.
     */
    public final boolean[] hasTrackText = new boolean[6];
    public final SpannableStringBuilder[] renderedTracks = new SpannableStringBuilder[6];
    public final boolean[] timeTagged = new boolean[6];
    public final boolean[] underlined = new boolean[6];
    public final boolean[] hasImage = new boolean[6];
    /**
     * Null until the first load() creates each buffer; setMediaName and initializeTrackEntries
     * need them to exist.
     */
    public final StringBuilder[] imageNames = new StringBuilder[6];
    public final boolean[] hasSound = new boolean[6];
    public final StringBuilder[] soundNames = new StringBuilder[6];

    public int position = 0;
    public boolean selected = false;
    public int interval;
    public int score = 0;

    /**
     * Each range's start and end are inclusive indices into text, and ranges must be ascending and
     * non-overlapping. A start behind the current position or past text.length() makes substring
     * throw. Null or empty text gives an empty builder.
     */
    public static SpannableStringBuilder buildStyledText(String text, ArrayList ranges) {
        // The flags are reset first, so a null or empty text leaves all three false.
        hasText = false;
        hasTimeTag = false;
        hasUnderlineTag = false;
        SpannableStringBuilder out = new SpannableStringBuilder();
        if (text != null && text.length() != 0) {
            int count;
            hasText = true;
            if (ranges == null || ranges.size() == 0) {
                // With no ranges, the whole text is copied unstyled.
                out.append(text);
            } else {
                // This is the last valid index, not the length; range ends past it are clamped to
                // it.
                int textLen = text.length() - 1;
                int numRanges = ranges.size();
                int index = 0;
                int rangeIdx = 0;
                // Ranges are expected in ascending start order; text between them is copied unstyled.
                while (index <= textLen) {
                    if (rangeIdx < numRanges) {
                        // Example: text "abcdef" with one range start 2, end 3, tags "v" gives
                        // "ab", then bold "cd", then "ef".
                        if (index == ((StyleRange) ranges.get(rangeIdx)).start) {
                            int end2 = ((StyleRange) ranges.get(rangeIdx)).end;
                            // Example: for a text of length 6 (textLen 5), a range end of 9 is cut
                            // to 5.
                            int rangeEnd = end2 > textLen ? textLen : end2;
                            String tags = ((StyleRange) ranges.get(rangeIdx)).tags;
                            // The newline goes before the range, and i2 is read afterwards, so
                            // spans exclude it.
                            if (tags.contains("r")) {
                                out.append("\n");
                            }
                            int i2 = out.length();
                            // Ends are inclusive, so start 2 and end 3 give a span of two
                            // characters.
                            int spanLen = (rangeEnd - index) + 1;
                            out.append(text.substring(index, rangeEnd + 1));
                            // Tags are tested as substrings. "vs" means bold italic, and the
                            // separate "v" and "s" checks apply only when it is absent.
                            if (tags.contains("vs")) {
                                // StyleSpan 1, 2 and 3 are Typeface BOLD, ITALIC and BOLD_ITALIC.
                                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                                // edge later stays unstyled.
                                out.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                if (tags.contains("v")) {
                                    out.setSpan(new StyleSpan(Typeface.BOLD), i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                                if (tags.contains("s")) {
                                    out.setSpan(new StyleSpan(Typeface.ITALIC), i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                            if (tags.contains("o")) {
                                out.setSpan(new UnderlineSpan(), i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (tags.contains("m")) {
                                // Superscript and subscript text is also shrunk to 70 percent.
                                out.setSpan(new SuperscriptSpan(), i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                RelativeSizeSpan rs = new RelativeSizeSpan(0.7f);
                                out.setSpan(rs, i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            if (tags.contains("c")) {
                                out.setSpan(new SubscriptSpan(), i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                RelativeSizeSpan rs2 = new RelativeSizeSpan(0.7f);
                                out.setSpan(rs2, i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // The range counter moves on before the remaining tag checks, which
                            // still use the tags read above.
                            rangeIdx++;
                            if (tags.contains("d")) {
                                out.setSpan(new StrikethroughSpan(), i2, i2 + spanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            // "t" and "u" add no span; they only raise the static flags.
                            if (tags.contains("t")) {
                                hasTimeTag = true;
                            }
                            if (tags.contains("u")) {
                                hasUnderlineTag = true;
                            }
                            // This leaves index on the range's last character, and the shared
                            // increment below moves past it.
                            index = rangeEnd;
                        } else {
                            int start = ((StyleRange) ranges.get(rangeIdx)).start;
                            out.append(text.substring(index, start));
                            // Set one short of start, so the increment lands exactly on the range
                            // start.
                            index = start - 1;
                        }
                        // count is just index + 1: after a styled range it moves past the range
                        // end, and after a gap it lands on the next range start.
                        count = index + 1;
                        index = count;
                    } else {
                        // Past the last range, the rest of the text is copied in one piece.
                        out.append(text.substring(index));
                        // Setting index to textLen + 1 ends the while loop.
                        count = textLen + 1;
                        index = count;
                    }
                }
            }
        }
        return out;
    }

    /**
     * Scans linearly. A duplicated key yields the last match, and a missing key yields "".
     */
    public static String findTextValue(String key, TrackData data) {
        // Entries are key/value pairs in data.entries, kept apart from the named tracks.
        int size = data.entries.size();
        if (size == 0) {
            return "";
        }
        String value = "";
        for (int i = 0; i < size; i++) {
            ArrayList<Entry> trackList = data.entries;
            // key must not be null; equals on it also handles entries whose key is null.
            if (key.equals(trackList.get(i).key)) {
                value = ((Entry) data.entries.get(i)).value;
            }
        }
        return value;
    }

    /**
     * Returns the last matching track's own items list, not a copy, so edits reach the TrackData.
     * A missing name yields a fresh empty list.
     */
    public static ArrayList findListValue(String key, TrackData data) {
        // This fresh list is returned when nothing matches, so an empty TrackData or a missing
        // name gives an empty list.
        ArrayList entries = new ArrayList();
        int size = data.tracks.size();
        if (size == 0) {
            return entries;
        }
        ArrayList result = entries;
        for (int i = 0; i < size; i++) {
            ArrayList<Track> trackList = data.tracks;
            if (key.equals(trackList.get(i).name)) {
                result = ((Track) data.tracks.get(i)).items;
            }
        }
        return result;
    }

    /**
     * Returns the last matching track's text, which is null if it was never set. A missing name
     * yields "".
     */
    public static String findStringValue(String key, TrackData data) {
        int size = data.tracks.size();
        if (size == 0) {
            return "";
        }
        String result = "";
        for (int i = 0; i < size; i++) {
            ArrayList<Track> trackList = data.tracks;
            if (key.equals(trackList.get(i).name)) {
                result = ((Track) data.tracks.get(i)).text;
            }
        }
        return result;
    }

    /**
     * i runs from 1 to 3 and picks element i - 1 of the word-key arrays. The result is true for a
     * track named w<i> or an entry keyed w<i>b or w<i>g in secondaryData.
     */
    public final boolean hasWordCue(int i) {
        // found records a track match only; the entry scan below can return true on its own.
        boolean found = false;
        int size = this.secondaryData.tracks.size();
        if (size > 0) {
            int i2 = 0;
            while (true) {
                if (i2 >= size) {
                    break;
                }
                // i outside 1 to 3 throws ArrayIndexOutOfBoundsException once a track is scanned.
                String str = WORD_KEYS[i - 1];
                String str2 = ((Track) this.secondaryData.tracks.get(i2)).name;
                if (str.equals(str2)) {
                    found = true;
                    break;
                }
                i2++;
            }
        }
        // Example: for i 2, an entry keyed w2g alone makes the result true, even with no w2 track.
        int size2 = this.secondaryData.entries.size();
        if (size2 <= 0) {
            return found;
        }
        for (int i3 = 0; i3 < size2; i3++) {
            String str3 = WORD_IMAGE_KEYS[i - 1];
            String str4 = ((Entry) this.secondaryData.entries.get(i3)).key;
            if (str3.equals(str4) || WORD_SOUND_KEYS[i - 1].equals(((Entry) this.secondaryData.entries.get(i3)).key)) {
                return true;
            }
        }
        return found;
    }

    /**
     * Inverse of load(). Serializes both sets to JSON and joins lists with commas: pages 3, 7 and
     * 12 become "3,7,12", and dates are stored as AppUtils.dateToMinutes values.
     */
    public final void prepareForSave() {
        // One codec serializes both sets.
        JsonCodec codec = new JsonCodec(0);
        String trackText = codec.toJson(this.primaryData);
        this.primaryJson.setLength(0);
        this.primaryJson.append(trackText);

        String trackText2 = codec.toJson(this.secondaryData);
        this.secondaryJson.setLength(0);
        this.secondaryJson.append(trackText2);

        this.lastReviewTime = AppUtils.dateToMinutes(this.lastReviewDate);

        this.lastScoresText.setLength(0);
        ArrayList pages = this.scoreHistory;
        // AppUtils.builder is shared scratch space, so it is cleared before each use and copied
        // out before reuse.
        AppUtils.builder.setLength(0);
        // An empty list leaves the text empty, and load() reads empty text as no entries.
        if (pages.size() > 0) {
            int size = pages.size();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    AppUtils.builder.append(",");
                }
                // Each element is appended in its string form, and load() reads it back with
                // parseInt.
                AppUtils.builder.append(pages.get(i));
            }
        }
        this.lastScoresText.append(AppUtils.builder.toString());

        this.lastTestsText.setLength(0);
        ArrayList dateList = this.reviewDates;
        AppUtils.builder.setLength(0);
        if (dateList.size() > 0) {
            int size2 = dateList.size();
            for (int i2 = 0; i2 < size2; i2++) {
                if (i2 > 0) {
                    AppUtils.builder.append(",");
                }
                // Each date is stored as its minutes value, the same conversion used for
                // lastReviewTime.
                AppUtils.builder.append(AppUtils.dateToMinutes((Date) dateList.get(i2)));
            }
        }
        this.lastTestsText.append(AppUtils.builder.toString());
    }

    /**
     * primaryJson and secondaryJson must hold JSON as written by prepareForSave(). Only secondaryData
     * falls back to empty on JsonException; a failure parsing primaryData propagates.
     */
    public final void load(boolean loadExtended) {
        JsonCodec codec = new JsonCodec(0);
        new DefaultConfig();
        this.primaryData = (TrackData) codec.fromJson(TrackData.class, this.primaryJson.toString());
        try {
            // A secondary buffer that fails to parse becomes an empty set, so its tracks and media
            // entries are treated as absent.
            this.secondaryData = (TrackData) codec.fromJson(TrackData.class, this.secondaryJson.toString());
        } catch (JsonException e) {
            this.secondaryData = new TrackData();
        }
        // Track 0 takes its text from textBuffer and track 2 from explanation, while the others
        // use their track's text. Each call's static flags must be copied before the next call
        // overwrites them.
        this.renderedTracks[0] = buildStyledText(this.textBuffer.toString(), findListValue(TRACK_KEYS[0], this.primaryData));
        this.hasTrackText[0] = hasText;
        this.timeTagged[0] = hasTimeTag;
        this.underlined[0] = hasUnderlineTag;
        // spannableStringBuilders and spannableStringBuilders2 both refer to this.renderedTracks,
        // so a write through either lands in the same array.
        SpannableStringBuilder[] spannableStringBuilders = this.renderedTracks;
        spannableStringBuilders[1] = buildStyledText(findStringValue(TRACK_KEYS[1], this.primaryData), findListValue(TRACK_KEYS[1], this.primaryData));
        this.hasTrackText[1] = hasText;
        this.timeTagged[1] = hasTimeTag;
        this.underlined[1] = hasUnderlineTag;
        SpannableStringBuilder[] spannableStringBuilders2 = this.renderedTracks;
        spannableStringBuilders2[2] = buildStyledText(this.explanation.toString(), findListValue(TRACK_KEYS[2], this.secondaryData));
        this.hasTrackText[2] = hasText;
        this.timeTagged[2] = hasTimeTag;
        this.underlined[2] = hasUnderlineTag;
        // Without loadExtended, slots 3 to 5 keep whatever an earlier load left in them.
        if (loadExtended) {
            spannableStringBuilders[3] = buildStyledText(findStringValue(TRACK_KEYS[3], this.secondaryData), findListValue(TRACK_KEYS[3], this.secondaryData));
            this.hasTrackText[3] = hasText;
            this.timeTagged[3] = hasTimeTag;
            this.underlined[3] = hasUnderlineTag;
            spannableStringBuilders2[4] = buildStyledText(findStringValue(TRACK_KEYS[4], this.secondaryData), findListValue(TRACK_KEYS[4], this.secondaryData));
            this.hasTrackText[4] = hasText;
            this.timeTagged[4] = hasTimeTag;
            this.underlined[4] = hasUnderlineTag;
            spannableStringBuilders[5] = buildStyledText(findStringValue(TRACK_KEYS[5], this.secondaryData), findListValue(TRACK_KEYS[5], this.secondaryData));
            this.hasTrackText[5] = hasText;
            this.timeTagged[5] = hasTimeTag;
            this.underlined[5] = hasUnderlineTag;
        }
        // The buffers are created or cleared here because initializeTrackEntries appends to them;
        // otherwise repeated loads would accumulate text.
        for (int i = 0; i < 6; i++) {
            this.hasImage[i] = false;
            if (this.imageNames[i] == null) {
                this.imageNames[i] = new StringBuilder(200);
            } else {
                this.imageNames[i].setLength(0);
            }
            this.hasSound[i] = false;
            if (this.soundNames[i] == null) {
                this.soundNames[i] = new StringBuilder(200);
            } else {
                this.soundNames[i].setLength(0);
            }
        }
        // Media lookups follow the same split as the text: tracks 0 and 1 come from primaryData,
        // and tracks 2 to 5 from secondaryData.
        initializeTrackEntries(0, this.primaryData);
        initializeTrackEntries(1, this.primaryData);
        initializeTrackEntries(2, this.secondaryData);
        if (loadExtended) {
            initializeTrackEntries(3, this.secondaryData);
            initializeTrackEntries(4, this.secondaryData);
            initializeTrackEntries(5, this.secondaryData);
        }
        // Rebuilds the Date from the stored minutes, the reverse of prepareForSave().
        this.lastReviewDate = AppUtils.minutesToDate(this.lastReviewTime);
        // The new lists are shared: scoreHistory and reviewDates become the same objects as
        // AppUtils.items and AppUtils.entries.
        AppUtils.items = new ArrayList();
        if (this.lastScoresText.length() > 0) {
            // The split tolerates spaces around commas, but a non-numeric part makes parseInt
            // throw NumberFormatException.
            String[] parts = this.lastScoresText.toString().split("\\s*,\\s*");
            int len = parts.length;
            for (int i2 = 0; i2 < len; i2++) {
                // Example: "3, 7,12" splits into 3, 7 and 12.
                AppUtils.items.add(Integer.valueOf(Integer.parseInt(parts[i2])));
            }
        }
        this.scoreHistory = AppUtils.items;
        AppUtils.entries = new ArrayList();
        if (this.lastTestsText.length() > 0) {
            String[] parts2 = this.lastTestsText.toString().split("\\s*,\\s*");
            int len2 = parts2.length;
            for (int i3 = 0; i3 < len2; i3++) {
                // Each part is a minutes value turned back into a Date.
                AppUtils.entries.add(AppUtils.minutesToDate(Integer.parseInt(parts2[i3])));
            }
        }
        this.reviewDates = AppUtils.entries;
    }

    /**
     * Appends, so the buffers must already exist and be empty, as load() arranges. An empty value
     * leaves the flag false.
     */
    public final void initializeTrackEntries(int idx, TrackData data) {
        // idx picks that track's b and g keys; for example, idx 3 looks up w1b and w1g.
        String text = findTextValue(IMAGE_KEYS[idx], data);
        if (text.length() > 0) {
            this.imageNames[idx].append(text);
            this.hasImage[idx] = true;
        }
        String text2 = findTextValue(SOUND_KEYS[idx], data);
        if (text2.length() > 0) {
            this.soundNames[idx].append(text2);
            this.hasSound[idx] = true;
        }
    }

    /**
     * Updates or adds the first track named "h", and null or empty text removes it. Rendering here
     * ignores the track's items, and timeTagged[1] and underlined[1] are left unchanged.
     */
    public final void setHintText(String text) {
        // Only the first h track is found; any later duplicate is left untouched.
        boolean found = false;
        int size = this.primaryData.tracks.size();
        int trackIdx = -1;
        if (size > 0) {
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                }
                String str = TRACK_KEYS[1];
                String str2 = ((Track) this.primaryData.tracks.get(i)).name;
                if (str.equals(str2)) {
                    trackIdx = i;
                    found = true;
                    break;
                }
                i++;
            }
        }
        if (text == null || text.length() == 0) {
            this.hasTrackText[1] = false;
            if (found) {
                // Removing by index drops the track together with its style ranges.
                this.primaryData.tracks.remove(trackIdx);
            }
        } else {
            this.hasTrackText[1] = true;
            if (found) {
                ((Track) this.primaryData.tracks.get(trackIdx)).text = text;
            } else {
                Track track = new Track();
                track.name = TRACK_KEYS[1];
                track.text = text;
                this.primaryData.tracks.add(track);
            }
        }
        SpannableStringBuilder[] spannableStringBuilders = this.renderedTracks;
        // This call also overwrites the static flags that buildStyledText sets.
        spannableStringBuilders[1] = buildStyledText(text, null);
    }

    /**
     * isImage selects the b key with imageNames and hasImage; otherwise the g key with
     * soundNames and hasSound is used. The buffers must have been created by load().
     */
    public final void setMediaName(int idx, String value, boolean isImage) {
        // Tracks 0 and 1 keep their media in primaryData and tracks 2 to 5 in secondaryData,
        // matching load().
        TrackData data = (idx == 0 || idx == 1) ? this.primaryData : this.secondaryData;
        String key;
        boolean hasData;
        if (isImage) {
            key = IMAGE_KEYS[idx];
            hasData = hasImage[idx];
        } else {
            key = SOUND_KEYS[idx];
            hasData = hasSound[idx];
        }
        int size = data.entries.size();
        // Only the first entry with the key is found.
        int foundIndex = -1;
        if (size > 0) {
            int i = 0;
            while (true) {
                if (i >= size) {
                    break;
                } else if (((Entry) data.entries.get(i)).key.equals(key)) {
                    foundIndex = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        // The flag, not foundIndex, decides between update and add. It must be true exactly when
        // the entry exists, or get(-1) throws or a duplicate entry is added.
        if (value == null || value.length() == 0) {
            // When no media is set, an empty value changes nothing.
            if (hasData) {
                if (foundIndex > -1) {
                    data.entries.remove(foundIndex);
                }
                if (isImage) {
                    hasImage[idx] = false;
                    imageNames[idx].setLength(0);
                    return;
                }
                hasSound[idx] = false;
                soundNames[idx].setLength(0);
            }
        } else if (hasData) {
            ((Entry) data.entries.get(foundIndex)).value = value;
            if (isImage) {
                imageNames[idx].setLength(0);
                imageNames[idx].append(value);
            } else {
                soundNames[idx].setLength(0);
                soundNames[idx].append(value);
            }
        } else {
            // Example: idx 4 with isImage false adds an entry keyed w2g and sets hasSound[4].
            data.entries.add(new Entry(key, value));
            if (isImage) {
                hasImage[idx] = true;
                imageNames[idx].setLength(0);
                imageNames[idx].append(value);
            } else {
                hasSound[idx] = true;
                soundNames[idx].setLength(0);
                soundNames[idx].append(value);
            }
        }

    }
}
