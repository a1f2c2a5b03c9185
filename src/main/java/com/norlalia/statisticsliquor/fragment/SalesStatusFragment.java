/*
 * Shows a sales summary screen: it fetches a JSON summary from the server with the cached token,
 * fills the number fields, and plots the sales trend as a line chart. onCreateView inflates the
 * layout, registers with RxBus and sets fonts and tab listeners. Fetches start in onStart and on a
 * bus message "load" while the fragment is not hidden. A successful reply is stored in
 * salesStatusBean, sellTendencies and bigValue. It then sets axisMaximum and calls setData before
 * updateView. The field type is shared by onClick and updateView, so a refresh keeps the selected
 * tab's figure.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.SalesStatusBean;
import com.norlalia.statisticsliquor.databinding.SalesStatusFragmentBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class SalesStatusFragment extends Fragment implements View.OnClickListener {

    private SalesStatusFragmentBinding bind;
    LineChart lineChart;
    SalesStatusBean salesStatusBean;
    /**
     * Replaced on each successful reply with the server's trend list; setData and MyXFormatter
     * read entries by index from it.
     */
    public ArrayList<SalesStatusBean.SellTendencies> sellTendencies;
    /**
     * Largest raw sale in the latest trend list, before scaling to ten-thousands; it sets the
     * chart's top.
     */
    int bigValue;

    ACache aCache;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Lets Message receive bus posts; onDestroy undoes this registration.
        RxBus.get().register(this);
        bind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.sales_status_fragment, container, false);
        lineChart = bind.lineChart;
        // Supplies the cached token that initData sends with every request.
        aCache = ACache.get(getActivity());
        init();
        return bind.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start triggers a fresh request, so coming back to the screen reloads the figures.
        initData();
    }

    @Subscribe
    public void Message(String s) {
        Log.e("rxbus", s);
        if (s.equals("load")) {
            if (!isHidden) {
                initData();
            }
        }

    }

    /**
     * Starts false and changes only in onHiddenChanged, so a fragment that is never hidden reacts
     * to every "load" message.
     */
    private boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.d("1919", "onHiddenChanged SalesStatusFragment s" + hidden);
        isHidden = hidden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    /**
     * Applies the font from asset "intt.otf" to the seven number views and makes the two tab
     * labels clickable.
     */
    private void init() {

        TypefaceUtil typefaceUtil = new TypefaceUtil(getActivity(), "intt.otf");

        typefaceUtil.setTypeface(bind.bigMoney, false);
        typefaceUtil.setTypeface(bind.yesterdaySale, false);
        typefaceUtil.setTypeface(bind.yesterdayOrders, false);
        typefaceUtil.setTypeface(bind.yesterdayGrossProfit, false);
        typefaceUtil.setTypeface(bind.thisMonthSale, false);
        typefaceUtil.setTypeface(bind.thisMonthOrders, false);
        typefaceUtil.setTypeface(bind.thisMonthGrossProfit, false);

        bind.todaySaleTv.setOnClickListener(this);
        bind.monthAvgPriceTv.setOnClickListener(this);

    }

    /**
     * 1 means the big figure shows today's sale, 2 means it shows the month average price.
     * updateView reads this, so a refresh keeps the selected tab.
     */
    int type = 1;

    @Override
    public void onClick(View v) {
        // Each branch swaps text colours and left/right backgrounds so the pressed tab is
        // highlighted. It also records the choice in type before showing the matching figure.
        switch (v.getId()) {
            case R.id.todaySaleTv:
                type = 1;
                bind.todaySaleTv.setTextColor(getResources().getColor(R.color.white));
                bind.todaySaleTv.setBackground(getResources().getDrawable(R.drawable.theme_color_left));
                bind.monthAvgPriceTv.setTextColor(getResources().getColor(R.color.gray));
                bind.monthAvgPriceTv.setBackground(getResources().getDrawable(R.drawable.white_color_right));
                // Before the first successful reply salesStatusBean is null, so the catch shows a
                // placeholder message instead of a figure.
                try {
                    bind.bigMoney.setText(Format.formatPrice(salesStatusBean.data.todaySale,false));
                }catch (NullPointerException e){
                    bind.bigMoney.setText("抱歉，该项占时没有数据");
                }
                break;
            case R.id.monthAvgPriceTv:
                type = 2;
                bind.todaySaleTv.setTextColor(getResources().getColor(R.color.gray));
                bind.todaySaleTv.setBackground(getResources().getDrawable(R.drawable.white_color_left));
                bind.monthAvgPriceTv.setTextColor(getResources().getColor(R.color.white));
                bind.monthAvgPriceTv.setBackground(getResources().getDrawable(R.drawable.theme_color_right));
                // With no data yet the tab is still restyled and type set, but bigMoney keeps its
                // previous text.
                if (salesStatusBean == null) return;
                bind.bigMoney.setText(Format.formatPrice(salesStatusBean.data.monthAvgPrice,false));
                break;
        }
    }

    /**
     * Sends a GET with the cached token. Both callbacks first check isAdded because the reply can
     * arrive after the fragment has been detached.
     */
    private void initData() {
        OkHttpUtils
                .get()
                .url(Constans.getSellCondtion)
                .addParams("token", aCache.getAsString("token"))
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
                        // The reply's state flag decides between drawing the data and handling the
                        // error code.
                        SalesStatusBean bean = new Gson().fromJson(response, SalesStatusBean.class);
                        if (bean.state) {
                            // Assigned only on success, so a failed reply leaves the previous data
                            // on screen.
                            salesStatusBean = bean;
                            try {
                                sellTendencies = salesStatusBean.data.sellTendencies;
                                // Scans for the largest sale to scale the y-axis. A null data or
                                // an empty or missing list ends up in the handler below.
                                bigValue = sellTendencies.get(0).sale;
                                for (int i = 0; i < sellTendencies.size(); i++) {
                                    if (sellTendencies.get(i).sale >= bigValue) {
                                        bigValue = sellTendencies.get(i).sale;
                                    }
                                }
                                Log.e("bigValue", "" + bigValue);
                                String value = "" + bigValue;

                                // Axis maximum: leading digit of the peak plus one, padded to the peak's length
                                int nextLeadingDigit = Integer.parseInt(value.substring(0, 1)) + 1;

                                String valueStr = nextLeadingDigit + "";

                                value.split(".");

                                for (int i = 0; i < (value.length() - 1); i++) {
                                    valueStr = valueStr + "0";
                                }
                                Log.e("valueStr", valueStr);

                                // Dividing by 10000 puts the maximum in the same ten-thousands
                                // unit as the plotted y values.
                                axisMaximum = Float.parseFloat(valueStr) / 10000;

                                // axisMaximum must be set before this call, because setData uses it
                                // as the axis maximum. At most the first 12 trend entries are
                                // plotted.
                                setData(Math.min(12, sellTendencies.size()), salesStatusBean.data.sellTendencies);
                                updateView();
                            }catch (NullPointerException | IndexOutOfBoundsException e){
                                Toast.makeText(getActivity(), "数据为空，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // For code 201 ExitActivity is started, and the static flag
                            // application.isExit stops further starts while it stays true.
                            if (bean.code == 201) {
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }

                            } else {
                                // Any other failure shows the server's msg text.
                                Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Needs salesStatusBean to be non-null; it is only called right after a successful reply sets
     * it.
     */
    private void updateView() {
        if (type == 1) {
            bind.bigMoney.setText(Format.formatPrice(salesStatusBean.data.todaySale,false));
        } else if (type == 2) {
            bind.bigMoney.setText(Format.formatPrice(salesStatusBean.data.monthAvgPrice,false));
        }

        bind.yesterdaySale.setText(Format.formatPrice(salesStatusBean.data.yesterdaySale,false));
        bind.yesterdayOrders.setText(Format.formatPrice(salesStatusBean.data.yesterdayOrders,false));
        bind.yesterdayGrossProfit.setText(Format.formatPrice(salesStatusBean.data.yesterdayGrossProfit,false));
        bind.thisMonthSale.setText(Format.formatPrice(salesStatusBean.data.thisMonthSale,false));
        bind.thisMonthOrders.setText(Format.formatPrice(salesStatusBean.data.thisMonthOrders,false));
        bind.thisMonthGrossProfit.setText(Format.formatPrice(salesStatusBean.data.thisMonthGrossProfit,false));
        bind.presentDate.setText("日期: " + salesStatusBean.data.presentDate);
    }

    /**
     * Rounded-up peak in ten-thousands; written in onResponse before each setData call.
     */
    float axisMaximum;

    /**
     * Configures the chart and plots the first count entries. The first call builds and styles the
     * data set; later calls only swap in new values.
     */
    private void setData(int count, ArrayList<SalesStatusBean.SellTendencies> sellTendencies) {
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.animateX(500, Easing.EasingOption.Linear);
        lineChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setText("");
        lineChart.setDescription(description);

        // Built anew on each call with the passed list, so x labels match the data just plotted.
        MyXFormatter xFormatter = new MyXFormatter(sellTendencies);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setEnabled(true);
        xAxis.setValueFormatter(xFormatter);
        xAxis.setLabelCount(11);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setEnabled(true);
        yAxis.setDrawTopYLabelEntry(true);
        yAxis.setTextSize(12f);
        // With a fixed 0 bottom and axisMaximum top, the y range does not follow the data
        // automatically.
        yAxis.setAxisMinimum(0f);
        // The top is fixed, so values above axisMaximum are not given extra room.
        yAxis.setAxisMaximum(axisMaximum);

        yAxis.setTextColor(Color.BLACK);
        lineChart.getAxisRight().setEnabled(false);

        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);

        ArrayList<Entry> values = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            // X starts at 1, so MyXFormatter subtracts 1 to find the entry. Y is in ten-thousands,
            // the same unit as axisMaximum.
            values.add(new Entry(i + 1, (float) sellTendencies.get(i).sale / 10000));
        }

        LineDataSet set1;

        // When the chart already holds a data set, its values are replaced and the chart notified.
        // The styling below is applied only when the set is first created.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // The label is not shown because the legend is disabled above.
            set1 = new LineDataSet(values, "步数");

            set1.setDrawCircles(true);
            set1.setValueTextColor(getResources().getColor(R.color.theme));
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setColor(getResources().getColor(R.color.theme));
            set1.setLineWidth(2f);
            set1.setCircleRadius(4f);
            set1.setDrawCircleHole(true);
            set1.setValueTextSize(9f);
            set1.setDrawFilled(true);
            set1.setFillAlpha(25);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setDrawValues(false);
            set1.setCircleColor(getResources().getColor(R.color.theme));
            set1.setCircleColorHole(getResources().getColor(R.color.theme));
            set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_month_bg));

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);

            lineChart.setData(new LineData(dataSets));
        }
    }

    /**
     * Turns an x value into the month of the matching trend entry.
     */
    public class MyXFormatter implements IAxisValueFormatter {

        private ArrayList<SalesStatusBean.SellTendencies> sellTendencies;

        public MyXFormatter(ArrayList<SalesStatusBean.SellTendencies> sellTendencies) {
            this.sellTendencies = sellTendencies;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Entries start at x = 1, so x = 1 maps to index 0 and x = 12 to index 11.
            return "" + sellTendencies.get((int) (value - 1)).month;
        }
    }
}
