/*
 * Checks topology entry points that fail or answer before any engine work: the licence refusal
 * raised while the processing class initialises, the argument checks of the preprocessors, a
 * stepped listener removing itself while events are dispatched, and the range checks and copy
 * constructor of the processing options. The listener registry is static, so the dispatch test
 * removes what it adds.
 */
package com.torrerio.data.topology;

import com.torrerio.data.DatasetVector;
import com.torrerio.data.SteppedEvent;
import com.torrerio.data.SteppedListener;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TopologyTest {

    @Test
    void processingRefusesWithoutLicence() {
        // Calling clean initialises TopologyProcessing, and the licence failure inside that
        // initialisation surfaces as ExceptionInInitializerError wrapping the
        // IllegalStateException, not as the IllegalStateException itself.
        ExceptionInInitializerError e = assertThrows(ExceptionInInitializerError.class,
                () -> TopologyProcessing.clean(null, new TopologyProcessingOptions()));
        assertInstanceOf(IllegalStateException.class, e.getCause());
        assertEquals("new License error! no license impl to use", e.getCause().getMessage());
    }

    @Test
    void preprocess3DChecksItsArgumentsFirst() {
        DatasetVector[] none = new DatasetVector[0];
        TopologyPreprocessOptions options = new TopologyPreprocessOptions();
        // Each call breaks one argument while the others stay valid: first one int for zero
        // datasets, then null options, then a tolerance of 0.
        assertThrows(IllegalArgumentException.class,
                () -> TopologyValidator3D.preprocess3D(none, new int[1], options, 1));
        assertThrows(IllegalArgumentException.class,
                () -> TopologyValidator3D.preprocess3D(none, new int[0], null, 1));
        assertThrows(IllegalArgumentException.class,
                () -> TopologyValidator3D.preprocess3D(none, new int[0], options, 0));
        // A null dataset is refused before the snap type or the tolerances are used.
        assertThrows(IllegalArgumentException.class,
                () -> TopologyValidator.preprocessVertexSnap(null, VertexSnapType.VERTEX_TO_VERTEX, 1, 1));
    }

    @Test
    void steppedListenerMayRemoveItselfDuringDispatch() {
        int[] calls = new int[1];
        SteppedListener once = new SteppedListener() {
            public void stepped(SteppedEvent e) {
                TopologyValidator.removeSteppedListener(this);
            }
        };
        // Counts its calls; the other listener removing itself during the same dispatch must not
        // make the dispatch skip this one.
        SteppedListener counter = e -> calls[0]++;
        TopologyValidator.addSteppedListener(once);
        TopologyValidator.addSteppedListener(counter);
        try {
            TopologyValidator.fireStepped(new SteppedEvent(this, 50, 0, "t", "m", "validate"));
        } finally {
            // Registered listeners are static state, so removing counter in finally keeps it out
            // of later tests even when fireStepped throws.
            TopologyValidator.removeSteppedListener(counter);
        }
        // Exactly one call: the listener added after the one that removed itself still received
        // the event.
        assertEquals(1, calls[0]);
    }

    @Test
    void processingOptionsRejectNegativeTolerances() {
        TopologyProcessingOptions options = new TopologyProcessingOptions();
        // Negative tolerances raise IllegalStateException, not IllegalArgumentException, while 0
        // is accepted below.
        assertThrows(IllegalStateException.class, () -> options.setOvershootsTolerance(-1));
        assertThrows(IllegalStateException.class, () -> options.setUndershootsTolerance(-1));
        assertThrows(IllegalStateException.class, () -> options.setVertexTolerance(-0.5));
        options.setVertexTolerance(0);
        options.setUndershootsTolerance(2);
        options.setFilterMode(ArcAndVertexFilterMode.ARC);

        TopologyProcessingOptions copy = new TopologyProcessingOptions(options);
        assertEquals(2, copy.getUndershootsTolerance());
        assertSame(ArcAndVertexFilterMode.ARC, copy.getFilterMode());
        // Lines-intersected is never set here, so true is the default carried over by the copy.
        assertTrue(copy.areLinesIntersected());
    }
}
