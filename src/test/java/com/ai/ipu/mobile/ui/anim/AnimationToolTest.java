/*
 * Checks that the animations AnimationTool builds end where their arguments say. Each one is run
 * to its last frame on a 100 x 50 view, and its matrix is compared with one built directly from
 * the expected numbers. A second test checks that the open animation does not begin before the
 * shut animation has finished.
 */
package com.ai.ipu.mobile.ui.anim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationToolTest {

    /** The transformation at the end of an animation, on a 100 x 50 view. */
    private static Transformation end(Animation anim) {
        // initialize has to come before getTransformation, so that fractional pivots resolve
        // against this 100 x 50 size. setStartTime(0) pins the clock, so the time asked for below
        // is the animation's own elapsed time.
        anim.initialize(100, 50, 100, 50);
        anim.setStartTime(0);
        Transformation t = new Transformation();
        // Asking at the start offset plus the duration puts normalized time at 1, so the
        // transformation holds the final value and not one part way through.
        anim.getTransformation(anim.getStartOffset() + anim.getDuration(), t);
        return t;
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void builtAnimationsEndWhereTheirParametersSay() {
        Animation translate = AnimationTool.createTranslate(10, 20, 30, 40, 300);
        assertEquals(300, translate.getDuration());
        Matrix expected = new Matrix();
        expected.setTranslate(30, 40);
        assertArrayEquals(values(expected), values(end(translate).getMatrix()), 0.001f);
        // The clock is restarted at 0 and sampled at time 0, so the matrix shows the from values
        // (10, 20) rather than the to values (30, 40).
        translate.setStartTime(0);
        Transformation start = new Transformation();
        translate.getTransformation(0, start);
        expected.setTranslate(10, 20);
        assertArrayEquals(values(expected), values(start.getMatrix()), 0.001f);

        // Pivot fractions 0.5 and 0.5 of a 100 x 50 view give the point (50, 25), so the expected
        // end is a 90 degree turn about that point.
        expected.setRotate(90, 50, 25);
        assertArrayEquals(values(expected), values(end(AnimationTool.createRotate(90, 0.5f, 0.5f, 200)).getMatrix()), 0.001f);
        // The scale pivot works the same way: 0.3 of 100 is 30 and 0.5 of 50 is 25.
        expected.setScale(2, 3, 30, 25);
        assertArrayEquals(values(expected), values(end(AnimationTool.createScale(2, 3, 0.3f, 0.5f, 200)).getMatrix()), 0.001f);

        AnimationSet set = AnimationTool.createSet(AnimationTool.createTranslate(0, 0, 30, 40, 200),
                AnimationTool.createAlpha(1, 0, 200));
        assertEquals(2, set.getAnimations().size());
        // One transformation of the set carries both children: the matrix comes from the translate
        // and the alpha comes from the fade, which ends at 0.
        Transformation both = end(set);
        expected.setTranslate(30, 40);
        assertArrayEquals(values(expected), values(both.getMatrix()), 0.001f);
        assertEquals(0, both.getAlpha(), 0.001f);
    }

    @Test
    public void openStartsAfterShutHasEnded() {
        Animation shut = AnimationTool.createShut();
        // Open may start later than shut ends, but not sooner, so the check is >= against shut's
        // offset plus its duration.
        assertTrue(AnimationTool.createOpen().getStartOffset() >= shut.getStartOffset() + shut.getDuration());
    }
}
