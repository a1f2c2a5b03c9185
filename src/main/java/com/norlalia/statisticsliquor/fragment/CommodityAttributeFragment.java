/*
 * Fetches one month of commodity figures over HTTP and shows them as four formatted values plus a
 * doughnut pie chart of per-item contributions. onCreateView configures the chart, time picker and
 * tab listeners, then requests the current month; picking a month in the picker requests that
 * month instead. Each successful response is kept in commAttrBean, and the type field chooses
 * which of three lists (sales, gross profit, gross profit ratio) fills the four value views. Tab
 * clicks change type and redraw the values from the kept response without a new request, while the
 * chart is only rebuilt when a response arrives.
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
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.CommAttrBean;
import com.norlalia.statisticsliquor.databinding.FragmentCommattrLayoutBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

/**
 * Fragment that also serves as the click listener for its three tab views, so onClick dispatches
 * on the view id.
 */
public class CommodityAttributeFragment extends Fragment implements View.OnClickListener {
    private FragmentCommattrLayoutBinding bind;
    private PieChart mPieChart;
    /**
     * Selected tab: 1 shows sales, 2 gross profit, 3 gross profit ratio. onClick sets it and
     * onResponse reads it, so a month reload keeps the tab the user chose.
     */
    int type = 1;
    ACache aCache;
    /**
     * Null until the first successful response; onClick checks for null before reading it, so
     * early tab taps only restyle the tabs.
     */
    private CommAttrBean commAttrBean;
    /**
     * Built in initTimePicker and shown from the click handler set up in initView.
     */
    private TimePickerView pvTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding is the only route to the views; everything below reads views through it.
        bind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_commattr_layout, container, false);
        aCache = ACache.get(getActivity());
        // Registration lets the @Subscribe method receive String events; onDestroy unregisters so
        // the bus stops delivering to a destroyed fragment.
        RxBus.get().register(this);
        // Order matters: the chart and picker are configured before loadData, whose callback fills
        // the chart through setData1. The request is asynchronous, so its callback runs after this
        // method has returned the root view.
        init();
        initTimePicker();
        initSet();
        // The request format is a four-digit year followed by a two-digit month with no separator;
        // the picker path sends the same shape through getRequestTime.
        loadData(new SimpleDateFormat("yyyyMM").format(new Date(System.currentTimeMillis())));
        initView();
        return bind.getRoot();
    }

    @Subscribe()
    public void Message(String str) {
        Log.e("rxbus", str);
    }

    private boolean isHidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        isHidden = hidden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void initView() {
        // The label uses the hyphenated "yyyy-MM" form, while the request uses "yyyyMM"; the
        // picker callback writes the label in the same hyphenated form through getTime.
        String time = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        bind.dateTv.setText("日期: " + time);
        bind.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing dateTv here makes it the View handed to onTimeSelect, which casts it to
                // TextView to update the label.
                pvTime.show(bind.dateTv);
            }
        });
    }

    /**
     * Fetches the figures for one month. The time argument must be in "yyyyMM" form, and the token
     * is read from ACache on every call. Each successful response replaces commAttrBean, which the
     * tab clicks later read.
     */
    private void loadData(String time) {
        OkHttpUtils.get().url(Constans.getCommodityProperties).addParams("token", aCache.getAsString("token"))
                .addParams("date", time)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // The fragment may be detached before the response comes back; without this guard
                // getContext() could be null and the toast would fail.
                if (!isAdded()) return;
                Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                Log.e(getClass().getName() + "Error", "网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                // Same detachment guard as onError, since the code below touches the binding and
                // resources.
                if (!isAdded()) return;
                Log.e("HM", response);
                // A body that is not valid JSON for CommAttrBean makes Gson throw here; a success
                // state is only trusted after parsing.
                CommAttrBean bean = new Gson().fromJson(response, CommAttrBean.class);
                if (bean.state) {
                    commAttrBean = bean;
                    // Each branch reads indices 0 to 3, so every list in the response needs at
                    // least four entries, one per value view, or get() throws.
                    if (type == 1) {
                        // Values go through Format.formatPrice with false as the second argument;
                        // the ratio branch instead appends "%" to the raw number.
                        bind.circulateTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(0).sales, false));
                        bind.strategyTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(1).sales, false));
                        bind.disparkTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(2).sales, false));
                        bind.otherTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(3).sales, false));
                    } else if (type == 2) {
                        bind.circulateTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(0).grossProfit, false));
                        bind.strategyTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(1).grossProfit, false));
                        bind.disparkTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(2).grossProfit, false));
                        bind.otherTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(3).grossProfit, false));
                    } else if (type == 3) {
                        bind.circulateTv.setText(commAttrBean.data.grossProfitRatioList.get(0).grossProfitRatio + "%");
                        bind.strategyTv.setText(commAttrBean.data.grossProfitRatioList.get(1).grossProfitRatio + "%");
                        bind.disparkTv.setText(commAttrBean.data.grossProfitRatioList.get(2).grossProfitRatio + "%");
                        bind.otherTv.setText(commAttrBean.data.grossProfitRatioList.get(3).grossProfitRatio + "%");
                    }
                    // Chart entries are rebuilt from commodityRatios on every response,
                    // independent of the selected tab.
                    ArrayList<PieEntry> values = new ArrayList<>();
                    for (int i = 0; i < commAttrBean.data.commodityRatios.size(); i++) {
                        // Negative contributions are dropped because a pie cannot draw a negative
                        // slice. With percent values on, the kept entries are shown as shares of
                        // their own sum: contributions 30, 10 and -5 become slices of 75% and 25%.
                        if (commAttrBean.data.commodityRatios.get(i).contribution >= 0) {
                            values.add(new PieEntry((float) commAttrBean.data.commodityRatios.get(i).contribution, commAttrBean.data.commodityRatios.get(i).name));
                        }
                    }
                    setData1(values);
                } else if (bean.code == 201) {
                    if (!application.isExit){
                        Intent intent = new Intent(getActivity(), ExitActivity.class);
                        getActivity().startActivity(intent);
                        application.isExit=true;
                    }
                } else {
                    // Any other failure shows the server-supplied msg text.
                    Toast.makeText(getActivity(), bean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }


    private void initSet() {
        // The "intt.otf" typeface is applied only to the four value views, not to the tabs or the
        // date label.
        TypefaceUtil util = new TypefaceUtil(getActivity(), "intt.otf");
        util.setTypeface(bind.circulateTv, false);
        util.setTypeface(bind.strategyTv, false);
        util.setTypeface(bind.disparkTv, false);
        util.setTypeface(bind.otherTv, false);


        // All three tabs route to this fragment's onClick, which tells them apart by id.
        bind.categoryTv.setOnClickListener(this);
        bind.brandTv.setOnClickListener(this);
        bind.singleTv.setOnClickListener(this);
    }

    private void initTimePicker() {

        // Left at the current time, so the picker opens on the present month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // These two dates bound what the picker can scroll to.
        startDate.set(1990, Calendar.JANUARY, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, Calendar.DECEMBER, 28);
        //时间选择器
        pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText("日期:" + getTime(date));
                loadData(getRequestTime(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH).setLabel("", "", "", "", "", "").isCenterLabel(false)
                .setDividerColor(Color.DKGRAY).setContentSize(21).setDate(selectedDate).setRangDate(startDate, endDate).build();
    }

    /**
     * Display format for the date label, matching the one initView writes at startup.
     */
    private String getTime(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        return format.format(date);

    }

    /**
     * Request format passed as the date parameter, matching the one onCreateView sends for the
     * current month.
     */
    private String getRequestTime(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");

        return format.format(date);

    }

    private void init() {
        mPieChart = bind. mPieChart;
        // Slice values are normalised to percentages of the total; together with the
        // PercentFormatter in setData1 they are drawn with a "%" suffix.
        mPieChart.setUsePercentValues(true);
        mPieChart.getDescription().setEnabled(false);
        // The same dimension pair is used on opposite sides, giving equal horizontal padding and
        // equal vertical padding around the chart.
        mPieChart.setExtraOffsets(getResources().getDimension(R.dimen.x5), getResources().getDimension(R.dimen.y5), getResources()
                .getDimension(R.dimen.x5), getResources().getDimension(R.dimen.y5));
        mPieChart.setDragDecelerationFrictionCoef(0.95f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setTransparentCircleColor(Color.WHITE);
        mPieChart.setTransparentCircleAlpha(110);
        // The hole covers 58% of the radius and the translucent ring reaches 61%, leaving a 3%
        // band around the hole.
        mPieChart.setHoleRadius(58f);
        mPieChart.setTransparentCircleRadius(61f);
        mPieChart.setDrawCenterText(true);
        mPieChart.setRotationAngle(0);
        // Rotation is off, so slices stay at the 0-degree start angle and only tapping interacts,
        // by highlighting a slice.
        mPieChart.setRotationEnabled(false);
        mPieChart.setHighlightPerTapEnabled(true);
        mPieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The legend sits vertically to the right, outside the chart area, and is where item names
        // appear since entry labels are turned off below.
        Legend l = mPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setFormSize(12f);
        l.setXEntrySpace(2f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        mPieChart.setEntryLabelColor(getResources().getColor(R.color.theme));
        mPieChart.setEntryLabelTextSize(12f);
        // With labels off, slices show only their percentage values outside the slice; names are
        // read from the legend.
        mPieChart.setDrawEntryLabels(false);
    }


    private void setData1(ArrayList<PieEntry> entries) {

        // The empty label keeps a dataset title out of the legend, leaving one legend row per
        // entry.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        // Values are drawn outside each slice on a two-part connector line starting at 80% of the
        // slice radius.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.theme));
        colors.add(getResources().getColor(R.color.zise));
        colors.add(getResources().getColor(R.color.huangse));
        colors.add(getResources().getColor(R.color.myskybule));
        colors.add(getResources().getColor(R.color.theme2));
        // Five colours are given; the chart cycles them, so a sixth entry reuses the first colour.
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(getResources().getColor(R.color.theme));
        mPieChart.setData(data);
        // Clearing the highlight stops a slice tapped for the previous month from staying
        // highlighted on the new data; invalidate then redraws with the new dataset.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    private void setData2(ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(getResources().getColor(R.color.theme));
        colors.add(getResources().getColor(R.color.zise));
        colors.add(getResources().getColor(R.color.huangse));
        colors.add(getResources().getColor(R.color.myskybule));
        colors.add(getResources().getColor(R.color.theme2));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(5f);
        data.setValueTextColor(getResources().getColor(R.color.theme));
    }

    @Override
    public void onClick(View v) {
        // Each case sets type, gives the selected tab white text on a themed background and the
        // other two dark text on white, then refills the values from the kept response. No request
        // is made and the chart is left as it is.
        switch (v.getId()) {
            case R.id.categoryTv:
                type = 1;
                bind.categoryTv.setTextColor(getResources().getColor(R.color.white));
                bind.categoryTv.setBackground(getResources().getDrawable(R.drawable.theme_color_left));

                bind.brandTv.setTextColor(getResources().getColor(R.color.theme_black));
                bind.brandTv.setBackground(getResources().getDrawable(R.drawable.white_center));

                bind.singleTv.setTextColor(getResources().getColor(R.color.theme_black));
                bind.singleTv.setBackground(getResources().getDrawable(R.drawable.white_color_right));

                // Same four-entry requirement as in onResponse; with no response yet only the tab
                // styling changes and the next response uses the new type.
                if (commAttrBean != null) {
                    bind.circulateTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(0).sales, false));
                    bind.strategyTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(1).sales, false));
                    bind.disparkTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(2).sales, false));
                    bind.otherTv.setText(Format.formatPrice(commAttrBean.data.salesList.get(3).sales, false));
                }
                break;
            case R.id.brandTv:
                type = 2;

                bind.categoryTv.setTextColor(getResources().getColor(R.color.theme_black));
                bind.categoryTv.setBackground(getResources().getDrawable(R.drawable.white_color_left));

                bind.brandTv.setTextColor(getResources().getColor(R.color.white));
                bind.brandTv.setBackground(getResources().getDrawable(R.drawable.theme_conter));

                bind.singleTv.setTextColor(getResources().getColor(R.color.theme_black));
                bind.singleTv.setBackground(getResources().getDrawable(R.drawable.white_color_right));

                // Gross profit uses the same price formatting as sales.
                if (commAttrBean != null) {
                    bind.circulateTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(0).grossProfit, false));
                    bind.strategyTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(1).grossProfit, false));
                    bind.disparkTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(2).grossProfit, false));
                    bind.otherTv.setText(Format.formatPrice(commAttrBean.data.grossProfitList.get(3).grossProfit, false));
                }
                break;
            case R.id.singleTv:
                type = 3;

                bind.categoryTv.setTextColor(getResources().getColor(R.color.theme_black));
                bind.categoryTv.setBackground(getResources().getDrawable(R.drawable.white_color_left));

                bind.brandTv.setTextColor(getResources().getColor(R.color.theme_black));
                bind.brandTv.setBackground(getResources().getDrawable(R.drawable.white_center));

                bind.singleTv.setTextColor(getResources().getColor(R.color.white));
                bind.singleTv.setBackground(getResources().getDrawable(R.drawable.theme_color_right));

                // Ratios are shown raw with a "%" suffix, as in the type 3 branch of onResponse.
                if (commAttrBean != null) {
                    bind.circulateTv.setText(commAttrBean.data.grossProfitRatioList.get(0).grossProfitRatio + "%");
                    bind.strategyTv.setText(commAttrBean.data.grossProfitRatioList.get(1).grossProfitRatio + "%");
                    bind.disparkTv.setText(commAttrBean.data.grossProfitRatioList.get(2).grossProfitRatio + "%");
                    bind.otherTv.setText(commAttrBean.data.grossProfitRatioList.get(3).grossProfitRatio + "%");
                }
                break;
        }
    }
}
