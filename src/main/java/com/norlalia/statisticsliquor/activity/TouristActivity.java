/*
 * Shows a paged list of contest rows for one province, which the user can filter by a start and
 * end date. Loading is a chain: getData fetches the provinces, selects the first one, then asks
 * for page 1. The first successful page creates the adapter and registers this screen as the
 * pull-to-refresh listener. onRefresh and onLoadMore then drive getDataList through the shared
 * pageindex and flag fields. A change of province, date or filter clear asks the list view to
 * refresh.
 */
package com.norlalia.statisticsliquor.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidkun.callback.PullToRefreshListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.adapter.TouristAdapter;
import com.norlalia.statisticsliquor.bean.ProvinceBean;
import com.norlalia.statisticsliquor.bean.TouristBean;
import com.norlalia.statisticsliquor.databinding.ActivityTouristBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.Eyes;
import com.norlalia.statisticsliquor.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

public class TouristActivity extends Activity implements PullToRefreshListener,View.OnClickListener {
    private ActivityTouristBinding binding;
    private TouristAdapter adapter;
    /**
     * This list is shared with the adapter. Each page's rows are appended to it, and a refresh
     * clears it, so the adapter always shows it as it stands.
     */
    private List<TouristBean.DataBean> listBeans = new ArrayList<>();
    /**
     * Holds the page last requested. Load-more raises it before sending, and a failed load-more
     * lowers it again.
     */
    private int pageindex = 1;
    /**
     * Marks what the current request is for: 0 for the first load, 1 for a refresh, 2 for a
     * load-more. The callbacks use it to choose which completion to signal on the list view.
     */
    private int flag = 0;
    private int provinceId;
    private int year;
    private int month;
    private int day;
    /**
     * Both are null until a date is picked, and become empty strings after a clear. Either way
     * they are sent as the startDate and endDate parameters.
     */
    private String starttime,endtime;
    private TextView textView;
    private ImageView imageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tourist);
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.theme));
        getData();

        imageView= findViewById(R.id.finsh);
        textView= findViewById(R.id.title_text);
        textView.setText("快喝世界杯PK赛");
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });

        binding.overtime.setOnClickListener(this);
        binding.starttime.setOnClickListener(this);
        binding.clear.setOnClickListener(this);
    }

    /**
     * 获取省下拉列表以及省下数据
     */
    private void getData() {
        OkHttpUtils.get()
                .url(Constans.getprovince)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.d("1919","TouristActivity e  "+e );
                        Toast.makeText(TouristActivity.this,"网络连接失败",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        ProvinceBean provinceBean=new Gson().fromJson(response,ProvinceBean.class);
                        if (provinceBean.isState()){
                            province(provinceBean.getData());
                            // The first province is selected by default, and the first page is
                            // requested with flag still 0.
                            binding.prName.setText(provinceBean.getData().get(0).getProvinceName());
                            provinceId=provinceBean.getData().get(0).getProvinceId();
                            getDataList(provinceId,pageindex,starttime,endtime);
                        }

                    }
                });


    }

    /**
     * 省下拉内容
     * @param provinces
     */

    private void province(final List<ProvinceBean.DataBean> provinces){
        final ArrayList<String> options1Items= new ArrayList<>();
        options1Items.clear();
        for (ProvinceBean.DataBean bean:provinces){

            options1Items.add(bean.getProvinceName());
        }
        binding.pr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on each tap, from the label list captured when the
                // provinces arrived.
                OptionsPickerView view=new OptionsPickerView.Builder(TouristActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        binding.prName.setText(options1Items.get(options1));
                        provinceId=provinces.get(options1).getProvinceId();

                        Log.d("1919","pridsss s s "+provinceId);
                        // The page is reset here before the list view is asked to refresh, so any
                        // load-more that follows counts from page 1.
                        pageindex = 1;
                        binding.tourist.onRefresh();
                    }
                })
                        .setSubCalSize(20)//确定和取消文字大小
                        .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                        .setCancelColor(Color.BLUE)//取消按钮文字颜色
                        .setSubmitText("确定")//确认按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                        .build();
                view.setPicker(options1Items);
                view.show();
            }
        });


    }
    /**
     * 获取省下列表数据
     */
    private void getDataList(int provinceId,int pageNo,String startDate,String endDate) {

        // pageNo is captured by the callback below. The stale-response check compares it with
        // pageindex, which may have moved on while the request was out.
        OkHttpUtils.get()
                .url(Constans.sjb)
                .addParams("provinceId", provinceId + "")
                .addParams("pageNo", pageNo + "")
                .addParams("startDate", startDate)
                .addParams("endDate", endDate)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        Log.e("1919","eeeeeeeee "+e );
                        // The failed page is asked for again by the next load-more.
                        if (flag==1){
                            binding.tourist.setRefreshComplete();
                        }else if (flag==2){
                            // Example: a load-more for page 3 fails, pageindex goes back from 3 to
                            // 2, and the next load-more asks for 3 again.
                            pageindex--;
                            binding.tourist.setLoadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response) {

                        Log.d("1919", "getDataList " + response);
                        // A refresh started since this request: its rows belong to the old list.
                        if (pageNo != pageindex) {
                            binding.tourist.setLoadMoreComplete();
                            return;
                        }
                        TouristBean touristBean = new Gson().fromJson(response, TouristBean.class);
                        if (touristBean.isState()) {
                            // An empty page on a load-more only ends the spinner and shows a
                            // toast. On a refresh or first load, an empty page falls through and
                            // simply shows no rows.
                            if (touristBean.getData().size() == 0&&flag==2) {
                                binding.tourist.setLoadMoreComplete();
                                Toast.makeText(TouristActivity.this, "没有更多数据", Toast.LENGTH_LONG).show();

                            } else {
                                listBeans.addAll(touristBean.getData());
                                // The adapter and the pull listener are set up only on the first
                                // successful page. Until one arrives, pulling the list cannot
                                // trigger onRefresh or onLoadMore.
                                if (adapter == null) {
                                    adapter = new TouristAdapter(TouristActivity.this, listBeans);
                                    LinearLayoutManager manager = new LinearLayoutManager(TouristActivity.this);
                                    manager.setOrientation(LinearLayoutManager.VERTICAL);

                                    binding.tourist.setLayoutManager(manager);
                                    binding.tourist.setAdapter(adapter);
                                    binding.tourist.setPullRefreshEnabled(true);//设置是否可以下拉刷新
                                    binding.tourist.setLoadingMoreEnabled(true);//设置是否可以上拉加载
                                    binding.tourist.setPullToRefreshListener(TouristActivity.this);//设置上拉加载的接口

                                }
                                // On the first load (flag 0) neither completion is signalled,
                                // because no pull gesture is in progress.
                                if (flag==1){
                                    binding.tourist.setRefreshComplete();
                                }else if (flag==2){

                                    binding.tourist.setLoadMoreComplete();

                                }

                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                });
    }

    @Override
    public void onRefresh() {
        // The old rows are cleared before the request is sent. The list is then empty until page 1
        // arrives, and stays empty if the request fails.
        listBeans.clear();
        pageindex = 1;
        flag=1;

        getDataList(provinceId,pageindex,starttime,endtime);

    }



    @Override
    public void onLoadMore() {
        // Example: with pages 1 and 2 loaded, this asks for page 3. Any response for an older page
        // number is then dropped as stale.
        pageindex++;
        Log.d("1919","prid"+provinceId );
        flag=2;

        getDataList(provinceId,pageindex,starttime,endtime);



    }
    /**
     * The dialog opens on today's date. Calendar gives a zero-based month here, while onDateSet
     * stores the month one-based. This is safe because the fields are reset from the calendar on
     * each call.
     */
    private void  initdate(final boolean isStart){
        final Calendar calendar= Calendar.getInstance();
        year=calendar.get(Calendar.YEAR);
        month=calendar.get(Calendar.MONTH);
        day=calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog=new DatePickerDialog(TouristActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                TouristActivity.this.year=year;
                TouristActivity.this.month=month+1;
                TouristActivity.this.day=dayOfMonth;
                // Month and day are zero-padded below 10, so month 3 and day 7 give "-03-07" after
                // the year.
                String picked=TouristActivity.this.year+(TouristActivity.this.month<10?"-0":"-")+TouristActivity.this.month+(TouristActivity.this.day<10?"-0":"-")+TouristActivity.this.day;
                if (isStart){
                    // The date is kept only if Utils.gettimelong accepts it. Otherwise the toast
                    // says the start date cannot be later than today, and the old start date stays
                    // in place.
                    if (Utils.gettimelong(picked)){
                        starttime=picked;
                        binding.starttime.setText(starttime);
                        binding.tourist.onRefresh();

                    }else {
                        Toast.makeText(TouristActivity.this,"开始日期不能大于当前日期",Toast.LENGTH_LONG).show();
                    }

                }else {
                    if (Utils.gettimelong(picked)){
                        // An end date needs two checks: Utils.gettimelong must accept it, and
                        // Utils.getbooleanstarttoend must accept it against the current start
                        // date. Each failure shows its own toast, and the list is refreshed only
                        // when both pass.
                        if (Utils.getbooleanstarttoend(starttime,picked)){
                            endtime=picked;
                            binding.overtime.setText(endtime);
                            binding.tourist.onRefresh();
                        }else {
                            Toast.makeText(TouristActivity.this,"结束日期不能小于开始时间",Toast.LENGTH_LONG).show();
                        }

                    }else{
                        Toast.makeText(TouristActivity.this,"结束日期不能大于当前日期",Toast.LENGTH_LONG).show();
                    }
                }


            }
        },year,month,day);
        datePickerDialog.show();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.starttime:
                initdate(true);
                break;
            case R.id.overtime:
                // The end picker needs a start date to compare against, so it opens only when the
                // start field shows text.
                if (!TextUtils.isEmpty(binding.starttime.getText())){
                    initdate(false);
                }else {
                    Toast.makeText(this,"请先选择开始时间",Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.clear:

                binding.starttime.setText("");
                binding.overtime.setText("");
                // Both filters become empty strings, not null, and the list is refreshed without
                // date limits.
                starttime="";
                endtime="";
                binding.tourist.onRefresh();

                break;

            default:
                break;
        }
    }
}
