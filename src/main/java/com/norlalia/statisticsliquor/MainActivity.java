/*
 * Hosts the main screen: a sliding side menu whose entries come from cached authority keys, and a
 * content area that shows one fragment per entry. Creation first asks the server for a show flag;
 * its answer, or the cached flag on a network error, runs initMenu, init and initFragment in that
 * order, building the entry list, the bound layout with its adapter and countdown timer, and the
 * first fragment. Menu clicks are routed by entry name through intentFragment and switchFragment,
 * which hide the current fragment and add or show the target. A timer posts "load" on RxBus every
 * 30 seconds while a worker thread counts down the seconds shown in the toolbar.
 */
package com.norlalia.statisticsliquor;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.norlalia.statisticsliquor.activity.AlterActivity;
import com.norlalia.statisticsliquor.activity.LoginActivity;
import com.norlalia.statisticsliquor.activity.TouristActivity;
import com.norlalia.statisticsliquor.base.BaseActivity;
import com.norlalia.statisticsliquor.bean.BaseBean;
import com.norlalia.statisticsliquor.bean.KHMessage;
import com.norlalia.statisticsliquor.bean.MenuBean;
import com.norlalia.statisticsliquor.bean.ShowStateBean;
import com.norlalia.statisticsliquor.databinding.LayoutMainBinding;
import com.norlalia.statisticsliquor.fragment.ChangePasswordFragment;
import com.norlalia.statisticsliquor.fragment.ChannelFragment;
import com.norlalia.statisticsliquor.fragment.CommodityAttributeFragment;
import com.norlalia.statisticsliquor.fragment.JiumamaFragment;
import com.norlalia.statisticsliquor.fragment.KHAppFragment;
import com.norlalia.statisticsliquor.fragment.LogisticsFragment;
import com.norlalia.statisticsliquor.fragment.MemberFragment;
import com.norlalia.statisticsliquor.fragment.RankingListFragment;
import com.norlalia.statisticsliquor.fragment.SalesStatusFragment;
import com.norlalia.statisticsliquor.fragment.SetingFragment;
import com.norlalia.statisticsliquor.net.Constans;
import com.norlalia.statisticsliquor.util.ACache;
import com.norlalia.statisticsliquor.util.Eyes;
import com.norlalia.statisticsliquor.util.UpdateAppUtil;
import com.norlalia.statisticsliquor.view.SlidingMenu;
import com.tencent.bugly.Bugly;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Acts as the sliding menu's status listener and the menu list's click listener; both are wired up
 * in init.
 */
public class MainActivity extends BaseActivity implements SlidingMenu.OnStatusListener, AdapterView.OnItemClickListener {

    private LayoutMainBinding bind;
    /**
     * Whether the side menu is open, kept in step by onOptionsItemSelected and statusChanged; the
     * handler reads it to stop updating the countdown text while the menu is open.
     */
    private boolean isOpen;
    private CommonAdapter<MenuBean> adapter;

    private String[] menu_content = {"销售情况", "会员", "来源渠道", "商品属性", "省公司排行", "物流配送", "快喝APP",
            "修改密码", "退出登录"};
    private int[] menu_icon = {R.mipmap.situation, R.mipmap.lember, R.mipmap.channel, R.mipmap.attribute,
            R.mipmap.ranking, R.mipmap.distribution, R.mipmap.app, R.mipmap.change_password, R.mipmap.exit};
    /**
     * Index of the entry shown at start; initFragment picks the fragment whose name matches entry
     * 0.
     */
    private int firstMenu = 0;

    private AlertDialog dialog;
    ACache aCache;

    /**
     * The visible fragment; switchFragment hides it before showing the target and then replaces
     * it.
     */
    Fragment currentFragment;
    SalesStatusFragment salesStatusFragment;
    MemberFragment memberFragment;
    ChannelFragment channelFragment;
    CommodityAttributeFragment commodityAttributeFragment;
    RankingListFragment rankingListFragment;
    LogisticsFragment logisticsFragment;
    KHAppFragment khAppFragment;
    ChangePasswordFragment changePasswordFragment;
    SetingFragment setingFragment;
    JiumamaFragment jiumamaFragment;
    /**
     * Entries in display order, built by initMenu and shared with the adapter, so a click position
     * indexes straight into it. Entries are matched to pages only by their name strings, so the
     * names here, in initFragment and in intentFragment must agree.
     */
    ArrayList<MenuBean> menuBeans;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        super.onCreate(savedInstanceState);
        // Publishes this instance through a static field on the application class so other code
        // can reach the main screen.
        application.mainActivity = this;
        // Lets the @Subscribe method receive bus posts; onDestroy unregisters.
        RxBus.get().register(this);
        checkUpdate();
        aCache = ACache.get(this);

