/*
 * Hosts three child screens (real-time data, city order volume and hot sales) behind a row of
 * three tab buttons. initView creates all three, adds only the real-time one to the khFragment
 * container and records it as current. Each tab click posts a KHMessage carrying the tab's title
 * on RxBus. It then restyles all three tabs so only the chosen one is highlighted and calls
 * switchFragment, which hides the current child and adds or shows the chosen one.
 */
package com.norlalia.statisticsliquor.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hwangjr.rxbus.RxBus;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.bean.KHMessage;
import com.norlalia.statisticsliquor.databinding.FragmentKhappBinding;
import com.norlalia.statisticsliquor.fragment.khapp.KH_CityOrderSales;
import com.norlalia.statisticsliquor.fragment.khapp.KH_HotSalesFragment;
import com.norlalia.statisticsliquor.fragment.khapp.KH_RealDataFragment;

public class KHAppFragment extends Fragment implements View.OnClickListener {


    private FragmentKhappBinding bind;
    KH_RealDataFragment kh_realDataFragment;
    KH_CityOrderSales kh_cityOrderSales;
    KH_HotSalesFragment kh_hotSalesFragment;
    /**
     * The visible child; switchFragment hides it before showing the next one, so it has to be a
     * fragment that is already added.
     */
    Fragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        bind=DataBindingUtil.inflate(inflater, R.layout.fragment_khapp, container, false);
    initView();
        return bind.getRoot();
    }

    private void initView() {
        bind.dataLl.setOnClickListener(this);
        bind.orderSizeLl.setOnClickListener(this);
        bind.hostLl.setOnClickListener(this);
        kh_realDataFragment=new KH_RealDataFragment();
        kh_cityOrderSales=new KH_CityOrderSales();
        kh_hotSalesFragment=new KH_HotSalesFragment();
        // Starts as the real-time fragment, matching the one added to the container below.
        currentFragment=kh_realDataFragment;
        // The child manager holds the sub-fragments, so after a recreation they are restored into
        // this fragment's own view.
        getChildFragmentManager().beginTransaction()
                .add(R.id.khFragment,kh_realDataFragment).commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.data_ll:
                // Posted before the views change; the message carries this tab's title to any
                // RxBus subscribers registered for KHMessage.
                RxBus.get().post(new KHMessage("实时数据"));
                // The selected tab gets the theme background, the highlighted icon and white text,
                // while the other two get white backgrounds, plain icons and theme-coloured text;
                // the other branches follow the same pattern.
                bind.dataLl.setBackgroundColor(getResources().getColor(R.color.theme));
                bind.dataIv.setImageResource(R.mipmap.data2);
                bind.dataTv.setTextColor(getResources().getColor(R.color.white));
                bind.orderSizeLl.setBackgroundColor(getResources().getColor(R.color.white));
                bind.orderSizeIv.setImageResource(R.mipmap.order_size);
                bind.orderSizeTv.setTextColor( getResources().getColor(R.color.theme));
                bind.hostLl.setBackgroundColor(getResources().getColor(R.color.white));
                bind.hostIv.setImageResource(R.mipmap.sell_like_hot_cakes);
                bind.hostTv.setTextColor( getResources().getColor(R.color.theme));
                switchFragment(kh_realDataFragment);

                break;
            case R.id.order_size_ll:
                RxBus.get().post(new KHMessage("城市单量"));
                bind.dataLl.setBackgroundColor(getResources().getColor(R.color.white));
                bind.dataIv.setImageResource(R.mipmap.data);
                bind.dataTv.setTextColor(getResources().getColor(R.color.theme));
                bind.orderSizeLl.setBackgroundColor(getResources().getColor(R.color.theme));
                bind.orderSizeIv.setImageResource(R.mipmap.order_size2);
                bind.orderSizeTv.setTextColor( getResources().getColor(R.color.white));
                bind.hostLl.setBackgroundColor(getResources().getColor(R.color.white));
                bind.hostIv.setImageResource(R.mipmap.sell_like_hot_cakes);
                bind.hostTv.setTextColor( getResources().getColor(R.color.theme));
                switchFragment(kh_cityOrderSales);

                break;
            case R.id.host_ll:
                RxBus.get().post(new KHMessage("热销"));
                bind.dataLl.setBackgroundColor(getResources().getColor(R.color.white));
                bind.dataIv.setImageResource(R.mipmap.data);
                bind.dataTv.setTextColor(getResources().getColor(R.color.theme));
                bind.orderSizeLl.setBackgroundColor(getResources().getColor(R.color.white));
                bind.orderSizeIv.setImageResource(R.mipmap.order_size);
                bind.orderSizeTv.setTextColor( getResources().getColor(R.color.theme));
                bind.hostLl.setBackgroundColor(getResources().getColor(R.color.theme));
                bind.hostIv.setImageResource(R.mipmap.sell_like_hot_cakes2);
                bind.hostTv.setTextColor( getResources().getColor(R.color.white));
                switchFragment(kh_hotSalesFragment);

                break;
        }
    }

    /**
     * A child is added to the container only on its first selection; after that it is just shown,
     * so each child keeps its view and state while hidden. Re-selecting the current tab hides and
     * shows the same fragment in one transaction, and because the operations apply in order, it
     * stays visible.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        if(!fragment.isAdded()){
            transaction.hide(currentFragment)
                    .add(R.id.khFragment,fragment)
                    .commit();
        }else {
            transaction.hide(currentFragment)
                    .show(fragment)
                    .commit();
        }
       // Updated once the commit is scheduled, so the next switch hides this fragment.
       currentFragment=fragment;
    }
}
