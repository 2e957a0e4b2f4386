/*
 * Runs a five-category tally screen on Android: each category has an editable name, a count shown
 * in a label, and plus and minus buttons, and a jauge field is shared by all five; a total and a
 * free count are derived from them. The Android lifecycle callbacks create a process-wide BA and a
 * per-activity BA, wait for the first measured layout, then raise activity_create. activity_create
 * loads the layout and restores the last state from one separator-joined file in internal storage.
 * Click and enter handlers update the static _compteurs array and the matching label, then call
 * _majcompteur, which recomputes the total and free count and rewrites the file. A reset button
 * asks for confirmation through two chained resumable subs before zeroing every count, and all
 * text put on screen goes through _settextsize, which searches for a size that fits the view
 * height.
 */
package b4a.compteur;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

/**
 * Acts both as the Android activity and as the target of the B4A events. Most state is static so
 * that it survives when the instance is replaced, and the static event subs reach the views
 * through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on. onCreate and onResume set it and onPause clears it, so
	 * it is null while no instance is in the foreground; subs that dereference it must run only
	 * while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has copied the measured size. onCreate resets it so that polling runs
	 * again for each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed to
	 * that event as firstTime.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that the process-level subs run once per process, even
     * when the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate; the static subs, dialogs and resumable subs use
	 * it, so it outlives each activity instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing; the next onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of subExists for activity_keypress: null until the first key down, then looked
     * up only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public PanelWrapper _panel1 = null;
public ButtonWrapper _plus_cat_1 = null;
public LabelWrapper _compteur_1 = null;
public EditTextWrapper _cat_1 = null;
public ButtonWrapper _moins_cat_1 = null;
public PanelWrapper _panel2 = null;
public ButtonWrapper _plus_cat_2 = null;
public LabelWrapper _compteur_2 = null;
public EditTextWrapper _cat_2 = null;
public ButtonWrapper _moins_cat_2 = null;
public PanelWrapper _panel3 = null;
public ButtonWrapper _plus_cat_3 = null;
public LabelWrapper _compteur_3 = null;
public EditTextWrapper _cat_3 = null;
public ButtonWrapper _moins_cat_3 = null;
public PanelWrapper _panel4 = null;
public ButtonWrapper _plus_cat_4 = null;
public LabelWrapper _compteur_4 = null;
public EditTextWrapper _cat_4 = null;
public ButtonWrapper _moins_cat_4 = null;
public PanelWrapper _panel5 = null;
public ButtonWrapper _plus_cat_5 = null;
public LabelWrapper _compteur_5 = null;
public EditTextWrapper _cat_5 = null;
public ButtonWrapper _moins_cat_5 = null;
public LabelWrapper _total = null;
public EditTextWrapper _jauge = null;
public ButtonWrapper _raz_g = null;
public LabelWrapper _libre = null;
/**
 * Measures text height for _settextsize; _process_globals creates it, so it is null until process
 * globals have run.
 */
public static StringUtils _stu = null;
/**
 * Index 0 holds the total and indexes 1 to 5 hold the count of each category; _globals allocates
 * it with six slots.
 */
public static int[] _compteurs = null;
/**
 * Scratch buffer for the save file: _enregistrement builds it, and _activity_create consumes it
 * field by field while restoring.
 */
public static String _contenufichier = "";
/**
 * Field separator of the save file, set to a pipe in _globals. Names and the jauge text are joined
 * with it as they are, so restoring assumes no field contains it.
 */
