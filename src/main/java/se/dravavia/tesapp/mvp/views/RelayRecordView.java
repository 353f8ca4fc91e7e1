/*
 * Contract for recording and playing a relay audio clip. It swaps record, stop and play buttons
 * and starts or stops recording and playback on named files. It also reports failures, size limits
 * and ordering errors such as playing before recording.
 */
package se.dravavia.tesapp.mvp.views;

public interface RelayRecordView extends View {

   void hidePlayButton();

   void showPlayButton();

   void showRecordingFailed();

   void showMaxFileSizeReached();

   void showStopRecordingButton();

   void showRecordButton();

   void showStopPlayingButton();

   /**
    * The file name is supplied by the caller. startPlaying takes a name the same way.
    */
   void startRecording(String fileName);

   void showRecordingAborted();

   void showMustRecordFirst();

   void startPlaying(String fileName);

   void stopPlaying();

   void stopRecording();

   void showMustStopRecordingFirst();

   /**
    * Returns the screen to its initial button state.
    */
   void resetState();

   void showRecordingTooLarge();

   void dismiss();
}
