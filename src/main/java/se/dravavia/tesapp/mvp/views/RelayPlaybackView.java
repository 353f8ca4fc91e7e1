/*
 * Builds on AttachmentView with an exit and a playback-acknowledged signal.
 */
package se.dravavia.tesapp.mvp.views;

public interface RelayPlaybackView extends AttachmentView {
   void leaveView();

   void showRelayAcknowledged();
}
