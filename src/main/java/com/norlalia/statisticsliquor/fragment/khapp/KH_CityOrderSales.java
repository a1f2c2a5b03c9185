/*
 * Shows one city's order totals for the current day. onCreateView inflates the binding, styles the
 * figures, registers on the RxBus and runs loadData, which sends the cached token and the city
 * field and writes three formatted numbers into the views. A "load" bus message refreshes only
 * while the fragment is not hidden, and a province and city picked in the picker replace the city
 * and reload. A failed answer with code 201 opens ExitActivity while the shared application.isExit
 * flag is unset; any other failure shows the server's message.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.CityDataBean;
import com.norlalia.statisticsliquor.databinding.KhCityOrderSalesBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class KH_CityOrderSales extends Fragment implements View.OnClickListener {

    KhCityOrderSalesBinding binding;
    ACache aCache;

    String province;
    /**
     * The city sent with every request; it starts as a fixed default and is replaced only by the
     * picker's second value, while province is only shown, never sent.
     */
    String city = "成都市";

    /**
     * curDateStr is built once when the fragment object is created, so the date label keeps that
     * day even if the fragment stays alive past midnight.
     */
    SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    String curDateStr	= formatter.format(curDate);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding=DataBindingUtil.inflate(inflater, R.layout.kh_city_order_sales, container, false);
        // Must be set before loadData, which reads the token from this cache.
        aCache=ACache.get(getActivity());
        // Registered before the first load so later broadcasts reach Message; the matching
        // unregister is in onDestroy, not onDestroyView.
        RxBus.get().register(this);
        init();
        loadData();
        return binding.getRoot();
    }

    @Subscribe
    public void Message(String msg) {
        Log.e("rxbus", msg);
        if (msg.equals("load")) {
            if (!isHidden) {
                loadData();
            }
        }
    }

    /**
     * Starts false and changes only through onHiddenChanged, so a fragment that was never hidden
     * by a transaction always reloads on a broadcast.
     */
    private boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        isHidden=hidden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void init() {
        // Only the three figure views get the font asset; the date, province and city labels keep
        // the default face.
        TypefaceUtil typefaceUtil = new TypefaceUtil(getActivity(),"intt.otf");
        typefaceUtil.setTypeface(binding.todatOrderCount,false);
        typefaceUtil.setTypeface(binding.immediatelyDelivery,false);
        typefaceUtil.setTypeface(binding.commonDelivery,false);

        binding.more.setOnClickListener(this);

        binding.currDate.setText("日期:"+curDateStr);
    }

    /**
     * The GET is asynchronous, and each callback first checks isAdded so that an answer arriving
     * after the fragment is detached touches no views. Overlapping calls, such as a broadcast and
     * a picker choice, both write the same views, and the last answer to arrive wins.
     */
    private void loadData() {
        OkHttpUtils.get()
                .url(Constans.getCityData)
                .addParams("token", aCache.getAsString("token"))
                .addParams("city", city)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!isAdded()) return;
                        Toast.makeText(getContext(),"网络连接失败",Toast.LENGTH_LONG).show();
                        Log.e(getClass().getName() + "Error", "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!isAdded()) return;
                        Log.e("HM------", response);
                        CityDataBean main_data = new Gson().fromJson(response, CityDataBean.class);
                        // Only a true state updates the figures; on any failure the previous
                        // figures stay on screen.
                        if (main_data.state) {
                            binding.todatOrderCount.setText(Format.formatPrice(main_data.data.todatOrderCount,false));
                            binding.commonDelivery.setText(Format.formatPrice(main_data.data.commonDelivery,false));
                            binding.immediatelyDelivery.setText(Format.formatPrice(main_data.data.immediatelyDelivery,false));
                        } else {
                            // Code 201 starts ExitActivity instead of showing a toast; setting the
                            // static flag stops a second launch while it stays set, for example
                            // when both fragments get 201 after one broadcast.
                            if(main_data.code==201){
                                if(!application.isExit){
                                    Intent intent=new Intent(getActivity(),ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit=true;
                                }
                            }else{
                                Toast.makeText(getActivity(),main_data.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the more view is wired to this listener, so other ids fall through with no action.
        switch (view.getId()) {
            case R.id.more:
                selectAddress();
                break;
        }
    }

    private void selectAddress() {
        // The picker always opens on a fixed province and city rather than the current fields, and
        // with onlyShowProvinceAndCity it returns just those two values.
        CityPicker cityPicker = new CityPicker.Builder(getActivity())
                .textSize(20)
                .titleTextColor("#333333")
                .backgroundPop(0xffffff)
                .province("四川")
                .city("成都")
                .textColor(Color.parseColor("#333333"))
                .cancelTextColor("#333333")
                .confirTextColor("#ffffff")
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
                // Index 0 is the province and index 1 the city; city must change before loadData
                // runs, because loadData reads that field for its request.
                province=citySelected[0];
                city = citySelected[1];
                binding.province.setText(province);
                binding.city.setText(city);
                loadData();
            }

            // Cancelling keeps the previous city and sends no request.
            @Override
            public void onCancel() {

            }
        });
    }

}
