/*
 * Shows a screen from which the user either quits or logs in again, and which the back key cannot
 * dismiss. Both actions clear the cache, set application.isExit to false, and finish both this
 * screen and the main activity kept in application. Logging in again also opens LoginActivity
 * first.
 */
package com.norlalia.statisticsliquor.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.databinding.ActivityExitBinding;
import com.norlalia.statisticsliquor.util.ACache;

public class ExitActivity extends Activity implements View.OnClickListener{
    ActivityExitBinding binding;
    ACache aCache;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_exit);
        aCache=ACache.get(this);
        init();
    }

    private void init() {
        binding.exit.setOnClickListener(this);
        binding.reLogin.setOnClickListener(this);
        // exitHM gets this listener, but onClick has no case for its id, so a tap on it falls
        // through the switch and does nothing.
        binding.exitHM.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.exit:
                // Clearing the cache first removes the cached userName that LoginActivity checks
                // to skip the login screen.
                aCache.clear();
                finish();
                application.isExit=false;
                application.mainActivity.finish();
                break;
            case R.id.reLogin:
                aCache.clear();
                // LoginActivity starts before this screen and the main activity finish, so the
                // task is not left without a screen.
                startActivity(new Intent(ExitActivity.this,LoginActivity.class));
                application.isExit=false;
                    finish();
                application.mainActivity.finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // back key is ignored on this screen
    }
}
