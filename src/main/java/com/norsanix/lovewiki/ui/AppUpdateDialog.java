/*
 * Shows an app-update prompt built from a VersionModel and, on request, downloads and installs the
 * new package. The constructor sets the cancel rules from the force flag, and onCreate inflates
 * the layout and binds the views. The update button starts a FileDownLoadUtil download whose
 * listener turns fail, finish and progress callbacks into messages for loadHandler. loadHandler
 * then updates the views, starts the install or shows an error. dismiss releases the view
 * bindings, so handler code checks bound views for null once the dialog is gone.
 */
package com.norsanix.lovewiki.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.model.VersionModel;
import com.norsanix.lovewiki.util.FileDownLoadUtil;
import com.norsanix.lovewiki.util.InstallApkUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.progress.HorizontalProgressView;
import com.xuexiang.xui.widget.toast.XToast;

public class AppUpdateDialog extends AlertDialog {

    @BindView(R.id.btn_update)
    RoundButton btnUpdate;

    @BindView(R.id.process_update)
    HorizontalProgressView processUpdate;

    @BindView(R.id.tv_update_detail)
    TextView tvUpdateDetail;

    /**
     * Set in onCreate and cleared in dismiss; the null check there stops a second dismiss from
     * unbinding twice, which the binding rejects with an exception.
     */
    private Unbinder unbinder;
    private VersionModel updateModel;
    private Activity activity;

    public AppUpdateDialog(Activity activity, VersionModel model) {
        super(activity, R.style.dialog_transparent);
        this.activity = activity;
        setCanceledOnTouchOutside(false);
        // An update force value of 1 also blocks the back key, so the close button is the only way
        // out.
        if (model.getUpdateForce() == 1) {
            setCancelable(false);
        }
        updateModel = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.app_update_dialog);
        // Binding must come after setContentView, because the bindings look the views up in the
        // window's decor view and fail on any view that is not there.
        unbinder = ButterKnife.bind(this);

        // A null or empty update text falls back to a fixed default message.
        if (TextUtils.isEmpty(updateModel.getUpdateContent())) {
            tvUpdateDetail.setText("修复日常问题");
        } else {
            tvUpdateDetail.setText(updateModel.getUpdateContent());
        }
    }

    @OnClick(R.id.btn_close_dialog)
    public void exitApp() {
        // On a forced update, closing also finishes the host activity instead of just hiding the
        // dialog.
        if (updateModel.getUpdateForce() == 1) {
            dismiss();
            if (activity != null) {
                activity.finish();
            }
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.btn_update)
    public void update() {
        // With no download URL the click does nothing. Otherwise the button is hidden so it cannot
        // start a second download, and the progress bar takes its place until the handler reacts.
        if (!TextUtils.isEmpty(updateModel.getDownloadUrl())) {
            new FileDownLoadUtil(downLoadListener).fileDownLoad(updateModel.getDownloadUrl());

            btnUpdate.setVisibility(View.GONE);
            processUpdate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each callback only posts a coded message (0 fail, 1 finish, 2 progress, with the value boxed
     * in obj), so all view work runs in loadHandler.
     */
    private FileDownLoadUtil.FileDownLoadListener downLoadListener = new FileDownLoadUtil.FileDownLoadListener() {
        @Override
        public void loadFail() {
            Message message = Message.obtain();
            message.what = 0;

            loadHandler.sendMessage(message);
        }

        @Override
        public void loadFinish() {
            Message message = Message.obtain();
            message.what = 1;

            loadHandler.sendMessage(message);
        }

        @Override
        public void loadProcess(int process) {
            Message message = Message.obtain();
            message.what = 2;
            message.obj = process;

            loadHandler.sendMessage(message);
        }
    };

    /**
     * Created as a field when the dialog is constructed, so with no looper argument it handles
     * messages on the looper of the thread that built the dialog.
     */
    private Handler loadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Failure restores the button so the user can retry. A dismissed dialog has
                    // its views unbound and only shows the toast.
                    if (btnUpdate != null) {
                        btnUpdate.setVisibility(View.VISIBLE);
                        processUpdate.setVisibility(View.GONE);
                    }
                    XToast.error(getContext(), "下载失败，请检查网络并重试").show();
                    break;
                case 1:
                    // After a finished download the installer is started and the dialog is
                    // dismissed, which also unbinds its views.
                    InstallApkUtil installApkUtil = new InstallApkUtil();
                    installApkUtil.installApk(getContext());
                    dismiss();
                    break;
                case 2:
                    // obj holds the Integer boxed by loadProcess; progress that arrives after
                    // dismissal is dropped because processUpdate is then null.
                    int process = (int) msg.obj;
                    if (processUpdate != null) {
                        processUpdate.setProgress(process);
                    }
                    break;
            }
        }
    };

    @Override
    public void dismiss() {
        super.dismiss();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
