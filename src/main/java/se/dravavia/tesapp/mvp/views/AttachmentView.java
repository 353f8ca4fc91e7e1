/*
 * Base contract for screens that download and open attachments: download progress, two failure
 * signals and playback controls for a named file.
 */
package se.dravavia.tesapp.mvp.views;

public interface AttachmentView extends View {

   void showAttachmentDownloadProgress();

   void failedDownloadingAttachment();

   void failedOpeningAttachment();

   void showPlaybackControls(String fileName);
}
