/*
 * Shows one line of search-result text with a copy button. The button puts the text after the
 * first colon on the clipboard and confirms with a toast. initView inflates the item layout once,
 * and setContent fills in the text and replaces the button's listener.
 */
package com.norsanix.lovewiki.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norsanix.lovewiki.R;
import com.xuexiang.xui.utils.ViewUtils;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.toast.XToast;

public class SearchResultContentItemView extends LinearLayout {

    private TextView tvContent;
    private RoundButton btnCopy;

    public SearchResultContentItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.search_result_content_item, this, true);

        tvContent = findViewById(R.id.tv_content);
        btnCopy = findViewById(R.id.btn_content_copy);
    }

    public void setContent(final String content) {
        tvContent.setText(content);
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(content)) return;
                String copyString = content;
                // An ASCII colon is tried first, then the full-width one. A colon at index 0, or
                // no colon at all, copies the whole text. For "Name: Alice" the copy is " Alice",
                // with its leading space kept.
                int index = content.indexOf(":");
                if (index > 0) {
                    copyString = content.substring(index + 1);
                } else {
                    index = content.indexOf("：");
                    if (index > 0) {
                        copyString = content.substring(index + 1);
                    }
                }

                ClipboardManager manager = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(copyString);

                XToast.success(getContext(), "复制成功").show();
            }
        });

        // Runs on every setContent call, after the listener has been set.
        ViewUtils.expendTouchArea(btnCopy, 10);
    }
}
