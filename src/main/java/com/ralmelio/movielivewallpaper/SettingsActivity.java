/*
 * Shows the settings screen and wires up its three buttons: two of them open web addresses stored
 * in string resources through an ACTION_VIEW intent, and the third shows a long toast with a
 * string resource, while the overridden lifecycle methods only pass through to the superclass.
 */
package com.ralmelio.movielivewallpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setOnClickListener throws.
        setContentView(R.layout.activity_settings);


        Button btnmorelwp = findViewById(R.id.buttonGetMoreLwp);
        btnmorelwp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMoreLwp();
            }
        });

        Button btndevby = findViewById(R.id.buttonDevBy);
        btndevby.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDevBy();
            }
        });

        Button btnvisitweb = findViewById(R.id.buttonVisitWeb);
        btnvisitweb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getVisitWeb();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getMoreLwp() {
        // The system picks the app that opens the address from the scheme of the URI parsed out of
        // the string resource.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_morelwp_link_store)));
        startActivity(intent);
    }

    private void getDevBy() {
        Toast.makeText(this, getString(R.string.get_dev_by), Toast.LENGTH_LONG).show();
    }

    /**
     * Works like getMoreLwp, but reads the address from a different string resource.
     */
    private void getVisitWeb() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.get_visit_web)));
        startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


}
