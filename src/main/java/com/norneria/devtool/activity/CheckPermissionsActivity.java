package com.norneria.devtool.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions that the app needs whenever it resumes, and calls
 * allPermissionsRequest once all of them are granted. After a refusal it stops asking, so the
 * permission dialog does not come back on every resume.
 */
public class CheckPermissionsActivity extends FragmentActivity {
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The update download is saved to external storage.
     */
    private static final String[] NEED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isNeedCheck) {
            return;
        }
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : NEED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            allPermissionsRequest();
        } else {
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isNeedCheck = false;
                return;
            }
        }
        allPermissionsRequest();
    }

    /**
     * Called once every permission the app needs is granted.
     */
    public void allPermissionsRequest() {
    }
}
