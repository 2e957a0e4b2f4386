/*
 * Robolectric tests of the three kinds of editable field: the category names and the gauge. type
 * sets the text and fires the done editor action, which the layout wires to the field's
 * enterpressed event. The tests then check the saved line, the free count and what a later launch
 * restores.
 */
package b4a.compteur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import anywheresoftware.b4a.objects.EditTextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditingTest {
    /** Types the text into the field and presses Enter (the keyboard's done action). */
    static void type(EditTextWrapper field, String text) {
        field.getObject().setText(text);
        field.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void renamedCategoriesAreSavedAndComeBack() throws Exception {
        main app = Start.launch().get();
        type(app._cat_1, "Pommes");
        // An empty name is kept as an empty field between pipes and is not replaced by the
        // default.
        type(app._cat_4, "");
        assertEquals("Pommes|Catégorie 2|Catégorie 3||Catégorie 5|50|0|0|0|0|0", Start.saved());
        main again = Start.launch().get();
        assertEquals("Pommes", again._cat_1.getText());
        assertEquals("", again._cat_4.getText());
        assertEquals("Catégorie 5", again._cat_5.getText());
    }

    @Test
    public void theGaugeSetsTheFreeCount() throws Exception {
        main app = Start.launch().get();
        for (int i = 0; i < 12; i++)
            app._plus_cat_3.getObject().performClick();
        type(app._jauge, "40");
        assertEquals("28", app._libre.getText());
        assertTrue(Start.saved().startsWith("Catégorie 1|Catégorie 2|Catégorie 3|Catégorie 4|Catégorie 5|40|"));
        type(app._jauge, "10");
        assertEquals("-2", app._libre.getText());
        assertEquals("10", Start.launch().get()._jauge.getText());
    }

    @Test
    public void anEmptyGaugeBlanksTheFreeCountAndCountsAreStillSaved() throws Exception {
        main app = Start.launch().get();
        // With the gauge empty the free count is blank, yet the plus tap still saves, writing an
        // empty gauge field.
        type(app._jauge, "");
        app._plus_cat_2.getObject().performClick();
        assertEquals("", app._libre.getText());
        assertEquals("Catégorie 1|Catégorie 2|Catégorie 3|Catégorie 4|Catégorie 5||0|1|0|0|0", Start.saved());
        assertEquals("1", Start.launch().get()._compteur_2.getText());
    }
}
