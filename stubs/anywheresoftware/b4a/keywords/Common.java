// Stand-in for the runtime library's keywords (see BA.java): the ones that main.java calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Common {
	public static final float Density = Resources.getSystem().getDisplayMetrics().density;
	public static final Object Null = null;
	public static final boolean False = false;

	public static class Colors {
		public static int ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}
	}

	/** The values that "msgbox_result" carries: the dialog's button that was clicked. */
	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	/** Files in a folder, read and written as UTF-8 text. */
	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}

		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		public static String ReadString(String dir, String fileName) throws IOException {
			return new String(Files.readAllBytes(new java.io.File(dir, fileName).toPath()), StandardCharsets.UTF_8);
		}

		public static void WriteString(String dir, String fileName, String text) throws IOException {
			Files.write(new java.io.File(dir, fileName).toPath(), text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Whether the text reads as a number. */
	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** The number with at least minimumIntegers digits and between minimumFractions and maximumFractions decimals. */
	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(BA.cul));
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		Msgbox2Async(message, title, "OK", "", "", new CanvasWrapper.BitmapWrapper(), ba, true);
	}

	/**
	 * Shows a dialog on the current activity with the buttons whose text is not empty. A click
	 * raises "msgbox_result" with the DialogResponse of the button.
	 */
	public static void Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative, CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.sharedProcessBA.activityBA.get().activity)
				.setTitle(title).setMessage(message).setCancelable(cancelable);
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ba.raiseEvent(dialog, "msgbox_result", which);
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, click);
		if (icon.getObject() != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), (Bitmap) icon.getObject()));
		Msgbox.show(builder.create());
	}

	/** The next "event" raised on ba resumes sub with its values. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object senderFilter) {
		ba.waitFor(event, sub);
	}

	/** Posts the sub of the module given (a module's class), raised on that module's processBA. */
	public static void CallSubDelayed2(BA ba, Object component, final String sub, final Object argument) {
		try {
			Field field = ((Class<?>) component).getField("processBA");
			final BA target = (BA) field.get(null);
			BA.handler.post(new Runnable() {
				public void run() {
					target.raiseEvent(null, sub, argument);
				}
			});
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
