/*
 * Keeps one process-wide Context, which init must set before CopytoClip is called. CopytoClip puts
 * the given text on the system clipboard as plain text and shows a short toast.
 */
package it.callario.verdimuseum.ARCore.YoutubeExtractor.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ContextUtils {
    public static Context context;

    public static void init(Context context) {
        ContextUtils.context = context;
    }

    public static void CopytoClip(String message) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("clipboard", message));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }
}
