/*
 * Points an ACTION_VIEW intent at the downloaded file with the package-archive MIME type, which
 * the system installer handles. NEW_TASK lets a context that is not an activity start it.
 */
package com.norsanix.lovewiki.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the system installer on the package that FileDownLoadUtil saved.
 */
public class InstallApkUtil {

    public void installApk(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(FileDownLoadUtil.getApkFile()), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