public static String _separateur = "";
public ButtonWrapper _about = null;
public LabelWrapper _label7 = null;
public LabelWrapper _label9 = null;
public LabelWrapper _label8 = null;
public b4a.compteur.starter _starter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first creation in the process builds processBA and loads the sub table from
        // this class; later creations reuse it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "b4a.compteur", "b4a.compteur.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // Events stay marked paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the link to the old activity BA; afterFirstLayout installs the link for the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The runnable is also handed to the starter helper. It is posted here, with a 5 ms delay,
        // only when the helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5L);
    }

    // Waits until the layout has a size before creating the activity.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops repeated posts once a pass has completed for this instance.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the check is retried
            // every 5 ms until it has.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured size into the layout params before any views are created.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-activity BA and raises the create and resume events. It runs once per
     * instance, after the first measured layout.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited; only the current one
        // continues.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "b4a.compteur", "b4a.compteur.main");
        // Stored weakly so that the process BA does not hold on to a destroyed activity.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Only in shell mode: a SHELL event precedes the first CREATE, and the activity wrapper is
        // reinitialized afterwards.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "b4a.compteur.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before activity globals and before activity_create.
        // _settextsize uses the StringUtils they create, and activity_create uses the wrappers and
        // the array that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Every later creation in this process gets firstTime false.
        isFirst = false;
        // activity_create can pause this instance, which clears mostCurrent; the resume event is
        // skipped in that case.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 the options menu is rebuilt through reflection; a failure is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * True between onCreate or onResume and the next onPause, because onPause clears mostCurrent.
 */
public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

/**
 * Shows the about dialog without blocking, and nothing waits for its result.
 */
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Paul MARTIN CST\nJuin 2020  version 1.1.2"),BA.ObjectToCharSequence("A Propos"),processBA);
return "";
}
/**
 * Loads Layout1, gives all panels the common color and zeroes the counts. When the save file
 * exists it restores the names, the jauge and the counts, then fits the fixed labels and buttons.
 * _firstTime is not read.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
int _nbcat = 0;
// Loading the layout binds the view fields declared above, so it must come before any access to
// them.
mostCurrent._activity.LoadLayout("Layout1",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Compteurs"));
// All five panels start in the same color; a plus or minus click later gives its own panel a
// different color.
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
{
final int step3 = 1;
final int limit3 = (int) (5);
// Clears indexes 0 through 5 inclusive, so the total slot is cleared as well.
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_compteurs[_i] = (int) (0);
 }
};
// Without a save file the counts stay at zero, the labels keep their layout text and _majcompteur
// is not called.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"compteur")) { 
// The stream is opened and closed at once; ReadString on the next line reads the content.
anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"compteur").close();
_contenufichier = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"compteur");
// The file holds cat_1..cat_5, jauge, then compteur_1..compteur_5; the fields are read back from the end.
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
// Example: for a|b|c|d|e|40|3|0|1|0|2 the last pipe is at index 20, so _nbcat is 21 and compteur_5
// gets 2. The cut below then keeps the first 20 characters, a|b|c|d|e|40|3|0|1|0.
_settextsize(mostCurrent._compteur_5,_contenufichier.substring(_nbcat));
// The count is parsed back from the label text just set; a field that is not a number makes
// parseDouble throw and ends the restore.
_compteurs[(int) (5)] = (int) (Double.parseDouble(mostCurrent._compteur_5.getText()));
// Drops the last field and its separator. With no separator left, lastIndexOf gives -1 and this
// cut throws, so the file must hold all eleven fields.
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize(mostCurrent._compteur_4,_contenufichier.substring(_nbcat));
_compteurs[(int) (4)] = (int) (Double.parseDouble(mostCurrent._compteur_4.getText()));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize(mostCurrent._compteur_3,_contenufichier.substring(_nbcat));
_compteurs[(int) (3)] = (int) (Double.parseDouble(mostCurrent._compteur_3.getText()));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize(mostCurrent._compteur_2,_contenufichier.substring(_nbcat));
_compteurs[(int) (2)] = (int) (Double.parseDouble(mostCurrent._compteur_2.getText()));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize(mostCurrent._compteur_1,_contenufichier.substring(_nbcat));
_compteurs[(int) (1)] = (int) (Double.parseDouble(mostCurrent._compteur_1.getText()));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
// The jauge and name fields are EditTexts; wrapping their TextView in a LabelWrapper lets
// _settextsize set and fit them too.
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._jauge.getObject()),_contenufichier.substring(_nbcat));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_5.getObject()),_contenufichier.substring(_nbcat));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_4.getObject()),_contenufichier.substring(_nbcat));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_3.getObject()),_contenufichier.substring(_nbcat));
_contenufichier = _contenufichier.substring((int) (0),(int) (_nbcat-1));
_nbcat = (int) (_contenufichier.lastIndexOf(_separateur)+1);
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_2.getObject()),_contenufichier.substring(_nbcat));
// What is left before the last separator is the first name, so no further cut is needed.
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_1.getObject()),_contenufichier.substring((int) (0),(int) (_nbcat-1)));
// Recomputes the total and free count from the restored counts and writes the file back.
_majcompteur();
 };
// The fixed labels and buttons are fitted again, each with its own layout text.
_settextsize(mostCurrent._label7,mostCurrent._label7.getText());
_settextsize(mostCurrent._label8,mostCurrent._label8.getText());
_settextsize(mostCurrent._label9,mostCurrent._label9.getText());
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._raz_g.getObject()),mostCurrent._raz_g.getText());
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._about.getObject()),mostCurrent._about.getText());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Fits the edited name to its field and saves the whole state; the counts stay unchanged. The
 * other four enter handlers do the same for their own field.
 */
