/*
 * Shared constants: an asset file name kept in a mutable StringBuilder, a parsed release date, and
 * extension lists for spreadsheet, image and audio files.
 */
package app.flashcard.db;

import java.time.LocalDate;

public abstract class CaptionConstants {

    public static final StringBuilder assetName = new StringBuilder("assetsTrigger.ods");
    public static final LocalDate releaseDate = LocalDate.parse("2022-07-18");
    public static final String[] ODS_EXTENSIONS = { "ods" };
    /**
     * Extensions are lowercase and carry no leading dot.
     */
    public static final String[] IMAGE_EXTENSIONS = { "gif", "webp", "jpg", "jpeg", "png", "bmp" };
    public static final String[] AUDIO_EXTENSIONS = { "mp3", "wav", "aif", "aiff", "3gp", "ogg" };
}
