/*
 * Robolectric test of CommonDialog on its own. It sets texts and colour strings, calls setFinish
 * and onCreatDialog, shows the dialog, and records each button's confirm flag in clicks. It checks
 * the empty-title and "0" colour defaults, and that an unparseable colour string raises
 * IllegalArgumentException.
 */
package com.talderio.dialog.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import com.talderio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {
    private final List<Boolean> clicks = new ArrayList<>();
    private final CommonDialog dialog = new CommonDialog(Robolectric.buildActivity(Activity.class).setup().get());

    private TextView view(int id) {
        return dialog.findViewById(id);
    }

    private void show() {
        // The listener only records the flag and never dismisses, so the test sees what
        // CommonDialog does by itself.
        dialog.setFinish().onCreatDialog(new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog d, boolean confirm) {
                clicks.add(confirm);
            }
        }).show();
    }

    @Test
    public void showsTextsAndColoursAndReportsButtons() {
        // This is read before any setter runs, so the views must exist from construction; an empty
        // title is expected to keep this layout text.
        CharSequence layoutTitle = view(R.id.title).getText();
        dialog.setTitle("", "#FF0000").setContent("Body", "0").setPositiveButton("Yes", "#00FF00");
        show();
        assertEquals(layoutTitle, view(R.id.title).getText());
        assertEquals("Body", view(R.id.content).getText().toString());
        // The colour "0" keeps the layout's content colour, #555555.
        assertEquals(Color.parseColor("#555555"), view(R.id.content).getCurrentTextColor());
        assertEquals(Color.GREEN, view(R.id.submit).getCurrentTextColor());
        view(R.id.submit).performClick();
        // Submit reports true but leaves the dialog open, because closing on confirm is left to
        // the listener.
        assertTrue(dialog.isShowing());
        view(R.id.cancel).performClick();
        // Cancel reports false and closes the dialog by itself.
        assertFalse(dialog.isShowing());
        assertEquals(List.of(true, false), clicks);
    }

    @Test(expected = IllegalArgumentException.class)
    public void unparseableColourFailsOnFinish() {
        dialog.setTitle("Title", "not a colour").setFinish();
    }
}
