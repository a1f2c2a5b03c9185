/*
 * Resolves which binding class wraps a root view for 23 layouts, and maps root tags back to layout
 * ids. getDataBinder first turns an R.layout id into a local number from 1 to 23 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then requires the root's tag to be the exact string for that layout
 * before constructing the binding; ids not in the table give null. getLayoutId runs the other way,
 * from tag string to R.layout id, through InnerLayoutIdLookup, and convertBrIdToString names BR
 * ids through InnerBrLookup. The two layout tables and the switch cases must list the same layouts
 * with the same tag strings.
 */
package com.norlalia.statisticsliquor;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.norlalia.statisticsliquor.databinding.ActivityAlterBinding;
import com.norlalia.statisticsliquor.databinding.ActivityCompatStatusBarBinding;
import com.norlalia.statisticsliquor.databinding.ActivityExitBinding;
import com.norlalia.statisticsliquor.databinding.ActivityLoginBinding;
import com.norlalia.statisticsliquor.databinding.ActivityTouristBinding;
import com.norlalia.statisticsliquor.databinding.ChangePasswordFragmentBinding;
import com.norlalia.statisticsliquor.databinding.ChannelFragmetBinding;
import com.norlalia.statisticsliquor.databinding.FragmentCommattrLayoutBinding;
import com.norlalia.statisticsliquor.databinding.FragmentJiumamaBinding;
import com.norlalia.statisticsliquor.databinding.FragmentKhappBinding;
import com.norlalia.statisticsliquor.databinding.FragmentMemberLayoutBinding;
import com.norlalia.statisticsliquor.databinding.KhCityOrderSalesBinding;
import com.norlalia.statisticsliquor.databinding.KhHosSalesFragmentBinding;
import com.norlalia.statisticsliquor.databinding.KhRealDataFragmentBinding;
import com.norlalia.statisticsliquor.databinding.LayoutActivityMainBinding;
import com.norlalia.statisticsliquor.databinding.LayoutMainBinding;
import com.norlalia.statisticsliquor.databinding.LayoutSlidemenuBinding;
import com.norlalia.statisticsliquor.databinding.LogisticsFragmentBinding;
import com.norlalia.statisticsliquor.databinding.MytoolbarBinding;
import com.norlalia.statisticsliquor.databinding.ProvinceRankingFragmentBinding;
import com.norlalia.statisticsliquor.databinding.RankingListFragmentBinding;
import com.norlalia.statisticsliquor.databinding.SalesStatusFragmentBinding;
import com.norlalia.statisticsliquor.databinding.ShpRankFragmentBinding;

import java.util.HashMap;

