// Stand-in for the runtime library's activity wrapper (see BA.java): the activity's BALayout, and
// the loading of a layout from the assets.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	private BA ba;

	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		setObject(ba.vg);
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}

	/**
	 * Reads the layout's text file from the assets ("Layout1" reads layout1.txt): a line a view,
	 * "name type parent left top width height text", places and sizes in dip, type Panel, Label,
	 * Button or EditText, parent "activity" or an earlier panel. Each view is added to its parent,
	 * set in the module's field "_name", and wired to the events "name_click" (Button) and
	 * "name_enterpressed" (EditText); then the layout's designer script places them.
	 */
	public void LoadLayout(String layoutFile, final BA ba) throws Exception {
		String name = layoutFile.toLowerCase(BA.cul);
		Context context = ba.context;
		float scale = BALayout.deviceScale;
		HashMap<String, BALayout> parents = new HashMap<String, BALayout>();
		parents.put("activity", getObject());
		LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views = new LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>();
		// This stub reads a text description of the layout, unlike the real runtime library, which
		// loads the binary .bal file that the designer saves.
		BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(name + ".txt"), StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			String[] f = line.split(" ", 8);
			final String viewName = f[0];
			View view;
			if (f[1].equals("Panel")) {
				view = new BALayout(context);
				parents.put(viewName, (BALayout) view);
			} else if (f[1].equals("Button")) {
				view = new Button(context);
				view.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						ba.raiseEvent(v, viewName + "_click");
					}
				});
			} else if (f[1].equals("EditText")) {
				EditText edit = new EditText(context);
				edit.setSingleLine(true);
				edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
				edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
						ba.raiseEvent(v, viewName + "_enterpressed");
						return false;
					}
				});
				view = edit;
			} else {
				view = new TextView(context);
			}
			if (view instanceof TextView)
				((TextView) view).setText(f.length > 7 ? f[7] : "");
			view.setId(++ViewWrapper.lastId);
			parents.get(f[2]).addView(view, new BALayout.LayoutParams((int) (scale * Integer.parseInt(f[3])),
					(int) (scale * Integer.parseInt(f[4])), (int) (scale * Integer.parseInt(f[5])), (int) (scale * Integer.parseInt(f[6]))));
			ViewWrapper<View> vw = new ViewWrapper<View>();
			vw.setObject(view);
			views.put(viewName, new LayoutBuilder.ViewWrapperAndAnchor(vw));
			((AbsObjectWrapper<?>) ba.activity.getClass().getField("_" + viewName).get(ba.activity)).setObject(view);
		}
		in.close();
		String modulePackage = ba.className.substring(0, ba.className.lastIndexOf('.'));
		Class.forName(modulePackage + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getWidth(), getHeight(), scale);
	}
}
