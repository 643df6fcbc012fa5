/*
 * Saves downloaded images as JPEG files in a "contents" folder inside the app's internal files
 * directory. init must be called on an instance first: it stores the Context and the folder path
 * in static fields, which the static getContentsPath then returns. saveBitmapToFileSystem names
 * each file after the last path segment of the image URL and notifies an optional listener.
 * getRootDirPath separately returns the first external files directory when external storage is
 * mounted, and the internal files directory otherwise.
 */
package it.callario.verdimuseum.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.io.FilenameUtils;

/**
 * Salvataggio immagini in Filesystem
 */

public class MDDStorage {

    //Dir contents
    private static final String TAG = MDDStorage.class.getSimpleName();
    private static final String DIR_CONTENTS = "contents";

    private static String mDirContents;
    private static Context mContext;

    public interface CopyFileListener {
        void onFileCopyFinished(String fileName);
    }

    public void init(Context context){
        mContext = context;
        File filesDirectory = mContext.getFilesDir();
        // The path ends with a slash so a file name can be appended directly.
        mDirContents = filesDirectory + "/" + DIR_CONTENTS + "/";
        //Creazione directory app documents
        createDirectory(mDirContents);
    }

    private boolean fileExistsAtPath(String strFile) {
        File fileToCheck = new File(strFile);
        return fileToCheck.exists();
    }
    private void createDirectory(String strDirectory) {
        File file = new File(strDirectory);
        file.setExecutable(true);
        file.setReadable(true);
        file.setWritable(true);

        if (!file.exists()) {
            // mkdir creates only the last folder, and its parent is the app's files directory.
            file.mkdir();
        }
    }

    public void saveBitmapToFileSystem(Bitmap bitmap, String url, CopyFileListener listener){

        FileOutputStream out = null;

        try {
            // Two URLs ending in the same file name, such as .../a/img.jpg and .../b/img.jpg, map
            // to the same file, and the later save overwrites the earlier one.
            String nomeFile = FilenameUtils.getName(url);
            File lFile = new File(mDirContents + nomeFile);

            out = new FileOutputStream(lFile);
            // Always written as JPEG at quality 100, whatever the URL's extension.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // Called only when no exception was thrown, and it receives the URL rather than the
            // file path.
            if(listener!=null)
                listener.onFileCopyFinished(url);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getContentsPath(){
        return mDirContents;
    }

    public static String getDirContents() {
        return DIR_CONTENTS;
    }

    public static String getRootDirPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Index 0 is the app's directory on the primary external storage.
            File file = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
            return file.getAbsolutePath();
        } else {
            return context.getApplicationContext().getFilesDir().getAbsolutePath();
        }
    }

}
