/*
 * Shows a ranking list with a header view. The header's "more" icon opens a province/city picker,
 * and the confirmed choice is stored in province. init runs from onCreateView once the binding
 * exists: it builds the adapter with a null list, adds the header and attaches the adapter.
 * onClick sends the icon's clicks to selectAddress.
 */
package com.norlalia.statisticsliquor.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lljjcoder.citypickerview.widget.CityPicker;
import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.adapter.RankingListAdapter;
import com.norlalia.statisticsliquor.databinding.ShpRankFragmentBinding;

public class ShopRankingFragment extends Fragment implements View.OnClickListener {
    ShpRankFragmentBinding binding;
    RankingListAdapter adapter;

    ImageView more;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.shp_rank_fragment, container, false);
        init();

        return binding.getRoot();
    }

    private void init() {
        // Starts with a null list, so the rows come from however RankingListAdapter handles that.
        adapter = new RankingListAdapter(getActivity(), null);
        // Inflated without a parent, so the root layout params of ranking_list_head_layout are not
        // applied from a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ranking_list_head_layout, null);
        more = view.findViewById(R.id.more);
        more.setOnClickListener(this);
        // The header goes in before the adapter is set, so it sits above the rows from the first
        // layout pass.
        binding.shopRankingList.addHeaderView(view);
        binding.shopRankingList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                selectAddress();
                break;
        }
    }


    /**
     * Builds a picker that shows only province and city and starts at 北京. Only the province wheel
     * wraps around.
     */
    private void selectAddress() {

        CityPicker cityPicker = new CityPicker.Builder(getActivity())
                .textSize(20)
                .titleTextColor("#333333")
                .backgroundPop(0xffffff)
                .province("北京")
                .textColor(Color.parseColor("#333333"))
                .cancelTextColor("#333333")
                .confirTextColor("#333333")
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


        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Joins the first three selected values with spaces into province.
                province = citySelected[0] + " " + citySelected[1] + " " + citySelected[2];
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Holds the last confirmed picker result; it stays null until a selection is first confirmed.
     */
    String province;
}
