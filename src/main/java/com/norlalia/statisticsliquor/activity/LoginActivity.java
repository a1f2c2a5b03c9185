/*
 * Shows the login form and sends the account and password to the server. On success it caches the
 * returned fields and moves on to MainActivity. If a userName is already cached, it skips the form
 * and goes straight to MainActivity. A second request, made at creation, asks the server whether
 * the tourist entry should be shown, and reveals it only when the server says so. The cache
 * written here is the one that AlterActivity and ExitActivity clear.
 */
package com.norlalia.statisticsliquor.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norlalia.statisticsliquor.MainActivity;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.base.BaseActivity;
import com.norlalia.statisticsliquor.bean.LoginBean;
import com.norlalia.statisticsliquor.bean.ShowStateBean;
import com.norlalia.statisticsliquor.databinding.ActivityLoginBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Eyes;
import com.norlalia.statisticsliquor.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class LoginActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener {
    private ActivityLoginBinding binding;
    ACache aCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        aCache = ACache.get(this);
        init();
        // This request runs even when init has already finished the screen because a user was
        // cached; its callback then updates a closed screen.
        getshowStatus();
    }

    private void init() {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.theme));
        binding.loginTv.setOnClickListener(this);
        binding.touristTv.setOnClickListener(this);
        binding.loginTv.setOnTouchListener(this);
        // Any non-empty cached userName counts as a session. Only the presence of the name is
        // checked, with no server call, so a stale cache still skips the form.
        if (!TextUtils.isEmpty(aCache.getAsString("userName"))){
            startActivity(MainActivity.class);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginTv:
                Log.e("hm","100");
                login();
                break;
            // The tourist screen is started on top of the login screen without finishing it, so
            // back returns here.
            case R.id.tourist_tv:
                startActivity(new Intent(LoginActivity.this,TouristActivity.class));
                break;
        }
    }

    /**
     * This only swaps the button background between pressed and released drawables. ACTION_CANCEL
     * is not handled, so a drag off the button can leave it looking pressed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (v.getId()==R.id.loginTv) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.loginTv.setBackground(getResources().getDrawable(R.drawable.confirm_down_bg));
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.loginTv.setBackground(getResources().getDrawable(R.drawable.confirm_up_bg));
            }
        }
        // Returning false leaves the event unconsumed, so the click listener still receives the
        // tap and login still runs.
        return false;
    }

    /**
     * Empty fields stop the request with a short message. The account is checked first, so with
     * both fields empty only the account prompt is shown.
     */
    private void login() {
        String name = binding.numberEt.getText().toString();
        String pwd = binding.pwdEt.getText().toString();
        Log.e("hm","1001");

        if (TextUtils.isEmpty(name)) {
            showShort("请输入账号");
            return;
        }
        Log.e("hm","1002");

        if (TextUtils.isEmpty(pwd)) {
            showShort("请输入密码");
            return;
        }
        Log.e("hm","1003");

        OkHttpUtils.post()
                .url(Constans.login)
                .addParams("userName", name)
                .addParams("password", pwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Toast.makeText(LoginActivity.this,"网络连接失败",Toast.LENGTH_LONG).show();
                        Log.e(getClass().getName() + "Error","网络连接失败" );
                    }

                    @Override
                    public void onResponse(String response) {
                        Gson gson = new Gson();
                        // The whole response is parsed as a LoginBean. Its state flag decides
                        // between caching and showing the server's msg.
                        LoginBean bean = gson.fromJson(response, LoginBean.class);
                        if (bean.state) {
                            // Each field is cached only when it is non-empty. An empty value
                            // leaves any earlier cached value in place instead of overwriting it.
                            if (!TextUtils.isEmpty(bean.data.userName)){
                                aCache.put("userName", bean.data.userName);
                            }
                            if (!TextUtils.isEmpty(bean.data.password)){
                                // The cache keeps the value returned by Utils.hashpwd under "pwd",
                                // not the password text the server returned.
                                aCache.put("pwd", Utils.hashpwd(bean.data.password));
                            }
                            if (!TextUtils.isEmpty(bean.data.token)){
                                aCache.put("token", bean.data.token);
                            }
                            if (!TextUtils.isEmpty(bean.data.lastLoginTime)){
                                aCache.put("lastLoginTime", bean.data.lastLoginTime);
                            }
                            if (!TextUtils.isEmpty(bean.data.lastLoginIp)){
                                aCache.put("lastLoginIp", bean.data.lastLoginIp);
                            }
                            // role is read without a check of its own, so the success path expects
                            // the response to always carry a role object.
                            if (!TextUtils.isEmpty(bean.data.role.authoritys)){
                                aCache.put("authoritys", bean.data.role.authoritys);
                            }
                            // The login screen is finished after MainActivity starts, so back from
                            // the main screen does not come back to the form.
                            startActivity(MainActivity.class);

                            finish();
                        } else {
                            showShort(bean.msg);
                        }
                    }
                });
    }

    //是否显示游客入口
    private void getshowStatus(){
        OkHttpUtils.get()
                .url(Constans.showStatus)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        ShowStateBean showStateBean=new Gson().fromJson(response,ShowStateBean.class);
                        // The entry is shown only when both the response state and data.show are
                        // true. Otherwise it keeps whatever visibility the layout gives it.
                        if (showStateBean.isState()&&showStateBean.getData().isShow()){
                            binding.touristTv.setVisibility(View.VISIBLE);
                            // The flag is stored as the text "true", and only on this branch, so a
                            // false answer never overwrites an earlier cached value.
                            aCache.put("show", showStateBean.getData().isShow()+"");

                        }

                    }

                    // A failed status request is ignored silently. The tourist entry then keeps
                    // its layout visibility.
                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });



    }

}
