/*
 * Callbacks through which a listener receives success, error or a Bitmap.
 */
package se.dravavia.tesapp.utils.mjpeg;

import android.graphics.Bitmap;

public interface ImjpegViewListener {

    void sucess();

    void error();

    void hasBitmap(Bitmap b);

}