/**
 * Maps each of the app's binding layouts to its binding class. A layout id is first turned into a
 * local number, then the root's tag must be "layout/NAME_0" for that layout, as the binding's own
 * bind method also checks.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean the layout id is not one of these. Each constant is used twice, as a value in
     * INTERNAL_LAYOUT_ID_LOOKUP and as a case label in getDataBinder, and both uses must agree.
     */
    private static final int LAYOUT_ACTIVITYALTER = 1;
    private static final int LAYOUT_ACTIVITYCOMPATSTATUSBAR = 2;
    private static final int LAYOUT_ACTIVITYEXIT = 3;
    private static final int LAYOUT_ACTIVITYLOGIN = 4;
    private static final int LAYOUT_ACTIVITYTOURIST = 5;
    private static final int LAYOUT_CHANGEPASSWORDFRAGMENT = 6;
    private static final int LAYOUT_CHANNELFRAGMET = 7;
    private static final int LAYOUT_FRAGMENTCOMMATTRLAYOUT = 8;
    private static final int LAYOUT_FRAGMENTJIUMAMA = 9;
    private static final int LAYOUT_FRAGMENTKHAPP = 10;
    private static final int LAYOUT_FRAGMENTMEMBERLAYOUT = 11;
    private static final int LAYOUT_KHCITYORDERSALES = 12;
    private static final int LAYOUT_KHHOSSALESFRAGMENT = 13;
    private static final int LAYOUT_KHREALDATAFRAGMENT = 14;
    private static final int LAYOUT_LAYOUTACTIVITYMAIN = 15;
    private static final int LAYOUT_LAYOUTMAIN = 16;
    private static final int LAYOUT_LAYOUTSLIDEMENU = 17;
    private static final int LAYOUT_LOGISTICSFRAGMENT = 18;
    private static final int LAYOUT_MYTOOLBAR = 19;
    private static final int LAYOUT_PROVINCERANKINGFRAGMENT = 20;
    private static final int LAYOUT_RANKINGLISTFRAGMENT = 21;
    private static final int LAYOUT_SALESSTATUSFRAGMENT = 22;
    /**
     * The numbers run 1 through 23 with no gaps. A new layout needs an entry in
     * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder and a key in InnerLayoutIdLookup, or one
     * direction of the lookup misses it without any error.
     */
    private static final int LAYOUT_SHPRANKFRAGMENT = 23;

    /**
     * Keys are R.layout resource ids and values are the local numbers above. The 23 is an initial
     * capacity that matches the entry count, so the static block fills it without growing.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

    static {
        // The static block runs once, when the class is initialized, so the table is complete
        // before any getDataBinder call can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.activity_alter, LAYOUT_ACTIVITYALTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.activity_compat_status_bar, LAYOUT_ACTIVITYCOMPATSTATUSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.activity_exit, LAYOUT_ACTIVITYEXIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.activity_tourist, LAYOUT_ACTIVITYTOURIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.change_password_fragment, LAYOUT_CHANGEPASSWORDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.channel_fragmet, LAYOUT_CHANNELFRAGMET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.fragment_commattr_layout, LAYOUT_FRAGMENTCOMMATTRLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.fragment_jiumama, LAYOUT_FRAGMENTJIUMAMA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.fragment_khapp, LAYOUT_FRAGMENTKHAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.fragment_member_layout, LAYOUT_FRAGMENTMEMBERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.kh_city_order_sales, LAYOUT_KHCITYORDERSALES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.kh_hos_sales_fragment, LAYOUT_KHHOSSALESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.kh_real_data_fragment, LAYOUT_KHREALDATAFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.layout_activity_main, LAYOUT_LAYOUTACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.layout_main, LAYOUT_LAYOUTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.layout_slidemenu, LAYOUT_LAYOUTSLIDEMENU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.logistics_fragment, LAYOUT_LOGISTICSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.mytoolbar, LAYOUT_MYTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.province_ranking_fragment, LAYOUT_PROVINCERANKINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.ranking_list_fragment, LAYOUT_RANKINGLISTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.sales_status_fragment, LAYOUT_SALESSTATUSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlalia.statisticsliquor.R.layout.shp_rank_fragment, LAYOUT_SHPRANKFRAGMENT);
    }

    /**
     * Worked case: layoutId R.layout.mytoolbar maps to 19. If the root's tag is
     * "layout/mytoolbar_0", a new MytoolbarBinding is returned. Any other non-null tag throws an
     * IllegalArgumentException that names mytoolbar and shows the tag, and a null tag throws a
     * RuntimeException. A layoutId absent from the table skips all of this and yields null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any id not put in the static block reads as 0, which is why the test is > 0 rather than
        // a range check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known, so an untagged view with an unrelated
            // layoutId gets null instead of an exception.
            final Object tag = view.getTag();
            if (tag == null) {
                // A known layout with no tag on its root is rejected before the switch. The
                // binding constructors shown set the root's tag to null, so passing an already
                // bound root back in ends here.
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so no case falls through to the next.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYALTER: {
                    // equals is called on the literal, so a tag that is not a String never matches
                    // and is shown through its toString in the message. The _0 suffix is part of
                    // the expected string, so a root tagged with any other suffix for this layout
                    // is rejected.
                    if ("layout/activity_alter_0".equals(tag)) {
                        return new ActivityAlterBinding(component, view);
                    }
                    // The message names the layout the id resolved to, not the layout the tag
                    // belongs to. For example, id activity_alter with tag "layout/activity_exit_0"
                    // reports activity_alter.
                    throw new IllegalArgumentException("The tag for activity_alter is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCOMPATSTATUSBAR: {
                    if ("layout/activity_compat_status_bar_0".equals(tag)) {
                        return new ActivityCompatStatusBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_compat_status_bar is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYEXIT: {
                    if ("layout/activity_exit_0".equals(tag)) {
                        return new ActivityExitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_exit is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYTOURIST: {
                    if ("layout/activity_tourist_0".equals(tag)) {
                        return new ActivityTouristBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tourist is invalid. Received: " + tag);
                }
                case LAYOUT_CHANGEPASSWORDFRAGMENT: {
                    if ("layout/change_password_fragment_0".equals(tag)) {
                        return new ChangePasswordFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for change_password_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_CHANNELFRAGMET: {
                    if ("layout/channel_fragmet_0".equals(tag)) {
                        return new ChannelFragmetBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for channel_fragmet is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOMMATTRLAYOUT: {
                    if ("layout/fragment_commattr_layout_0".equals(tag)) {
                        return new FragmentCommattrLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_commattr_layout is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTJIUMAMA: {
                    if ("layout/fragment_jiumama_0".equals(tag)) {
                        return new FragmentJiumamaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_jiumama is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTKHAPP: {
                    if ("layout/fragment_khapp_0".equals(tag)) {
                        return new FragmentKhappBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_khapp is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTMEMBERLAYOUT: {
                    if ("layout/fragment_member_layout_0".equals(tag)) {
                        return new FragmentMemberLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_member_layout is invalid. Received: " + tag);
                }
                case LAYOUT_KHCITYORDERSALES: {
                    if ("layout/kh_city_order_sales_0".equals(tag)) {
                        return new KhCityOrderSalesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kh_city_order_sales is invalid. Received: " + tag);
                }
                case LAYOUT_KHHOSSALESFRAGMENT: {
                    if ("layout/kh_hos_sales_fragment_0".equals(tag)) {
                        return new KhHosSalesFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kh_hos_sales_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_KHREALDATAFRAGMENT: {
                    if ("layout/kh_real_data_fragment_0".equals(tag)) {
                        return new KhRealDataFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kh_real_data_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTACTIVITYMAIN: {
                    if ("layout/layout_activity_main_0".equals(tag)) {
                        return new LayoutActivityMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_activity_main is invalid. Received: " + tag);
                }
                // Tags are compared whole, so "layout/layout_activity_main_0" can never satisfy
                // this case even though both names share the layout_main part.
                case LAYOUT_LAYOUTMAIN: {
                    if ("layout/layout_main_0".equals(tag)) {
                        return new LayoutMainBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_main is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTSLIDEMENU: {
                    if ("layout/layout_slidemenu_0".equals(tag)) {
                        return new LayoutSlidemenuBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_slidemenu is invalid. Received: " + tag);
                }
                case LAYOUT_LOGISTICSFRAGMENT: {
                    if ("layout/logistics_fragment_0".equals(tag)) {
                        return new LogisticsFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for logistics_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_MYTOOLBAR: {
                    if ("layout/mytoolbar_0".equals(tag)) {
                        return new MytoolbarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mytoolbar is invalid. Received: " + tag);
                }
                // ProvinceRankingFragmentBinding's constructor sets the root's tag to null after
                // mapping its views, so the same view cannot be bound a second time through this
                // path.
                case LAYOUT_PROVINCERANKINGFRAGMENT: {
                    if ("layout/province_ranking_fragment_0".equals(tag)) {
                        return new ProvinceRankingFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for province_ranking_fragment is invalid. Received: " + tag);
                }
                // The component is passed through unchanged to each binding constructor, as it is
                // in every other case.
                case LAYOUT_RANKINGLISTFRAGMENT: {
                    if ("layout/ranking_list_fragment_0".equals(tag)) {
                        return new RankingListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ranking_list_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SALESSTATUSFRAGMENT: {
                    if ("layout/sales_status_fragment_0".equals(tag)) {
                        return new SalesStatusFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for sales_status_fragment is invalid. Received: " + tag);
                }
                // Local number 23 is the highest in the table.
                case LAYOUT_SHPRANKFRAGMENT: {
                    if ("layout/shp_rank_fragment_0".equals(tag)) {
                        return new ShpRankFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for shp_rank_fragment is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only when the layout id is not in the table, including 0. Every known id
        // either returned a binding or threw above.
        return null;
    }

    /**
     * No layout here is a merge layout, so there is never a multi-root binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layoutId, including the 23 handled by the single-view overload,
        // so a caller with several roots gets no binding from this mapper.
        return null;
    }

    /**
     * Inverse of the tag checks in getDataBinder: a root tag goes in and its R.layout id comes
     * out, with 0 for anything unknown. For example, "layout/layout_main_0" yields
     * R.layout.layout_main, while "layout/layout_main_1" or "layout_main" yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag gets 0 before the holder class is touched, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class, so its map
        // is built on the first getLayoutId call, not when this mapper is loaded.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check keeps the unboxing of a missing key from throwing a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only BR._all has a name. For any other id, SparseArray.get returns null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * This nested holder builds its one-entry table on the first convertBrIdToString call. The
     * capacity of 1 matches that entry.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(BR._all, "_all");
        }
    }

    /**
     * Keys are whole tag strings, with the prefix and the _0 suffix, and must equal the literals
     * tested in getDataBinder, or a tag accepted there maps to 0 here. Values are the R.layout ids
     * that also key INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        /**
         * 23 is only an initial capacity. It affects allocation, not which keys are stored.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

        static {
            sKeys.put("layout/activity_alter_0", com.norlalia.statisticsliquor.R.layout.activity_alter);
            sKeys.put("layout/activity_compat_status_bar_0", com.norlalia.statisticsliquor.R.layout.activity_compat_status_bar);
            sKeys.put("layout/activity_exit_0", com.norlalia.statisticsliquor.R.layout.activity_exit);
            sKeys.put("layout/activity_login_0", com.norlalia.statisticsliquor.R.layout.activity_login);
            sKeys.put("layout/activity_tourist_0", com.norlalia.statisticsliquor.R.layout.activity_tourist);
            sKeys.put("layout/change_password_fragment_0", com.norlalia.statisticsliquor.R.layout.change_password_fragment);
            sKeys.put("layout/channel_fragmet_0", com.norlalia.statisticsliquor.R.layout.channel_fragmet);
            sKeys.put("layout/fragment_commattr_layout_0", com.norlalia.statisticsliquor.R.layout.fragment_commattr_layout);
            sKeys.put("layout/fragment_jiumama_0", com.norlalia.statisticsliquor.R.layout.fragment_jiumama);
            sKeys.put("layout/fragment_khapp_0", com.norlalia.statisticsliquor.R.layout.fragment_khapp);
            sKeys.put("layout/fragment_member_layout_0", com.norlalia.statisticsliquor.R.layout.fragment_member_layout);
            sKeys.put("layout/kh_city_order_sales_0", com.norlalia.statisticsliquor.R.layout.kh_city_order_sales);
            sKeys.put("layout/kh_hos_sales_fragment_0", com.norlalia.statisticsliquor.R.layout.kh_hos_sales_fragment);
            sKeys.put("layout/kh_real_data_fragment_0", com.norlalia.statisticsliquor.R.layout.kh_real_data_fragment);
            sKeys.put("layout/layout_activity_main_0", com.norlalia.statisticsliquor.R.layout.layout_activity_main);
            sKeys.put("layout/layout_main_0", com.norlalia.statisticsliquor.R.layout.layout_main);
            sKeys.put("layout/layout_slidemenu_0", com.norlalia.statisticsliquor.R.layout.layout_slidemenu);
            sKeys.put("layout/logistics_fragment_0", com.norlalia.statisticsliquor.R.layout.logistics_fragment);
            sKeys.put("layout/mytoolbar_0", com.norlalia.statisticsliquor.R.layout.mytoolbar);
            sKeys.put("layout/province_ranking_fragment_0", com.norlalia.statisticsliquor.R.layout.province_ranking_fragment);
            sKeys.put("layout/ranking_list_fragment_0", com.norlalia.statisticsliquor.R.layout.ranking_list_fragment);
            sKeys.put("layout/sales_status_fragment_0", com.norlalia.statisticsliquor.R.layout.sales_status_fragment);
            // A repeated key would silently replace the earlier value, so each tag string appears
            // once.
            sKeys.put("layout/shp_rank_fragment_0", com.norlalia.statisticsliquor.R.layout.shp_rank_fragment);
        }
    }
}
