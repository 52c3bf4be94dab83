/*
 * Drives the three-page help pager in Appdemos_Activity and checks each page's "Step N" title,
 * body text and colour, the labels on the two buttons, and which indicator dot is white. Each test
 * builds a fresh activity with open() and moves between pages with the buttons, a dot tap or the
 * back key. It then reads the current page back through the pager's views. Finish on the last page
 * and Cancel on the first page are both expected to start PathActivity and finish the activity,
 * while the back key on the first page only finishes it.
 */
package com.qs.photorecovery.deletedphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpStepsTest {

    private static Appdemos_Activity open() {
        return Robolectric.buildActivity(Appdemos_Activity.class).setup().get();
    }

    private static String text(Appdemos_Activity steps, int id) {
        // Searches for the id only inside viewPager, not the whole activity.
        return ((TextView) steps.viewPager.findViewById(id)).getText().toString();
    }

    /**
     * page is zero-based, so page 0 expects "Step 1". Of the three indicator children, only the
     * one at index page may come from circle_white; each of the others must come from
     * circle_black.
     */
    private static void assertPage(Appdemos_Activity steps, int page, String prev, String next) {
        assertEquals("Step " + (page + 1), text(steps, R.id.title));
        assertEquals(prev, steps.prevButton.getText().toString());
        assertEquals(next, steps.nextButton.getText().toString());
        for (int i = 0; i < 3; i++) {
            ImageView dot = (ImageView) steps.indicatorLayout.getChildAt(i);
            // getCreatedFromResId reports which drawable resource the dot's image came from, so
            // white and black are told apart without comparing pixels.
            assertEquals(i == page ? R.drawable.circle_white : R.drawable.circle_black,
                    shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void stepsShowEachPageThenFinishOpensScanChoice() {
        Appdemos_Activity steps = open();
        assertEquals("Step 1", text(steps, R.id.title));
        assertEquals(steps.getString(R.string.helptext1), text(steps, R.id.content));
        assertEquals(Color.parseColor("#454545"), ((TextView) steps.viewPager.findViewById(R.id.content)).getCurrentTextColor());
        // Two Next clicks move from page 0 to page 2, the last page, whose content must be
        // helptext3; the third click is then the Finish button.
        steps.nextButton.performClick();
        steps.nextButton.performClick();
        assertEquals(steps.getString(R.string.helptext3), text(steps, R.id.content));
        steps.nextButton.performClick();
        assertEquals(PathActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
        assertTrue(steps.isFinishing());
    }

    @Test
    public void labelsDotsBackAndCancel() {
        Appdemos_Activity steps = open();
        assertEquals(3, steps.indicatorLayout.getChildCount());
        assertPage(steps, 0, "Cancel", "Next");
        steps.nextButton.performClick();
        assertPage(steps, 1, "Back", "Next");
        steps.prevButton.performClick();
        assertPage(steps, 0, "Cancel", "Next");
        // Tapping the third dot jumps from page 0 straight to page 2, skipping page 1, and the
        // last page shows Finish instead of Next.
        steps.indicatorLayout.getChildAt(2).performClick();
        assertPage(steps, 2, "Back", "Finish");
        // On any page after the first, the back key steps back one page instead of leaving.
        steps.onBackPressed();
        assertPage(steps, 1, "Back", "Next");

        // The back key on the first page only leaves; Cancel there opens the scan choice.
        steps = open();
        steps.onBackPressed();
        assertTrue(steps.isFinishing());
        // A null result means the activity finished without starting anything.
        assertNull(shadowOf(steps).getNextStartedActivity());
        steps = open();
        steps.prevButton.performClick();
        assertEquals(PathActivity.class.getName(), shadowOf(steps).getNextStartedActivity().getComponent().getClassName());
        assertTrue(steps.isFinishing());
    }
}
