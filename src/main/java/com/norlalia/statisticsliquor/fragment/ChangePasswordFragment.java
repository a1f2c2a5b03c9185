/*
 * Shows the logged-in account's name, last login time and last login IP from the local ACache, and
 * lets the user set a new password. onCreateView inflates the data-bound layout, opens the cache
 * and fills the labels. changePwd checks the two password fields, then posts the cached token and
 * the new password to the server. If the server accepts, a dialog clears the cache and sends the
 * user back to LoginActivity; code 201 opens ExitActivity once, and any other failure shows the
 * server message.
 */
package com.norlalia.statisticsliquor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.BaseBean;
import com.norlalia.statisticsliquor.databinding.ChangePasswordFragmentBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangePasswordFragment extends Fragment {

    /**
     * Assigned in onCreateView, so changePwd only works once the view has been created, because it
     * reads both password fields from this binding.
     */
    ChangePasswordFragmentBinding binding;
    ACache aCache;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.change_password_fragment, container, false);
        // The cache is opened before init because init reads the stored login details from it.
        aCache = ACache.get(getActivity());
        init();
        return binding.getRoot();
    }

    //初始化数据
    private void init() {
        // The labels only show what an earlier login stored in the cache; nothing is fetched from
        // the server here.
        binding.userName.setText(aCache.getAsString("userName"));
        binding.tiem.setText(aCache.getAsString("lastLoginTime"));
        binding.Ip.setText(aCache.getAsString("lastLoginIp"));
    }


    //修改密码方法
    public void changePwd() {
        String newPwd = binding.newPwd.getText().toString();
        String confirmPwd = binding.confirmPassword.getText().toString();

        // The checks run in this order and the first failure shows a toast and returns before any
        // request. For example, new "abc" with an empty confirm field stops at the second check.
        if (TextUtils.isEmpty(newPwd)) {
            Toast.makeText(getActivity(), "新密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            Toast.makeText(getActivity(), "确认密码不能为空", Toast.LENGTH_LONG).show();
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            Toast.makeText(getActivity(), "密码不一致", Toast.LENGTH_LONG).show();
            return;
        }
        // The cached token identifies the user; only the new password is posted, not the confirm
        // copy.
        OkHttpUtils
                .post()
                .url(Constans.updatePassword)
                .addParams("token", aCache.getAsString("token"))
                .addParams("password",newPwd)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // The response can arrive after the fragment is detached, when getContext
                        // would be null, so the callback returns early in that case.
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                        Log.e(getClass().getName() + "Error", "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!isAdded()) return;
                        BaseBean bean = new Gson().fromJson(response,BaseBean.class);
                        if (bean.state){
                            new AlertDialog.Builder(getContext()).setTitle("温馨提示").setMessage("修改成功，需退出登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clearing the whole cache drops the token and login details,
                                    // so the user must log in again with the new password.
                                    aCache.clear();
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().finish();
                                }
                            }).create().show();
                        }else{
                            // Code 201 opens ExitActivity. The shared application.isExit flag
                            // makes this happen at most once, even when several screens get 201 at
                            // the same time.
                            if (bean.code == 201) {
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }
                            }else{
                                Toast.makeText(getActivity(),bean.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }
}
