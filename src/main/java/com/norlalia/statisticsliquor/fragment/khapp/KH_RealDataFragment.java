/*
 * Shows real-time sales data: four totals in a list header and a province sales ranking in the
 * list below. onCreateView builds the header and adapter, then fetches from the real-time
 * endpoint. A successful response refills the provinceSalesRanks list that the adapter displays
 * and writes the four totals. The data is fetched again when an RxBus "load" message arrives while
 * the fragment is not hidden, and when the user picks a province in the picker opened by the
 * header's more icon.
 */
package com.norlalia.statisticsliquor.fragment.khapp;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.adapter.RealTimeListAdapter;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.RealTimeDataBean;
import com.norlalia.statisticsliquor.databinding.KhRealDataFragmentBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class KH_RealDataFragment extends Fragment implements  View.OnClickListener {
    private KhRealDataFragmentBinding binding;
   /**
    * The header views are looked up in init and stay null until onCreateView has run it, which the
    * response callback in loadData depends on.
    */
   ImageView more;
    TextView todaySales,todayOrderCount, yesterdaySales,yesterdayOrderCount;
    /**
     * The same instance is handed to RealTimeListAdapter, and loadData clears and refills it
     * rather than replacing it, so the adapter always reads the current rows.
     */
    public  ArrayList<RealTimeDataBean.ProvinceSalesRanks> provinceSalesRanks;
    RealTimeListAdapter adapter;
    private String address;
    ACache aCache;
    /**
     * Only onHiddenChanged sets this; it starts false, so "load" messages trigger fetches until
     * the fragment is first hidden.
     */
    private boolean isHidden;
    /**
     * This is sent as the province filter on every request; it stays null until a pick in
     * selectAddress sets it.
     */
    String province;
    /**
     * This is sent as the "total" query parameter after string conversion, so 15 goes out as "15".
     */
    int total = 15;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.kh_real_data_fragment, container, false);
        aCache = ACache.get(getActivity());
        // The registration lasts until onDestroy, which unregisters it.
        RxBus.get().register(this);
        // init must run before loadData because the response callback writes to the adapter and
        // header views that init creates.
        init();
        loadData();
        initSet();
        return binding.getRoot();
    }



    /**
     * This is the bus handler for String events; every key is logged, but only "load" triggers a
     * fetch.
     */
    @Subscribe

    public void Message(String key) {
        Log.e("rxbus",key);
        switch (key) {

            case "load":
                if (!isHidden) {
                loadData();

                }
                break;


        }
    }


    /**
     * The framework calls this on show and hide; the stored flag is what Message checks before
     * fetching.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        this.isHidden = hidden;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);

    }


    private void initSet() {
        // This must run after init, because the four header TextViews it styles are created there.
        TypefaceUtil typefaceUtil = new TypefaceUtil(getActivity(), "intt.otf");
        typefaceUtil.setTypeface(todaySales, false);
        typefaceUtil.setTypeface(todayOrderCount, false);
        typefaceUtil.setTypeface(yesterdaySales, false);
        typefaceUtil.setTypeface(yesterdayOrderCount, false);
    }


    private void loadData() {
        // The token comes from the ACache obtained in onCreateView, and province and total are
        // read at call time, so a new pick changes the next request.
        OkHttpUtils.get().url(Constans.getRealTimeData).addParams("token", aCache.getAsString("token"))
                .addParams("province", province).addParams("total", total + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The callback can arrive after the fragment is detached, when getContext would be
                // null, so the method returns early.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                Log.e(getClass().getName() + "Error", "网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;
                Log.e("HM----", response);

                RealTimeDataBean data = new Gson().fromJson(response, RealTimeDataBean.class);
                // There are three outcomes: success fills the data, code 201 opens ExitActivity,
                // and any other failure shows the server's msg.
                if (data.state) {

                    // Clearing and adding into the existing list, then notifying, keeps the
                    // adapter bound to the same list object.
                    provinceSalesRanks.clear();
                    provinceSalesRanks.addAll(data.data.provinceSalesRanks);
                    adapter.notifyDataSetChanged();
                    todaySales.setText(Format.formatPrice(data.data.todaySales,false));
                    todayOrderCount.setText(Format.formatPrice(data.data.todayOrderCount,false));
                    yesterdaySales.setText(Format.formatPrice(data.data.yesterdaySales,false));
                    yesterdayOrderCount.setText(Format.formatPrice(data.data.yesterdayOrderCount,false));


                } else if (data.code == 201) {
                    // application.isExit is shared static state, so once one screen sets it, later
                    // 201 responses anywhere skip starting ExitActivity again.
                    if (!application.isExit) {
                        Intent intent = new Intent(getActivity(), ExitActivity.class);
                        getActivity().startActivity(intent);
                        application.isExit = true;
                    }

                } else {
                    Toast.makeText(getActivity(), data.msg, Toast.LENGTH_SHORT).show();

                }

            }


        });
    }

    private void init() {

        provinceSalesRanks = new ArrayList<>();
        adapter = new RealTimeListAdapter(getActivity(), provinceSalesRanks);
        // The header is inflated without a parent and is added to the list before the adapter is
        // set, so it sits above the ranking rows.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.kh_real_data_head_view, null);
        more = headerView.findViewById(R.id.more);
        todaySales = headerView.findViewById(R.id.todaySales);
        todayOrderCount = headerView.findViewById(R.id.todayOrderCount);
        yesterdaySales = headerView.findViewById(R.id.yesterdaySales);
        yesterdayOrderCount = headerView.findViewById(R.id.yesterdayOrderCount);
        more.setOnClickListener(this);
        binding.khRealDataList.addHeaderView(headerView);
        binding.khRealDataList.setAdapter(adapter);



    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The more icon is the only view given this listener, in init.
            case R.id.more:
                selectAddress();
            break;

        }
    }

    private void selectAddress() {

        // The picker opens on 四川 / 成都 and is configured to show only province and city columns.
        CityPicker cityPicker = new CityPicker.Builder(getActivity()).textSize(20)
                .titleTextColor("#333333")
                .backgroundPop(0x00ffffff)
                .province("四川")
                .city("成都")
                .textColor(Color.parseColor("#333333"))
                .cancelTextColor("#333333")
                .confirTextColor("#333333")
                .onlyShowProvinceAndCity(true)
                .titleBackgroundColor("#f4f4f4")
                .textSize(14)
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .build();
        cityPicker.show();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {

                address = citySelected[0] + " " + citySelected[1] + " " + citySelected[2];
                // Only the first selected value becomes the request filter; picking a province
                // immediately refetches the data with it.
                province = citySelected[0];
                loadData();


            }

            @Override
            public void onCancel() {

            }
        });

    }


}
