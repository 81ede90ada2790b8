/*
 * Runnable that empties a PasswordEditText when it runs; PinInputListener posts it on a Handler
 * with a 400 ms delay after it rejects a PIN.
 */
package app.auth.ui;

import com.valmeza.etas.views.PasswordEditText;

public final class ClearTextTask implements Runnable
{

	public final PasswordEditText editText;
	public final int mode;
	
	public ClearTextTask(PasswordEditText editText, int mode)
	{
		this.mode = mode;
		this.editText = editText;
	}
	
	
	@Override
	public final void run()
	{
		switch(mode)
		{
		case 0:
			editText.setText("");
			break;
		default:
			editText.setText("");
		}
	}


}
