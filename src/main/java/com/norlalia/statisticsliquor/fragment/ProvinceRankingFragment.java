/*
 * Shows a province ranking list with a header whose picker switches the ranking type. init creates
 * the data list and its adapter, inflates the header and wires up the picker. onStart, each picker
 * choice, and each "load" bus message received while not hidden call loadData with the current
 * type. A successful response clears and refills data in place, then notifies the adapter, so the
 * fragment and adapter keep sharing one list instance.
 */
package com.norlalia.statisticsliquor.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.adapter.RankingListAdapter;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.ProvinceRankBean;
import com.norlalia.statisticsliquor.databinding.ProvinceRankingFragmentBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 省酒排行
 */

public class ProvinceRankingFragment extends Fragment implements View.OnClickListener {
    ProvinceRankingFragmentBinding binding;
    PopupWindow popupWindow;
    View contentView;
    ImageView more;
    TextView junXiaoE;
    RankingListAdapter adapter;
    ACache aCache;
    /**
     * This is the instance handed to the adapter in init; loadData refills it rather than
     * replacing it.
     */
    public ArrayList<ProvinceRankBean.Data> data;
    /**
     * Ranking type sent to the server, equal to the picker index plus one (1 to 3); it starts at
     * 2, which is the second picker entry.
     */
    int type = 2;
    /**
     * Number of rows requested, sent as the total parameter.
     */
    int total = 15;
    private boolean isHidden;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.province_ranking_fragment, container, false);
        // Paired with the unregister in onDestroy, so Message can be called while this instance
        // lives.
        RxBus.get().register(this);
        // Assigned before init and before any loadData call, because loadData reads the token from
        // it.
        aCache = ACache.get(getActivity());
        init();
        return binding.getRoot();
    }

    @Subscribe
    public void Message(String message) {
        Log.e("rxbus", message);
        if (message.equals("load")) {
            if (!isHidden) {
                loadData(type);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, in addition to the bus- and picker-triggered
        // reloads.
        loadData(type);
    }

    private void initPicker() {
        final ArrayList<String> options1Items = new ArrayList<>();
        options1Items.clear();
        options1Items.add("销售额");
        options1Items.add("店均销售额");
        options1Items.add("毛利额");
        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A new picker is built on every tap of the header's more button, using the three
                // fixed options.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        junXiaoE.setText(options1Items.get(options1));
                        // Index 0 to 2 becomes type 1 to 3, e.g. picking 毛利额 (index 2) sends type
                        // 3; the header label shows the chosen text.
                        type = options1 + 1;
                        Log.e("type", "" + type);
                        loadData(type);
                    }
                }).setSubCalSize(20)//确定和取消文字大小
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setTextColorCenter(Color.BLACK)
                        .build();

                pvOptions.setPicker(options1Items);//添加数据源
                pvOptions.show();
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        isHidden = hidden;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void loadData(int type) {
        // Sends the cached token, the given type and total as query parameters.
        OkHttpUtils.get().url(Constans.getProvinceRank)
                .addParams("token", aCache.getAsString("token"))
                .addParams("type", type + "")
                .addParams("total", total + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                if (!isAdded()) return;
                Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                Log.e(getClass().getName() + "Error", "网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                // Skips all UI work if the fragment was detached before the response arrived.
                if (!isAdded()) return;
                Log.e("hm", response);
                ProvinceRankBean provinceRankBean = new Gson().fromJson(response, ProvinceRankBean.class);
                if (provinceRankBean.state) {
                    // Cleared and refilled in place because the adapter holds this same list;
                    // notifyDataSetChanged then redraws the rows.
                    data.clear();
                    data.addAll(provinceRankBean.data);
                    adapter.notifyDataSetChanged();
                } else if (provinceRankBean.code == 201) {
                    if (!application.isExit) {
                        Intent exitIntent = new Intent(getActivity(), ExitActivity.class);
                        getActivity().startActivity(exitIntent);
                        application.isExit = true;
                    }
                } else {
                    Toast.makeText(getActivity(), provinceRankBean.msg, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    private void init() {
        data = new ArrayList<>();
        adapter = new RankingListAdapter(getActivity(), data);
        // more and junXiaoE live in this header, so they are looked up before initPicker attaches
        // the click listener to more.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.ranking_list_head_layout, null);
        more = headView.findViewById(R.id.more);
        junXiaoE = headView.findViewById(R.id.junXiaoE);
        initPicker();
        // The header is added before setAdapter, so it appears above the ranking rows.
        binding.provinceRankingList.addHeaderView(headView);
        binding.provinceRankingList.setAdapter(adapter);

    }

    //外部的方法来控制弹出
    public void openPopWindow(View view) {
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more:
                initPicker();
                break;
        }

    }
}
