/*
 * Shows a screen with two actions: closing itself, or logging out on the server and going back to
 * the login screen. Logout posts the token held in the cache. On a response whose state is true,
 * it clears the cache, opens LoginActivity, and finishes both the main activity stored in
 * application and this screen. A failed request only shows a toast, and a response with a false
 * state changes nothing.
 */
package com.norlalia.statisticsliquor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.BaseBean;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AlterActivity extends Activity implements View.OnClickListener{
    TextView reLogin,exit;
    ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter);
        // The cache is read only when logout is tapped, so the token sent is whatever is stored at
        // that moment, not at creation.
        aCache=ACache.get(this);
        reLogin= findViewById(R.id.reLogin);
        exit= findViewById(R.id.exit);
        reLogin.setOnClickListener(this);
        exit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit:
                // Closing only finishes this screen; the cache and the main activity are left as
                // they are.
                finish();
                break;
            case R.id.reLogin:
                // Nothing here stops a second tap while a logout request is still pending, so two
                // requests can be sent.
                OkHttpUtils
                        .post()
                        .url(Constans.logout)
                        .addParams("token", aCache.getAsString("token"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e) {
                                Toast.makeText(AlterActivity.this,"网络连接失败",Toast.LENGTH_LONG).show();
                                Log.e(getClass().getName() + "Error","网络连接失败" );
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.e("HM", response);
                                Gson gson = new Gson();
                                BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                                // The cache is cleared only after the server reports success, so a
                                // failed logout keeps the token and user for another try.
                                if (baseBean.state) {
                                   aCache.clear();
                                    Intent intent=new Intent(AlterActivity.this,LoginActivity.class);
                                    startActivity(intent);
                                    // The main activity is finished here as well, so pressing back
                                    // on the login screen cannot return to it.
                                    application.mainActivity.finish();
                                    finish();
                                }
                            }
                        });



                break;

            default:
                break;
        }
    }
}
