/*
 * Dialog fragment that shows a date picker opened on today's date and passes the chosen date to a
 * listener set by the caller. selectDate creates the fragment, sets the listener and shows it
 * under the tag "selectDate". The listener is held only in a field and is not kept in saved state.
 */
package com.priritro.zsgj.module.other.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
    DatePickerDialog.OnDateSetListener listener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated with its screen, the picker no longer has the listener that takes the date,
        // so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed on
        // unchanged. The month that reaches the listener is zero-based too, for example 0 for
        // January.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new DatePickerDialog instance and return it
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), listener, year, month, day);
        datePickerDialog.setTitle("请选择日期");
        return datePickerDialog;
    }

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    public static void selectDate(FragmentManager fragmentManager, DatePickerDialog.OnDateSetListener listener) {
        DatePickerFragment frag = new DatePickerFragment();
        frag.setListener(listener);
        frag.show(fragmentManager, "selectDate");
    }
}