public static String  _cat_1_enterpressed() throws Exception{
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_1.getObject()),mostCurrent._cat_1.getText());
_enregistrement();
return "";
}
public static String  _cat_2_enterpressed() throws Exception{
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_2.getObject()),mostCurrent._cat_2.getText());
_enregistrement();
return "";
}
public static String  _cat_3_enterpressed() throws Exception{
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_3.getObject()),mostCurrent._cat_3.getText());
_enregistrement();
return "";
}
public static String  _cat_4_enterpressed() throws Exception{
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_4.getObject()),mostCurrent._cat_4.getText());
_enregistrement();
return "";
}
public static String  _cat_5_enterpressed() throws Exception{
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._cat_5.getObject()),mostCurrent._cat_5.getText());
_enregistrement();
return "";
}
/**
 * Starts the confirmation dialog as a resumable sub and returns at once; the answer arrives later
 * as Confirm_Result on _callback.
 */
public static void  _confirm(Object _callback,String _message) throws Exception{
ResumableSub_Confirm rsub = new ResumableSub_Confirm(null,_callback,_message);
rsub.resume(processBA, null);
}
/**
 * State machine for _confirm: state 0 shows the dialog and waits, state 2 receives the button and
 * forwards it, and -1 ends it.
 */
public static class ResumableSub_Confirm extends BA.ResumableSub {
public ResumableSub_Confirm(b4a.compteur.main parent,Object _callback,String _message) {
this.parent = parent;
this._callback = _callback;
this._message = _message;
}
b4a.compteur.main parent;
Object _callback;
String _message;
/**
 * Button code returned by the dialog, compared with DialogResponse.NEGATIVE.
 */
int _iresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Voulez vous vraiment éffacer "+_message),BA.ObjectToCharSequence("A T T E N T I O N"),"Oui","","Non",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,false);
// Registers this sub for msgbox_result and returns; resume is called again with the button code in
// result[0]. Oui is the positive answer and Non the negative one.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 2;
return;
case 2:
this.state = -1;
_iresult = (int)(result[0]);
;
// Passes true only for NEGATIVE, the Non button; any other result, Oui included, passes false. The
// result is posted to the callback, not called directly.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,_callback,"Confirm_Result",_iresult==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE);

if (true) break;

            }
        }
    }
}
public static void  _msgbox_result(int _iresult) throws Exception{
}
/**
 * Rewrites the save file from the current view texts, not from _compteurs, so callers must update
 * the labels first. Example: names a to e, jauge 40 and counts 3, 0, 1, 0, 2 give
 * a|b|c|d|e|40|3|0|1|0|2.
 */
