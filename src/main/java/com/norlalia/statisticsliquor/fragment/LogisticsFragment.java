/*
 * Shows logistics statistics: a pie chart of the server's logistics breakdown, plus an on-time
 * rate and an average arrival time. onCreateView configures the pie chart in init and sets the
 * number font in initSet. Only then does it call loadData, because the reply fills both the chart
 * and the text fields. On success each breakdown item becomes a pie slice built from its value and
 * name. On failure, code 201 opens ExitActivity once and any other code shows the server message.
 */
package com.norlalia.statisticsliquor.fragment;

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

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.LogisticsBean;
import com.norlalia.statisticsliquor.databinding.LogisticsFragmentBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class LogisticsFragment extends Fragment {

    LogisticsFragmentBinding binding;
    /**
     * Cache that supplies the request token; it is set before loadData runs.
     */
    ACache aCache;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.logistics_fragment, container, false);
        aCache=ACache.get(getActivity());
        init();
        initSet();
        loadData();
        return binding.getRoot();
    }

    private void initSet() {
        TypefaceUtil typefaceUtil=new TypefaceUtil(getActivity(),"intt.otf");
        typefaceUtil.setTypeface(binding.zhunShi,false);
        typefaceUtil.setTypeface(binding.timeLength,false);
    }

    private void loadData() {
        // GET with only the stored token. Both callbacks return early once the fragment is no
        // longer added, so they never use a detached context or binding.
        OkHttpUtils.get().url(Constans.getLogisticsData)
                .addParams("token",aCache.getAsString("token"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (!isAdded()) return;
                        Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                        Log.e(getClass().getName() + "Error", "网络连接失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!isAdded()) return;
                        Log.e("Hm--",response);
                        LogisticsBean bean=new Gson().fromJson(response,LogisticsBean.class);
                        if(bean.state){
                            ArrayList<PieEntry> data=new ArrayList<>();
                            // One slice per list item, in server order; an empty list gives a data
                            // set with no entries.
                            for(int i=0;i<bean.data.logisticsTendencys.size();i++){
                                data.add(new PieEntry(bean.data.logisticsTendencys.get(i).value,bean.data.logisticsTendencys.get(i).name));
                            }
                            setData(data);

                            // A percent sign is appended to the rate, and the arrival time is
                            // joined with the unit string the server sends.
                            binding.zhunShi.setText(bean.data.punctualityRate+"%");
                            binding.timeLength.setText(bean.data.avgArriveTime+" "+bean.data.avgArriveTimeUnit);
                        }else {
                            if (bean.code == 201) {
                                // application.isExit is a shared flag, so ExitActivity opens only
                                // once even if several screens receive code 201.
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }

                            } else {
                                Toast.makeText(getActivity(), bean.msg,Toast.LENGTH_SHORT).show();
                            }
                        }



                    }
                });
    }

    PieChart mPieChart;
    private void init() {

        mPieChart = binding.mPieChart;
        // Percent mode turns slice values into shares of the total, which the PercentFormatter in
        // setData then prints with a percent sign.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        mPieChart.setExtraOffsets(5, 10, 5, 5);

        mPieChart.setDragDecelerationFrictionCoef(0.95f);

        mPieChart.setDrawHoleEnabled(false);//画内部大圆
        mPieChart.setHoleColor(Color.WHITE);//内部圆圈的颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);//外部圆圈颜色
        mPieChart.setTransparentCircleAlpha(110);//外部圆圈透明度

        mPieChart.setHoleRadius(58f);//内部圆圈占整个圆圈的比例
        mPieChart.setTransparentCircleRadius(61f);//外部圆圈占整个圆圈比例

        mPieChart.setDrawCenterText(true);//圆环中心文字

        mPieChart.setRotationAngle(0);

        //触摸选择
        mPieChart.setRotationEnabled(false);//是否可以转动
        mPieChart.setHighlightPerTapEnabled(true);//是否可以选择

        // The animation is requested once here during setup; setData does not start it again.
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setFormSize(12f);
        // setXEntrySpace is called twice, and this second value, 2f, is the one kept.
        l.setXEntrySpace(2f);
        l.setYEntrySpace(0);
        l.setYOffset(0f);
        // entry label styling
        mPieChart.setEntryLabelColor(Color.WHITE);
        mPieChart.setEntryLabelTextSize(10f);

    }

    private void setData(ArrayList<PieEntry> data) {

        // The label is empty because the legend lists the per-slice names instead.
        PieDataSet dataSet = new PieDataSet(data, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // Five theme colours; MPAndroidChart picks a slice colour by index modulo the list size,
        // so a sixth slice reuses the first colour.
        ArrayList<Integer> colors = new ArrayList<Integer>();

        colors.add(getResources().getColor(R.color.theme1));
        colors.add(getResources().getColor(R.color.theme2));
        colors.add(getResources().getColor(R.color.theme3));
        colors.add(getResources().getColor(R.color.theme4));
        colors.add(getResources().getColor(R.color.theme5));

        dataSet.setColors(colors);

        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.WHITE);
        // Each load replaces the chart's data, then clears any highlight left from a tap on the
        // old slices and redraws.
        mPieChart.setData(pieData);

        // undo all highlights
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }
}
