// Stand-in for the runtime library's EditText wrapper (see BA.java).
package anywheresoftware.b4a.objects;

import android.widget.EditText;

/**
 * No members here, unlike the library's EditText wrapper.
 */
public class EditTextWrapper extends TextViewWrapper<EditText> {
}