public static String  _enregistrement() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"compteur")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"compteur");
 };
_contenufichier = mostCurrent._cat_1.getText()+_separateur+mostCurrent._cat_2.getText()+_separateur+mostCurrent._cat_3.getText()+_separateur+mostCurrent._cat_4.getText()+_separateur+mostCurrent._cat_5.getText()+_separateur+mostCurrent._jauge.getText();
_contenufichier = _contenufichier+_separateur+mostCurrent._compteur_1.getText()+_separateur+mostCurrent._compteur_2.getText()+_separateur+mostCurrent._compteur_3.getText()+_separateur+mostCurrent._compteur_4.getText()+_separateur+mostCurrent._compteur_5.getText();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"compteur",_contenufichier);
return "";
}
/**
 * Creates fresh wrappers and the six-slot count array for each new activity instance; LoadLayout
 * binds the wrappers to views later. It runs through initializeGlobals, before activity_create.
 */
public static String  _globals() throws Exception{
_compteurs = new int[(int) (6)];
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._plus_cat_1 = new ButtonWrapper();
mostCurrent._compteur_1 = new LabelWrapper();
mostCurrent._cat_1 = new EditTextWrapper();
mostCurrent._moins_cat_1 = new ButtonWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._plus_cat_2 = new ButtonWrapper();
mostCurrent._compteur_2 = new LabelWrapper();
mostCurrent._cat_2 = new EditTextWrapper();
mostCurrent._moins_cat_2 = new ButtonWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._plus_cat_3 = new ButtonWrapper();
mostCurrent._compteur_3 = new LabelWrapper();
mostCurrent._cat_3 = new EditTextWrapper();
mostCurrent._moins_cat_3 = new ButtonWrapper();
mostCurrent._panel4 = new PanelWrapper();
mostCurrent._plus_cat_4 = new ButtonWrapper();
mostCurrent._compteur_4 = new LabelWrapper();
mostCurrent._cat_4 = new EditTextWrapper();
mostCurrent._moins_cat_4 = new ButtonWrapper();
mostCurrent._panel5 = new PanelWrapper();
mostCurrent._plus_cat_5 = new ButtonWrapper();
mostCurrent._compteur_5 = new LabelWrapper();
mostCurrent._cat_5 = new EditTextWrapper();
mostCurrent._moins_cat_5 = new ButtonWrapper();
mostCurrent._total = new LabelWrapper();
mostCurrent._jauge = new EditTextWrapper();
mostCurrent._raz_g = new ButtonWrapper();
mostCurrent._libre = new LabelWrapper();
_contenufichier = "";
// Restoring splits on this value, so it must match the separator that was used when the file was
// written.
_separateur = "|";
mostCurrent._about = new ButtonWrapper();
mostCurrent._label7 = new LabelWrapper();
mostCurrent._label9 = new LabelWrapper();
mostCurrent._label8 = new LabelWrapper();
return "";
}
/**
 * Fits and saves the jauge text, then recomputes the free count, and _majcompteur saves the file a
 * second time.
 */
public static String  _jauge_enterpressed() throws Exception{
_settextsize((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) mostCurrent._jauge.getObject()),mostCurrent._jauge.getText());
_enregistrement();
_majcompteur();
return "";
}
/**
 * Called after every count change: it sums the five counts into index 0, shows the total and the
 * free count, then saves. Example: counts 3, 0, 1, 0, 2 give a total of 6.
 */
