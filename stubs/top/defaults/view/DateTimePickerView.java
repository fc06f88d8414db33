// Stand-in for DateTimePicker (top.defaults.view), written from this project's callers.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/** Picks a date and time with five wheels: year, month, day, hour, minute; starts at now. */
public class DateTimePickerView extends LinearLayout {

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateTimePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        // The year wheel is fixed at 50 years either side of now, and this view has no way to set
        // a start, end or selected date or to report changes, which the library's
        // DateTimePickerView offers.
        year = addPicker(now.get(Calendar.YEAR) - 50, now.get(Calendar.YEAR) + 50, now.get(Calendar.YEAR));
        month = addPicker(1, 12, now.get(Calendar.MONTH) + 1);
        day = addPicker(1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH));
        hour = addPicker(0, 23, now.get(Calendar.HOUR_OF_DAY));
        minute = addPicker(0, 59, now.get(Calendar.MINUTE));
        NumberPicker.OnValueChangeListener fixDays = (p, oldVal, newVal) -> updateDayRange();
        year.setOnValueChangedListener(fixDays);
        month.setOnValueChangedListener(fixDays);
        NumberPicker.Formatter twoDigits = v -> String.format("%02d", v);
        hour.setFormatter(twoDigits);
        minute.setFormatter(twoDigits);
    }

    private NumberPicker addPicker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setMaxValue(max);
        if (day.getValue() > max) {
            day.setValue(max);
        }
    }
}
