/*
 * Click handler for YoungModeDialog. Type 0 only closes the dialog. Any other type starts
 * YoungShowActivity with the dialog's context and then closes it, starting the activity first
 * while the fragment is still attached.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dx.prilalia.activity.young.YoungShowActivity;

public final class YoungClickListener implements View.OnClickListener
{
	public final int type;

	public final YoungModeDialog dialog;

	public YoungClickListener(YoungModeDialog youngModeDialog, int type)
	{
		this.type = type;
		dialog = youngModeDialog;
	}

	@Override
	public void onClick(View v)
	{
		YoungModeDialog youngModeDialog = dialog;
		switch (type)
		{
			case 0:
				youngModeDialog.dismiss();
				break;
			default:
				Context context = youngModeDialog.getContext();
				Intent intent = new Intent(context, YoungShowActivity.class);
				youngModeDialog.startActivity(intent);
				youngModeDialog.dismiss();
				break;
		}
		return;
	}

}
