/*
 * Stand-in for AndroidX's ExifInterface, which no registry this project reaches serves. Glide's
 * ExifInterfaceImageHeaderParser reads each decoded image's orientation through it; without the class
 * no image from the network or a file decodes. The platform's android.media.ExifInterface does the work.
 */
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream in) throws IOException {
        exif = new android.media.ExifInterface(in);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
