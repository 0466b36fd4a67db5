/*
 * Static pass-through entry points for the sound picker, each forwarding its arguments unchanged
 * to AppUtils. The private constructor keeps the class from being instantiated.
 */
package media;

import app.util.AppUtils;

/**
 * Sound helpers of the sound picker; the work is done by AppUtils.
 */
public final class MediaHelper {

    private MediaHelper() {
    }

    /** Builds a media file name from question, answer and type, as AppUtils.buildFileName. */
    public static String buildFileName(String oldFileName, String question, String answer, int fileType) {
        return AppUtils.buildFileName(oldFileName, question, answer, fileType);
    }

    /** Plays a file of the media folder. */
    public static void play(String fileName) {
        AppUtils.playSound(fileName);
    }
}
