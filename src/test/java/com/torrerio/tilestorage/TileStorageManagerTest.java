package com.torrerio.tilestorage;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TileStorageManagerTest {

    /**
     * A manager with no storage info and no opened storage refuses every tile call before it
     * reaches the engine.
     */
    @Test
    void refusesTileCallsBeforeCreateOrOpen() {
        TileStorageManager manager = new TileStorageManager();
        assertThrows(IllegalStateException.class, () -> manager.create(null));
        // open checks its argument before the state, so null gives IllegalArgumentException,
        // unlike create.
        assertThrows(IllegalArgumentException.class, () -> manager.open(null));
        assertThrows(IllegalStateException.class, () -> manager.loadTile(0, 0, 0));
        assertThrows(IllegalStateException.class, () -> manager.saveTile(0, 0, 0, null));
        assertThrows(IllegalStateException.class, () -> manager.getInfo());
        assertThrows(IllegalStateException.class, () -> manager.updateInfo(null));
        assertThrows(IllegalStateException.class, () -> manager.getTileStorageNames(null));
    }
}
