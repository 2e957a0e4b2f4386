/*
 * Checks the first screen against the designer script. It covers the title and the five full-width
 * blue panels stacked 10 pixels apart. It also checks the row controls of panel 3 placed against
 * each other, the free count on the bottom edge ending near 98% of the width, and that no file is
 * saved before any tap.
 */
package b4a.compteur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsTheLayoutAsTheDesignerScriptPlacesIt() throws Exception {
        main app = Start.launch().get();
        int width = app.layout.getWidth(), height = app.layout.getHeight();
        assertEquals("Compteurs", app.getTitle().toString());
        PanelWrapper[] panels = {app._panel1, app._panel2, app._panel3, app._panel4, app._panel5};
        for (int n = 0; n < 5; n++) {
            assertEquals(width, panels[n].getObject().getWidth());
            assertEquals(Color.argb(255, 170, 212, 249), ((ColorDrawable) panels[n].getObject().getBackground()).getColor());
            if (n > 0)
                assertEquals(panels[n - 1].getObject().getBottom() + 10, panels[n].getObject().getTop());
        }
        assertEquals(width, app._moins_cat_3.getObject().getRight());
        // The name field ends where the minus button starts.
        assertEquals(app._moins_cat_3.getLeft(), app._cat_3.getObject().getRight());
        // The counter's left edge equals the plus button's width.
        assertEquals(app._plus_cat_3.getWidth(), app._compteur_3.getLeft());
        assertEquals(height, app._libre.getObject().getBottom());
        // The gauge sits directly under the total.
        assertEquals(app._jauge.getTop(), app._total.getTop() + app._total.getHeight());
        // A tolerance of 1 pixel absorbs the rounding of 0.98 × width.
        assertEquals((int) (0.98 * width), app._libre.getObject().getRight(), 1);
        assertEquals(0, app._raz_g.getLeft());
        assertEquals("0", app._compteur_4.getText());
        assertNull(Start.saved());
    }
}
