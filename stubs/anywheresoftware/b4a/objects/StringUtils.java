// Stand-in for the runtime library's string utilities (see BA.java).
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height in pixels of the text laid out at the view's width with the view's paint. */
	public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
		return StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), view.getLayoutParams().width)
				.build().getHeight();
	}
}
