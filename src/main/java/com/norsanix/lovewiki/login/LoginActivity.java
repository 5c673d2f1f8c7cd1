/*
 * Drives a phone-number and SMS-code login screen. The count-down button checks the phone and asks
 * the presenter to send a code, and the presenter hands a cache code back through saveCachecode.
 * The login button sends the phone, that cache code and the typed code to the presenter. A
 * non-null user from loginResult is stored in UserInfoUtil and MainActivity is opened. initView
 * runs after super.onCreate and uses the bound views.
 */
package com.norsanix.lovewiki.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.CustomAppliaction;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.main.MainActivity;
import com.norsanix.lovewiki.model.UserInfoModel;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.norsanix.lovewiki.util.UserInfoUtil;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.toast.XToast;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View{

    @BindView(R.id.layout_login_bar)
    UITitleBar titleBar;
    @BindView(R.id.edit_user_name)
    EditText editPhone;
    @BindView(R.id.edit_password)
    EditText editCode;
    @BindView(R.id.btn_count_down)
    ButtonView btnCountDown;

    /**
     * Counts down on btnCountDown after a code request, starting from 60; it is created in
     * initView and cancelled in onDestroy.
     */
    private CountDownButtonHelper countDownHelper;

    /**
     * Value returned by the code request and sent back with login; it stays null until
     * saveCachecode is called.
     */
    private String cachecode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.login_layout;
    }

    @Override
    protected void onDestroy() {
        // A countdown still running would keep ticking on this screen's button.
        countDownHelper.cancel();
        super.onDestroy();
    }

    private void initView(){
        titleBar.setTitle("登录");
        countDownHelper = new CountDownButtonHelper(btnCountDown, 60);
        // Toggles the soft keyboard as the screen opens so the user can start typing the phone
        // number.
        KeyboardUtils.toggleSoftInput();

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the code field holds exactly four characters the keyboard is hidden; typing
                // a fourth digit closes it, and a fifth does not reopen it.
                if(s!=null && !TextUtils.isEmpty(s.toString())
                        &&s.toString().length()==4){
                    KeyboardUtils.hideSoftInput(editCode);
                }
            }
        });
    }

    /**
     * Starts the count-down and the request only for a phone that passes checkPhone; focus moves
     * to the code field so the code can be typed next.
     */
    @OnClick(R.id.btn_count_down)
    public void getVerCode(){
        String phone = checkPhone();
        if(!TextUtils.isEmpty(phone)){
            editCode.requestFocus();
            countDownHelper.start();
            presenter.requestVeriCode(phone);
        }
    }

    @OnClick(R.id.btn_login)
    public void login(){
        String phone = checkPhone();
        if(TextUtils.isEmpty(phone)){
            return;
        }
        // A blank code is rejected with a toast, but its length is not checked here.
        if(editCode.getText()==null || TextUtils.isEmpty(editCode.getText().toString())){
            XToast.info(CustomAppliaction.application, "请输入验证码").show();
            return;
        }
        String veriCode = editCode.getText().toString();
        // cachecode holds whatever the last saveCachecode call stored.
        presenter.login(phone, cachecode, veriCode);
    }

    /**
     * Returns the phone text, or an empty string after showing a toast, and callers treat empty as
     * failure. For example, a 10-character entry is rejected, while any 11 characters pass because
     * digits are not checked.
     */
    private String checkPhone(){
        if(editPhone.getText()==null){
            XToast.info(CustomAppliaction.application, "请输入手机号码").show();
            return "";
        }
        String phone = editPhone.getText().toString();
        if(TextUtils.isEmpty(phone)||phone.length()!=11){
            XToast.info(CustomAppliaction.application, "请输入正确的手机号码").show();
            return "";
        }
        return phone;
    }

    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new LoginBiz();
    }

    /**
     * Called by the presenter after a successful code request; the value is kept for the next
     * login.
     */
    @Override
    public void saveCachecode(String cachecode) {
        this.cachecode = cachecode;
    }

    @Override
    public void loginResult(UserInfoModel userInfo) {
        // A null user, which the presenter passes on failure, leaves this screen open.
        if(userInfo!=null) {
            UserInfoUtil.getInstance().setUserInfo(userInfo);
            MainActivity.gotoMainActivity(this, "type_login");
        }
    }

    /**
     * Opens this screen from any context by starting it with a plain explicit intent.
     */
    public static void forwardLogin(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
