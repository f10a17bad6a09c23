/*
 * A single abstract method, so a lambda can implement it; it receives the record model that was
 * tapped.
 */
package app.ui.callback;

import com.tornevo.core.model.AllRecordModel;

/**
 * Plays the audio class tapped in an audio list.
 */
public interface AudioListener {
    void onAudioSelected(AllRecordModel record);
}
