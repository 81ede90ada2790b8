/*
 * Shows one wheel of items in a picker dialog and hands the chosen item back through
 * ItemSelectListener on confirm. The constructor keeps the caller's list and builds a parallel
 * list of display strings. createContentView builds the wheel from those strings. A
 * ListenerAdapter in mode 0 writes the wheel index into selectedIndex, and onConfirm uses that
 * index to fetch the original item.
 */
package app.picker;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dx.prilalia.view.pictimeview.WheelView;
import com.dx.prilalia.util.AppUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class SingleWheelPicker extends BasePickerDialog {
   public ItemSelectListener itemSelectListener;
   public ArrayList items;
   public final String label;
   public int selectedIndex;
   public WheelView wheelView;
   /**
    * One display string per item at the same index, so a wheel index maps straight back into
    * items.
    */
   public final ArrayList displayItems;
   // -99 keeps the wheel's default width
   public final int fixedWidth;

   /**
    * An empty list keeps the picker's own empty list, which makes createContentView throw.
    */
   public SingleWheelPicker(Activity activity, ArrayList items) {
      super(activity);
      this.items = new ArrayList();
      this.displayItems = new ArrayList();
      this.selectedIndex = 0;
      this.label = "";
      this.fixedWidth = -99;
      if (items.size() != 0) {
         this.items = items;
         this.displayItems.clear();

         // Floating-point items are shown with two decimals
         for (Object item : items) {
            // Example: 2.5f shows as "2.50" and the Integer 3 as "3". A null item reaches toString
            // and throws NullPointerException.
            this.displayItems.add(!(item instanceof Float) && !(item instanceof Double) ? item.toString()
                    : new DecimalFormat("0.00").format(item));
         }

         WheelView wheelView = this.wheelView;
         if (wheelView != null) {
            int index = this.selectedIndex;
            wheelView.setItems(this.displayItems);
            wheelView.setSelectedIndex(index);
         }

      }
   }

   /**
    * Requires at least one item. Without a label, the wheel takes the full screen width. With a
    * label, the wheel wraps its content and the label TextView follows it in the row. The
    * selection is applied to the wheel before the listener is attached.
    */
   @Override
   public final LinearLayout createContentView() {
      if (this.items.size() != 0) {
         LinearLayout layout = new LinearLayout(this.activity);
         layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         layout.setOrientation(LinearLayout.HORIZONTAL);
         layout.setGravity(Gravity.CENTER);
         WheelView created = this.createWheelView();
         this.wheelView = created;
         layout.addView(created);
         String label = this.label;
         if (TextUtils.isEmpty(label)) {
            this.wheelView.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
         } else {
            this.wheelView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView labelView = new TextView(this.activity);
            labelView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            labelView.setTextColor(this.highlightColor);
            labelView.setTextSize(this.textSize);
            labelView.setText(label);
            layout.addView(labelView);
         }

         WheelView wheelView = this.wheelView;
         ArrayList displayItems = this.displayItems;
         int index = this.selectedIndex;
         wheelView.setItems(displayItems);
         wheelView.setSelectedIndex(index);
         this.wheelView.setOnItemSelectListener(new ListenerAdapter(this, 0));
         int fixedWidth = this.fixedWidth;
         // A fixedWidth other than -99 is taken as dp, converted to pixels and overrides the width
         // chosen above.
         if (fixedWidth != -99) {
            ViewGroup.LayoutParams params = this.wheelView.getLayoutParams();
            params.width = AppUtils.dpToPx(this.activity, fixedWidth);
            this.wheelView.setLayoutParams(params);
         }

         return layout;
      } else {
         throw new IllegalArgumentException("Items can't be empty");
      }
   }

   /**
    * Delivers the original item rather than its display string, so a Float stays a Float.
    */
   @Override
   public final void onConfirm() {
      ItemSelectListener listener = this.itemSelectListener;
      if (listener != null) {
         int index = this.selectedIndex;
         listener.onItemSelected(this.items.get(index));
      }

   }

   /**
    * Out-of-range indices are ignored. This setter does not touch wheelView, so the wheel picks
    * the index up only when createContentView runs.
    */
   public final void setSelectedIndex(int index) {
      if (index >= 0 && index < this.items.size()) {
         this.selectedIndex = index;
      }

   }
}
