/*
 * Hosts two ranking pages, province and shop, in R.id.frameLayout and switches between them with
 * two tab labels. init creates both child fragments, adds the province page and marks it current.
 * onClick calls switchFragment, which hides the current page and adds or shows the chosen one,
 * then restyles both tabs. Pages are hidden rather than replaced, and the child fragments check
 * that hidden state before reloading on a bus message.
 */
package com.norlalia.statisticsliquor.fragment;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlalia.statisticsliquor.R;
import com.norlalia.statisticsliquor.databinding.RankingListFragmentBinding;

/**
 * 排行榜
 */

public class RankingListFragment extends Fragment implements View.OnClickListener {

    RankingListFragmentBinding binding;
    ShopRankingFragment shopRankingFragment;
    ProvinceRankingFragment provinceRankingFragment;
    /**
     * The page now shown; switchFragment hides it before showing the next one.
     */
    Fragment currentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ranking_list_fragment, container, false);
        init();
        return binding.getRoot();
    }


    private void init() {
        binding.shopRankingTv.setOnClickListener(this);
        binding.provinceRankingTv.setOnClickListener(this);
        shopRankingFragment=new ShopRankingFragment();
        provinceRankingFragment=new ProvinceRankingFragment();
        // The province page is shown first, which matches its tab being treated as the initially
        // selected one.
        currentFragment=provinceRankingFragment;
        // Added through the child fragment manager, so after a recreation the pages are restored
        // into this fragment's own R.id.frameLayout.
        getChildFragmentManager().beginTransaction().add(R.id.frameLayout,provinceRankingFragment).commit();

    }

    private void switchFragment(Fragment fragment) {//隐藏当前页面并显示跳转页面
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();//开启事物
        // Pages are added only on first selection and then just hidden or shown, so each keeps its
        // views and loaded data between switches.
        if (!fragment.isAdded()) {//传进来Fragment未加载则隐藏当前页面添加加载传进来的Fragment页面
            transaction.hide(currentFragment).add(R.id.frameLayout, fragment).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();//隐藏当前页面并显示传进来的Fragment页面
        }
        // Updated right after commit, so the next switch hides the page chosen now.
        currentFragment = fragment;//设置当前的Fragment页面
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.provinceRankingTv:
                switchFragment(provinceRankingFragment);
                // The selected tab gets white text and the theme background, and the other gets
                // theme_black text and a white background; the left and right drawables match each
                // tab's side.
                binding.provinceRankingTv.setTextColor(Color.WHITE);
                binding.shopRankingTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.provinceRankingTv.setBackground(getResources().getDrawable(R.drawable.theme_color_right));
                binding.shopRankingTv.setBackground(getResources().getDrawable(R.drawable.white_color_left));

                break;
            case R.id.shopRankingTv:
                switchFragment(shopRankingFragment);
                // This mirrors the province case with the roles swapped, using the left drawable
                // for the shop tab.
                binding.shopRankingTv.setTextColor(Color.WHITE);
                binding.provinceRankingTv.setTextColor(getResources().getColor(R.color.theme_black));
                binding.shopRankingTv.setBackground(getResources().getDrawable(R.drawable.theme_color_left));
                binding.provinceRankingTv.setBackground(getResources().getDrawable(R.drawable.white_color_right));
                break;
        }

    }


}
