/*
 * Loads two sales-proportion datasets for the cached token and shows each as an ECharts pie inside
 * a WebView. Each WebView loads a local HTML page that reads its chart settings through a
 * JavaScript bridge named "Android". onCreateView registers with RxBus and starts the first load.
 * A "load" string event reloads the data, but only while the fragment is not hidden;
 * onHiddenChanged keeps that flag current. Each successful response rebuilds its GsonOption in
 * setPie1Data or setPie2Data. It then calls initChannelPie1 or initChannelPie2, which attaches a
 * new bridge holding that option and reloads the page, so the option must exist before the page
 * loads.
 */
package com.norlalia.statisticsliquor.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.abel533.echarts.Legend;
import com.github.abel533.echarts.Tooltip;
import com.github.abel533.echarts.code.Orient;
import com.github.abel533.echarts.code.SelectedMode;
import com.github.abel533.echarts.code.SeriesType;
import com.github.abel533.echarts.code.Trigger;
import com.github.abel533.echarts.code.X;
import com.github.abel533.echarts.code.Y;
import com.github.abel533.echarts.json.GsonOption;
import com.github.abel533.echarts.series.Pie;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.ChannelBean;
import com.norlalia.statisticsliquor.bean.TypeSalesBean;
import com.norlalia.statisticsliquor.databinding.ChannelFragmetBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ChannelFragment extends Fragment implements OnChartValueSelectedListener {

    private ChannelFragmetBinding binding;
    /**
     * The most recent parsed responses, replaced on every load.
     */
    private TypeSalesBean typeSalesBean;
    private ChannelBean channelBean;
    /**
     * Both options are rebuilt from scratch for each response. The bridge receives whatever value
     * they hold when the WebView is set up, so each must be filled in before its init method runs.
     */
    private GsonOption pie1Option,pie2Option;
    private ACache mACache;
    /**
     * Formats slice values to one decimal as strings, for example 12.345 becomes "12.3" and 7
     * becomes "7.0".
     */
    DecimalFormat myformat;
    /**
     * Defaults to false and changes only through onHiddenChanged, which fires when the fragment is
     * shown or hidden.
     */
    private boolean isHidden;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.channel_fragmet, container, false);
        // Registration is paired with the unregister call in onDestroy. It happens before the
        // first load so that "load" events are received from the start.
        RxBus.get().register(this);
        mACache = ACache.get(getActivity());
        myformat = new DecimalFormat("0.0");
        loadDatas();
        return binding.getRoot();
    }

    /**
     * Receives String events from the default RxBus. Only "load" triggers a reload, and a hidden
     * fragment skips it, so it keeps its old charts until a later "load" arrives while it is
     * visible.
     */
    @Subscribe
    public void Message(String message) {
        Log.e("rxbus",message);
        if (message.equals("load")) {
            if (!isHidden) {
                loadDatas();
            }
        }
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

    private void loadDatas() {
        // With no cached token, no request is made; the user is sent to LoginActivity and the host
        // activity is finished.
        if (TextUtils.isEmpty(mACache.getAsString("token"))){
            ToastUtils.showMomentToast(getActivity(),getContext(),"登陆异常，重新登陆");
            startActivity(new Intent(getActivity(),LoginActivity.class));
            getActivity().finish();
            return;
        }
        // The two GET requests run independently and each one draws only its own chart. One pie
        // can therefore update while the other fails, and the callbacks may finish in either
        // order.
        OkHttpUtils
                .get()
                .url(Constans.getPlaceSalesProportion)
                .addParams("token", mACache.getAsString("token"))
                .build()
                .execute(new StringCallback() {

                    // A network failure on this first request shows nothing; only the second
                    // request reports network errors.
                    @Override
                    public void onError(Call call, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response may arrive after the fragment is detached, when getActivity
                        // would be null, so the callback returns early in that case.
                        if (!isAdded()) return;
                        Log.e("渠道", response);
                            channelBean = new Gson().fromJson(response, ChannelBean.class);
                            // On success the option is rebuilt and the first WebView reloaded.
                            // Code 201 opens ExitActivity once (application.isExit); any other
                            // failure shows the server message.
                            if (channelBean.isState()) {
                                setPie1Data(channelBean.getData());
                            } else {
                                if (channelBean.code == 201) {
                                    if (!application.isExit) {
                                        Intent intent = new Intent(getActivity(), ExitActivity.class);
                                        getActivity().startActivity(intent);
                                        application.isExit = true;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), channelBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                    }
                });
        OkHttpUtils
                .get()
                .url(Constans.getTypeSalesProPortion)
                .addParams("token", mACache.getAsString("token"))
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
                        Log.e("渠道", response);
                            // Same handling as the first request, but it fills the second pie.
                            typeSalesBean = new Gson().fromJson(response, TypeSalesBean.class);
                            if (typeSalesBean.isState()) {
                                setPie2Data(typeSalesBean.getData());
                            } else {
                                // Shares the application.isExit flag with the first request, so
                                // two 201 responses still open ExitActivity only once.
                                if (typeSalesBean.code == 201) {
                                    if (!application.isExit) {
                                        Intent intent = new Intent(getActivity(), ExitActivity.class);
                                        getActivity().startActivity(intent);
                                        application.isExit = true;
                                    }
                                } else {
                                    Toast.makeText(getActivity(), typeSalesBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }

                    }
                });
    }


    /**
     * Builds a horizontal row with a label and a value, both at 12sp. The value uses the theme
     * colour and a typeface from the "intt.otf" font loaded by TypefaceUtil. The caller must add
     * the returned row to a layout.
     */
    public LinearLayout addLabel(String label,String value){
        TypefaceUtil typefaceUtil = new TypefaceUtil(getActivity(), "intt.otf");
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvLabel = new TextView(getActivity());
        tvLabel.setTextSize(12);
        TextView tvValue = new TextView(getActivity());
        tvValue.setTextSize(12);
        tvValue.setTextColor(getResources().getColor(R.color.theme));
        tvLabel.setText(label);
        tvValue.setText(value);
        linearLayout.addView(tvLabel);
        linearLayout.addView(tvValue);
        typefaceUtil.setTypeface(tvValue,false);
        return linearLayout;
    }

    /**
     * Required by OnChartValueSelectedListener; chart selections are ignored.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Turns on JavaScript for the first WebView, attaches a new bridge holding the current
     * pie1Option and reloads the local page. Every successful response calls this again, so the
     * page redraws with the new settings.
     */
    private void initChannelPie1() {
        WebView channelChart = binding.channelPie1;
        WebSettings settings = channelChart.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        channelChart.setWebChromeClient(new WebChromeClient());
        channelChart.setWebViewClient(new WebViewClient());
        // The bridge is added before loadUrl because an interface only becomes visible to scripts
        // on the next page load.
        channelChart.addJavascriptInterface(new WebAppInterface(getContext(), pie1Option,1), "Android");
        channelChart.loadUrl("file:///android_asset/echarts/SourcePie1.html");
    }

    private void initChannelPie2() {
        WebView channelChart = binding.channelPie2;
        WebSettings settings = channelChart.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(true);
        channelChart.setWebChromeClient(new WebChromeClient());
        channelChart.setWebViewClient(new WebViewClient());
        // This bridge instance fills only its second slot, which holds pie2Option.
        channelChart.addJavascriptInterface(new WebAppInterface(getContext(), pie2Option,2), "Android");
        channelChart.loadUrl("file:///android_asset/echarts/SourcePie2.html");
    }

    /**
     * Turns the channel data into an ECharts option. The tooltip appears on item hover, the legend
     * is centred along the bottom, and the ring runs from 40% to 60% radius with its centre at 45%
     * height. Each slice label shows its value followed by a percent sign.
     */
    private void setPie1Data(List<ChannelBean.DataBean> data) {
        pie1Option = new GsonOption();
        // Slices take these colours in list order, and the list repeats when there are more slices
        // than colours.
        pie1Option.setColor(Arrays.asList("#549BFB", "#54E1FB", "#4B9FCF","#FB5854","#B0D506","#FFCC2B","#06D5C4","#FB5497","#54C6FB","#FB5497"));
        Tooltip tooltip = new Tooltip();
        tooltip.setTrigger(Trigger.item);
        tooltip.setFormatter("{a} <br/>{b} : {c}");//hover:{b}鼠标指向的文本 {c}数值 {a}:最外层标题
        tooltip.setBackgroundColor("rgba(241,246,245,0.7)");
        tooltip.setBorderWidth(1);
        tooltip.setBorderColor("#FFB980");
        tooltip.textStyle().setColor("#000");
        tooltip.textStyle().setFontSize(10);
        pie1Option.setTooltip(tooltip);
        Legend legend = new Legend();
        legend.setOrient(Orient.horizontal);//水平居中显示

        legend.setX(X.center);
        legend.setY(Y.bottom);//显示底部

        legend.setSelectedMode(false);//false禁止点击变色
        legend.setItemGap(3);//水平两个标志之间的间隔
        legend.setItemWidth(10);//设置标志的宽度
        List<Map<String, Object>> legendData = new ArrayList<>();

        // The legend and the pie data are built from the same list, so each legend name matches a
        // slice name and follows its colour.
        for(ChannelBean.DataBean dt:data){
            Map<String ,Object> map = new HashMap<>();
            map.put("name",dt.getName());
            map.put("icon","circle");
            Map<String ,Object> textStyle = new HashMap<>();
            textStyle.put("fontSize",10);
            map.put("textStyle",textStyle);
            legendData.add(map);
        }
        legend.setData(legendData);
        pie1Option.setLegend(legend);

        Pie pie = new Pie("渠道类型占比");
        pie.type(SeriesType.pie).radius("40%", "60%").center("50%", "45%");//center中心点位置坐标
        pie.setSelectedMode(SelectedMode.single);//点击后圆饼的效果,扇区偏移
        List<Map<String, Object>> pieData = new ArrayList<>();
        for(ChannelBean.DataBean dt:data){
            Map<String ,Object> map = new HashMap<>();
            map.put("name",dt.getName());
            // The value is stored as a one-decimal string, and the "{c}%" label adds the sign. For
            // example, 25.04 gives the value "25.0" and the label "25.0%".
            map.put("value",myformat.format(dt.getValue()));
            pieData.add(map);
        }
        pie.setData(pieData);
        pie.selectedMode(null);//设置参数为null，点击后圆饼颜色不改变

        pie.itemStyle().normal().label().setFormatter("{c}%");//设置数据格式
        pie.itemStyle().normal().label().textStyle().setFontSize(10);
        pie.itemStyle().normal().setBorderColor("#FFF");//设置border
        pie.itemStyle().normal().setBorderWidth(1);
        pie1Option.series(pie);
        // Runs only after the option is complete, because the bridge stores the option at this
        // point.
        initChannelPie1();
        Log.e("option1",pie1Option.toString());
    }

    /**
     * Builds the second option the same way as the first, with these differences: a full pie at
     * 40% radius centred at 35% height, a legend gap of 5, no white slice borders, and labels that
     * include the name. For example, name "X" with value 12.5 gives the label "X:12.5%".
     */
    private void setPie2Data(List<TypeSalesBean.DataBean> data) {
        pie2Option = new GsonOption();
        pie2Option.setColor(Arrays.asList("#549BFB", "#54E1FB", "#4B9FCF","#FB5854","#B0D506","#FFCC2B","#06D5C4","#FB5497","#54C6FB","#FB5497"));
        Tooltip tooltip = new Tooltip();
        tooltip.setTrigger(Trigger.item);
        tooltip.setFormatter("{a} <br/>{b} : {c}");//hover:{b}鼠标指向的文本 {c}数值 {a}:最外层标题
        tooltip.setBackgroundColor("rgba(241,246,245,0.7)");
        tooltip.setBorderWidth(1);
        tooltip.setBorderColor("#FFB980");
        tooltip.textStyle().setColor("#000");
        tooltip.textStyle().setFontSize(10);
        pie2Option.setTooltip(tooltip);

        Legend legend = new Legend();
        legend.setOrient(Orient.horizontal);//水平居中显示

        legend.setX(X.center);
        legend.setY(Y.bottom);//显示底部

        legend.setSelectedMode(false);//false禁止点击变色
        legend.setItemGap(5);//水平两个标志之间的间隔
        legend.setItemWidth(10);//设置标志的宽度
        List<Map<String, Object>> legendData = new ArrayList<>();

        for(TypeSalesBean.DataBean dt:data){
            Map<String ,Object> map = new HashMap<>();
            map.put("name",dt.getName());
            map.put("icon","circle");
            Map<String ,Object> textStyle = new HashMap<>();
            textStyle.put("fontSize",10);
            map.put("textStyle",textStyle);
            legendData.add(map);
        }
        legend.setData(legendData);
        pie2Option.setLegend(legend);



        Pie pie = new Pie("渠道类型占比");
        pie.type(SeriesType.pie).radius("40%").center("50%", "35%");//center中心点位置坐标
        pie.setSelectedMode(SelectedMode.single);//点击后圆饼的效果,扇区偏移
        List<Map<String, Object>> pieData = new ArrayList<>();
        for(TypeSalesBean.DataBean dt:data){
            Map<String ,Object> map = new HashMap<>();
            map.put("name",dt.getName());
            // Uses the same one-decimal string formatting as the first pie.
            map.put("value",myformat.format(dt.getValue()));
            pieData.add(map);
        }
        pie.setData(pieData);
        pie.itemStyle().normal().label().setFormatter("{b}:{c}%");//设置数据格式
        pie.itemStyle().normal().label().textStyle().setFontSize(10);
        pie2Option.series(pie);
        // Runs after the option is complete so that the new bridge carries this option.
        initChannelPie2();
        Log.e("option",pie2Option.toString());
    }

    //供页面脚本读取图表配置
    class WebAppInterface {
        Context context;
        GsonOption option1,option2;

        /**
         * Any pieChart value other than 1 or 2 leaves both slots empty.
         */
        public WebAppInterface(Context context, GsonOption option,int pieChart) {
            this.context = context;
            if (pieChart == 1)
                option1 = option;
            else if (pieChart ==2)
                option2 = option;
        }
        @JavascriptInterface
        public String getPieChart1Options() {
            Log.e("pie1Option",option1.toString());
            return option1 == null ? new GsonOption().toString() : option1.toString();
        }
        @JavascriptInterface
        public String getPieChart2Options() {
            Log.e("pie2Option",option2.toString());
            return option2 == null ? new GsonOption().toString() : option2.toString();
        }
    }
}