public static String  _majcompteur() throws Exception{
_compteurs[(int) (0)] = (int) (_compteurs[(int) (1)]+_compteurs[(int) (2)]+_compteurs[(int) (3)]+_compteurs[(int) (4)]+_compteurs[(int) (5)]);
_settextsize(mostCurrent._total,BA.NumberToString(_compteurs[(int) (0)]));
// The free count is jauge minus total, printed with no decimals and no grouping. Example: jauge
// "40" and total "12" give "28"; a total above the jauge gives a negative value. A jauge text that
// is not a number, or is empty, leaves the free count empty, and the file is still saved.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._jauge.getText())) { 
_settextsize(mostCurrent._libre,anywheresoftware.b4a.keywords.Common.NumberFormat2((double) (Double.parseDouble(mostCurrent._jauge.getText())-Double.parseDouble(mostCurrent._total.getText())),(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
 }else {
_settextsize(mostCurrent._libre,"");
 };
_enregistrement();
return "";
}
/**
 * Highlights panel 1 and lowers its count. At 0 only the colors change, so counts never go below
 * zero and nothing is saved. The other four minus handlers do the same for their own panel.
 */
public static String  _moins_cat_1_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
if (_compteurs[(int) (1)]>0) { 
_compteurs[(int) (1)] = (int) (_compteurs[(int) (1)]-1);
_settextsize(mostCurrent._compteur_1,BA.NumberToString(_compteurs[(int) (1)]));
_majcompteur();
 };
return "";
}
public static String  _moins_cat_2_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
if (_compteurs[(int) (2)]>0) { 
_compteurs[(int) (2)] = (int) (_compteurs[(int) (2)]-1);
_settextsize(mostCurrent._compteur_2,BA.NumberToString(_compteurs[(int) (2)]));
_majcompteur();
 };
return "";
}
public static String  _moins_cat_3_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
if (_compteurs[(int) (3)]>0) { 
_compteurs[(int) (3)] = (int) (_compteurs[(int) (3)]-1);
_settextsize(mostCurrent._compteur_3,BA.NumberToString(_compteurs[(int) (3)]));
_majcompteur();
 };
return "";
}
public static String  _moins_cat_4_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
if (_compteurs[(int) (4)]>0) { 
_compteurs[(int) (4)] = (int) (_compteurs[(int) (4)]-1);
_settextsize(mostCurrent._compteur_4,BA.NumberToString(_compteurs[(int) (4)]));
_majcompteur();
 };
return "";
}
public static String  _moins_cat_5_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
if (_compteurs[(int) (5)]>0) { 
_compteurs[(int) (5)] = (int) (_compteurs[(int) (5)]-1);
_settextsize(mostCurrent._compteur_5,BA.NumberToString(_compteurs[(int) (5)]));
_majcompteur();
 };
return "";
}
/**
 * Highlights panel 1 and raises its count with no upper limit, then refreshes the totals and
 * saves. The other plus handlers do the same for their own panel.
 */
public static String  _plus_cat_1_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
// The label is set from the array so that _enregistrement, which reads label text, saves the new
// value.
_compteurs[(int) (1)] = (int) (_compteurs[(int) (1)]+1);
_settextsize(mostCurrent._compteur_1,BA.NumberToString(_compteurs[(int) (1)]));
_majcompteur();
return "";
}
public static String  _plus_cat_2_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
_compteurs[(int) (2)] = (int) (_compteurs[(int) (2)]+1);
_settextsize(mostCurrent._compteur_2,BA.NumberToString(_compteurs[(int) (2)]));
_majcompteur();
return "";
}
public static String  _plus_cat_3_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
_compteurs[(int) (3)] = (int) (_compteurs[(int) (3)]+1);
_settextsize(mostCurrent._compteur_3,BA.NumberToString(_compteurs[(int) (3)]));
_majcompteur();
return "";
}
public static String  _plus_cat_4_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
_compteurs[(int) (4)] = (int) (_compteurs[(int) (4)]+1);
_settextsize(mostCurrent._compteur_4,BA.NumberToString(_compteurs[(int) (4)]));
_majcompteur();
return "";
}
public static String  _plus_cat_5_click() throws Exception{
mostCurrent._panel1.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel2.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel3.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel4.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (170),(int) (212),(int) (249)));
mostCurrent._panel5.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (121),(int) (39),(int) (255)));
_compteurs[(int) (5)] = (int) (_compteurs[(int) (5)]+1);
_settextsize(mostCurrent._compteur_5,BA.NumberToString(_compteurs[(int) (5)]));
_majcompteur();
return "";
}
/**
 * Runs the process-level global subs of this activity and of the starter once per process; any
 * exception is thrown again as an unchecked one.
 */
