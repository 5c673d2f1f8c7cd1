/*
 * Feedback screen: the user types into a box whose live character count is shown against 200, and
 * tapping commit hands non-empty text to FeedbackPresenter. The presenter reports back through
 * feedbackResult, which shows a toast with the outcome and closes the screen only on success. The
 * presenter comes from initPresenter, the FeedbackBiz that makes the network call comes from
 * getBiz, and the layout comes from getLayoutResID.
 */
package com.norsanix.lovewiki.mine.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norneria.devtool.base.IBaseBiz;
import com.norsanix.lovewiki.R;
import com.norsanix.lovewiki.base.BaseActivity;
import com.norsanix.lovewiki.ui.UITitleBar;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.toast.XToast;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View{

    @BindView(R.id.feedback_title)
    UITitleBar titleBar;
    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.btn_commit)
    ButtonView btnCommit;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because initView uses titleBar and presenter, and this
        // class never assigns either itself.
        initView();
    }

    private void initView() {
        titleBar.setTitle("意见反馈");
        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the UTF-16 chars of the whole text after each edit, so typing "hello"
                // shows "5/200". Only the label changes; the text is left as typed.
                if(s != null && s.toString() != null){
                    int wordCount = s.toString().length();
                    tvWordCount.setText(wordCount + "/200");
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void commitFeedback(){
        // Only empty text is refused; a string of spaces is not empty to TextUtils.isEmpty and is
        // sent.
        if(editFeedback.getText() != null && !TextUtils.isEmpty(editFeedback.getText().toString())){
            presenter.commitFeedBack(editFeedback.getText().toString());
        }else{
            XToast.info(this, "请输入反馈内容").show();
        }
    }

    @Override
    public void feedbackResult(boolean isSuccess) {
        if(isSuccess){
            XToast.success(this, "反馈成功，谢谢您的反馈").show();
            finish();
        }else{
            // On failure the screen stays open with the text intact, so the user can tap commit
            // again.
            XToast.error(this, "反馈失败，请稍后重试").show();
        }
    }


    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public IBaseBiz getBiz() {
        return new FeedbackBiz();
    }


    @Override
    public int getLayoutResID() {
        return R.layout.feedback;
    }
}
