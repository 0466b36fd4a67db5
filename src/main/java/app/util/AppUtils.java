package app.util;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.internal.ads.Ho;

import app.exif.ExifReader;
import app.exif.ExifTag;
import app.fetch.Fetcher;
import app.fetch.FetchResult;
import app.flashcard.db.CaptionConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import studio.talvatec.mnemorep.ui.MnRpApplication;
import studio.talvatec.mnemorep.R;

public abstract class AppUtils {
    public static final StringBuilder builder = new StringBuilder(200);
    public static ArrayList items = new ArrayList();
    public static ArrayList entries = new ArrayList();

    /**
     * Rounds half away from zero. For example, (17, 5) gives 15, (18, 5) gives 20, (10, 4) gives
     * 12 and (-18, 5) gives -20.
     */
    public static int roundToNearest(int num, int roundTo) {
        if (roundTo <= 0) {
            throw new IllegalArgumentException("Parameter 'roundTo' must be larger than 0");
        } else {
            int remainder = num % roundTo;
            // Java's % keeps the sign of num, so the magnitude is compared against half the step.
            if (Math.abs(remainder) < (double)roundTo / 2.0D) {
                return num - remainder;
            } else {
                remainder = roundTo - Math.abs(remainder);
                if (num > 0) {
                    return num + remainder;
                } else {
                    return num - remainder;
                }
            }
        }
    }
    /**
     * When sum is not positive, the result is all zeros.
     */
    public static int[] toPercentages(int sum, int x, int y, int z, int w) {
        int[] percentages = new int[4];
        if (sum > 0) {
            percentages[0] = x * 100 / sum;
            percentages[1] = y * 100 / sum;
            percentages[2] = z * 100 / sum;
            percentages[3] = w * 100 / sum;

            // Integer division truncates, so the parts can fall short of 100. For example, 1, 1,
            // 1, 0 of 3 gives 33, 33, 33, 0, and the missing 1 goes to the first largest entry,
            // giving 34.
            int diff = 100 - (percentages[0] + percentages[1] +
                    percentages[2] + percentages[3]);
            if (diff != 0) {
                int max = Math.max(percentages[0], Math.max(percentages[1],
                        Math.max(percentages[2], percentages[3])));
                for (int i = 0; i < 4; i++) {
                    if (percentages[i] == max) {
                        percentages[i] += diff;
                        break;
                    }
                }
            }
        }

        return percentages;
    }

    /**
     * Returns the text after the last '/', an empty string for a trailing slash, or the input
     * unchanged when it has no slash.
     */
    public static String getFileName(String inFileName) {
        String fileName = inFileName;
        int slashPos = fileName.lastIndexOf("/");
        if (slashPos > -1) {
            if (slashPos == (fileName.length() - 1)) {
                fileName = "";
            } else {
                fileName = fileName.substring(slashPos + 1);
            }
        }

        return fileName;
    }

