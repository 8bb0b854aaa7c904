/*
 * Handles a tap in a language choice dialog. It closes the dialog, maps the chosen code through
 * fromCode, and applies the result with LanguageManager only when it differs from currentLanguage.
 */
package app.ixnorio.ui;

import android.content.DialogInterface;

import app.dispatch.LanguageManager;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final String[] choices;
    public final c0.i_2 currentLanguage;

    public ChoiceDialogListener(String[] choices, c0.i_2 currentLanguage) {
        this.choices = choices;
        this.currentLanguage = currentLanguage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        c0.i_2 selected = c0.i_2.fromCode(choices[which]);
        if (!selected.equals(currentLanguage)) {
            LanguageManager.apply(selected);
        }
    }
}
