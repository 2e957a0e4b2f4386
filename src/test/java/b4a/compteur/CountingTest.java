/*
 * Robolectric tests of the counter buttons. Each test launches main through Start and clicks plus
 * and minus buttons on the five category rows. It then checks the counters, total, free count and
 * panel colours, and the pipe-separated line that Start.saved reads back from the compteur file.
 * The last row tapped turns purple and the row highlighted before it goes back to blue. The saved
 * line holds the five category names, then the gauge, then the five counts.
 */
package b4a.compteur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountingTest {
    /**
     * The idle background of a category panel and the highlight of the last row tapped; StartTest
     * checks the same blue on every panel at start.
     */
    static final int BLUE = Color.argb(255, 170, 212, 249), PURPLE = Color.argb(255, 121, 39, 255);

    /**
     * Reads a panel's fill, which assumes the background is a ColorDrawable; any other drawable
     * would throw ClassCastException here.
     */
    static int colour(PanelWrapper panel) {
        return ((ColorDrawable) panel.getObject().getBackground()).getColor();
    }

    @Test
    public void plusAndMinusCountTotalFreeCountAndSave() throws Exception {
        main app = Start.launch().get();
        // Three plus taps and then one minus on row 2 leave it at 2; with row 5 at 1 the total is
        // 3 and the free count is 50 - 3 = 47.
        for (int i = 0; i < 3; i++)
            app._plus_cat_2.getObject().performClick();
        app._plus_cat_5.getObject().performClick();
        assertEquals(PURPLE, colour(app._panel5));
        assertEquals(BLUE, colour(app._panel2));
        app._moins_cat_2.getObject().performClick();
        assertEquals(PURPLE, colour(app._panel2));
        assertEquals(BLUE, colour(app._panel5));
        assertEquals("2", app._compteur_2.getText());
        assertEquals("1", app._compteur_5.getText());
        assertEquals("3", app._total.getText());
        assertEquals("47", app._libre.getText());
        // Default names, gauge 50, then counts 0,2,0,0,1: the file holds the state after the last
        // tap.
        assertEquals("Catégorie 1|Catégorie 2|Catégorie 3|Catégorie 4|Catégorie 5|50|0|2|0|0|1", Start.saved());
    }

    @Test
    public void minusAtZeroChangesNothingAndSavesNothing() throws Exception {
        main app = Start.launch().get();
        app._moins_cat_3.getObject().performClick();
        assertEquals(PURPLE, colour(app._panel3));
        assertEquals("0", app._compteur_3.getText());
        assertEquals("0", app._total.getText());
        // No file exists, because a refused minus does not write and launching alone did not write
        // either.
        assertNull(Start.saved());
    }

    @Test
    public void startRestoresTheSavedFileAndCountingGoesOn() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "compteur");
        // Written before launch, so main starts from these names, a gauge of 40 and counts 1 to 5.
        Files.write(file.toPath(), "Pommes|Poires|Kiwis|Prunes|Figues|40|1|2|3|4|5".getBytes(StandardCharsets.UTF_8));
        main app = Start.launch().get();
        assertEquals("Pommes", app._cat_1.getText());
        assertEquals("Figues", app._cat_5.getText());
        assertEquals("40", app._jauge.getText());
        assertEquals("3", app._compteur_3.getText());
        // 1+2+3+4+5 = 15, and 40 - 15 = 25 free.
        assertEquals("15", app._total.getText());
        assertEquals("25", app._libre.getText());
        app._plus_cat_1.getObject().performClick();
        assertEquals("2", app._compteur_1.getText());
        assertEquals("16", app._total.getText());
        // The restored names and gauge are kept; only the first count moves from 1 to 2.
        assertEquals("Pommes|Poires|Kiwis|Prunes|Figues|40|2|2|3|4|5", Start.saved());
    }
}
