/*
 * Declares the Android service that the app's starter module compiles to; binding to it always
 * returns null.
 */
package b4a.compteur;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's starter service module, which the runtime starts before main's layout: it has no
 * process globals and no subs of its own.
 */
public class starter extends Service {
public static String  _process_globals() throws Exception{
return "";
}
@Override
public IBinder onBind(Intent intent) {
return null;
}
}
