/*
 * Keeps three untyped slots and a role code, filled either by constructors or by two factories
 * that look views up by id and throw NullPointerException naming the first one not found. As the
 * day wheel's OnItemSelectedListener, an instance built by the three-wheel constructor moves the
 * picker in tertiary to the chosen day and refreshes the hour and minute wheels held in primary
 * and secondary.
 */
package app.binding2;

import android.media.MediaCodec;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.picker.DateTimePicker;
import app.picker.OnItemSelectedListener;
import app.picker.TimeUtils2;
import app.ui2.ListenerHolder;
import app.ui4.AppUtils2;

import com.dtf.face.verify.R;
import com.dx.prilalia.view.pictimeview.WheelView;
import com.hjq.shape.view.ShapeButton;


/**
 * Serves several unrelated roles; {@link #type} tells which one and what the three slots hold.
 */
public final class CodecWrapper implements OnItemSelectedListener {
    /**
     * Role code fixed at construction: 2, 5 and 6 hold views, 8 a frame track, 9 a period curve,
     * 10 SystemIdInfo access, 11 a day wheel, 12 a MediaCodec, 13 a module reader, 14 executors.
     * Calling a method meant for another role fails on the slot casts.
     */
    public final int type;

    public Object primary;

    public Object secondary;

    public Object tertiary;

    /**
     * Leaves all three slots null until they are assigned through the public fields.
     */
    public CodecWrapper(int type) {
        this.type = type;
    }

    /**
     * The layout argument is not kept; the text view and the two views fill the slots in argument
     * order.
     */
    public CodecWrapper(ConstraintLayout constraintLayout, TextView textView, View view, View view2, int type) {
        this.type = type;
        this.primary = textView;
        this.secondary = view;
        this.tertiary = view2;
    }

    public CodecWrapper(Object primary, Object secondary, Object tertiary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Role 2 puts the edit text in primary and the button in secondary, the reverse of the
     * argument order.
     */
    public CodecWrapper(ConstraintLayout constraintLayout, Button button, EditText editText, View view) {
        this.type = 2;
        this.secondary = button;
        this.primary = editText;
        this.tertiary = view;
    }

    /**
     * Role 11 layout for onItemSelected2: hour wheel in primary, minute wheel in secondary, picker
     * in tertiary.
     */
    public CodecWrapper(DateTimePicker dateTimePicker, WheelView wheelView, WheelView wheelView2) {
        this.type = 11;
        this.tertiary = dateTimePicker;
        this.primary = wheelView;
        this.secondary = wheelView2;
    }

    /**
     * Looks up button, back image and title text in that order; rootView must itself be a
     * RelativeLayout or the cast throws ClassCastException.
     */
    public static CodecWrapper bindHeader(View rootView) {
        int id = 2131298184;
        ShapeButton button = (ShapeButton) AppUtils2.findViewByIdRecursive(2131298184, rootView);
        if (button == null) {
            // The message carries the resource name of the lookup that failed, so a broken layout
            // reports which view is missing.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, rootView);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.title_back)));
        }
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131298612, rootView);
        if (textView != null) {
            return new CodecWrapper(button, imageView, textView, 6);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131298612)));
    }

    public static CodecWrapper inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the row is not added to parent here; parent only supplies
        // layout parameters for the inflated root.
        View inflatedView = inflater.inflate(2131493429, parent, false);
        // id is reassigned before each lookup, so the throw below names the first view not found;
        // if the image exists but the center layout does not, id already holds the center id.
        int id = io.rong.imkit.R.id.add;
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(io.rong.imkit.R.id.add, inflatedView);
        if (imageView != null) {
            id = io.rong.imkit.R.id.center;
            RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(io.rong.imkit.R.id.center, inflatedView);
            if (relativeLayout != null) {
                return new CodecWrapper((RelativeLayout) inflatedView, imageView, relativeLayout, 5);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(id)));
    }

    /**
     * Day wheel callback. Index and listener come first; with the time columns shown, the hours and
     * minutes are then rebuilt in that order, since updateMinutes reads the hour as it stands after
     * updateTimeRange.
     */
    @Override
    public void onItemSelected2(int index) {
        DateTimePicker picker = (DateTimePicker) this.tertiary;
        picker.dayIndex = index;
        ListenerHolder callback = picker.listener;
        if (callback != null) {
            // days.get throws IndexOutOfBoundsException if index lies outside the day list.
            callback.onDaySelected((String) picker.days.get(index));
        }
        if (picker.timeMode != -1) {
            // The selected year, month and day strings are parsed back to numbers so the hour
            // range is rebuilt for the newly chosen date.
            picker.updateTimeRange(DateTimePicker.parseNumber(picker.selectedYear()), DateTimePicker.parseNumber(picker.selectedMonth()), DateTimePicker.parseNumber(picker.selectedDay()));
            ((WheelView) this.primary).setItemsAndSelect(picker.selectedHour, picker.hours);
            picker.updateMinutes(TimeUtils2.parseTimeValue(picker.selectedHour));
            ((WheelView) this.secondary).setItemsAndSelect(picker.selectedMinute, picker.minutes);
        }
    }

}
