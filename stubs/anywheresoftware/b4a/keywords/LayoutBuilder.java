// Stand-in for the runtime library's designer-script helpers (see BA.java).
package anywheresoftware.b4a.keywords;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	/** The designer's screen, in dip. */
	static final double DESIGN_WIDTH = 320, DESIGN_HEIGHT = 480;
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view's place and size by 1 + rate * (screen diagonal / designer diagonal - 1),
	 * both in dip: a screen larger than the designer's grows the views, by rate of the difference.
	 */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
		double diagonal = Math.hypot(screen.widthPixels, screen.heightPixels) / screen.density;
		double factor = 1 + scaleRate * (diagonal / Math.hypot(DESIGN_WIDTH, DESIGN_HEIGHT) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * factor));
			vw.setTop((int) (vw.getTop() * factor));
			vw.setWidth((int) (vw.getWidth() * factor));
			vw.setHeight((int) (vw.getHeight() * factor));
		}
	}
}
