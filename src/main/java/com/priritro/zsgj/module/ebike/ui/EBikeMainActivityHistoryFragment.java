/*
 * Lets the user choose one day plus a start and end time of day, shows the choice in four text
 * fields, and on confirm asks EBikeUtil for the e-bike history over that window. Two calendars
 * hold the window. They always share the date, because the date picker writes both, while each
 * time picker moves only its own calendar. Every change goes through updateET, which refreshes the
 * fields. The fragment registers on bikeHistoryDataSource in onCreate, so a history list delivered
 * there arrives in onCalled, which opens EBikeHistoryActivity with the list.
 */
package com.priritro.zsgj.module.ebike.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.priritro.zsgj.R;
import com.priritro.zsgj.base.component.BaseFragment;
import com.priritro.zsgj.module.ebike.EBikeUtil;
import com.priritro.zsgj.module.ebike.model.EBikeHistory;
import com.priritro.zsgj.module.ebike.model.EbikeUser;
import com.priritro.zsgj.module.other.fragment.DatePickerFragment;
import com.priritro.zsgj.module.other.fragment.TimePickerFragment;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import k.daniel.android.util.ToastUtil;

import support.listener.DataListener;
import support.listener.DataSource;
import support.util.DateFormatUtil;

public class EBikeMainActivityHistoryFragment extends BaseFragment implements DataListener<List<EBikeHistory>> {

    /**
     * Filled by ViewUtils.inject in onCreate, so updateET must not run before that injection.
     */
    @ViewInject(R.id.et_date)
    EditText et_date;
    @ViewInject(R.id.et_phone)
    EditText et_phone;
    @ViewInject(R.id.et_start_time)
    EditText et_start_time;
    @ViewInject(R.id.et_end_time)
    EditText et_end_time;
    /**
     * Both start at the current moment; onCreate then trims them to a default window of today
     * 00:00:00 to 23:59:00.
     */
    Calendar startCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebike_fragment_history);
        ViewUtils.inject(this, getContentView());
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 0);
        // Registers before any request can be sent, so a history answer triggered by the confirm
        // button has a listener to reach.
        EBikeUtil.getInstance().bikeHistoryDataSource.registToDataSource(this);
        updateET();
    }

    /**
     * Rewrites the fields from the user's phone and the two calendars, and warns when the window
     * is inverted.
     */
    private void updateET() {
        EbikeUser user = EBikeUtil.getInstance().getUser();
        if (user != null) {
            String phone = user.getPhone();
            if (phone != null) {
                et_phone.setText(phone);
            }
        }
        // Only warns: the fields are still written and the calendars keep their values, so confirm
        // can still send a start later than the end.
        if (startCalendar.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            ToastUtil.show("开始时间大于结束时间,请重新选择");
        }
        // The date field is read from startCalendar alone, which is enough because the date picker
        // keeps both calendars on the same day.
        et_date.setText(DateFormatUtil.timeToString(startCalendar.getTimeInMillis(), "yyyy-MM-dd"));
        et_start_time.setText(DateFormatUtil.timeToString(startCalendar.getTimeInMillis(), "HH:mm"));
        et_end_time.setText(DateFormatUtil.timeToString(endCalendar.getTimeInMillis(), "HH:mm"));
    }

    @OnClick({R.id.et_date, R.id.et_start_time, R.id.et_end_time, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_date:
                DatePickerFragment.selectDate(getActivity().getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Calendar.set(year, month, day) leaves hour and minute alone, so a window
                        // of 08:30 to 17:00 stays 08:30 to 17:00 on the newly picked day.
                        // DatePicker months are zero-based, as Calendar expects.
                        startCalendar.set(year, monthOfYear, dayOfMonth);
                        endCalendar.set(year, monthOfYear, dayOfMonth);
                        updateET();
                    }
                });
                break;
            case R.id.et_start_time:
                TimePickerFragment.selectTime(getActivity().getSupportFragmentManager(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Only the start calendar moves; the date and the end time stay as they
                        // were.
                        startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        startCalendar.set(Calendar.MINUTE, minute);
                        updateET();
                    }
                });
                break;
            case R.id.et_end_time:
                TimePickerFragment.selectTime(getActivity().getSupportFragmentManager(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        endCalendar.set(Calendar.MINUTE, minute);
                        updateET();
                    }
                });
                break;
            case R.id.tv_confirm:
                // Sends the window as epoch milliseconds; the answer comes back through onCalled,
                // not through a return value.
                EBikeUtil.getInstance().requestHistory(startCalendar.getTimeInMillis(), endCalendar.getTimeInMillis());
                break;
        }
    }

    @Override
    public void onCalled(DataSource dataSource, List<EBikeHistory> bikeLatLngs) {
        // Skips the answer when the fragment is no longer attached to an activity, or when the
        // list is null.
        if (getActivity() != null && bikeLatLngs != null) {
            Intent intent = new Intent(getApplicationContext(), EBikeHistoryActivity.class);
            // putExtra needs a Serializable, so the list must be a serializable implementation at
            // runtime, otherwise this cast throws ClassCastException.
            intent.putExtra("KEY_HISTORY", (Serializable) bikeLatLngs);
            startActivity(intent);
        }
    }
}
