/*
 * Tutorial screen that adds three help steps in onCreate, after the superclass setup, and passes
 * pause and resume through to the IronSource SDK.
 */
package com.qs.photorecovery.deletedphotos;

import android.graphics.Color;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;

import app.tutorial.HelpStep;
import app.tutorial.TutorialActivity;

public class Appdemos_Activity extends TutorialActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Steps are added in the order shown; titles are literal strings, while body text comes
        // from string resources and so can be localized.
        HelpStep step1 = new HelpStep();
        step1.title = "Step 1";
        step1.text = getResources().getString(R.string.helptext1);
        // All three steps use the same dark grey text colour parsed from a hex string.
        step1.textColor = Color.parseColor("#454545");
        addStep(step1);

        HelpStep step2 = new HelpStep();
        step2.title = "Step 2";
        step2.text = getResources().getString(R.string.helptext2);
        step2.textColor = Color.parseColor("#454545");
        addStep(step2);

        HelpStep step3 = new HelpStep();
        step3.title = "Step 3";
        step3.text = getResources().getString(R.string.helptext3);
        step3.textColor = Color.parseColor("#454545");
        addStep(step3);
    }

    /**
     * Page changes need no handling here, so this override is empty.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // IronSource is told about pause after the superclass runs, and onResume mirrors that
        // order.
        IronSource.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        IronSource.onResume(this);

    }
}
