/*
 * Feedback form that checks the input and sends it to the server. The submit tap rejects empty
 * text with a toast; otherwise it sends the text and closes the screen once the server accepts it.
 * The request runs on the io scheduler with results on the main thread and is bound to the
 * activity lifecycle. A failure shows the error message and keeps the typed text.
 */
package com.ralvalor.travel.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;

import app.network.ApiClient;
import app.framework.network.ApiObserver;

import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.et_feedback)
    public EditText etFeedback;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this, getWindow().getDecorView());
        // update UI
        tvPageTitle.setText(R.string.feedback);
    }

    @OnClick
    public void onSubmitClick(View view) {

        // TextUtils.isEmpty is true only for null or zero length, so text of spaces alone still
        // passes and is sent.
        if (TextUtils.isEmpty(etFeedback.getText())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getCommonService()
                .submitFeedback(etFeedback.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Toast.makeText(FeedbackActivity.this, "反馈成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only after success, so on error it stays open and the
                        // user can submit again.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(FeedbackActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick
    public void onBackClick(View view) {
        finish();
    }

}
