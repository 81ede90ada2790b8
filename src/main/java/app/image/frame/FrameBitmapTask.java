/*
 * Runnable that copies a raw ARGB_8888 buffer into a bitmap, flips it vertically, and stores the
 * result as the preview owner's frameBitmap.
 */
package app.image.frame;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import app.holder.PreviewHolder;

import app.sensor.PreviewController;

import java.nio.ByteBuffer;

public final class FrameBitmapTask implements Runnable
{

	public final PreviewHolder target;
	public final int width, height;
	public final ByteBuffer pixels;
	
	public FrameBitmapTask(PreviewHolder target, int width, int height, ByteBuffer pixels)
	{
		this.target = target;
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}
	
	
	@Override
	public final void run()
	{
		PreviewHolder holder = target;
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// The buffer must hold at least width × height × 4 bytes; for 640×480 that is 1,228,800.
		bitmap.copyPixelsFromBuffer(pixels);
		// flip vertically
		Matrix matrix = new Matrix();
		matrix.preScale(1.0F, -1.0F);
		Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		// The unflipped copy is no longer needed once the flipped bitmap exists.
		bitmap.recycle();	
		PreviewController controller = (PreviewController) holder.controller;
		controller.owner.state.frameBitmap = flipped;
	}
}
