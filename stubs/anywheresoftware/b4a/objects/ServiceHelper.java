// Stand-in for the runtime library's service helper (see BA.java).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/**
		 * Starts the app's starter service. It has no create work of its own to wait for, so the
		 * answer is always true: the activity goes on at once with its layout poll.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean notUsed) {
			// Ignores afterStart, which the library runs once the starter is created.
			activity.startService(new Intent().setComponent(new ComponentName(activity, activity.getPackageName() + ".starter")));
			return true;
		}
	}
}
