/*
 * Gives one fixed file for the card photo, so each capture overwrites the last one.
 */
package www.yishanxiang.ui.baidu.ocr.ui.util;

import android.content.Context;

import java.io.File;

/**
 * Where the camera screen of the card recognition saves its picture.
 */
public class ImageFileHelper {

    /** pic.jpg in the app's files folder. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
