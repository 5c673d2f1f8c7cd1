/*
 * Lets the user pay for a VIP fee item by Alipay or WeChat, then confirms the payment with the
 * server. The fee item arrives in the launching Intent. The pay button asks the presenter for an
 * order, and the answer comes back on a background thread to payByAli or payByWx. A successful
 * Alipay result, or a WeChat success Intent, posts to payResultHandler. That handler polls
 * getPayResult until handlePayResutl sees a final status or ten seconds pass. orderId links the
 * order step to every poll.
 */
package com.norsanix.lovewiki.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.norneria.devtool.base.IBaseBiz;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.model.VipFeeModel;
import com.norsanix.lovewiki.model.http.PayInfoWxRsp;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.norsanix.lovewiki.util.AliPayResult;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.toast.XToast;

import java.util.Map;

public class VipPayActivity extends BaseActivity<VipPayPresenter> implements VipPayContarct.View {

    @BindView(R.id.pay_vip_title)
    public UITitleBar titleBar;
    @BindView(R.id.tv_pay_title)
    public TextView tvPayTitle;
    @BindView(R.id.tv_fee)
    public TextView tvFee;
    @BindView(R.id.img_pay_by_wechat)
    public ImageView imgPayByWechat;
    @BindView(R.id.img_pay_by_ali)
    public ImageView imgPayByAli;

    /**
     * Holds the selected channel, which starts as Alipay; setPayType draws both icons from it.
     */
    private boolean payForAli = true;

    private VipFeeModel feeModel;
    /**
     * Server order id from the latest order attempt, sent with each status poll; it is null after
     * a failed order.
     */
    private String orderId;

    /**
     * The one running status poll, kept so that a new poll, a final status or onDestroy can cancel
     * it.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        titleBar.setTitle("会员购买详情");
        // The launching Intent must carry a VipFeeModel under "vip_fee"; without it the next line
        // throws.
        feeModel = (VipFeeModel) getIntent().getSerializableExtra("vip_fee");
        tvPayTitle.setText(feeModel.getName());
        // The fee is held in hundredths: 1990 becomes 19.9 and shows as "19.90".
        float fee = (float) feeModel.getChongzhi_fee() / 100;
        tvFee.setText(String.format("%.2f", fee));
        // Enlarges the tap area of each pay icon by 50, so the small images are easier to hit.
        ViewUtils.expendTouchArea(imgPayByWechat,50);
        ViewUtils.expendTouchArea(imgPayByAli,50);
        setPayType();
    }

    @OnClick(R.id.img_pay_by_ali)
    public void selectAliForPay(){
        payForAli = true;
        setPayType();
    }

    @OnClick(R.id.img_pay_by_wechat)
    public void selectWxForPay(){
        payForAli = false;
        setPayType();
    }

    private void setPayType(){
        if (payForAli){
            imgPayByWechat.setImageResource(R.drawable.pay_vip_normal);
            imgPayByAli.setImageResource(R.drawable.pay_vip_selected);
        }else{
            imgPayByWechat.setImageResource(R.drawable.pay_vip_selected);
            imgPayByAli.setImageResource(R.drawable.pay_vip_normal);
        }
    }

    /**
     * The presenter answers later, on an io thread, through payByAli or payByWx.
     */
    @OnClick(R.id.btn_pay)
    public void payForVip(){
        if (payForAli){
            presenter.payVipByAli(feeModel);
        }else{
            presenter.payVipByWx(feeModel);
        }
    }

    /**
     * Called on an io thread, so the blocking payV2 call stays off the main thread while toasts go
     * through runOnUiThread. A null id means the order request failed.
     */
    @Override
    public void payByAli(String id,String info) {
        orderId = id;
        if (id == null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    XToast.error(VipPayActivity.this,"付款失败，请重试").show();
                }
            });
        }else{
            PayTask alipay = new PayTask(this);
            // payV2 waits until the Alipay flow ends and returns its outcome as a map; true asks
            // the SDK to show its loading view.
            Map<String, String> result = alipay.payV2(info, true);

            AliPayResult payResult = new AliPayResult(result);
            String resultStatus = payResult.getResultStatus();
            Log.i("rsp",result.toString());
            // Only status "9000" starts server polling; any other status shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000")) {
                payResultHandler.sendEmptyMessage(0);
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        XToast.error(VipPayActivity.this,"付款失败，请重试").show();
                    }
                });
            }
        }


    }


    /**
     * Receives the WeChat order on an io thread, where null means the order request failed. The
     * order fields are copied into a PayReq and handed to WeChat; for this channel, polling starts
     * from onNewIntent.
     */
    @Override
    public void payByWx(PayInfoWxRsp rsp) {
        if (rsp == null){
            orderId = null;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    XToast.error(VipPayActivity.this,"付款失败，请重试").show();
                }
            });

        }else{
            orderId = rsp.getId();
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = rsp.getAppId();
            request.partnerId = rsp.getPartnerId();
            request.prepayId = rsp.getPrepayId();
            request.packageValue = rsp.getPackageValue();
            request.nonceStr = rsp.getNonceStr();
            request.timeStamp = rsp.getTimeStamp();
            request.sign = rsp.getSign();
            // sendReq answers false when WeChat cannot take the request: the order stays unpaid.
            if (!iwxapi.sendReq(request)) {
                // Reusing the null branch clears orderId and shows the failure toast.
                payByWx(null);
            }
        }
    }


    /**
     * A non-empty "wx_pay_success" extra, on an Intent delivered to this running activity, starts
     * polling for orderId.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String wxPayCallBack = intent.getStringExtra("wx_pay_success");
        if (!TextUtils.isEmpty(wxPayCallBack)){
            payResultHandler.sendEmptyMessage(0);
        }
    }

    // Polls the server for the order's pay status every 2 s, for up to 10 s
    private Handler payResultHandler = new Handler(){
        // The Handler is built on the main thread without a Looper argument, so this runs on the
        // main looper even when payByAli posts from an io thread, which CountDownTimer needs.
        @Override
        public void handleMessage(Message msg) {

            // A poll still running is stopped first, so its timeout toast cannot follow a result.
            if (timer != null) {
                timer.cancel();
            }
            // onTick fires at start and then about every 2 s, so roughly five status queries go
            // out before onFinish at 10 s.
            timer = new CountDownTimer(10000,2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    presenter.getPayResult(orderId);
                }

                @Override
                public void onFinish() {
                    // When time runs out without a final status, this closes the loading dialog
                    // the polls opened.
                    closeLoadingDlg();
                    XToast.error(VipPayActivity.this,"支付超时，请重试").show();
                }
            };

            timer.start();
        }
    };


    /**
     * Status 1 means success and 2 means failure; any other value leaves the timer polling. timer
     * is non-null here because polls only come from its onTick.
     */
    @Override
    public void handlePayResutl(int paystatus) {
        if (paystatus == 1){
            timer.cancel();
            closeLoadingDlg();
            XToast.success(VipPayActivity.this,"支付成功").show();
            MainActivity.gotoMainActivity(VipPayActivity.this,"type_pay");
        }else if (paystatus == 2){
            timer.cancel();
            closeLoadingDlg();
            XToast.error(VipPayActivity.this,"支付失败").show();
        }
    }

    /**
     * The base activity uses this method, getBiz and getLayoutResID to build the presenter, the
     * biz and the layout.
     */
    @Override
    public VipPayPresenter initPresenter() {
        return new VipPayPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new VipPayBiz();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.pay_vip;
    }

    @Override
    protected void onDestroy() {
        // Polling still running would keep querying and toasting for this finished screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
