package app.ixnorio.ui;

import android.content.DialogInterface;

import app.dispatch.LanguageManager;
import locale.Language;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final String[] choices;
    public final Language currentLanguage;

    public ChoiceDialogListener(String[] choices, Language currentLanguage) {
        this.choices = choices;
        this.currentLanguage = currentLanguage;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Language selected = Language.fromCode(choices[which]);
        if (!selected.equals(currentLanguage)) {
            LanguageManager.apply(selected);
        }
    }
}
