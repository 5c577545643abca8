/*
 * Checks that a renaming listener removing itself during dispatch does not stop the listener after
 * it from hearing the same event.
 */
package com.torrerio.data;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;

class DatasetsTest {

    @Test
    void aRenamingListenerMayRemoveItselfWhileTheEventIsDispatched() {
        Datasets datasets = new Datasets();
        List<String> heard = new ArrayList<>();
        datasets.addRenamingListener(new DatasetRenamingListener() {
            @Override
            public void datasetRenaming(DatasetRenamingEvent event) {
                heard.add("first");
                // The removal happens while fireRenaming is still working through the listeners.
                datasets.removeRenamingListener(this);
            }
        });
        datasets.addRenamingListener(event -> heard.add("second"));

        datasets.fireRenaming(new DatasetRenamingEvent(datasets, "Roads", "Streets"));

        // Both listeners heard the event once, in the order they were added.
        assertEquals(List.of("first", "second"), heard);
    }
}
