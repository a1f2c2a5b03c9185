/*
 * Shows either recharge or consumption figures (type 1 or 2) on a screen with two toggle tabs.
 * onCreateView sets up fonts and listeners and requests type 1. Each tab click restyles both tabs,
 * stores the chosen type and requests again. On a successful reply, getdata's callback finds the
 * largest sale, derives a rounded Y-axis top from it and trims each month label, then calls
 * setData to draw a line chart and updateView to fill the weekly and monthly totals. The type
 * field, bean and axisMaximum are shared between these steps, so axisMaximum must be set before
 * setData and bean before updateView.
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.JiumamaBean;
import com.norlalia.statisticsliquor.databinding.FragmentJiumamaBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener for the two tab views registered in init, so onClick dispatches
 * on the view id.
 */
public class JiumamaFragment extends Fragment implements View.OnClickListener {

    /**
     * Trend list from the latest accepted reply; its month strings are trimmed in place before the
     * chart is drawn.
     */
    public List<JiumamaBean.DataBean.SellTendenciesBean> sellTendencies;
    private FragmentJiumamaBinding binding;
    /**
     * Latest parsed reply; updateView reads all its figures from here, so it must be assigned
     * before updateView runs.
     */
    private JiumamaBean bean;
    private LineChart lineChart;
    /**
     * updateView reads this field, not the request parameter, to choose its labels, so onClick
     * sets it before calling getdata.
     */
    private int type=1;// 类型（1：充值，2：消耗）

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_jiumama, container, false);
        // aCache must be set before getdata(1) below, because the request reads the token from it.
        aCache=ACache.get(getActivity());
        lineChart=binding.lineChart;
        init();
        // Loads the recharge view first, matching the field's default type of 1.
        getdata(1);
        return binding.getRoot();
    }

    private void init() {
        // Applies one custom font to all seven number fields; the two tab views then route their
        // clicks to onClick.
        TypefaceUtil typefaceUtil = new TypefaceUtil(getActivity(), "intt.otf");
        typefaceUtil.setTypeface(binding.bigMoney, false);
        typefaceUtil.setTypeface(binding.yesterdaySale, false);
        typefaceUtil.setTypeface(binding.yesterdayOrders, false);
        typefaceUtil.setTypeface(binding.yesterdayGrossProfit, false);
        typefaceUtil.setTypeface(binding.thisMonthSale, false);
        typefaceUtil.setTypeface(binding.thisMonthOrders, false);
        typefaceUtil.setTypeface(binding.thisMonthGrossProfit, false);
        binding.todaySaleTv.setOnClickListener(this);
        binding.monthAvgPriceTv.setOnClickListener(this);
    }

    ACache aCache;

    /**
     * 获取数据
     */
    private void getdata(int type) {
        // Sends a GET with the stored token and the requested type. Both callbacks check isAdded
        // first, so a reply that arrives after the fragment has left its activity is ignored
        // instead of touching the context or the binding.
        OkHttpUtils.get().url(Constans.jiumama)
                .addParams("token", aCache.getAsString("token"))
                .addParams("type", type+"")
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
                        // An answer for the tab that was left is dropped.
                        if (type != JiumamaFragment.this.type) return;
                        Log.d("1919","JiumamaFragment "+response);
                        // Gson maps the whole body; state selects the success path, otherwise code
                        // and msg decide the reaction.
                        bean = new Gson().fromJson(response, JiumamaBean.class);
                        if (bean.state) {
                            try{
                            sellTendencies = bean.getData().getSellTendencies();
                            // Seeding with the first sale and then scanning every entry gives the
                            // maximum. An empty list makes get(0) throw IndexOutOfBoundsException,
                            // which the catch turns into the empty-data toast.
                            bigValue=sellTendencies.get(0).getSale();
                            for (int i = 0; i < sellTendencies.size(); i++) {
                                if(sellTendencies.get(i).getSale()>=bigValue){
                                    bigValue=sellTendencies.get(i).getSale();
                                }
                                // Drops the first four characters of each month string, so a
                                // six-character value keeps only its last two. A shorter string
                                // throws StringIndexOutOfBoundsException, which is a subclass of
                                // IndexOutOfBoundsException and is also caught below.
                                sellTendencies.get(i).setMonth(sellTendencies.get(i).getMonth()
                                        .substring(4,sellTendencies.get(i).getMonth().length()));
                            }

                            Log.e("bigValue",bigValue+"");
                            // Y轴最大值：最高位加一，其余位补零
                            String valueStr=bigValue+"";
                            // Worked example: bigValue 3456 gives "3456"; the first digit 3 plus 1
                            // is "4", and three zeros make 4000, a round value above the peak.
                            // 9500 gives "10" and then "10000".
                            String first=(Integer.parseInt(valueStr.substring(0,1))+1)+"";
                            valueStr.split(".");
                            for(int i=0;i<valueStr.length()-1;i++){
                                first=first+"0";
                            }

                            Log.e("valueStr",first);
                            // Kept in a field because setData reads it for the left axis maximum.
                            axisMaximum=Float.parseFloat(first);
                            // setData reads at most the first 12 entries by index.
                            setData(Math.min(12, sellTendencies.size()),bean.getData().getSellTendencies());
                            // Runs after setData and picks its captions from the type field, not
                            // from the request parameter.
                            updateView();
                            }catch (NullPointerException | IndexOutOfBoundsException e){
                                Toast.makeText(getActivity(), "数据为空，请稍后再试", Toast.LENGTH_SHORT).show();
                            }



                        }else {
                            // Code 201 opens ExitActivity. The shared application.isExit flag,
                            // which other screens also set, stops repeated 201 replies from
                            // opening it again.
                            if (bean.code == 201) {
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }

                            } else {
                                // Any other failure shows the server's message text.
                                Toast.makeText(getActivity(), bean.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Each branch swaps the highlighted drawables and colours between the two tabs, then sets
        // the type field before getdata. That way the stale-reply check and updateView both see
        // the newly chosen tab.
        switch (v.getId()) {
            case R.id.todaySaleTv:
                binding.todaySaleTv.setTextColor(getResources().getColor(R.color.white));
                binding.todaySaleTv.setBackground(getResources().getDrawable(R.drawable.theme_color_left));
                binding.monthAvgPriceTv.setTextColor(getResources().getColor(R.color.gray));
                binding.monthAvgPriceTv.setBackground(getResources().getDrawable(R.drawable.white_color_right));
                type=1;
                getdata(type);
                break;

            case R.id.monthAvgPriceTv:

                binding.todaySaleTv.setTextColor(getResources().getColor(R.color.gray));
                binding.todaySaleTv.setBackground(getResources().getDrawable(R.drawable.white_color_left));
                binding.monthAvgPriceTv.setTextColor(getResources().getColor(R.color.white));
                binding.monthAvgPriceTv.setBackground(getResources().getDrawable(R.drawable.theme_color_right));
                type=2;
                getdata(type);
                break;

        }
    }


    //最大值
    int bigValue;
    /**
     * Top of the left Y axis, derived from bigValue in onResponse; it stays 0 until the first
     * successful reply.
     */
    float axisMaximum;

    /**
     * Chooses consumption captions for type 2 and recharge captions otherwise. It then writes this
     * week, last week and their ratio, this month, last month and their ratio, and the date, all
     * taken from bean.
     */
    private void updateView(){
        if(type==2){
            binding.oneOne.setText("本周消耗量");
            binding.oneTwo.setText("上周消耗量");
            binding.twoOne.setText("本月消耗量");
            binding.twoTwo.setText("上月消耗量");
            binding.bottomText.setText("最近12个月消耗趋势图");
        }else {
            binding.oneOne.setText("本周充值量");
            binding.oneTwo.setText("上周充值量");
            binding.twoOne.setText("本月充值量");
            binding.twoTwo.setText("上月充值量");
            binding.bottomText.setText("最近12个月充值趋势图");
        }

        binding.yesterdaySale.setText(Format.formatPrice(bean.getData().getThisWeekAmount(), false));
        binding.yesterdayOrders.setText(Format.formatPrice(bean.getData().getLastWeekAmount(), false));
        binding.yesterdayGrossProfit.setText(bean.getData().getWeekRatio() + "%");

        binding.thisMonthSale.setText(Format.formatPrice(bean.getData().getThisMonthAmount(), false));
        binding.thisMonthOrders.setText(Format.formatPrice(bean.getData().getLastMonthAmount(), false));
        binding.thisMonthGrossProfit.setText(bean.getData().getMonthRatio() + "%");

        binding.presentDate.setText("日期: " + bean.getData().getPresentDate());

    }


    /**
     * @param count 要显示的个数
     * @param data  值
     */
    private void setData(int count, ArrayList<JiumamaBean.DataBean.SellTendenciesBean> data) {

        // Chart settings are reapplied on every call, including the 500 ms linear X animation, so
        // each reload replays the animation.
        lineChart.setDrawGridBackground(false);

        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChart.setPinchZoom(true);

        lineChart.animateX(500, Easing.EasingOption.Linear);
        Legend l = lineChart.getLegend();
        l.setEnabled(false);
        //去掉右下角注释
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);


        // The formatter maps an x value back to its month label, matching the 1-based x positions
        // given to the entries below.
        MyXFormatter xFormatter = new MyXFormatter(data);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setValueFormatter(xFormatter);
        // Requests 11 x-axis labels for up to 12 points.
        xAxis.setLabelCount(11);


        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setEnabled(true);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setTextSize(12);
        leftAxis.setAxisMinimum(0f);
        // The axis runs from 0 to the rounded peak worked out in getdata, so the tallest point
        // stays below the top edge.
        leftAxis.setAxisMaximum(axisMaximum);
        leftAxis.setTextColor(Color.BLACK);

        YAxis rightAxis = lineChart.getAxisRight();

        rightAxis.setEnabled(false);

        lineChart.setTouchEnabled(true);

        // This later call overrides the setScaleEnabled(true) above, so the chart ends up with
        // scaling off while touch stays on.
        lineChart.setScaleEnabled(false);

        ArrayList<Entry> values = new ArrayList<>();

        // Points are placed at x = 1 through count, so the first month sits at x 1; the caller has
        // already capped count at 12.
        for (int i = 0; i < count; i++) {
            values.add(new Entry(i + 1, data.get(i).getSale()));
        }

        LineDataSet set1;

        // On later loads the existing data set keeps its styling and only its values are replaced;
        // both the data and the chart are then told to recompute. The first load builds and styles
        // a new set instead.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(values, "步数");


            set1.setDrawCircles(true);

            set1.setValueTextColor(getResources().getColor(R.color.theme));
            set1.setValueTextSize(9f);


            // draw dashed line
            set1.enableDashedHighlightLine(10f, 5f, 0f);


            set1.setColor(getResources().getColor(R.color.theme));
            set1.setLineWidth(2f);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(true);

            // The area under the curve is filled with the chart_month_bg drawable set below, and
            // CUBIC_BEZIER smooths the line between points.
            set1.setDrawFilled(true);
            set1.setFillAlpha(25);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);

            // Point values are hidden, so only the axes carry numbers.
            set1.setDrawValues(false);

            set1.setCircleColor(getResources().getColor(R.color.theme));
            set1.setCircleColorHole(getResources().getColor(R.color.theme));

            set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_month_bg));


            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            lineChart.setData(new LineData(dataSets));
        }


    }
  /**
   * Turns an axis value into the month string of the entry at value − 1, so x 1 shows the first
   * item. The int cast truncates any fractional value toward zero before the lookup.
   */
  public   class MyXFormatter implements IAxisValueFormatter {
        private ArrayList<JiumamaBean.DataBean.SellTendenciesBean> sellTendencies;

        public MyXFormatter(ArrayList<JiumamaBean.DataBean.SellTendenciesBean> sellTendencies) {
            this.sellTendencies = sellTendencies;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return "" + sellTendencies.get((int) (value - 1)).getMonth();
        }
    }
}