public static void initializeProcessGlobals() {
    
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // The flag is set before these calls, so a failure is not retried on the next
		        // creation.
		        main._process_globals();
starter._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Creates the StringUtils that _settextsize uses to measure text.
 */
public static String  _process_globals() throws Exception{
_stu = new StringUtils();
return "";
}
/**
 * Starts the reset flow as a resumable sub and returns at once; the counts change only after the
 * dialog is answered.
 */
public static void  _raz_g_click() throws Exception{
ResumableSub_RAZ_G_Click rsub = new ResumableSub_RAZ_G_Click(null);
rsub.resume(processBA, null);
}
public static void  _confirm_result(boolean _result) throws Exception{
}
/**
 * State machine: state 0 asks for confirmation and waits for confirm_result, state 7 stores the
 * answer, and state 1 branches to 3 (stop) or 6 (reset); -1 ends it.
 */
public static class ResumableSub_RAZ_G_Click extends BA.ResumableSub {
public ResumableSub_RAZ_G_Click(b4a.compteur.main parent) {
this.parent = parent;
}
b4a.compteur.main parent;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The class object is the callback, so Confirm_Result is raised on this module, where the WaitFor
// below waits for it.
_confirm(main.getObject(),"tous les compteurs?");
anywheresoftware.b4a.keywords.Common.WaitFor("confirm_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// True means Non was chosen.
_result = (boolean)(result[0]);
;
if (true) break;

case 1:
this.state = 6;
// A false answer keeps state 6, and the next turn of the loop performs the reset.
if (_result) { 
this.state = 3;
}if (true) break;

case 3:
// Confirm reports true for "Non": the counters are left untouched.
this.state = 6;
return;

case 6:
this.state = -1;
// parent is null here. _compteurs, mostCurrent and the subs are static, so Java resolves these
// accesses statically and never dereferences it.
parent._compteurs[(int) (1)] = (int) (0);
parent._settextsize(parent.mostCurrent._compteur_1,BA.NumberToString(parent._compteurs[(int) (1)]));
parent._compteurs[(int) (2)] = (int) (0);
parent._settextsize(parent.mostCurrent._compteur_2,BA.NumberToString(parent._compteurs[(int) (2)]));
parent._compteurs[(int) (3)] = (int) (0);
parent._settextsize(parent.mostCurrent._compteur_3,BA.NumberToString(parent._compteurs[(int) (3)]));
parent._compteurs[(int) (4)] = (int) (0);
parent._settextsize(parent.mostCurrent._compteur_4,BA.NumberToString(parent._compteurs[(int) (4)]));
parent._compteurs[(int) (5)] = (int) (0);
parent._settextsize(parent.mostCurrent._compteur_5,BA.NumberToString(parent._compteurs[(int) (5)]));
// Recomputes the total, now 0, and the free count, which equals the jauge when it is a number,
// then saves.
parent._majcompteur();
if (true) break;

            }
        }
    }
}
// Sets the text, then adjusts the text size by halving steps so that it fits the label height.
public static String  _settextsize(anywheresoftware.b4a.objects.LabelWrapper _l,String _text) throws Exception{
_l.setText(BA.ObjectToCharSequence(_text));
// The search starts at size 72, and the first step equals the size that is read back, so the first
// change is half of it.
_l.setTextSize((float) (72));
float _step = (float) (_l.getTextSize());
int _neededheight = (int) (_stu.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_text)));
// Each turn halves the step, measures at the current size, then shrinks if the text is taller than
// the label and grows otherwise. The loop exits only when the step is at most 0.5 and the last
// measure, taken before the last change, fitted. Example with a read-back size of 72: step 36, too
// tall gives 36; step 18, fits gives 54.
while (_step>0.5 || _neededheight>_l.getHeight()) {
_step = (float) (_step/(double)2);
_neededheight = (int) (_stu.MeasureMultilineTextHeight((android.widget.TextView)(_l.getObject()),BA.ObjectToCharSequence(_text)));
if (_neededheight>_l.getHeight()) { 
_l.setTextSize(_l.getTextSize()-_step);
 }else {
_l.setTextSize(_l.getTextSize()+_step);
 };
 }
