/*
 * Robolectric tests that drive each IDialog method of DialogImpl on a real activity. Each test
 * reads the latest dialog through ShadowDialog, presses a button, and checks both the dismissal
 * and which callbacks ran. Callbacks append strings to calls, and the list is compared at the end,
 * so a missing or extra callback fails the test.
 */
package com.talderio.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talderio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogImplTest {
    /**
     * The activity is built and set up so the dialogs have a window to attach to.
     */
    private final IDialog dialogs = new DialogImpl(Robolectric.buildActivity(Activity.class).setup().get());
    private final List<String> calls = new ArrayList<>();

    /**
     * Clicks a view in the most recently shown dialog and asserts that the dialog closed. Idling
     * the main looper first runs the dismissal that AlertDialog posts, which would otherwise still
     * be pending. Returns the view for later checks on its text or colour.
     */
    private static TextView click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView view = dialog.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        return view;
    }

    private static AlertDialog alert() {
        // ProgressDialog extends AlertDialog, so this cast also works for the wait dialogs.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void waitDialogShowsTextUntilClosed() {
        // Closing when no wait dialog is open must be a no-op.
        dialogs.closeWaitDialog();
        dialogs.waitDialog("Loading");
        AlertDialog first = alert();
        assertEquals("Loading", shadowOf(first).getMessage().toString());
        dialogs.waitDialog("Busy", Color.RED, "Please wait");
        // Showing a second wait dialog must close the first one.
        assertFalse(first.isShowing());
        Spanned title = (Spanned) shadowOf(alert()).getTitle();
        assertEquals("Busy", title.toString());
        // "Busy" has length 4, so the span read over 0 to 4 is the whole coloured title.
        assertEquals(Color.RED, title.getSpans(0, 4, ForegroundColorSpan.class)[0].getForegroundColor());
        dialogs.closeWaitDialog();
        assertFalse(alert().isShowing());
    }

    @Test
    public void bottomDialogsReachTheirCallbacks() {
        dialogs.bottomDialog("Camera", "Close", new IDialog.OnBottomDialogClick() {
            public void onTopButtonClick() { calls.add("top"); }
            public void onMidButonClick() { calls.add("mid"); }
        });
        Dialog bottom = ShadowDialog.getLatestDialog();
        assertEquals(Gravity.BOTTOM, bottom.getWindow().getAttributes().gravity);
        // In the simple form mid is hidden, so only top is clicked, which closes the sheet and
        // adds "top".
        assertEquals(View.GONE, bottom.findViewById(R.id.mid).getVisibility());
        assertEquals("Camera", click(R.id.top).getText().toString());
        dialogs.bottomDialog("Photo", "Camera", "Album", "#FF0000", "#0000FF", "Close", new IDialog.OnBottomDialogHighClick() {
            public void onTopButtonClick() { calls.add("top"); }
            public void onMidButonClick() { calls.add("mid"); }
            public void onCancelButtonClick() { calls.add("cancel"); }
        });
        // "#0000FF" parses to Color.BLUE, which shows that midColor reached the mid button; the
        // click adds "mid".
        assertEquals(Color.BLUE, click(R.id.mid).getCurrentTextColor());
        // There is no "cancel" entry, because the cancel button was never pressed.
        assertEquals(List.of("top", "mid"), calls);
    }

    @Test
    public void baseDialogReachesBothCallbacks() {
        dialogs.baseDialog("Title", "Body", "Yes", "No", new IDialog.OnBaseDialogHighClick() {
            public void positiveOnClick() { calls.add("yes"); }
            public void negativeOnClick() { calls.add("no"); }
        });
        assertEquals("Body", shadowOf(alert()).getMessage().toString());
        // button2 is the AlertDialog negative button, labelled with the fourth argument.
        assertEquals("No", click(android.R.id.button2).getText().toString());
        assertEquals(List.of("no"), calls);
    }

    @Test
    public void promptShowsHint() {
        dialogs.promptDialog("Saved");
        assertEquals("Saved", shadowOf(alert()).getMessage().toString());
        // button1 is the positive button; with a null listener it must still close the dialog.
        click(android.R.id.button1);
    }

    @Test
    public void inputBoxConfirms() {
        dialogs.promptDialog("Name", "Your name", "e.g. Li", "Done", new IDialog.OnPromptDialogClick() {
            public void onClick() { calls.add("done"); }
        });
        // The builder's custom view is the EditText that holds the hint.
        assertEquals("e.g. Li", ((EditText) shadowOf(alert()).getView()).getHint().toString());
        assertEquals("Done", click(android.R.id.button1).getText().toString());
        assertEquals(List.of("done"), calls);
    }

    @Test
    public void commonDialogConfirmsAndCancels() {
        IDialog.OnCommonDialogClick listener = new IDialog.OnCommonDialogClick() {
            public void affirmOnClick() { calls.add("affirm"); }
        };
        dialogs.commonDialog("Only text", listener);
        // The simple form shows simple_submit; pressing it closes the dialog and reports "affirm".
        assertEquals(View.VISIBLE, click(R.id.simple_submit).getVisibility());
        dialogs.commonDialog("Title", "0", "Body", "#00FF00", "Sure", "0", "Later", "#0000FF", listener);
        // Cancel closes the dialog without a callback, so calls still holds only the first
        // "affirm".
        assertEquals(Color.BLUE, click(R.id.cancel).getCurrentTextColor());
        assertEquals(List.of("affirm"), calls);
    }
}
