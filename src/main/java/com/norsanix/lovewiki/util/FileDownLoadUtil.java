/*
 * Opens the url on a new thread and copies the body into the fixed file in 8 KB chunks, reporting
 * percent as it goes. It then closes both streams and calls loadFinish; any IOException ends in
 * loadFail instead. Every call starts its own thread and overwrites the same file.
 */
package com.norsanix.lovewiki.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package on a background thread into getApkFile(), which InstallApkUtil
 * opens. The listener is called on that thread.
 */
public class FileDownLoadUtil {

    public interface FileDownLoadListener {
        void loadFail();

        void loadFinish();

        /**
         * Percent done, 0 to 100.
         */
        void loadProcess(int process);
    }

    private FileDownLoadListener listener;

    public FileDownLoadUtil(FileDownLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the storage permission that CheckPermissionsActivity asks for.
     */
    static File getApkFile() {
        return new File(Environment.getExternalStorageDirectory(), "lovewiki.apk");
    }

    public void fileDownLoad(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    // This is -1 when the server sends no length; total is then not above 0, and
                    // no progress is reported.
                    long total = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(getApkFile());
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // Starting at -1 makes the first real percent, even 0, be reported. Example:
                    // after 8192 of 1,000,000 bytes the percent is 0 and is reported once; it
                    // becomes 1 at 10,000 bytes. done is a long, so done * 100 cannot overflow.
                    int lastPercent = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Reported only when the size is known and the percent changes.
                        int percent = total > 0 ? (int) (done * 100 / total) : lastPercent;
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            listener.loadProcess(percent);
                        }
                    }
                    out.close();
                    in.close();
                    // Called only after both streams are closed, so the file is complete when the
                    // installer opens it.
                    listener.loadFinish();
                } catch (IOException e) {
                    listener.loadFail();
                }
            }
        }).start();
    }
}
