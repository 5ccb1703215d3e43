/*
 * Shows an explanatory dialog before each runtime permission request, and asks the system only
 * after the user agrees. Location and Bluetooth go through XXPermissions and recording goes
 * through PermissionX. Results reach callers through static flags, return values or
 * IListen.getRecord. examineFile checks a fixed sound bank file in app storage by length and MD5.
 * When the file is empty or differs, DownloadFile fetches it again with a progress dialog and
 * reports the outcome through the same IListen.
 */
package com.dalnolix.natasha.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.http.DownloadFileManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class PermissionUtils {


    /**
     * Static state shared by every caller; only location and record are assigned in this class,
     * and each holds the latest check or grant.
     */
    static boolean storage = false;
    static boolean record = false;
    static boolean camera = false;
    static boolean install = false;
    static boolean location = false;
    /**
     * The static methods take their own IListen argument and never read this field.
     */
    public IListen iListen;

    /**
     * Used both for the record permission and for the sound bank check; true means the caller may
     * go ahead.
     */
    public interface IListen {
        void getRecord(boolean isSuccess);
    }

    /**
     * 获取 位置权限
     */
    public static boolean getLocationPermission(FragmentActivity activity) {
        // Returns true only when all three permissions are granted.
        location = XXPermissions.isGranted(activity, Permission.ACCESS_FINE_LOCATION
                , Permission.BLUETOOTH_SCAN, Permission.BLUETOOTH_CONNECT);
        if (!location) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.location)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XXPermissions.with(activity)
                                    .permission(Permission.ACCESS_FINE_LOCATION,
                                            Permission.BLUETOOTH_SCAN,
                                            Permission.BLUETOOTH_CONNECT)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // A partial grant shows a toast and leaves location
                                            // false.
                                            if (!all) {
                                                ToastUtils.showShort("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }
                                            location = true;
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // never is true when the user denied permanently; in
                                            // that case the app's system permission page is opened
                                            // instead of asking again.
                                            if (never) {
                                                ToastUtils.showShort("被永久拒绝授权，请手动授予权限");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(activity, permissions);
                                            } else {
                                                ToastUtils.showShort("获取权限失败");
                                            }
                                        }
                                    });
                        }
                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling the location dialog finishes the calling activity.
                            activity.finish();
                        }
                    }).create();
            dialog.show();
            Window window = dialog.getWindow();
            // Stretches the dialog to the screen width and wraps its height.
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Returns the result of the check at the top; a grant made later through the dialog only
        // updates the static flag, which a later call will see.
        return location;
    }


    public static boolean getRecordPermission(FragmentActivity activity, IListen iListen) {
        // If already granted, no dialog appears and the listener gets true at once.
        record = XXPermissions.isGranted(activity, Permission.RECORD_AUDIO);
        if (!record) {
            String message = activity.getResources().getString(R.string.record_permission);
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PermissionX.init(activity)
                                    .permissions(Manifest.permission.RECORD_AUDIO)
                                    .onForwardToSettings((scope, deniedList) -> {
                                        scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限",
                                                activity.getResources().getString(R.string.sure), activity.getResources().getString(R.string.cancel_text));
                                    })
                                    .request((allGranted, grantedList, deniedList) -> {
                                        // Only a full grant reaches the listener; a denial in the
                                        // system prompt produces no callback.
                                        if (allGranted) {
                                            iListen.getRecord(true);
                                        }
                                    });
                        }
                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel reports false, unlike the location dialog, which finishes the
                            // activity.
                            iListen.getRecord(false);
                        }
                    }).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        } else {
            iListen.getRecord(true);
        }
        // As with location, this is the result of the first check, not of the dialog.
        return record;
    }

    public static void examineFile(Activity activity, IListen iListen) {
        // Absolute path into the app's internal files directory; DownloadFile writes the same file
        // name there.
        String path = "/data/data/com.dalnolix.natasha/files/DoubleSoundBank.sf2";
        long length = FileUtils.getFileLength(path);
        // A file with length 0 or less goes straight to download without a checksum.
        if (length > 0) {
            String fileMD5ToString = FileUtils.getFileMD5ToString(path);
            MyLog.e(fileMD5ToString);
            // Compares the uppercase hex MD5 with a fixed expected value. On a mismatch the file
            // is deleted and downloaded again; if deletion fails, neither the download nor the
            // listener is called.
            if (!"E6D693BA774E08182342E8B82B2C2102".equals(fileMD5ToString)) {
                //删除文件
                if (FileUtils.delete(path)) {
                    //下载文件
                    DownloadFile(activity, iListen);
                }

            } else {
                iListen.getRecord(true);
            }
        } else {
            DownloadFile(activity, iListen);
        }
    }



    private static void DownloadFile(Activity context, IListen iListen) {
        // Not cancelable, and not shown until the first progress report arrives.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(context.getResources().getString(R.string.download_loading));
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        try {
            // Creates or truncates the target file to empty before the download. An I/O failure
            // here is rethrown unchecked, so the download never starts.
            context.openFileOutput("DoubleSoundBank.sf2", Context.MODE_PRIVATE).close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // The URL is read from the natasha.soundbank.url system property, with a built-in default.
        // The target directory matches the path examineFile checks.
        DownloadFileManager.downloadFile(System.getProperty("natasha.soundbank.url", "https://files.vendor.example/sound/bank.sf2"), "DoubleSoundBank.sf2", "/data/data/com.dalnolix.natasha/files/",
                new DownloadFileManager.IDownFile() {
                    @Override
                    public void onDownloading(int process) {
                        // Progress is dropped once the activity is gone, so the dialog is never
                        // touched on a dead activity.
                        if (!ActivityUtils.isActivityAlive(context)) {
                            return;
                        }
                        // Dialog updates are posted to the UI thread, whichever thread reports
                        // progress.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dialog.setProgress(process);

                                // The first progress report shows the dialog; later reports only
                                // move the bar.
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                    Window window = dialog.getWindow();
                                    window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                }
                            }
                        });

                    }

                    @Override
                    public void onDownloadSuccess(String path) {
                        ToastUtils.showShort("下载完成");

                        // Success reports true and failure reports false to the same listener, and
                        // each then dismisses the dialog.
                        iListen.getRecord(true);
                        dialog.dismiss();

                    }

                    @Override
                    public void onDownloadFailed(String exceptionMsg) {
                        ToastUtils.showLong("下载异常:" + exceptionMsg);
                        iListen.getRecord(false);
                        dialog.dismiss();

                    }
                });


    }
}