        // No layout is set here. The menu, content view and first fragment are built when the
        // show-status request answers, or from the cached flag when it fails.
        getshowStatus();

    }

    private void checkUpdate() {
        UpdateAppUtil.updateApp(this);
    }

    /**
     * Receives every object posted on the bus, the countdown's "load" strings included; only a
     * KHMessage changes anything, putting its title in the toolbar. It reads bind, which exists
     * only after init has run.
     */
    @Subscribe
    public void Message(Object message) {
        if (message instanceof KHMessage) {
            bind.mainContent.toolbar.title.setText(((KHMessage) message).title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
        // Stops the countdown, which would otherwise go on posting "load" for a screen that is gone.
        timer.cancel();
    }

    /**
     * Each recognised authority key appends one entry in the order the keys appear; unknown keys
     * are skipped and a repeated key adds its entry twice. For example "member,app" gives 会员,
     * 快喝APP, 修改密码, 退出登录, and with the show flag "true" the 快喝世界杯PK赛 entry goes at min(6, 4) = 4,
     * after 退出登录.
     */
    private void initMenu() {
        String authoritys = aCache.getAsString("authoritys");
        menuBeans=new ArrayList<>();
        // With no cached keys the list holds only the two fixed entries, so the password page
        // becomes the first screen.
        if (authoritys != null) {
            String[] authorityKeys = authoritys.split(",");
            for (int i = 0; i < authorityKeys.length; i++) {
                if (authorityKeys[i].equals("saleCondition")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.situation;
                    menuBean.name = "销售情况";
                    menuBeans.add(menuBean);
                } else if (authorityKeys[i].equals("member")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.lember;
                    menuBean.name = "会员";
                    menuBeans.add( menuBean);
                }
                if (authorityKeys[i].equals("source")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.channel;
                    menuBean.name = "来源渠道";
                    menuBeans.add(menuBean);
                }
                if (authorityKeys[i].equals("mallAttribute")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.attribute;
                    menuBean.name = "商品属性";
                    menuBeans.add( menuBean);
                }
                if (authorityKeys[i].equals("comSaleChart")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.ranking;
                    // initFragment and intentFragment compare against this exact label.
                    menuBean.name = "省公司销售排行";
                    menuBeans.add(menuBean);
                }
                if (authorityKeys[i].equals("logDis")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.distribution;
                    menuBean.name = "物流配送";
                    menuBeans.add( menuBean);
                }
                if (authorityKeys[i].equals("app")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.app;
                    menuBean.name = "快喝APP";
                    menuBeans.add( menuBean);
                }
                if (authorityKeys[i].equals("jiuM")) {
                    MenuBean menuBean = new MenuBean();
                    menuBean.menu = R.mipmap.jiu;
                    menuBean.name = "玖妈妈";
                    menuBeans.add( menuBean);
                }

            }

        }

        MenuBean passwordMenu = new MenuBean();
        passwordMenu.menu = R.mipmap.change_password;
        passwordMenu.name = "修改密码";
        menuBeans.add( passwordMenu);

        MenuBean logoutMenu = new MenuBean();
        logoutMenu.menu = R.mipmap.exit;
        logoutMenu.name = "退出登录";
        menuBeans.add( logoutMenu);

        // The cached "show" value is the string "true" or "false", written by getshowStatus. With
        // none cached the entry is left out.
        Log.d("1919","show  "+aCache.getAsString("show"));
        if("true".equals(aCache.getAsString("show")))
        {
        MenuBean worldCupMenu = new MenuBean();
        worldCupMenu.menu = R.mipmap.shijiebei;
        worldCupMenu.name = "快喝世界杯PK赛";
            // Inserted at index 6, or last when the list holds fewer than six entries (fewer than
            // four authority entries plus the two fixed ones). onItemClick finds it by name.
            menuBeans.add(Math.min(6, menuBeans.size()), worldCupMenu);
        }
    }

    //初始化相关数据
    private void initFragment() {
        // Creates every page fragment up front so switchFragment can add or show them later; only
        // the one matching entry 0 is added now.
        salesStatusFragment = new SalesStatusFragment();
        memberFragment = new MemberFragment();
        channelFragment = new ChannelFragment();
        commodityAttributeFragment = new CommodityAttributeFragment();
        rankingListFragment = new RankingListFragment();
        logisticsFragment = new LogisticsFragment();
        khAppFragment = new KHAppFragment();
        changePasswordFragment = new ChangePasswordFragment();
        jiumamaFragment=new JiumamaFragment();
        // Default when entry 0 matches none of the names below. The 快喝世界杯PK赛 entry is never at
        // index 0, since it is inserted at min(6, size) with size at least two.
        currentFragment =changePasswordFragment;
        if (menuBeans.get(firstMenu).name.equals("销售情况")) {
            currentFragment =salesStatusFragment ;
        }
        if (menuBeans.get(firstMenu).name.equals("会员")) {
            currentFragment = memberFragment;
        }
        if (menuBeans.get(firstMenu).name.equals("来源渠道")) {
            currentFragment = channelFragment;
        }
        if (menuBeans.get(firstMenu).name.equals("商品属性")) {
            currentFragment = commodityAttributeFragment;
        }
        if (menuBeans.get(firstMenu).name.equals("省公司销售排行")) {
            currentFragment = rankingListFragment;
        }
        if (menuBeans.get(firstMenu).name.equals("物流配送")) {
            currentFragment =logisticsFragment ;
        }
        if (menuBeans.get(firstMenu).name.equals("快喝APP")) {
            currentFragment = khAppFragment;
        }
        if (menuBeans.get(firstMenu).name.equals("修改密码")) {
            currentFragment = changePasswordFragment;
        }
        if (menuBeans.get(firstMenu).name.equals("玖妈妈")) {
            currentFragment = jiumamaFragment;
        }

        // Sets entry 0's name as the title and shows the countdown rather than the confirm button,
        // whichever page was picked.
        bind.mainContent.toolbar.title.setText(menuBeans.get(firstMenu).name);
        // The only plain add outside switchFragment; later switches hide this fragment instead of
        // removing it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, currentFragment).commit();
        bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
        bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);

    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Must run after initMenu, because the adapter is built over menuBeans, and before
     * initFragment, which uses bind.
     */
    private void init() {
        bind= DataBindingUtil.setContentView(this,R.layout.layout_main);
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.theme));
        bind.mainContent.toolbar.toolbarMain.setBackgroundResource(R.color.theme);
        setSupportActionBar(bind.mainContent.toolbar.toolbarMain);
        // The navigation icon sends android.R.id.home to onOptionsItemSelected, which toggles the
        // side menu.
        bind.mainContent.toolbar.toolbarMain.setNavigationIcon(R.mipmap.icon1);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        bind.slideMenu1.setOnStatusListener(this);
         // The confirm button is visible only while the password page is shown, so its click goes
         // to that fragment's changePwd.
         bind.mainContent.toolbar.affirm.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 changePasswordFragment.changePwd();
             }
         });
        adapter = new CommonAdapter<MenuBean>(MainActivity.this, R.layout.meun_list_item, menuBeans) {
            @Override
            protected void convert(ViewHolder viewHolder, MenuBean item, int position) {
                 viewHolder.setText(R.id.menu_content, item.name);
               viewHolder.setImageResource(R.id.menu_icon, item.menu);
            }
        };
        bind.menuList.lvMenu.setAdapter(adapter);
        bind.menuList.lvMenu.setOnItemClickListener(this);
        // First run is immediate, then one every 30000 ms, each restarting the 30-second
        // countdown.
        timer.schedule(task,0,30000);
    }

    /**
     * Seconds left in the countdown, shared by the timer thread, which resets it, and the worker
     * thread, which decrements it.
     */
    int count = 30;
    /**
     * Built on the main thread with the no-argument constructor, so messages are handled on that
     * thread's looper, where views may be touched. Message code 1 carries the remaining seconds as
     * obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (!isOpen) {
                    // While the menu is open the text is left as it was, but the count itself
                    // keeps running.
                    bind.mainContent.toolbar.time.setText(msg.obj + "s");
                }
            }
        }
    };
    /**
     * Runs the task on its own background thread; cancelled in onDestroy.
     */
    Timer timer = new Timer();
    /**
     * Each run starts a refresh cycle: it resets the count, posts "load" to bus subscribers and
     * starts a worker that ticks once a second.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            count = 30;
            RxBus.get().post("load");
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Trace from 30: each pass sleeps 1 s, decrements and sends the new value, so
                    // 29 messages go out, 29 down to 1, and the loop ends at 1, about a second
                    // before the next timer run.
                    while(count>1){
                        try {
                            Thread.sleep(1000);
                            count--;
                            Log.d("tag", "" + count);
                            Message.obtain(handler, 1, count).sendToTarget();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    };


    /**
     * Only the home item toggles the menu; true is returned for every item, so none is passed on.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (isOpen) {
                isOpen = false;
                bind.slideMenu1.close();
            } else {
                isOpen = true;
                bind.slideMenu1.open();
            }
        }
        return true;
    }


    /**
     * Also called when the menu is opened or closed by swiping; isOpen is true only for the Open
     * status.
     */
    @Override
    public void statusChanged(SlidingMenu.Status currentStatus) {

        if (currentStatus == SlidingMenu.Status.Open) {
            isOpen = true;
        } else {
            isOpen = false;
        }
    }

    /**
     * intentFragment runs first for every entry; the 快喝世界杯PK赛 entry matches none of its names, so
     * for it only TouristActivity is started.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        intentFragment(position);
        bind.slideMenu1.close();
        if(menuBeans.get(position).name.equals("快喝世界杯PK赛")){
            startActivity(new Intent(this,TouristActivity.class));
        }
    }
    /**
     * Adding on first use and showing afterwards keeps every page alive between switches.
     * commitAllowingStateLoss lets the switch go through even after the activity state has been
     * saved.
     */
    private void switchFragment(Fragment targetFragment){
        FragmentTransaction transaction= getSupportFragmentManager().beginTransaction();
        if(!targetFragment.isAdded()){
            transaction.hide(currentFragment).add(R.id.fragmentContainer,targetFragment).commitAllowingStateLoss();

        }else{
            transaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
        }
        currentFragment=targetFragment;
    }
    /**
     * Each page branch switches fragment, sets the title and chooses between the countdown and the
     * confirm button: the password page shows the confirm button, the 玖妈妈 page shows neither, and
     * 退出登录 opens AlterActivity without changing the page.
     */
    private void intentFragment(int position) {
        if (menuBeans.get(position).name.equals("销售情况")) {
            switchFragment(salesStatusFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);
        } else if (menuBeans.get(position).name.equals("会员")) {
            switchFragment(memberFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);
        } else if (menuBeans.get(position).name.equals("来源渠道")) {
            switchFragment(channelFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);
        } else if (menuBeans.get(position).name.equals("商品属性")) {
            switchFragment(commodityAttributeFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);
        } else if (menuBeans.get(position).name.equals("省公司销售排行")) {
            switchFragment(rankingListFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);
        } else if (menuBeans.get(position).name.equals("物流配送")) {
            switchFragment(logisticsFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);
        } else if (menuBeans.get(position).name.equals("快喝APP")) {
            // Posts a KHMessage with a fixed title to bus subscribers, this activity's Message
            // method included, before the page is switched.
            RxBus.get().post(new KHMessage("实时数据"));
            switchFragment(khAppFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.VISIBLE);
        } else if (menuBeans.get(position).name.equals("修改密码")) {
            switchFragment(changePasswordFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.VISIBLE);
            bind.mainContent.toolbar.time.setVisibility(View.GONE);
        }
        else if (menuBeans.get(position).name.equals("玖妈妈")) {
            switchFragment(jiumamaFragment);
            bind.mainContent.toolbar.title.setText(menuBeans.get(position).name);
            bind.mainContent.toolbar.affirm.setVisibility(View.GONE);
            bind.mainContent.toolbar.time.setVisibility(View.GONE);
        }else if (menuBeans.get(position).name.equals("退出登录")) {
            // Uses the class-taking startActivity overload, which comes from BaseActivity rather
            // than the platform.
            startActivity(AlterActivity.class);
        }
    }
    /**
     * 退出登录：调用登出接口，成功后清除缓存并回到登录页
     */
    private void logOut() {
        // Cancel only closes the dialog. On confirm the cached token is posted to the logout
        // address; network errors are ignored, and only a reply whose state is true clears the
        // whole cache, opens the login screen and finishes this one.
        dialog = new AlertDialog.Builder(this).setTitle("确定要退出登录").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton("確定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                OkHttpUtils.post().url(Constans.logout).addParams("token", aCache.getAsString("token")).build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("HM", response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        if (bean.state) {
                            aCache.clear();
                            startActivity(LoginActivity.class);
                            finish();
                        }
                    }
                });

            }
        }).create();
        dialog.show();

    }

  /**
     * 获取显示状态，成功后初始化菜单和界面
     */
    private void getshowStatus() {
        // Menu, layout and fragments are built when state is true, and on a network error from the
        // cached "show" flag. On a false state the screen stays without content.
        OkHttpUtils.get().url(Constans.showStatus).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                Log.d("1919","getshowStatus e "+e);
                // A screen left before the answer builds nothing: its countdown is cancelled.
                if (isDestroyed()) return;
                // Falls back to the flag cached by an earlier successful request.
                initMenu();
                init();
                initFragment();
            }

            @Override
            public void onResponse(String response) {
                Log.d("1919","getshowStatus "+response);
                if (isDestroyed()) return;
                ShowStateBean bean=new Gson().fromJson(response,ShowStateBean.class);
                if(bean.isState()){
                    // Written before initMenu, so the fresh flag rather than an older cached one
                    // decides whether the 快喝世界杯PK赛 entry appears.
                    aCache.put("show",""+bean.getData().isShow());
                    // Order matters: the menu list feeds the adapter in init, and initFragment
                    // needs both the list and bind.
                    initMenu();
                    init();
                    initFragment();
                }
            }
        });
    }
}