;
return "";
}
 public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
    final int[] grantResults) {
// Each event carries the permission name and a granted flag from the same index of grantResults.
for (int i = 0;i < permissions.length;i++) {
// One event is raised per permission.
Object[] o = new Object[] {permissions[i], (grantResults[i] == PackageManager.PERMISSION_GRANTED)};
processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true,
    o);
}
}
    
    /**
     * Raises the globals event so that _globals recreates the view wrappers and the count array
     * for this instance.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Keeps the new intent as the current one, so later getIntent calls see it, then passes it to
 * hooks.
 */
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
/**
 * Collects items until onCreateOptionsMenu turns them into real menu entries; the list is created
 * on first use.
 */
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new java.util.ArrayList<B4AMenuItem>();
	menuItems.add(item);	
}
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click on each item raises eventName_click, with the name lowercased using BA.cul.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
 }
@Override
 public boolean onOptionsItemSelected(MenuItem item) {
	// The home button raises activity_actionbarhomeclick and is consumed; other items go to
	// default handling, since their own listeners raise their events.
	if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
		return true;
	}
	else
		return super.onOptionsItemSelected(item);
 }
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Returns true in every case so the menu is shown; hooks get to change it first.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event with its title as sender and consumes the click.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public  B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the callback target in the reset flow.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Order: a hook may consume the key first; otherwise activity_keypress decides, if it exists,
	 * and false lets the default handling run.
	 */
	private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 the back key is consumed at once and handled by a posted
            // HandleKeyDelayed.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
		}
        return false;
	}
    private class HandleKeyDelayed implements Runnable {
        public int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * Raises activity_keypress: a null or true result consumes the key, false on back finishes
         * the activity, and false on any other key passes it on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
                        if (res == null || res == true) {
                            return true;
                        }
                        else if (keyCode == KeyEvent.KEYCODE_BACK) {
                            finish();
                            return true;
                        }
                        return false;
        
        }
        
    }
	@Override
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
		if (onKeyDownHandler(keyCode, event))
            return true;
        return super.onKeyDown(keyCode, event);
    }
	/**
	 * Same order as for key down, without the special back handling: a hook, then activity_keyup
	 * when it exists; a null or true result consumes the key.
	 */
	private Boolean onKeyUpHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
        return false;
	}
	@Override
	 public boolean onKeyUp(int keyCode, KeyEvent event)  {
		if (onKeyUpHandler(keyCode, event))
            return true;
        return super.onKeyUp(keyCode, event);
    }
	@Override
	 public void onPause() {
		// Returns early if activity_create never ran or a newer instance is current. Otherwise it
		// dismisses dialogs, raises activity_pause with isFinishing as UserClosed, and clears
		// mostCurrent.
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // An instance that is not finishing is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	 public void onDestroy() {
        // Dropping the reference means a later onCreate finds no previous instance to finish.
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	 public void onResume() {
		super.onResume();
        // mostCurrent is set before the resume message is posted, so the message can check that
        // this instance is still current.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		/**
		 * Raises activity_resume only if the activity it was built for is still current when it
		 * runs, and checks again after logging.
		 */
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Hands the result to the process BA first, then to hooks with only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
}
