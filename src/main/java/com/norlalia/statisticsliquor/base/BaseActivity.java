/*
 * Gives activities two shortcuts: starting another activity by its class through an explicit
 * Intent, and showing a short Toast.
 */
package com.norlalia.statisticsliquor.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class BaseActivity extends AppCompatActivity {

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showShort(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
