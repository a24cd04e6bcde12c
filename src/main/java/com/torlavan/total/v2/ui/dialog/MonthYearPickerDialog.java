package com.torlavan.total.v2.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import com.torlavan.total.v2.R;

import java.util.Calendar;
import java.util.Objects;

/**
 * Asks for a month and a year only. The listener gets the month as 1 to 12 (not 0-based like the
 * framework's date picker) and the year; the day is always 1.
 */
public class MonthYearPickerDialog extends DialogFragment {

    private static final int MIN_YEAR = 2000;
    private static final String[] MONTHS = {"Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos", "Eylül", "Ekim", "Kasım", "Aralık"};

    private android.app.DatePickerDialog.OnDateSetListener listener;

    public void setListener(android.app.DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The pickers start on the current month and year; later years can't be chosen.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_month_year_picker, null);
        final NumberPicker monthPicker = view.findViewById(R.id.picker_month);
        final NumberPicker yearPicker = view.findViewById(R.id.picker_year);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTHS);
        monthPicker.setValue(c.get(Calendar.MONTH) + 1);

        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);

        return new AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setView(view)
                .setPositiveButton("TAMAM", (dialog, which) -> listener.onDateSet(null, yearPicker.getValue(), monthPicker.getValue(), 1))
                .setNegativeButton("VAZGEÇ", (dialog, which) -> dialog.dismiss())
                .create();
    }

}
