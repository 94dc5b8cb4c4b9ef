/*
 * Dialog fragment that shows a 24-hour time picker opened on the current hour and minute and
 * passes the chosen time to a listener set by the caller. selectTime creates the fragment, sets
 * the listener and shows it under the tag "selectTime".
 */
package com.priritro.zsgj.module.other.fragment;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment {
    TimePickerDialog.OnTimeSetListener listener;

    public void setListener(TimePickerDialog.OnTimeSetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated with its screen, the picker no longer has the listener that takes the time,
        // so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();
        int hourOfDay = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Create a new TimePickerDialog instance and return it
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), listener, hourOfDay, minute, true);
        timePickerDialog.setTitle("请选择时间");
        return timePickerDialog;
    }
    public static void selectTime(FragmentManager fragmentManager, TimePickerDialog.OnTimeSetListener listener) {
        TimePickerFragment frag = new TimePickerFragment();
        frag.setListener(listener);
        frag.show(fragmentManager, "selectTime");
    }
}
