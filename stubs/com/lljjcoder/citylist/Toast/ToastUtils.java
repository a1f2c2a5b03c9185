// Stand-in for the citypicker library's ToastUtils: shows a short toast.
package com.lljjcoder.citylist.Toast;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showMomentToast(Activity activity, Context context, String msg) {
        Toast.makeText(context != null ? context : activity, msg, Toast.LENGTH_SHORT).show();
    }
}
