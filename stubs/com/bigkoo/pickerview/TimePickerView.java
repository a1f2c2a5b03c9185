// Stand-in for the bigkoo pickerview TimePickerView (type YEAR_MONTH): two plain single-choice
// AlertDialogs, first the years within the range, then the months of that year within the range,
// each opening on the date given to setDate. Tapping an item (or the submit button, for the
// checked item) goes on; the month choice calls onTimeSelect with the first day of that month and
// the view given to show(View). Cancel just closes.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        YEAR_MONTH
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Called with the index of the item chosen in one step. */
    private interface Step {
        void chosen(int index);
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show(final View v) {
        final Calendar start = builder.startDate != null ? builder.startDate : shifted(-100);
        final Calendar end = builder.endDate != null ? builder.endDate : shifted(100);
        final Calendar current = builder.date != null ? builder.date : Calendar.getInstance();
        final int firstYear = start.get(Calendar.YEAR);
        int lastYear = end.get(Calendar.YEAR);
        String[] years = new String[lastYear - firstYear + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (firstYear + i) + builder.yearLabel;
        }
        int checkedYear = clamp(current.get(Calendar.YEAR) - firstYear, years.length);
        choose(years, checkedYear, new Step() {
            @Override
            public void chosen(int index) {
                showMonths(firstYear + index, start, end, current, v);
            }
        });
    }

    private void showMonths(final int year, Calendar start, Calendar end, Calendar current, final View v) {
        final int firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) : 0;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) : 11;
        String[] months = new String[lastMonth - firstMonth + 1];
        for (int i = 0; i < months.length; i++) {
            months[i] = (firstMonth + i + 1) + builder.monthLabel;
        }
        int checkedMonth = year == current.get(Calendar.YEAR)
                ? clamp(current.get(Calendar.MONTH) - firstMonth, months.length) : 0;
        choose(months, checkedMonth, new Step() {
            @Override
            public void chosen(int index) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, firstMonth + index, 1);
                builder.listener.onTimeSelect(picked.getTime(), v);
            }
        });
    }

    private void choose(String[] items, int checked, final Step step) {
        final AlertDialog dialog = new AlertDialog.Builder(builder.context)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        step.chosen(which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                step.chosen(dialog.getListView().getCheckedItemPosition());
            }
        });
        dialog.show();
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private static Calendar shifted(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, years);
        return c;
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private String yearLabel = "年";
        private String monthLabel = "月";

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Only YEAR_MONTH is offered: the picker asks for a year and a month. */
        public Builder setType(Type type) {
            return this;
        }

        /** Unit labels shown after each value: year, month, day, hours, minutes, seconds. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.yearLabel = year;
            this.monthLabel = month;
            return this;
        }

        /** Look only; the plain dialog keeps its own. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** Look only; the plain dialog keeps its own. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** Look only; the plain dialog keeps its own. */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
