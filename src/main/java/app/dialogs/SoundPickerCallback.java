package app.dialogs;

/**
 * Marker of the sound picker screen (SelecteerGeluidFragment): the sound dialog's target. The
 * dialog casts its target to the screen itself, so no methods are needed.
 */
public interface SoundPickerCallback {
}
