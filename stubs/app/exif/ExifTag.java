// Stand-in for androidx.exifinterface ExifInterface.ExifAttribute: one EXIF value read as an int.
package app.exif;

import java.nio.ByteOrder;

public class ExifTag {

    public final String value;

    public ExifTag(String value) {
        this.value = value;
    }

    /** The value as an int; throws NumberFormatException when it is not a number. */
    public int getIntValue(ByteOrder byteOrder) {
        // Ignores byteOrder and parses the text, where ExifAttribute decodes its raw bytes in that
        // order.
        return Integer.parseInt(value.trim());
    }
}
