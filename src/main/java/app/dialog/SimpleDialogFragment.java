/*
 * Builds a full-width dialog anchored to the bottom of the screen with a transparent window
 * background. onCreateView inflates the layout, checks six required views and keeps two of them in
 * a MultiHandler binding. onActivityCreated attaches DialogClickListener2 type 0 to the binding's
 * image view and type 1 to its button. The image view therefore only dismisses, while the button
 * also notifies the host activity.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;

import app.media2.MultiHandler;
import app.ui4.AppUtils2;
import views.ViewFinder;

public class SimpleDialogFragment extends BaseDialogFragment
{
	public MultiHandler binding;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		((ImageView) binding.data).setOnClickListener(new DialogClickListener2(this, 0));
		((Button) binding.data2).setOnClickListener(new DialogClickListener2(this, 1));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The no-title feature must be requested before inflation adds content.
		getDialog().requestWindowFeature( Window.FEATURE_NO_TITLE);
		View rootView = inflater.inflate(2131493058, container, false);
		// 依次查找必需的控件，缺失时抛出异常
		int missingId = 2131296751;
		ImageView closeImage = (ImageView) ViewFinder.findChildViewById(2131296751, rootView);
		if (closeImage != null)
		{
			missingId = 2131296790;
			Button confirmButton = (Button) ViewFinder.findChildViewById(2131296790, rootView);
			if (confirmButton != null)
			{
				missingId = 2131297258;
				if ((ImageView) ViewFinder.findChildViewById(2131297258, rootView) != null)
				{
					missingId = 2131298535;
					if ((TextView) ViewFinder.findChildViewById(2131298535, rootView) != null)
					{
						missingId = 2131298537;
						if ((TextView) ViewFinder.findChildViewById(2131298537, rootView) != null)
						{
							missingId = 2131298539;
							if ((TextView) ViewFinder.findChildViewById(2131298539, rootView) != null)
							{
								ConstraintLayout root = (ConstraintLayout) rootView;
								// Only the close image and the confirm button go to MultiHandler,
								// with 15 as the last argument.
								binding = new MultiHandler(root, closeImage, confirmButton, 15);
								Window window = getDialog().getWindow();
								WindowManager.LayoutParams lp = AppUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
								// The dialog spans the full width.
								lp.width = WindowManager.LayoutParams.MATCH_PARENT;
								lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
								// The window is anchored to the bottom edge, and its height
								// follows the content.
								lp.gravity = Gravity.BOTTOM;
								// A style resource from the app supplies the window's enter and
								// exit animations.
								lp.windowAnimations = 2131952684;
								window.setAttributes(lp);
								// A transparent background means only the layout's own
								// background shows.
								ColorDrawable cd = new ColorDrawable(Color.TRANSPARENT);
								window.setBackgroundDrawable(cd);
								return root;
							}
						}
					}
				}
			}
		}
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
