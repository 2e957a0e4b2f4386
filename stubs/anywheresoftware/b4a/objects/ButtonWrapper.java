// Stand-in for the runtime library's Button wrapper (see BA.java).
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
