/*
 * A trampoline activity that fires the system's delete intent for its own package and finishes at
 * once, so only the system's uninstall screen stays.
 */
package com.syvetor.yyw.shortcut;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.syvetor.basis.base.activity.BaseActivity;

import codec.Decoder;

/** Asks the system to uninstall this app, then finishes. */
public class UninstallActivity extends BaseActivity {

    public static final String UNINSTALL_ENTER_TYPE = Decoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data URI is a fixed StringDecoder prefix plus this app's package name, so it always
        // names this app.
        startActivity(new Intent(Intent.ACTION_DELETE,
                Uri.parse(Decoder.decode(new byte[]{}, new byte[]{}) + getPackageName())));
        finish();
    }
}
