/*
 * Shared launcher and file reader for the tests, plus a show entry point that prints main's views.
 * launch builds main through Robolectric's setup and then idles the main looper for 50 ms, so
 * callers see the laid-out views. saved reads the compteur file from the app's files folder as
 * UTF-8. show walks main's public fields by reflection and prints each wrapped view's place, size,
 * text and colour.
 */
package b4a.compteur;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app in Robolectric as a phone does and prints what the screen shows. It is the README's
 * start command (run through JUnitCore), not a test that surefire picks up.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** Creates, starts and resumes main, then lets the layout poll and the posted work run. */
    static ActivityController<main> launch() {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        // Idling for a span of time, not just once, also runs posts delayed by up to 50 ms, not
        // only those due now.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return controller;
    }

    /** What the app saved, or null when it saved nothing. */
    static String saved() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "compteur");
        // A missing file gives null, which the tests use to prove that nothing was written.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    @Test
    public void show() throws Exception {
        main activity = launch().get();
        System.out.println("Title: " + activity.getTitle());
        for (Field f : main.class.getFields()) {
            // Only view wrappers are printed; any other public field, including one holding null,
            // is skipped.
            if (!(f.get(activity) instanceof ViewWrapper))
                continue;
            View v = ((ViewWrapper<?>) f.get(activity)).getObject();
            // substring(1) drops the leading underscore of field names such as _panel1.
            String line = String.format("%-12s left %3d top %3d width %3d height %3d", f.getName().substring(1),
                    v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
            if (v instanceof TextView)
                line += "  text \"" + ((TextView) v).getText() + "\"";
            // Only plain colour fills are printed, as an eight-digit ARGB hex value.
            if (v.getBackground() instanceof ColorDrawable)
                line += String.format("  colour #%08X", ((ColorDrawable) v.getBackground()).getColor());
            System.out.println(line);
        }
    }
}
