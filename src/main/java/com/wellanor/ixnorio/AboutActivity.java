/*
 * An About screen that fills two text views from the package manager: the app label and the
 * installed versionName.
 */
package com.wellanor.ixnorio;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import compat.CompatActivity;

/* Shows the app's name and version. */
public class AboutActivity extends CompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
        PackageManager pm = getPackageManager();
        ((TextView) findViewById(R.id.about_name)).setText(getApplicationInfo().loadLabel(pm));
        try {
            ((TextView) findViewById(R.id.about_version)).setText(pm.getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Our own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
