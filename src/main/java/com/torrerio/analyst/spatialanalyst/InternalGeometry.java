/*
 * Forwards a native handle to Geometry.internalCreateInstance; being abstract with a private
 * constructor, it is never instantiated.
 */
package com.torrerio.analyst.spatialanalyst;

import com.torrerio.data.Geometry;

public abstract class InternalGeometry extends Geometry {

  private InternalGeometry() {

  }

  public final static Geometry createInstance(long handle) {
    return Geometry.internalCreateInstance(handle);
  }

}
