/*
 * Checks a server endpoint for a newer app version and, if one exists, offers its download link in
 * a dialog. updateApp fetches the response and parses it with Gson into UpdateBean. It then
 * compares the bean's versionCode with the installed one from getVersionCode and calls showDialog.
 * Request failures show nothing.
 */
package com.norlalia.statisticsliquor.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.norlalia.statisticsliquor.bean.BaseBean;
import com.norlalia.statisticsliquor.net.Constans;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 检查更新：服务器版本号大于当前版本时弹框提供下载地址
 */
public class UpdateAppUtil {

    public static void updateApp(final Activity activity) {
        OkHttpUtils.get().url(Constans.checkUpdate).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                UpdateBean bean = new Gson().fromJson(response, UpdateBean.class);
                // The dialog appears only when state is true, the server code exceeds the
                // installed one and the activity is still alive, since the callback can arrive
                // after the activity has finished.
                if (bean.state && bean.data.versionCode > getVersionCode(activity) && !activity.isFinishing()) {
                    showDialog(activity, bean.data);
                }
            }
        });
    }

    private static int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup gives 0, so any positive server version counts as newer.
            return 0;
        }
    }

    private static void showDialog(final Activity activity, final UpdateBean.Data data) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + data.versionName)
                .setMessage("下载地址：" + data.url)
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the url to the system as an ACTION_VIEW intent.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.url)));
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();
    }

    static class UpdateBean extends BaseBean {

        Data data;

        static class Data {
            int versionCode;
            String versionName;
            String url;
        }
    }
}
