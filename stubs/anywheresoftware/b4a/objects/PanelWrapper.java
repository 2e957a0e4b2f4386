// Stand-in for the runtime library's panel wrapper (see BA.java): a BALayout that holds views.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
