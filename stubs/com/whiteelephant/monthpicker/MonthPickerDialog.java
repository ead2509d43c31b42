// Stand-in for the whiteelephant month picker, com.whiteelephant.monthpicker.MonthPickerDialog (not
// served here): a dialog with a month wheel and a year wheel (between a lowest and a highest year);
// OK hands the picked month (0-based, as Calendar.MONTH) and year to the listener.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import java.text.DateFormatSymbols;
import java.util.Arrays;

public class MonthPickerDialog {
    /** Gets the picked month (0-based) and year. */
    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() { dialog.show(); }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int activatedMonth;
        private int activatedYear;
        private int minYear = 1900;
        private int maxYear = 2100;
        private String title;

        /** year and month (0-based) are the ones shown first. */
        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = year;
            this.activatedMonth = month;
        }

        public Builder setActivatedMonth(int month) {
            activatedMonth = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            activatedYear = year;
            return this;
        }

        public Builder setMinYear(int year) {
            minYear = year;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MonthPickerDialog build() {
            int low = Math.min(minYear, maxYear);
            int high = Math.max(minYear, maxYear);

            NumberPicker months = new NumberPicker(context);
            String[] names = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
            months.setMinValue(0);
            months.setMaxValue(11);
            months.setDisplayedValues(names);
            months.setValue(Math.max(0, Math.min(11, activatedMonth)));

            NumberPicker years = new NumberPicker(context);
            years.setMinValue(low);
            years.setMaxValue(high);
            years.setWrapSelectorWheel(false);
            years.setValue(Math.max(low, Math.min(high, activatedYear)));

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            wheels.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(24, 0, 24, 0);
            wheels.addView(months, lp);
            wheels.addView(years, lp);

            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setView(wheels)
                    .setPositiveButton(android.R.string.ok, (d, which) -> {
                        months.clearFocus();
                        years.clearFocus();
                        if (listener != null) listener.onDateSet(months.getValue(), years.getValue());
                    })
                    .setNegativeButton(android.R.string.cancel, null);
            if (title != null) builder.setTitle(title);
            return new MonthPickerDialog(builder.create());
        }
    }
}
