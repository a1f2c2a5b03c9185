/*
 * Shows a ranked hot-sales list that three tab buttons switch between type 1, 2 and 3, plus a
 * horizontal category strip whose choice filters types 2 and 3. onCreateView sets up both lists
 * and adapters in init, then fetches the strip and the type 1 ranking. All three ranking requests
 * fill the one shared data list, and each callback drops its answer if type has changed since the
 * request. A "load" bus message or a strip click re-fetches only for types 2 and 3, reusing
 * catagoryId and total. A 201 code in any response opens ExitActivity while application.isExit is
 * unset; other failures show the server's message.
 */
package com.norlalia.statisticsliquor.fragment.khapp;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.activity.ExitActivity;
import com.norlalia.statisticsliquor.adapter.HorizListAdapter;
import com.norlalia.statisticsliquor.adapter.HostListAdapter;
import com.norlalia.statisticsliquor.application;
import com.norlalia.statisticsliquor.bean.HostData;
import com.norlalia.statisticsliquor.bean.HostListBean;
import com.norlalia.statisticsliquor.bean.SecondListBean;
import com.norlalia.statisticsliquor.databinding.KhHosSalesFragmentBinding;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class KH_HotSalesFragment extends Fragment implements View.OnClickListener {

    private KhHosSalesFragmentBinding binding;
    ACache aCache;

    /**
     * The number of entries requested, sent as a string; every tab click and strip click resets it
     * to 15, and no path here changes it otherwise.
     */
    int total = 15;
    /**
     * -1 equals the id of the entry the strip puts first, so before any strip click types 2 and 3
     * request with that value.
     */
    int catagoryId = -1;
    int type = 1;//1,品类；2,品牌；3，单品；

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.kh_hos_sales_fragment, container, false);
        // The cache must be ready before the two requests below, since both read the token from
        // it.
        aCache = ACache.get(getActivity());
        RxBus.get().register(this);
        init();
        // These two requests run concurrently; the strip fills secondData and the ranking fills
        // data, so their order of arrival does not matter.
        getSecondCategory();
        // type is still 1 here, so this answer passes the type check in getHotCategorys' callback.
        getHotCategorys();
        return binding.getRoot();
    }

    @Subscribe
    public void Message(String msg) {
        Log.e("rxbus", msg);
        if (msg.equals("load")) {
            if (!isHidden) {
                if (type == 1) {

                } else if (type == 2) {
                    getHotTrademarks();
                } else if (type == 3) {
                    getHotCommodities();
                }
            }
        }
    }

    /**
     * Starts false and is set only by onHiddenChanged.
     */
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

    /**
     * After a successful strip fetch, index 0 holds an entry with id -1, followed by the server's
     * entries; tag marks the entry shown as selected.
     */
    public ArrayList<HostData> secondData;
    HorizListAdapter horizAdapter;

    /**
     * On success the strip is rebuilt from scratch: it is cleared, the extra entry with id -1 and
     * tag true goes first, then the server's entries follow. For example, four categories from the
     * server give five entries with the first one selected.
     */
    private void getSecondCategory() {
        OkHttpUtils.get().url(Constans.getSecondCategory)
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
                        SecondListBean main_data = new Gson().fromJson(response, SecondListBean.class);
                        if (main_data.state) {
                            if (secondData != null)
                                secondData.clear();
                            HostData hostData = new HostData();
                            hostData.name = "全部";
                            hostData.id = -1;
                            hostData.tag = true;
                            secondData.add(hostData);
                            secondData.addAll(main_data.data);
                            horizAdapter.notifyDataSetChanged();
                        } else {
                            if (main_data.code == 201) {
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }
                            } else {
                                Toast.makeText(getActivity(), main_data.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * One list shared by all three ranking requests. Only an answer for the current tab fills it.
     */
    public ArrayList<HostListBean.Data> data;
    /**
     * Created in init on the same list that the three ranking callbacks clear and refill.
     */
    HostListAdapter adapter;

    /**
     * The type 3 request sends the token, total and catagoryId, so its result follows the current
     * strip choice.
     */
    private void getHotCommodities() {
        OkHttpUtils.get()
                .url(Constans.getHotCommodities)
                .addParams("token", aCache.getAsString("token"))
                .addParams("total", total + "")
                .addParams("catagoryId", catagoryId + "")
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
                        // An answer for a tab that was left is dropped.
                        if (type != 3) return;
                        Log.e("HM", response);
                        HostListBean main_data = new Gson().fromJson(response, HostListBean.class);
                        // The contents are cleared and refilled rather than the field being
                        // reassigned, so the adapter built on this list in init still holds the
                        // list that changes before notifyDataSetChanged.
                        if (main_data.state) {
                            if (data != null) {
                                data.clear();
                            }
                            data.addAll(main_data.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (main_data.code == 201) {
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }
                            } else {
                                Toast.makeText(getActivity(), main_data.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * The type 1 request sends only the token and total; catagoryId is left out, so the strip
     * choice has no effect on this list.
     */
    private void getHotCategorys() {
        OkHttpUtils.get()
                .url(Constans.getHotCategorys)
                .addParams("token", aCache.getAsString("token"))
                .addParams("total", total + "")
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
                        // An answer for a tab that was left is dropped.
                        if (type != 1) return;
                        Log.e("HM", response);
                        HostListBean main_data = new Gson().fromJson(response, HostListBean.class);
                        if (main_data.state) {
                            if (data != null) {
                                data.clear();
                            }
                            data.addAll(main_data.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (main_data.code == 201) {
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }
                            } else {
                                Toast.makeText(getActivity(), main_data.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * The type 2 request sends the same parameters as the type 3 request but uses a different URL,
     * and its answer fills the same shared list.
     */
    private void getHotTrademarks() {
        OkHttpUtils.get()
                .url(Constans.getHotTrademarks)
                .addParams("token", aCache.getAsString("token"))
                .addParams("total", total + "")
                .addParams("catagoryId", catagoryId + "")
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
                        // An answer for a tab that was left is dropped.
                        if (type != 2) return;
                        HostListBean main_data = new Gson().fromJson(response, HostListBean.class);
                        if (main_data.state) {
                            if (data != null) {
                                data.clear();
                            }
                            data.addAll(main_data.data);
                            adapter.notifyDataSetChanged();
                        } else {
                            if (main_data.code == 201) {
                                if (!application.isExit) {
                                    Intent intent = new Intent(getActivity(), ExitActivity.class);
                                    getActivity().startActivity(intent);
                                    application.isExit = true;
                                }
                            } else {
                                Toast.makeText(getActivity(), main_data.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Must run before any request can answer, because the callbacks add to secondData and data and
     * notify the adapters created here; onCreateView calls it before both fetches.
     */
    private void init() {
        binding.categoryTv.setOnClickListener(this);
        binding.brandTv.setOnClickListener(this);
        binding.singleTv.setOnClickListener(this);

        secondData = new ArrayList<>();
        horizAdapter = new HorizListAdapter(getActivity(), secondData);
        binding.horizListView.setAdapter(horizAdapter);

        data = new ArrayList<>();
        adapter = new HostListAdapter(getActivity(), data);
        binding.khHotSalesList.setAdapter(adapter);

        binding.horizListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked entry's id becomes the filter; clicking the first entry sets it back
                // to -1.
                catagoryId = secondData.get(position).id;
                // Together with the loop below, this leaves only the clicked entry tagged; for
                // example, clicking position 2 of 5 gives tags false, false, true, false, false.
                secondData.get(position).tag = true;
                for (int i = 0; i < secondData.size(); i++) {
                    if (position != i)
                        secondData.get(i).tag = false;
                }
                horizAdapter.notifyDataSetChanged();
                total=15;
                // With type 1 the click changes only the selection and catagoryId, and no request
                // is made.
                if (type == 1) {

                } else if (type == 2) {
                    getHotTrademarks();
                } else if (type == 3) {
                    getHotCommodities();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case sets type before sending its request, so the answer passes that callback's
        // type check, and restyles all three tabs so that only the chosen one is highlighted. Type
        // 1 hides the strip because its request ignores catagoryId; types 2 and 3 show it.
        switch (v.getId()) {
            case R.id.categoryTv:
                type = 1;
                total = 15;
                binding.categoryTv.setTextColor(getResources().getColor(R.color.white));
                binding.categoryTv.setBackground(getResources().getDrawable(R.drawable.theme_color_left));
                binding.brandTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.brandTv.setBackground(getResources().getDrawable(R.drawable.white_center));
                binding.singleTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.singleTv.setBackground(getResources().getDrawable(R.drawable.white_color_right));
                binding.horizListView.setVisibility(View.GONE);
                binding.horizListLayout.setVisibility(View.GONE);
                getHotCategorys();
                break;
            case R.id.brandTv:
                // catagoryId is not reset on a tab switch, so going from type 2 to type 3 keeps
                // filtering by the same strip choice.
                type = 2;
                total = 15;
                binding.categoryTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.categoryTv.setBackground(getResources().getDrawable(R.drawable.white_color_left));
                binding.brandTv.setTextColor(getResources().getColor(R.color.white));
                binding.brandTv.setBackground(getResources().getDrawable(R.drawable.theme_conter));
                binding.singleTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.singleTv.setBackground(getResources().getDrawable(R.drawable.white_color_right));
                binding.horizListView.setVisibility(View.VISIBLE);
                binding.horizListLayout.setVisibility(View.VISIBLE);
                getHotTrademarks();
                break;
            case R.id.singleTv:
                type = 3;
                total = 15;
                binding.categoryTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.categoryTv.setBackground(getResources().getDrawable(R.drawable.white_color_left));
                binding.brandTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.brandTv.setBackground(getResources().getDrawable(R.drawable.white_center));
                binding.singleTv.setTextColor(getResources().getColor(R.color.white));
                binding.singleTv.setBackground(getResources().getDrawable(R.drawable.theme_color_right));
                binding.horizListView.setVisibility(View.VISIBLE);
                binding.horizListLayout.setVisibility(View.VISIBLE);
                getHotCommodities();
                break;
        }
    }

}
