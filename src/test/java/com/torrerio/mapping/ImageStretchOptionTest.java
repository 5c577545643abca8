/*
 * Checks that the copy constructor of ImageStretchOption keeps its own stretch type and histograms
 * once the source changes, and that the clip percents accept 0 to 1 and refuse values outside that
 * range.
 */
package com.torrerio.mapping;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ImageStretchOptionTest {

    @Test
    void aCopyOfADetachedOptionDoesNotFollowItsSource() {
        ImageStretchOption source = new ImageStretchOption();
        source.setStretchType(ImageStretchType.GAUSSIAN);
        ArrayList<ArrayList<Integer>> histograms = new ArrayList<>();
        histograms.add(new ArrayList<>(List.of(1, 2, 3)));
        source.setStandardHistograms(histograms);

        ImageStretchOption copy = new ImageStretchOption(source);
        // Changing the source's nested list and stretch type after copying must not reach the
        // copy, so the histograms are copied down to the inner lists, not shared.
        histograms.get(0).add(4);
        source.setStretchType(ImageStretchType.NONE);

        assertSame(ImageStretchType.GAUSSIAN, copy.getStretchType());
        assertEquals(List.of(List.of(1, 2, 3)), copy.getStandardHistograms());
    }

    @Test
    void clipPercentsAreFractionsFrom0To1() {
        ImageStretchOption option = new ImageStretchOption();
        option.setPercentClipStretchMaxPercent(1);
        option.setPercentClipStretchMinPercent(0.02);
        // Values outside 0..1 raise IllegalStateException and leave the earlier value in place, as
        // the assertions below check.
        assertThrows(IllegalStateException.class, () -> option.setPercentClipStretchMaxPercent(2));
        assertThrows(IllegalStateException.class, () -> option.setPercentClipStretchMinPercent(-0.1));
        assertEquals(1, option.getPercentClipStretchMaxPercent());
        assertEquals(0.02, option.getPercentClipStretchMinPercent());
    }
}
