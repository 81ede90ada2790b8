/*
 * Click handler for AvatarNeedDialog. Type 0 closes the dialog, then starts EditInfoActivity using
 * the dialog's activity as the intent's context. Every other type only closes the dialog.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.prilalia.activity.EditInfoActivity;

public final class EditInfoClickListener implements View.OnClickListener
{
	public final int type;

	public final AvatarNeedDialog dialog;

	public EditInfoClickListener(AvatarNeedDialog avatarNeedDialog, int type)
	{
		this.type = type;
		dialog = avatarNeedDialog;
	}

	@Override
	public void onClick(View v)
	{
		switch (type)
		{
			case 0:
				AvatarNeedDialog avatarNeedDialog = this.dialog;
				avatarNeedDialog.dismiss();
				Intent intent = new Intent(avatarNeedDialog.getActivity(), EditInfoActivity.class);
				avatarNeedDialog.startActivity(intent);
				break;
			default:
				dialog.dismiss();
				break;
		}
	}

}
