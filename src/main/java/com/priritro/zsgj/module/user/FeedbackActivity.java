/*
 * Shows the user's feedback messages together with their replies, and lets the user send new
 * feedback or clear the local history. On creation, a worker task posts the stored reply time to
 * the server, marks replies as read locally and loads all stored feedback. The main-thread step
 * then gives that list to the adapter. Sending goes through DataCenter with a callback that stores
 * the new entry and reloads the list from storage. Clearing asks for confirmation before deleting
 * every stored entry.
 */
package com.priritro.zsgj.module.user;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BackActivity;
import com.priritro.zsgj.base.core.DialogHelper;
import com.priritro.zsgj.base.listener.Callback;
import com.priritro.zsgj.base.net.result.TXResponse;
import com.priritro.zsgj.base.net.url.ContactModule;
import com.priritro.zsgj.base.net.volley.TXBaseRequest;
import com.priritro.zsgj.common.bean.Feedback;
import com.priritro.zsgj.core.model.temp.FeedbackHelper;
import com.priritro.zsgj.service.DataCenter;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.executor.NExecutor;
import support.executor.ThreadTask;
import support.util.UnixTimeUtil;

/**
 * 意见反答界面
 */
public class FeedbackActivity extends BackActivity {

    private FeedbackAdapter adapter;
    private List<Feedback> datas;
    @ViewInject(R.id.lv_feedback)
    ListView listView;
    @ViewInject(R.id.et_feedback)
    EditText feedbackEditText;
    FeedbackHelper feedbackHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ViewUtils.inject(this);
        feedbackHelper = new FeedbackHelper(getApplicationContext());
        adapter = new FeedbackAdapter(getApplicationContext(), new ArrayList<Feedback>());
        listView.setAdapter(adapter);

        // The server request is sent and the local list loaded on the worker thread. The list is
        // handed to the adapter in doInMainThread.
        NExecutor.getInstance().addTask(new ThreadTask() {

            @Override
            public void doInWorkThread() {
                super.doInWorkThread();

                // The request carries the stored reply time under the key time.
                TXBaseRequest request = new TXBaseRequest(ContactModule.SET_READ_FEEDBACK.getUrl());
                DataCenter.getInstance().checkFeedBack();
                request.addData("time",feedbackHelper.getFBTime());
                request.execute();

                // Marking as read and reloading both happen after the request call, so datas holds
                // the stored list by the time doInMainThread runs.
                feedbackHelper.setHasRead();
                datas = feedbackHelper.all();
            }

            @Override
            public void doInMainThread() {
                super.doInMainThread();
                adapter.setMainDatas(datas);

                listView.setAdapter(adapter);
            }
        });


    }

    @OnClick({R.id.btn_send, R.id.tv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                String content = feedbackEditText.getText().toString();
                // Empty input only shows a prompt; nothing is sent or stored.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show("请填写反馈内容");
                }else {
                    final Feedback feedback = new Feedback();
                    // The entry is stamped with UnixTimeUtil's current time before sending. The
                    // input box is cleared right away, before any server response arrives.
                    feedback.setTime(UnixTimeUtil.getTime());
                    feedback.setContent(content);
                    feedbackEditText.setText("");
                    DataCenter.getInstance(getApplicationContext()).feedback(
                        feedback, new Callback<TXResponse>() {
                            @Override
                            public void onCallback(TXResponse obj) {
                                // The entry is saved locally only inside the callback. The list is
                                // then reloaded from storage and scrolled toward its end with
                                // setSelection(getCount()).
                                feedbackHelper.create(feedback);
                                datas = feedbackHelper.all();
                                adapter.setMainDatas(datas);
                                listView.setSelection(adapter.getCount());
                            }
                        });
                }
                break;
            case R.id.tv_clear:
                // Deletion runs only from the dialog's confirm listener. Giving the adapter an
                // empty list keeps it in step with the emptied storage.
                DialogHelper.show("清空反馈","是否清空反馈",null,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        feedbackHelper.deleteAll();
                        datas = new ArrayList<Feedback>();
                        adapter.setMainDatas(datas);
                    }
                });
                break;
        }
    }
}
