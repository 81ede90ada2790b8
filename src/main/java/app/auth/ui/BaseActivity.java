/*
 * Abstract activity base whose onCreate requests a window without a title bar after the
 * framework's own onCreate.
 */
package app.auth.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public abstract class BaseActivity extends Activity 
{

	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
	}

}
