/*
 * Thread whose run fetches the AuthSession singleton and resets it with the session's current
 * operation, this thread's code and message, and null as the last argument, so the reset happens
 * off the caller's thread.
 */
package app.auth.ui;

import keystore.AuthSession;

public final class RequestThread extends Thread
{
	public final int code;
	public final String message;
	public final int mode;
	
	public RequestThread(int code, int mode, String message)
	{
		this.mode = mode;
		this.code = code;
		this.message = message;
	}

	@Override
	public final void run()
	{
		switch(mode)
		{
		case 0:
			AuthSession authSession = AuthSession.getInstance();
			authSession.reset(authSession.operation, code, message, null);
			break;
		case 1:
			AuthSession authSession1 = AuthSession.getInstance();
			authSession1.reset(authSession1.operation, code, message, null);
			break;
		default:
			AuthSession authSession2 = AuthSession.getInstance();
			authSession2.reset(authSession2.operation, code, message, null);
			break;
		}
	}

}
