package se.dravavia.tesapp.mvp.views;

/**
 * Extends AttachmentView, so a message screen also gets download progress, failure signals and
 * playback controls.
 */
public interface MessageView extends AttachmentView {
   /**
    * All four fields arrive as preformatted strings, including the creation date.
    */
   void showMessage(String subject, String body, String sentBy, String createdDate);

   void showAttachmentDownload();
}
