/*
 * Shows the account panel: login state, avatar, VIP status, and entries for orders, feedback and
 * policy pages. showUserInfo reads the cached user from UserInfoUtil and switches the widgets
 * between logged-in and logged-out layouts; it runs when the view is created and again after
 * logout. The order and feedback entries send a user with no cached account to the login screen
 * first. The policy entries ask MinePresenter for a server URL by page name. The presenter then
 * calls back showPageDetail with a remote URL, or showPageLocal to fall back to bundled HTML
 * assets.
 */
package com.norsanix.lovewiki.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseFragment;
import com.norsanix.lovewiki.base.WebDetailActivity;
import com.norsanix.lovewiki.login.LoginActivity;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.mine.feedback.FeedbackActivity;
import com.norsanix.lovewiki.mine.order.MyOrderActivity;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.norsanix.lovewiki.vip.VipActivity;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.img_user_icon)
    RadiusImageView imgUser;
    @BindView(R.id.btn_renew)
    RoundButton btnRenew;
    @BindView(R.id.btn_buy_vip)
    RoundButton btnBuy;
    @BindView(R.id.btn_login)
    RoundButton btnLogin;
    @BindView(R.id.tv_after_login)
    TextView tvAfter;
    @BindView(R.id.tv_user_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.layout_logout)
    LinearLayout layoutLogout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // showUserInfo reads the @BindView fields, so it is called only after super.onCreateView
        // has returned the view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        showUserInfo();
        return view;
    }

    /**
     * Buy and renew open the same VIP screen; showUserInfo decides which of the two buttons is
     * visible.
     */
    @OnClick(R.id.btn_buy_vip)
    public void buyVip() {
        VipActivity.forwardVipActivity(getActivity());
    }

    @OnClick(R.id.btn_renew)
    public void renewVip() {
        VipActivity.forwardVipActivity(getActivity());
    }

    @OnClick(R.id.btn_login)
    public void login() {
        LoginActivity.forwardLogin(getActivity());
    }

    /**
     * Public so it can be rerun after the cached user changes, as logout does. It sets every
     * widget's visibility in both branches, so the result depends only on the current cached user.
     */
    public void showUserInfo() {
        UserInfoModel userInfo = UserInfoUtil.getInstance().getUserInfo();
        if (userInfo != null) {
            tvAfter.setVisibility(View.GONE);
            btnLogin.setVisibility(View.GONE);
            layoutLogout.setVisibility(View.VISIBLE);

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.icon_user_default)
                    .error(R.drawable.icon_user_default)
                    .fallback(R.drawable.icon_user_default);
            // A null avatar string is handed to Glide as null, which shows the fallback drawable.
            // A non-null string is parsed as a Uri, and a failed load shows the error drawable.
            Glide.with(this).load(userInfo.getWxheadimg() == null ? null : Uri.parse(userInfo.getWxheadimg()))
                    .apply(options)
                    .into(imgUser);
            // Any non-zero vipstate counts as a member. For example, vipstate 1 shows renew and
            // the end time followed by the expiry suffix, while 0 shows only the buy button.
            if (userInfo.getVipstate() != 0)
            {
                btnRenew.setVisibility(View.VISIBLE);
                btnBuy.setVisibility(View.GONE);
                tvEndTime.setVisibility(View.VISIBLE);
                tvEndTime.setText(userInfo.getVipendtime() + " 到期");
            } else
            {
                btnRenew.setVisibility(View.GONE);
                btnBuy.setVisibility(View.VISIBLE);
            }
            tvNickName.setVisibility(View.VISIBLE);
            String nickName = "";
            // The phone number is shown as the name. A null or empty phone shows the fixed
            // anonymous-user label instead.
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                nickName = userInfo.getPhone();
            }else{
                nickName = "匿名用户";
            }
            tvNickName.setText(nickName);
        } else
        {
            // Logged-out layout: default avatar, login button and prompt shown, and all account
            // and VIP widgets hidden.
            Glide.with(this).load(R.drawable.icon_user_default).into(imgUser);
            tvNickName.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            tvAfter.setVisibility(View.VISIBLE);
            layoutLogout.setVisibility(View.GONE);
            btnRenew.setVisibility(View.GONE);
            btnBuy.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_order)
    public void gotoMyOrder() {
        // Orders require a cached user; without one, the tap opens login instead.
        if (UserInfoUtil.getInstance().getUserInfo() == null) {
            LoginActivity.forwardLogin(getActivity());
        } else {
            startActivity(new Intent(getActivity(), MyOrderActivity.class));
        }

    }

    @OnClick(R.id.layout_privacy)
    public void gotoPrivacy() {
        // Name and title are the same string here. The title also selects the local asset in
        // showPageLocal, so these three strings must match the checks there.
        presenter.getPageUrl("隐私策略","隐私策略");
    }
    @OnClick(R.id.layout_subscribe)
    public void gotoSubcribe() {
        presenter.getPageUrl("订阅说明","订阅说明");
    }

    @OnClick(R.id.layout_explain)
    public void gotoExplain() {
        presenter.getPageUrl("使用条款","使用条款");
    }

    @OnClick(R.id.layout_feedback)
    public void gotoFeedBack() {
        // Same login gate as the order entry.
        if (UserInfoUtil.getInstance().getUserInfo() == null) {
            LoginActivity.forwardLogin(getActivity());
        } else {
            Intent intent = new Intent(getActivity(), FeedbackActivity.class);
            getActivity().startActivity(intent);
        }

    }

    @OnClick(R.id.layout_logout)
    public void logoutPrompt() {
        // Cancel only closes the dialog; confirm runs logout.
        new AlertDialog.Builder(getActivity()).setTitle("确定要退出吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        }).show();
    }

    /**
     * Clears the cached user and asks MainActivity's presenter to reload user info. It then
     * redraws this panel, which now takes the logged-out branch. The cast requires this fragment
     * to be hosted by MainActivity.
     */
    private void logout() {
        UserInfoUtil.getInstance().setUserInfo(null);
        ((MainActivity) getActivity()).presenter.getUserInfo();
        showUserInfo();
    }

    @Override
    public void showPageDetail(String pageUrl, String pageTitle) {
        WebDetailActivity.gotoWebDetail(getActivity(), pageUrl, pageTitle);
    }

    @Override
    public void showPageLocal(String pageTitle) {
        // Maps each of the three known titles to a bundled asset page. Any other title leaves
        // localUrl empty, and nothing opens.
        String localUrl = "";
        if("隐私策略".equals(pageTitle)){
            localUrl = "file:///android_asset/page_privacy.html";
        }else if("订阅说明".equals(pageTitle)){
            localUrl = "file:///android_asset/page_subscribe.html";
        }else if("使用条款".equals(pageTitle)){
            localUrl = "file:///android_asset/page_explain.html";
        }
        if(!TextUtils.isEmpty(localUrl)) {
            WebDetailActivity.gotoWebDetail(getActivity(), localUrl, pageTitle);
        }
    }

    /**
     * Factories the base class uses to obtain this screen's presenter, business object and layout.
     */
    @Override
    public MinePresenter getPresenter() {
        return new MinePresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new MineBiz();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.mine_layout;
    }
}
