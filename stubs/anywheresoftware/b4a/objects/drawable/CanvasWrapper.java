// Stand-in for the runtime library's canvas wrapper (see BA.java): only its bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	/**
	 * No members here, unlike the library's BitmapWrapper.
	 */
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}
