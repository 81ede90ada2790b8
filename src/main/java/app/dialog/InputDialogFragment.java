/*
 * Builds a centered dialog with a text field and a submit button that stays above the soft
 * keyboard. onCreateView inflates the layout, checks that the button, the text field and a text
 * view exist, wraps the first two in an AuthTimeoutTask binding and configures the window.
 * onActivityCreated then attaches a GenericClickListener of type 27 to the binding's submitButton,
 * relying on onCreateView having set binding.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.GenericClickListener;

import v7.AuthTimeoutTask;
import app.ui4.AppUtils2;
import views.ViewFinder;

public class InputDialogFragment extends BaseDialogFragment
{
	public AuthTimeoutTask binding;


	public ResultCallback presenter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((Button) binding.submitButton).setOnClickListener(new GenericClickListener(this, 27));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		 // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before any content is
		 // added.
		 getDialog().requestWindowFeature(1);
		View rootView= inflater.inflate(2131493138, container, false);
		// 依次查找必需的控件，缺失时抛出异常
		int missingId = 2131296586;
		Button button = (Button) ViewFinder.findChildViewById(2131296586, rootView);
		if (button != null)
		{
			missingId = 2131296921;
			EditText editText = (EditText) ViewFinder.findChildViewById(2131296921, rootView);
			if (editText != null)
			{
				missingId = 2131298527;
				if ((TextView) ViewFinder.findChildViewById(2131298527, rootView) != null)
				{
					ConstraintLayout root = (ConstraintLayout) rootView;
					// The text view is only checked, not kept; the binding gets the root, the
					// button, the text field and 16.
					binding = new AuthTimeoutTask(root, button, editText, 16);
					Window window = getDialog().getWindow();
					WindowManager.LayoutParams lp = AppUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
					lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
					lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
					lp.gravity = Gravity.CENTER;
					// A value of 0 sets no window animation.
					lp.windowAnimations = 0;
					window.setAttributes(lp);
					// A ColorDrawable made without a color is fully transparent. It replaces the
					// default dialog frame, so only the layout's own background shows.
					ColorDrawable cd = new ColorDrawable();
					window.setBackgroundDrawable(cd);
					// ADJUST_RESIZE shrinks the window when the keyboard opens, which keeps the
					// text field in view.
					window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					return root;
				}
			}
		}
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		InputMethodManager old   = (InputMethodManager) getActivity().getSystemService( Context.INPUT_METHOD_SERVICE);
	}
}
