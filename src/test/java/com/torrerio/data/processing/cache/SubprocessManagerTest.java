/*
 * Starts one echo process through SubprocessManager. It checks that the process's output line
 * reaches the message listener and that the manager is no longer working after waitForDown.
 */
package com.torrerio.data.processing.cache;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SubprocessManagerTest {

    @Test
    void subprocessOutputReachesTheMessageListener() {
        // The list is synchronized because the listener may run on a thread other than the test's.
        List<String> messages = Collections.synchronizedList(new ArrayList<String>());
        SubprocessManager manager = new SubprocessManager(1);
        manager.getMessage(messages::add);
        assertTrue(manager.start(new ArrayList<String>(Arrays.asList("echo", "tile 0 0 built"))));
        // Waiting first makes sure the output has been delivered before the assertions read it.
        manager.waitForDown();
        assertFalse(manager.isWorking());
        assertEquals(Arrays.asList("tile 0 0 built"), messages);
    }
}
