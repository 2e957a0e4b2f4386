// Stand-in for the runtime library's dialog keeper (see BA.java): the dialogs that are showing.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	/** True while dismiss(true) closes the dialogs of an activity that pauses. */
	public static boolean isDismissing;
	private static final ArrayList<Dialog> showing = new ArrayList<Dialog>();

	public static void show(Dialog dialog) {
		showing.add(dialog);
		dialog.show();
	}

	public static void dismiss(boolean pausing) {
		isDismissing = pausing;
		for (Dialog d : showing)
			d.dismiss();
		showing.clear();
	}
}
