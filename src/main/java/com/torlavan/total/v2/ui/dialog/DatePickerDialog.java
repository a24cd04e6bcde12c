package com.torlavan.total.v2.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

public class DatePickerDialog extends DialogFragment implements android.app.DatePickerDialog.OnDateSetListener {

    private EditText editText;
    private boolean isMinDate, isMaxDate;

    public DatePickerDialog setEditText(EditText editText, boolean isMaxDate) {
        this.editText = editText;
        this.isMaxDate = isMaxDate;
        // The field's id outlives the fragment being recreated, e.g. after a rotation; the field
        // itself does not.
        Bundle arguments = new Bundle();
        arguments.putInt("editText", editText.getId());
        setArguments(arguments);
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new android.app.DatePickerDialog(Objects.requireNonNull(getActivity()), this, year, month, day);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Picker months are zero-based, so one is added before formatting; March arrives as 2 and
        // is shown as 3.
        if (editText == null) {
            editText = Objects.requireNonNull(getActivity()).findViewById(Objects.requireNonNull(getArguments()).getInt("editText"));
        }
        populateSetDate(editText, year, (month + 1), day);
    }

    public void populateSetDate(EditText editText, int year, int month, int day) {
        // Day and month below 10 get a leading zero, giving day/month/year; day 5, month 3, year
        // 2020 becomes "05/03/2020".
        editText.setText(String.format(Locale.getDefault(), "%s/%s/%d", (day < 10) ? "0" + day : day, (month < 10) ? "0" + month : month, year));
    }

}
