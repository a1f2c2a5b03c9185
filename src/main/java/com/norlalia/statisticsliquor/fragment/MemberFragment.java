/*
 * Shows member statistics: it inflates the bound layout, registers with RxBus, applies a custom
 * font to the five figure views, then fetches member data using the cached token. A successful
 * response fills the text views and hands the trend series and totals to setDataToChart, which
 * reshapes them into the lists CombinedChartManager expects. A "load" bus message refetches only
 * while the fragment is not hidden, as tracked by onHiddenChanged. init has to run before loadData
 * because loadData reads mACache, which only init assigns.
 */
package com.norlalia.statisticsliquor.fragment;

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
import android.widget.Toast;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.MemberBean;
import com.norlalia.statisticsliquor.databinding.FragmentMemberLayoutBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.CombinedChartManager;
import com.norlalia.statisticsliquor.util.Format;
import com.norlalia.statisticsliquor.util.TypefaceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 会员
 */

public class MemberFragment extends Fragment {
    /**
     * Holds the last parsed response; each onResponse call replaces it, whatever the outcome.
     */
    private MemberBean memberBean;
    private FragmentMemberLayoutBinding bind;
    private ACache mACache;
    /**
     * Starts false, so a fragment that has never been hidden counts as visible and reloads on a
     * "load" message.
     */
    private boolean isHidden;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_member_layout, container, false);
        // Registration lasts until onDestroy, so Message can be called for as long as this
        // fragment instance lives.
        RxBus.get().register(this);
        // Order matters: loadData reads mACache, and init is what assigns it.
        init();
        loadData();
        return bind.getRoot();
    }

    @Subscribe
    public void Message(String message) {
        Log.e("rxbus", message);
        // Only the exact string "load" triggers a refetch; any other bus string is just logged.
        if (message.equals("load")) {
            if (!isHidden) {
                loadData();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.isHidden = hidden;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    private void loadData() {
        // Without a token no request is made: the user is sent to LoginActivity and the hosting
        // activity is finished.
        if (TextUtils.isEmpty(mACache.getAsString("token"))) {
            ToastUtils.showMomentToast(getActivity(), getContext(), "登陆异常，重新登陆");
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        } else {
            OkHttpUtils.get().url(Constans.MEMBER)
                    .addParams("token", mACache.getAsString("token"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    // The request completes asynchronously; if the fragment has been detached by
                    // then, it has no context for a toast, so the callback returns early.
                    if (!isAdded()) return;
                    Toast.makeText(getContext(), "网络连接失败", Toast.LENGTH_LONG).show();
                    Log.e(getClass().getName() + "Error", "网络连接失败");
                }

                @Override
                public void onResponse(String response) {
                    if (!isAdded()) return;
                    Log.e("会员", response);
                    // Gson maps the body onto MemberBean; state true means success, code 201 means
                    // the exit case, and any other result shows the server's msg.
                    memberBean = new Gson().fromJson(response, MemberBean.class);
                    if (memberBean.isState()) {
                        // Counts go through Format.formatPrice with false, while the two
                        // repurchase ratios are shown as received with a "%" suffix.
                        bind.thisMonthmemberOrders.setText(Format.formatPrice(memberBean.getData().getThisMonthMemberOrders(), false));
                        bind.thisMonthRegisterMember.setText(Format.formatPrice(memberBean.getData().getThisMonthRegisterMember(), false));
                        bind.thisMonthRePurchaseMember.setText(memberBean.getData().getThisMonthRePurchaseRatio() + "%");
                        bind.lastMonthRegisterMember.setText(Format.formatPrice(memberBean.getData().getLastMonthRegisterMember(), false));
                        bind.lastMonthRePurchaseMember.setText(memberBean.getData().getLastMonthRePurchaseRatio() + "%");
                        bind.date.setText("日期:" + memberBean.getData().getPresentDate());
                        setDataToChart(memberBean.getData().getMemberTendencies(), memberBean.getData().getTotals());
                    } else if (memberBean.code == 201) {
                        // application.isExit is shared across fragments: the first 201 response
                        // opens ExitActivity and sets it, so later 201 responses here or in
                        // ProvinceRankingFragment do not open it again.
                        if (!application.isExit) {
                            Intent exitIntent = new Intent(getActivity(), ExitActivity.class);
                            getActivity().startActivity(exitIntent);
                            application.isExit = true;
                        }
                    } else {
                        Toast.makeText(getActivity(), memberBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

    }

    /**
     * 图表代码
     */

    private void setDataToChart(final List<MemberBean.DataBeanX.MemberTendenciesBean> list, List<MemberBean.DataBeanX.TotalsBean> totalsBeanList) {

        // 存储X轴节点名称
        List<String> xValues = new ArrayList<>();
        // The first series defines the X axis, so list must hold at least one entry and the other
        // series are read with the same number of points.
        Log.e("大小", "" + list.get(0).getData().size());

        // X labels are the first series' month values as strings, e.g. months 5, 6, 7 give "5",
        // "6", "7".
        for (int j = 0; j < list.get(0).getData().size(); j++) {
            xValues.add("" + list.get(0).getData().get(j).getMonth());
        }
        // One inner list of bar values per series, in the same order as list.
        List lineDataLists = new ArrayList();

        for (int j = 0; j < list.size(); j++) {
            // 存储Y轴节点的值
            List lineValues = new ArrayList();
            for (int i = 0; i < list.get(j).getData().size(); i++) {
                // Each bar value is scaled by 10000 as a float, e.g. 25000 becomes 2.5.
                lineValues.add(list.get(j).getData().get(i).getData() / 10000f);
            }
            // 返回值
            lineDataLists.add(lineValues);
        }

        List totalDataLists = new ArrayList();

        // This loop runs exactly once, building the single line series from the totals.
        for (int j = 0; j < 1; j++) {
            // 存储Y轴节点的值
            List lineValues = new ArrayList();
            for (int i = 0; i < totalsBeanList.size(); i++) {
                // Divided by a float so the result keeps its fraction, e.g. 12345 gives 1.2345.
                lineValues.add(totalsBeanList.get(i).getTotal() / 10000f);
            }
            // 返回值
            totalDataLists.add(lineValues);
        }

        // 存储柱状图名称
        List labelBarValues = new ArrayList();
        // Names are read from indexes 0 to 2, so a response with fewer than three series throws
        // IndexOutOfBoundsException here; only these three names are passed to the chart.
        labelBarValues.add(list.get(0).getName());
        labelBarValues.add(list.get(1).getName());
        labelBarValues.add(list.get(2).getName());

        // 柱状图颜色
        List listColor = new ArrayList();
        // Colors match the bar labels above by position: first series theme, second deepskyblue,
        // third blue.
        listColor.add(getResources().getColor(R.color.theme));
        listColor.add(getResources().getColor(R.color.deepskyblue));
        listColor.add(getResources().getColor(R.color.blue));

        List listLabelLine = new ArrayList();
        // One color for the one totals line, paired with the "总量" label below.
        listLabelLine.add(getResources().getColor(R.color.theme));

        // 存储线状图名称
        List labelLineValues = new ArrayList();
        labelLineValues.add("总量");

        // Each load builds a new manager around the same bound chart view.
        CombinedChartManager combinedChartManager = new CombinedChartManager(bind.barChart);
        combinedChartManager.showCombinedChart(xValues, lineDataLists, totalDataLists, labelBarValues, labelLineValues, listColor, listLabelLine);
    }


    private void init() {
        mACache = ACache.get(getActivity());
        // The font is applied only to the five numeric views; the date view keeps its default
        // typeface.
        TypefaceUtil util = new TypefaceUtil(getActivity(), "intt.otf");
        util.setTypeface(bind.thisMonthmemberOrders, false);
        util.setTypeface(bind.thisMonthRegisterMember, false);
        util.setTypeface(bind.thisMonthRePurchaseMember, false);
        util.setTypeface(bind.lastMonthRegisterMember, false);
        util.setTypeface(bind.lastMonthRePurchaseMember, false);
    }

    public class MyXFormatter implements IAxisValueFormatter {
        private ArrayList<BarEntry> monthDatas;

        public MyXFormatter(ArrayList<BarEntry> monthDatas) {
            this.monthDatas = monthDatas;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Axis value v is mapped to entry index v - 1, so value 1 shows the first entry; the
            // fixed suffix "asd" is appended.
            return String.valueOf(monthDatas.get((int) (value - 1))) + "asd";
        }
    }


}
