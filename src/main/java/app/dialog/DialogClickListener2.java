/*
 * Close handlers for SimpleDialogFragment. Type 0 only dismisses. Any other type dismisses and
 * then calls onDismiss on the host activity, so that activity must implement InputListener or the
 * cast fails.
 */
package app.dialog;

import android.view.View;

import app.auth.InputListener;

public final class DialogClickListener2 implements View.OnClickListener
{
	public final int type;

	public final SimpleDialogFragment dialog;

	public DialogClickListener2(SimpleDialogFragment simpleDialogFragment, int type)
	{
		this.type = type;
		dialog = simpleDialogFragment;
	}

	@Override
	public void onClick(View v)
	{
		switch (type)
		{
			case 0:
				dialog.dismiss();
				break;
			default:
				SimpleDialogFragment simpleDialogFragment = this.dialog;
				simpleDialogFragment.dismiss();
				((InputListener) simpleDialogFragment.getActivity()).onDismiss();
				break;
		}
	}

}
