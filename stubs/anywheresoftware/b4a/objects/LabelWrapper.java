// Stand-in for the runtime library's Label wrapper (see BA.java).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

/**
 * No members here, unlike the library's Label wrapper.
 */
public class LabelWrapper extends TextViewWrapper<TextView> {
}
