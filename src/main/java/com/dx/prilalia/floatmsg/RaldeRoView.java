/*
 * A ConstraintLayout that inflates a fixed child layout in each of its three constructors. It then
 * checks that five required child views exist and throws if any is missing.
 */
package com.dx.prilalia.floatmsg;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui4.AppUtils2;

public class RaldeRoView extends ConstraintLayout {


  public RaldeRoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.inflateLayout(context);
  }


  public RaldeRoView(Activity context) {
    super(context);
    this.inflateLayout(context);
  }

  public RaldeRoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.inflateLayout(context);
  }

  public final void inflateLayout(Context context) {
    // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes a
    // child of this view.
    View view = LayoutInflater.from(context).inflate(2131493208, this, false);
    addView(view);
    // Verify that every required child view exists in the inflated layout
    int id = 2131296469;
    // id always holds the id being checked. Each passing check moves it to the next id, so on
    // failure it names the first missing view.
    if ((ImageView) AppUtils2.findViewByIdRecursive(2131296469, view) != null) {
      id = 2131297583;
      if ((TextView) AppUtils2.findViewByIdRecursive(2131297583, view) != null) {
        id = 2131297637;
        if ((TextView) AppUtils2.findViewByIdRecursive(2131297637, view) != null) {
          id = 2131298130;
          if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298130, view) != null) {
            id = 2131298188;
            if ((Button) AppUtils2.findViewByIdRecursive(2131298188, view) != null) {
              ConstraintLayout layout = (ConstraintLayout) view;
              return;
            }
          }
        }
      }
    }
    // getResourceName turns the failing id into its resource name for the message, and the
    // exception stops construction.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
