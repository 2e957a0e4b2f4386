/*
 * Robolectric tests of the dialogs and of main's life cycle. resetAll taps RAZ, clicks a button of
 * the newest AlertDialog and drains the main looper, because the answer reaches the app through a
 * raised event. The tests check that only Oui clears every counter and saves. They also check that
 * the about box closes when the activity pauses, and that a recreated or newly launched main keeps
 * the counts while the older instance finishes.
 */
package b4a.compteur;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /** Taps RAZ and answers the dialog with the button given. */
    static AlertDialog resetAll(main app, int button) {
        app._raz_g.getObject().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // Runs anything the answer posted to the main looper, so its effects are in place before
        // the caller asserts.
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void resetAllAsksThenZerosOnOuiOnly() throws Exception {
        main app = Start.launch().get();
        app._plus_cat_1.getObject().performClick();
        app._plus_cat_3.getObject().performClick();
        app._plus_cat_4.getObject().performClick();
        app._plus_cat_4.getObject().performClick();
        // Non comes first: four taps make the total 4, with row 4 at 2, and those counts must
        // survive the refusal.
        AlertDialog dialog = resetAll(app, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("A T T E N T I O N", shadowOf(dialog).getTitle());
        assertEquals("Voulez vous vraiment éffacer tous les compteurs?", shadowOf(dialog).getMessage());
        assertEquals("Oui", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("Non", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        // There is no neutral button because its label is empty, and an empty label adds no
        // button.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
        assertEquals("4", app._total.getText());
        assertEquals("2", app._compteur_4.getText());
        // Oui zeros all five counts; the free count returns to the gauge of 50 and the file is
        // rewritten.
        resetAll(app, DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", app._compteur_4.getText());
        assertEquals("0", app._total.getText());
        assertEquals("50", app._libre.getText());
        assertEquals("Catégorie 1|Catégorie 2|Catégorie 3|Catégorie 4|Catégorie 5|50|0|0|0|0|0", Start.saved());
    }

    @Test
    public void aboutShowsTheAuthorUntilThePause() {
        ActivityController<main> controller = Start.launch();
        controller.get()._about.getObject().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A Propos", shadowOf(dialog).getTitle());
        assertEquals("Paul MARTIN CST\nJuin 2020  version 1.1.2", shadowOf(dialog).getMessage());
        assertTrue(dialog.isShowing());
        // The dialog must not outlive the pause.
        controller.pause();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNewInstanceTakesOverWithTheCountsAndBackFinishesIt() {
        ActivityController<main> controller = Start.launch();
        main first = controller.get();
        first._plus_cat_2.getObject().performClick();
        first._plus_cat_2.getObject().performClick();
        // recreate destroys the first instance and builds a second; the 50 ms idle then lets its
        // layout and posted work run, as Start.launch does.
        controller.recreate();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        main second = controller.get();
        assertNotSame(first, second);
        // The counts carry over the recreation.
        assertEquals("2", second._compteur_2.getText());
        second._plus_cat_2.getObject().performClick();
        assertEquals("3", second._total.getText());
        controller.pause();
        // Launching a third main while the second is paused makes the second finish, and the third
        // still shows the 3 counts of row 2.
        main third = Start.launch().get();
        assertTrue(second.isFinishing());
        assertEquals("3", third._compteur_2.getText());
        // A full down-and-up pair of the back key ends the activity.
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        third.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(third.isFinishing());
    }
}
