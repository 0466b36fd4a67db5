/*
 * Container grouping Track objects together with key-value Entry pairs.
 */
package app.flashcard.db;

import java.util.ArrayList;

public final class TrackData {

    public final ArrayList<Track> tracks = new ArrayList<>();
    public final ArrayList<Entry> entries = new ArrayList<>();
}
