/*
 * Callback interface that receives a LayerAddedEvent through its single method, layerAdded.
 */
package com.torrerio.mapping;

public interface LayerAddedListener {
    void layerAdded(LayerAddedEvent e);
}