    /**
     * Writes a JPEG at quality 80 whose longer side is at most 1920, keeping the aspect ratio and
     * applying the EXIF rotation. It returns false when the image cannot be decoded or drawn, or
     * writing fails.
     */
    public static boolean saveResizedBitmap(Uri imageUri, File dest,
                                            String contentUri) throws IOException {
        Bitmap result = null;
        Bitmap sampled = null;
        Uri existingUri = Uri.parse(contentUri);
        Cursor cursor = MnRpApplication.appContext
                .getContentResolver()
                .query(existingUri,
                        null, null, null, null);
        String path;

        // Without a MediaStore row or its data column, the content URI's own path is used. When
        // that path is null, the image is read through imageUri instead.
        if (cursor == null) {
            path = existingUri.getPath();
        } else {
            int dataColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            /** Path to the actual image resource */
            path = cursor.moveToFirst() && dataColumn > -1 ? cursor.getString(dataColumn) : existingUri.getPath();
            cursor.close();
        }
        final int desiredWidth = 1920;
        final int desiredHeight = 1920;

        // First decode with inJustDecodeBounds=true to check dimensions
        Options options = new Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        // Calculate inSampleSize
        if (path != null) {
            BitmapFactory.decodeFile(path, options);
        } else {
            InputStream is = MnRpApplication.appContext.getContentResolver().openInputStream(imageUri);
            BitmapFactory.decodeStream(is, null, options);
            is.close();
        }

        float height = options.outHeight;
        float width = options.outWidth;
        float multiplier = width / height;
        int desiredW;
        int desiredH;

        // Fits the long side to 1920. For example, 4000x3000 becomes 1920x1440, and smaller images
        // keep their size.
        if (height > desiredHeight || width > desiredWidth) {
            if (multiplier < 1) {
                desiredW = (int)(desiredHeight / height * width);
                desiredH = (int)(desiredHeight);
            } else if (multiplier > 1) {
                desiredH = (int)(desiredWidth / width * height);
                desiredW = (int)(desiredWidth);
            } else {
                desiredW = (int)(desiredWidth);
                desiredH = desiredW;
            }
        } else {
            desiredW = (int)width;
            desiredH = (int)height;
        }
        int inSampleSize = 1;
        if (height > desiredH || width > desiredW) {
            // Calculate ratios of height and width to requested height and
            // width
            int heightRatio = Math.round(height / desiredH);
            // For 4000x3000 to 1920x1440 both ratios round to 2.
            int widthRatio = Math.round(width / desiredW);

            // Choose the smallest ratio as inSampleSize value, this will
            // guarantee a final image with both dimensions larger than or
            // equal to the requested height and width.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        // The required size of the bitmap considering its resolution
        float resolution = options.outWidth * options.outHeight;
        // The maximum size of the image considering the resolution
        float totalPixels = desiredW * desiredH * 2;

        // Increment the sample size until the sampled resolution is at most
        // the maximum pixel count calculated above
        float pixelsRequired = resolution;
        int sample = inSampleSize;
        // Raises the sample until the decoded pixel count is at most twice the target area. For
        // 12,000,000 pixels at sample 2 that is 3,000,000, under 5,529,600, so the sample stays 2.
        while (pixelsRequired / (sample * sample) > totalPixels) {
            sample++;
        }
        options.inSampleSize = sample;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];
        try {
            if (path != null) {
                sampled = BitmapFactory.decodeFile(path, options);
            } else {
                InputStream is = MnRpApplication.appContext.getContentResolver().openInputStream(imageUri);
                sampled = BitmapFactory.decodeStream(is, null, options);
                is.close();
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        // Nothing decoded (out of memory, or no image) leaves nothing to draw.
        if (sampled == null) {
            return false;
        }

        try {
             result = Bitmap.createBitmap(desiredW, desiredH,
                     Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            return false;
        }

        // After the full decode, outWidth and outHeight hold the sampled size, so these factors
        // stretch the sampled bitmap to exactly desiredW by desiredH about the centre.
        float ratioX = desiredW / ((float) options.outWidth);
        float ratioY = desiredH / ((float) options.outHeight);
        float middleX = desiredW / 2.0f;
        float middleY = desiredH / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(result);
        canvas.setMatrix(scaleMatrix);

        canvas.drawBitmap(sampled, middleX - sampled.getWidth() / 2.0f,
                middleY - sampled.getHeight() / 2.0f, new Paint(
                        Paint.FILTER_BITMAP_FLAG));
        ExifReader exifReader;
        int orientation = 0;
        try {
            if (path != null) {
                exifReader = new ExifReader(path);
            } else {
                InputStream is = MnRpApplication.appContext.getContentResolver().openInputStream(imageUri);
                exifReader = new ExifReader(is);
                is.close();
            }
            ExifTag tag = exifReader.getAttribute("Orientation");

            if (tag != null) {
                try {
                    orientation = tag.getIntValue(exifReader.byteOrder);
                } catch (NumberFormatException nfe) {
                    orientation = 0;
                }
            }
            Matrix m = new Matrix();
            // EXIF orientations 6, 3 and 8 need 90, 180 and 270 degree rotations. Other values,
            // including unreadable ones, leave the image as drawn.
            if (orientation == 6) {
                m.postRotate(90);
            } else if (orientation == 3) {
                m.postRotate(180);
            } else if (orientation == 8) {
                m.postRotate(270);
            }
            // Rotation happens after scaling, so a 90 or 270 turn swaps the saved width and
            // height.
            result = Bitmap.createBitmap(result, 0, 0,
                    result.getWidth(), result.getHeight(), m, true);
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(dest);
            result.compress(Bitmap.CompressFormat.JPEG, 80,
                    fos);
            fos.flush();
            fos.close();

            return true;
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        return false;
    }

    /**
     * Children are deleted before their directory because only an empty directory can be deleted.
     * The first failure stops the walk and leaves the remaining entries in place.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            if (children != null) {
                for (String aChildren : children) {
                    boolean success = deleteRecursively(new File(file, aChildren));
                    if (!success) {
                        return false;
                    }
                }
            }
        }

        return file.delete();
    }
    
    /**
     * Compares character by character, avoiding the copies that toString would make.
     */
    public static boolean contentEquals(StringBuilder sb1, StringBuilder sb2) {
        if (sb1.length() != sb2.length()) {
            return Boolean.FALSE;
        }
        for (int i = 0, len = sb1.length() ; i < len ; i++) {
            if ( sb1.charAt(i) != sb2.charAt(i) ) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Minutes are an offset from a fixed epoch shared with dateToMinutes. The multiply happens in
     * long, so any int is in range.
     */
    public static Date minutesToDate(int minutes) {
        long millis = (long)(1559347200000L + (minutes * 60000L));
        return new Date(millis);
    }

    public static int dateToMinutes(Date date) {
        // A null date maps to 0, which converts back to the epoch itself.
        if (date == null) {
            return 0;
        } else {
            // Division truncates toward zero, so seconds are dropped. Dates before the epoch give
            // negative minutes.
            long diffInMinutes = (date.getTime() - 1559347200000L) / 60000L;
            return (int)diffInMinutes;
        }
    }
    /**
     * Returns a value from 0 to max inclusive. Random.nextInt throws when max is below 0.
     */
    public static int randomInt(int max) {
        Random random = new Random();
        return random.nextInt(max + 1);
    }

    /**
     * Types 1, 2 and 3 select the image, audio and ODS lists, and any other type is false. The
     * comparison is case-sensitive and takes the extension without its dot.
     */
    public static boolean isExtensionOfType(String fileName, int fileType) {
        boolean flag = false;
        String[] types;
        int nameLength;

        nameLength = fileName.lastIndexOf(".");
        // A name with no dot, or ending in a dot, has no extension.
        if (nameLength < 0 || nameLength == (fileName.length() - 1)) {
            return flag;
        }
        String ext = fileName.substring(nameLength + 1);
        switch (fileType) {
            case 1:
                types = CaptionConstants.IMAGE_EXTENSIONS;
                break;
            case 2:
                types = CaptionConstants.AUDIO_EXTENSIONS;
                break;
            case 3:
                types = CaptionConstants.ODS_EXTENSIONS;
                break;
            default:
                return false;
        }
        int count = types.length;
        for (int i = 0; i < count; i++) {
            if (ext.equals(types[i])) {
                flag = true;
                break;
            }
        }
        return flag;
    }
    /**
     * Matches exactly the lowercase four-letter text "null" without creating a String.
     */
    public static boolean isNullLiteral(StringBuilder value) {
        if (value.length() == 4 &&
                value.charAt(0) == 'n' &&
                value.charAt(1) == 'u' &&
                value.charAt(2) == 'l' &&
                value.charAt(3) == 'l') {
            return true;
        }
        return false;
    }

    public static String appendTimestamp(String baseName) {
        StringBuilder strBuilder = new StringBuilder(baseName);
        SimpleDateFormat dateFormatter = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss:SSS", MnRpApplication
                .appContext
                .getResources()
                .getConfiguration()
                .locale);
        Date now = new Date();
        String txtDateTime = "_" + dateFormatter.format(now);

        // The stamp goes before the last period so the extension stays last. For example,
        // "a.b.jpg" becomes "a.b_<stamp>.jpg", and a name without a period gets the stamp at the
        // end.
        int periodIndex = strBuilder.lastIndexOf(".");

        if (periodIndex > -1) {
            strBuilder.insert(periodIndex, txtDateTime);
        } else {
            strBuilder.append(txtDateTime);
        }

        return strBuilder.toString();
    }

    public static FetchResult loadMediaInfo(String fileName) {
        File internalDir = MnRpApplication.appContext.getFilesDir();
        // Media files are looked up under the app's private files directory.
        File mediaDir = new File(internalDir, "/media");
        File audioExtracted = new File(mediaDir, fileName);
        Uri audioExtractedUri = null;
        audioExtractedUri = Uri.fromFile(audioExtracted);
        FetchResult extractedInfo;

        if (audioExtractedUri != null) {
            extractedInfo = Fetcher.from(audioExtractedUri).fetch();
        } else {
            extractedInfo = null;
        }

        return extractedInfo;
    }

    public static String buildFileName(String oldFileName, String question,
                                        String answer, int fileType) {
        int separatorAt = oldFileName.lastIndexOf(".");
        String extension;
        // The extension keeps its dot. A trailing dot or no dot gives no extension.
        if (separatorAt > -1 && separatorAt < (oldFileName.length() - 1)) {
            extension = oldFileName.substring(separatorAt);
        } else {
            extension = "";
        }

        // Question and answer are each cut to 15 characters. For example, "What is the capital"
        // and "Paris" give "What is the cap-Paris-", then a type label and the extension.
        String newFileName = new StringBuilder(50).append(question.
                length() > 15 ? question.substring(0, 15)
                : question).append("-")
                .append(answer.length() > 15 ? answer.substring(0, 15) :
                        answer).append("-").append(fileType == 1
                ? MnRpApplication
                .appContext.getResources()
                .getString(R.string.file_label_part1) :
                fileType == 2 ? MnRpApplication
                        .appContext.getResources()
                        .getString(R.string.file_label_part2)
                        : MnRpApplication.appContext.getResources()
                        .getString(R.string.file_label_part0))
                .toString() + extension;
        return newFileName;
    }

    public static StringBuilder joinValues(int values[]) {
        StringBuilder valueList = new StringBuilder(30);
        int len = values.length;

        for (int i = 0; i < len; i++) {
            // Negative entries are left out, so [1, -1, 3] gives "1,3".
            if (values[i] > -1) {
                if (valueList.length() > 0) {
                    valueList.append(",");
                }
                valueList.append(String.valueOf(values[i]));
            }
        }

        return valueList;
    }

    public static void playSound(String fileName) {
        String location = MnRpApplication.appContext
                .getFilesDir() + "/media";

        String path = Ho.g(location, "/", fileName);

        MediaPlayer mediaPlayer = new MediaPlayer();
        // The player frees itself when the sound ends; a failed one ends there too.
        mediaPlayer.setOnCompletionListener(player -> player.release());
        try {
            File file = new File(path);
            final FileInputStream fis = new FileInputStream(file);
            // The stream can be closed once setDataSource returns, because the player holds its
            // own reference to the descriptor.
            mediaPlayer.setDataSource(fis.getFD());
            fis.close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // prepare is synchronous and must complete before start. Every failure is only logged.
            mediaPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.start();
    }

}
