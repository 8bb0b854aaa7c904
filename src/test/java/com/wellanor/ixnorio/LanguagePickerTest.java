/*
 * Covers the app-language dialog opened from the options menu: its three rows, which row is
 * checked on opening, how a pick or a cancel changes the application locales read back from
 * LocaleManager, Portuguese resources under a pt-BR configuration, and the about entry. The
 * helpers inflate the options menu into a fresh MenuBuilder, trigger an item and fetch the dialog
 * that is shown.
 */
package com.wellanor.ixnorio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.content.Intent;
import android.os.LocaleList;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import app.dispatch.AppAlertDialog;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    static MenuBuilder menu(MainActivity a) {
        MenuBuilder m = new MenuBuilder(a);
        a.onCreateOptionsMenu(m);
        return m;
    }

    static AppAlertDialog open(MainActivity a) {
        MenuBuilder m = menu(a);
        // Item 2 opens the language dialog; idling lets it show before it is fetched.
        m.performItemAction(m.getItem(2), 0);
        shadowOf(Looper.getMainLooper()).idle();
        AppAlertDialog d = (AppAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    /**
     * Asserts which row is checked on opening, clicks a row, and expects that click alone to close
     * the dialog.
     */
    static void pick(MainActivity a, int item, int checked) {
        ListView l = open(a).alert.listView;
        assertEquals(checked, l.getCheckedItemPosition());
        l.performItemClick(null, item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static LocaleManager lm(MainActivity a) {
        return a.getSystemService(LocaleManager.class);
    }

    @Test
    public void pickerListsLanguagesAndAppliesTheChoice() throws Exception {
        MainActivity a = Launch.startMain();
        AppAlertDialog d = open(a);
        assertEquals("App language", d.alert.titleView.getText().toString());
        ListView l = d.alert.listView;
        assertEquals(3, l.getCount());
        assertEquals("System default", l.getItemAtPosition(0).toString());
        assertEquals("Português (Brasil)", l.getItemAtPosition(1).toString());
        assertEquals("English", l.getItemAtPosition(2).toString());
        assertEquals(0, l.getCheckedItemPosition());
        l.performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        // Row 1 sets pt-BR as the application locale list; row 0 means system default and leaves
        // the list empty.
        assertEquals(LocaleList.forLanguageTags("pt-BR"), lm(a).getApplicationLocales());
    }

    @Test
    public void nextOpeningChecksTheChoiceAndTheCheckedOneChangesNothing() throws Exception {
        MainActivity a = Launch.startMain();
        pick(a, 0, 0);
        assertTrue(lm(a).getApplicationLocales().isEmpty());
        pick(a, 2, 0);
        assertEquals(LocaleList.forLanguageTags("en"), lm(a).getApplicationLocales());
        // After English was chosen, the next opening checks row 2; after pt-BR it checks row 1,
        // and clicking that row again keeps pt-BR.
        pick(a, 1, 2);
        pick(a, 1, 1);
        assertEquals(LocaleList.forLanguageTags("pt-BR"), lm(a).getApplicationLocales());
        // A locale set outside the dialog and absent from its rows still opens with row 2 checked;
        // picking row 0 then clears it.
        lm(a).setApplicationLocales(LocaleList.forLanguageTags("fr"));
        pick(a, 0, 2);
        assertTrue(lm(a).getApplicationLocales().isEmpty());
    }

    @Test
    public void cancelClosesWithoutChange() throws Exception {
        MainActivity a = Launch.startMain();
        AppAlertDialog d = open(a);
        assertEquals("Cancel", d.alert.buttonNegative.getText().toString());
        // The negative button dismisses without touching the locales, which stay empty.
        d.alert.buttonNegative.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
        assertTrue(lm(a).getApplicationLocales().isEmpty());
    }

    @Test
    @Config(qualifiers = "pt-rBR")
    public void portugueseConfigurationShowsPortugueseStrings() throws Exception {
        MainActivity a = Launch.startMain();
        assertEquals("Sobre", menu(a).getItem(3).getTitle().toString());
        AppAlertDialog d = open(a);
        assertEquals("Idioma do app", d.alert.titleView.getText().toString());
        assertEquals("Padrão do sistema", d.alert.listView.getItemAtPosition(0).toString());
    }

    @Test
    public void aboutShowsNameAndVersion() throws Exception {
        MainActivity a = Launch.startMain();
        MenuBuilder m = menu(a);
        // Item 3 starts AboutActivity, which is then built from the captured intent to read the
        // name and version it shows.
        m.performItemAction(m.getItem(3), 0);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), i.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, i).setup().get();
        assertEquals("Ixnorio", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
