/*
 * Decodes a message attachment's Base64 payload and writes the bytes to a file in the app cache
 * directory. The file extension comes from the attachment's MIME type. The injected Context
 * supplies the cache path. saveAttachmentToTempFile returns the written file, or null if any step
 * throws.
 */
package se.dravavia.tesapp.fragments.message;

import android.content.Context;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;

import se.dravavia.tesapp.data.models.Attachment;

import timber.log.Timber;

/**
 * Helper class for converting a messages attachments and saving them to cache file.
 */
public class AttachmentConverter {

    private Context mContext;

    @Inject
    public AttachmentConverter(final Context context) {
        this.mContext = context;
    }

    /**
     * Look up the file extension for a mime type
     *
     * @param mimetype of current file
     * @return file extension
     */
    public static String getExtFromMime(final String mimetype) {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimetype);
    }

    public String getAttachmentPath() {
        return mContext.getCacheDir().getPath();
    }

    /**
     * Each call writes to the same name for a given extension, so a later save replaces an earlier
     * one; for example, two "audio/mpeg" attachments both land in cache/temp.mp3.
     */
    public File saveAttachmentToTempFile(final Attachment attachment) {
        File savedFile = null;
        try {
            File file = new File(this.getAttachmentPath() + "/temp."
                    + getExtFromMime(attachment.getContentType()));
            Timber.v("Saving file to %s", file.getPath());

            // The stream below opens in append mode, so without this delete the new bytes would be
            // added after the old file's contents.
            if (file.exists()) {
                     file.delete();
                 }
            file.deleteOnExit();
            FileOutputStream os = new FileOutputStream(file, true);

            byte[] data = Base64.decode(attachment.getData(), Base64.DEFAULT);
            os.write(data);
            os.close();
            savedFile = file;
        } catch (Exception e) {
            Timber.w(e, "Couldn't save file");
        }

        return savedFile;
    }
}
