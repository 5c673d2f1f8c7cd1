/*
 * Hosts the app's four bottom tabs (home, teaching, more, mine) and shows one fragment per tab in
 * a shared container. A tab click creates that tab's fragment on first use, then calls switchIcon
 * and then switchFragment; both compare against curFragment, which switchFragment updates last, so
 * switchIcon still sees the previous tab. On creation the activity asks the presenter for user
 * info and an app check, and the presenter answers through refreshUserInfo, showHidden and
 * showVersionUpdate. The more tab is gated: with no stored user it opens login, and with a
 * vipstate of 0 it opens a call dialog instead of switching tabs.
 */
package com.norsanix.lovewiki.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.CustomAppliaction;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.home.HomeFragment;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.mine.MineFragment;
import com.norsanix.lovewiki.model.VersionModel;
import com.norsanix.lovewiki.more.MoreFragment;
import com.norsanix.lovewiki.teaching.TeachingFragment;
import com.norsanix.lovewiki.ui.AnchorCallDialog;
import com.norsanix.lovewiki.ui.AppUpdateDialog;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.toast.XToast;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.img_home)
    public ImageView imageHome;
    @BindView(R.id.img_teaching)
    public ImageView imageTeaching;
    @BindView(R.id.img_more)
    public ImageView imageMore;
    @BindView(R.id.img_mine)
    public ImageView imageMine;
    @BindView(R.id.layout_home)
    public RelativeLayout layoutHome;
    @BindView(R.id.layout_teaching)
    public RelativeLayout layoutTeaching;
    @BindView(R.id.layout_more)
    public RelativeLayout layoutMore;
    @BindView(R.id.layout_mine)
    public RelativeLayout layoutMine;
    @BindView(R.id.tv_unread_msg)
    public TextView tvUnreadmsg;

    /**
     * Fragment currently shown in the container. It is null until the first selectHome in
     * initView, and it is compared by reference with the four tab fields to pick which icons to
     * swap.
     */
    private Fragment curFragment;
    private HomeFragment fragmentHome;
    private TeachingFragment fragmentTeaching;
    private MoreFragment fragmentMore;
    private MineFragment fragmentMine;
    /**
     * Time in ms of the last back press that only showed the exit hint. It starts at 0, so the
     * first press after launch always shows the hint.
     */
    private long lastExitTime;
    /**
     * Kept so refreshUserInfo can tell whether the call dialog is still open, close it and retry
     * the more tab.
     */
    private AnchorCallDialog callDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The home tab is built here, before the presenter requests start, so a later showHidden
        // reply finds fragmentHome already set.
        initView();
        initData();
    }


    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new MainBiz();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both requests are asynchronous. Their results come back later through the
        // MainContract.View methods on the main thread.
        presenter.getUserInfo();
        presenter.verifyApp();
    }

    private void initView() {
        selectHome();
        // Enlarges each tab layout's tap area by 100 using the XUI helper, so taps slightly
        // outside the visible item still select it.
        ViewUtils.expendTouchArea(layoutHome, 100);
        ViewUtils.expendTouchArea(layoutTeaching, 100);
        ViewUtils.expendTouchArea(layoutMore, 100);
        ViewUtils.expendTouchArea(layoutMine, 100);

        // The badge is hidden only for a stored user whose vipstate is positive. An anonymous user
        // (null info) or a vipstate of 0 leaves it visible.
        if (UserInfoUtil.getInstance().getUserInfo()!=null && UserInfoUtil.getInstance().getUserInfo().getVipstate()>0){
            tvUnreadmsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra set by gotoMainActivity picks the follow-up. "type_pay" fetches user info from
        // the server again, "type_login" only redraws from the stored info, and a missing or other
        // value does nothing.
        String type = intent.getStringExtra("main_activity_type");
        if (TextUtils.isEmpty(type)) return;
        if (type.equals("type_pay")) {
            presenter.getUserInfo();
        } else if (type.equals("type_login")) {
            refreshUserInfo();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    /**
     * Starts MainActivity with the type extra that onNewIntent reads.
     */
    public static void gotoMainActivity(Context context, String type) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("main_activity_type", type);
        context.startActivity(intent);
    }

    @OnClick(R.id.layout_home)
    public void selectHome() {
        // Each tab fragment is created once and reused, so switchFragment can hide and show it and
        // keep its state.
        if (null == fragmentHome) {
            fragmentHome = new HomeFragment();
        }
        switchIcon(fragmentHome);
        switchFragment(fragmentHome);
    }

    @Override
    public void showVersionUpdate(VersionModel versionModel) {
        // A new dialog is built for every call, using the fields the presenter copied from the
        // verify response.
        new AppUpdateDialog(this, versionModel).show();
    }

    @Override
    public void showHidden() {
        // Called when the app check returns ISOPEND 1. Besides showing the more tab, it asks the
        // home fragment to show its banner if that fragment exists.
        layoutMore.setVisibility(View.VISIBLE);
        if (fragmentHome != null) {
            fragmentHome.showBanner();
        }
    }

    @OnClick(R.id.layout_teaching)
    public void selectTeaching() {
        if (null == fragmentTeaching) {
            fragmentTeaching = new TeachingFragment();
        }
        switchIcon(fragmentTeaching);
        switchFragment(fragmentTeaching);
    }


    @OnClick(R.id.layout_more)
    public void selectMore() {
        // Gate for the more tab. No stored user opens login. A vipstate of exactly 0 opens the
        // call dialog. Any other value, for example 1, switches to the more fragment.
        if (UserInfoUtil.getInstance().getUserInfo() == null) {
            LoginActivity.forwardLogin(this);
        } else {
            if (UserInfoUtil.getInstance().getUserInfo().getVipstate() == 0) {
                // A new dialog is created on each tap and kept in callDialog. While it is still
                // showing, refreshUserInfo dismisses it and runs this method again.
                callDialog = new AnchorCallDialog(this);
                callDialog.show();
            } else {

                if (null == fragmentMore) {
                    fragmentMore = new MoreFragment();
                }
                switchIcon(fragmentMore);
                switchFragment(fragmentMore);
            }
        }

    }

    @OnClick(R.id.layout_mine)
    public void selectMine() {
        if (null == fragmentMine) {
            fragmentMine = new MineFragment();
        }
        switchIcon(fragmentMine);
        switchFragment(fragmentMine);
    }

    /**
     * Resets the old tab's icon and sets the selected icon on the new tab. It must run before
     * switchFragment, because it needs curFragment's old value. On the very first call curFragment
     * is null and fragmentTeaching is still null, so the teaching branch matches and just sets
     * that tab's normal icon.
     */
    private void switchIcon(Fragment newFragment) {
        //如果点击的是当前的tab则return
        if (newFragment == curFragment) return;

        //切换图标
        //还原旧的tab图标
        if (curFragment == fragmentHome) {
            imageHome.setImageResource(R.drawable.icon_home);
        } else if (curFragment == fragmentTeaching) {
            imageTeaching.setImageResource(R.drawable.icon_teaching);
        } else if (curFragment == fragmentMore) {
            imageMore.setImageResource(R.drawable.icon_try_love);

        } else if (curFragment == fragmentMine) {
            imageMine.setImageResource(R.drawable.icon_mine);
        }
        //换上新的tab图标
        if (newFragment == fragmentHome) {
            imageHome.setImageResource(R.drawable.icon_home_selected);
        } else if (newFragment == fragmentTeaching) {
            imageTeaching.setImageResource(R.drawable.icon_teaching_selected);
        } else if (newFragment == fragmentMore) {
            imageMore.setImageResource(R.drawable.icon_try_love_selected);
        } else if (newFragment == fragmentMine) {
            imageMine.setImageResource(R.drawable.icon_mine_selected);
        }
    }

    /**
     * Shows a tab by hiding the current fragment and showing the new one, instead of replacing it,
     * so each tab keeps its views and state. A tap on the already shown tab does nothing.
     */
    private void switchFragment(Fragment newFragment) {
        //如果点击的是当前的tab则return
        if (newFragment == curFragment) return;
        //切换页面，使用hide和show保留每个页面的状态
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (null != curFragment)
            ft.hide(curFragment);//隐藏当前Fragment
        // On its first visit a fragment is added to the container. After that it is only shown
        // again, so the container never holds two copies.
        if (!newFragment.isAdded()) {
            ft.add(R.id.layout_fragment_container, newFragment);
        } else {
            ft.show(newFragment);
        }
        // commit() schedules the transaction rather than running it at once, but curFragment is
        // updated right away so the next tap compares against the new tab.
        ft.commit();
        curFragment = newFragment;
    }


    //****************************更新用户信息********************************

    @Override
    public void refreshUserInfo() {
        // Called by the presenter after a successful getMyInfo and by onNewIntent for
        // "type_login". Each step is guarded because the fragments are created lazily and may not
        // exist yet.
        if (fragmentMine != null) {
            fragmentMine.showUserInfo();
        }
        if (UserInfoUtil.getInstance().getUserInfo()!=null && UserInfoUtil.getInstance().getUserInfo().getVipstate()>0){
            tvUnreadmsg.setVisibility(View.GONE);
        }
        if (fragmentTeaching!=null){
            fragmentTeaching.refreshData();
        }

        // If the user is still looking at the call dialog when new info arrives, the dialog is
        // closed and the more tab gate runs again with the updated vipstate.
        if (callDialog!=null && callDialog.isShowing()){
            callDialog.dismiss();
            if (null == fragmentMore) {
                fragmentMore = new MoreFragment();
            }
            selectMore();
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 1000 ms exit. For example, a press at t and another at t+800 exits,
        // while a second press at t+1500 shows the hint again and restarts the timer.
        if (System.currentTimeMillis() - lastExitTime < 1000) {
            super.onBackPressed();
        } else {
            lastExitTime = System.currentTimeMillis();
            XToast.info(CustomAppliaction.application, "再按一次退出").show();
        }
    }

    @Override
    public void allPermissionsRequest() {
    }
}
