/*
 * Wraps one native graph-theme item, reached through a long handle, and forwards caption,
 * expression, style, range and memory-value reads and writes to ThemeGraphItemNative. An item is
 * either standalone, made by the public constructors with its own native object, or owned by a
 * ThemeGraph and built around a handle the graph supplies. Each accessor first checks liveness
 * according to that mode: a standalone item needs a non-zero handle of its own, while an owned
 * item needs its graph to still list this exact instance and to have a non-zero handle. Style and
 * range wrappers are created lazily and cached, and clearHandle and refreshItemAndStyle keep them
 * in step with the item's handle.
 */
package com.torrerio.mapping;

import com.torrerio.data.GeoStyle;

public class ThemeGraphItem extends InternalHandleDisposable {
	/**
	 * Cached wrapper built on the first getUniformStyle call; clearHandle drops it and
	 * refreshItemAndStyle repoints it.
	 */
	private GeoStyle uniformStyle = null;
	/**
	 * Cached wrapper built on the first getRangeSetting call; setRangeSetting either refreshes it
	 * or drops it.
	 */
	private ThemeRange rangeSetting = null;
	/**
	 * Stays null for standalone items, so it is only dereferenced when ownedByGraph is true.
	 */
	private ThemeGraph graph = null;

	/**
	 * Selects which liveness checks every accessor runs: the graph's item list and handle when
	 * true, this item's own handle when false.
	 */
	private boolean ownedByGraph = false;

	public ThemeGraphItem() {
		// The second argument true marks the new native object as disposable by this wrapper;
		// reset runs after setHandle so it sees the fresh handle.
		setHandle(ThemeGraphItemNative.jni_New(), true);
		reset();
		ownedByGraph = false;
	}

	public ThemeGraphItem(ThemeGraphItem graphItem) {
		if (graphItem == null) {
			String message = InternalResource.loadString("themeGraphItem", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (graphItem.ownedByGraph && InternalHandle.getHandle(graphItem.graph) == 0) {
			String message = InternalResource.loadString("themeGraphItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (!graphItem.ownedByGraph && graphItem.getHandle() == 0) {
			String message = InternalResource.loadString("themeGraphItem", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (graphItem.ownedByGraph && graphItem.graph.getGraphItemsList().indexOf(graphItem) == -1) {
			String message = InternalResource.loadString("themeGraphItem", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		} else {
			// The copy is a new native object marked disposable, so the result is standalone even
			// when the source belongs to a graph.
			long item = ThemeGraphItemNative.jni_Clone(graphItem.getHandle());
			// Referencing the source after the native clone keeps it reachable until that call has
			// returned.
			InternalHandleDisposable.makeSureNativeObjectLive(graphItem);

			setHandle(item, true);

			ownedByGraph = false;
		}
	}

	// ownerGraph must not be null..
	ThemeGraphItem(long handle, ThemeGraph ownerGraph) {
		// Passes false where the public constructors pass true, so dispose(), which checks
		// getIsDisposable(), does not treat this wrapper as the deleter of the graph-supplied
		// handle.
		setHandle(handle, false);
		ownedByGraph = true;
		graph = ownerGraph;
	}

	public String getCaption() {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getCaption()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Reads through this item's own handle even for owned items; the checks above only confirm
		// the graph still holds it.
		return ThemeGraphItemNative.jni_GetCaption(this.getHandle());
	}

	public void setCaption(String caption) {
		// Whitespace-only text such as "  " trims to length 0 and is rejected like null, before
		// any liveness check runs.
		if (caption == null || caption.trim().length() == 0) {
			String message = InternalResource.loadString("caption", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (ownedByGraph) {
				if (graph.getGraphItemsList().indexOf(this) == -1) {
					String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				} else if (InternalHandle.getHandle(graph) == 0) {
					String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			} else if (getHandle() == 0) {
				String message = InternalResource.loadString("setCaption(String caption)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			ThemeGraphItemNative.jni_SetCaption(this.getHandle(), caption);
		}
	}

	public String getGraphExpression() {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("getGraphExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getGraphExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getGraphExpression()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphItemNative.jni_GetGraphExpression(getHandle());
	}

	public void setGraphExpression(String graphExpression) {
		// Same null-or-blank rule as setCaption, checked before the item's liveness.
		if (graphExpression == null || graphExpression.trim().length() == 0) {
			String message = InternalResource.loadString("graphExpression", "Global_StringIsNullOrEmpty", "mapping_resources");
			throw new IllegalArgumentException(message);
		} else {
			if (ownedByGraph) {
				if (graph.getGraphItemsList().indexOf(this) == -1) {
					String message = InternalResource.loadString("setGraphExpression(String graphExpression)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				} else if (InternalHandle.getHandle(graph) == 0) {
					String message = InternalResource.loadString("setGraphExpression(String graphExpression)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
					throw new IllegalStateException(message);
				}
			} else if (getHandle() == 0) {
				String message = InternalResource.loadString("setGraphExpression(String graphExpression)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
			ThemeGraphItemNative.jni_SetGraphExpression(getHandle(), graphExpression);
		}
	}

	/**
	 * Like the other accessors, a standalone item's zero handle is checked here; owned items also
	 * get the handle test.
	 */
	public GeoStyle getUniformStyle() {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (getHandle() == 0) {
				String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getUniformStyle()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// A zero native handle leaves the cache null, so the next call asks native code again; a
		// non-zero one is wrapped once and then reused.
		if (uniformStyle == null) {
			long handle = ThemeGraphItemNative.jni_GetUniformStyle(getHandle());

			if (handle != 0) {
				uniformStyle = InternalGeoStyle.createInstance(handle);
			}
		}

		return uniformStyle;
	}

	public void setUniformStyle(GeoStyle uniformStyle) {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("setUniformStyle(GeoStyle uniformStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("setUniformStyle(GeoStyle uniformStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("setUniformStyle(GeoStyle uniformStyle)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Unlike setCaption, the argument is validated only after the item passes its liveness
		// checks.
		if (uniformStyle == null) {
			String message = InternalResource.loadString("uniformStyle", "Global_ArgumentNull", "mapping_resources");
			throw new IllegalArgumentException(message);
		} else if (InternalHandle.getHandle(uniformStyle) == 0) {
			String message = InternalResource.loadString("uniformStyle", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalArgumentException(message);
		}
		// A clone of the caller's style is handed to native code, so later edits to the caller's
		// object do not reach this item; the cached uniformStyle field is not touched here.
		GeoStyle tempStyle = uniformStyle.clone();
		long handle = InternalHandle.getHandle(tempStyle);
		ThemeGraphItemNative.jni_SetUniformStyle(this.getHandle(), handle);

		// Referencing tempStyle after the native call keeps the clone reachable until the call has
		// read its handle.
		InternalHandleDisposable.makeSureNativeObjectLive(tempStyle);
	}

	public ThemeRange getRangeSetting() {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("getRangeSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getRangeSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getRangeSetting()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		if (rangeSetting == null) {
			long handle = ThemeGraphItemNative.jni_GetRangeSetting(getHandle());
			if (handle != 0) {
				// The wrapper gets false, as owned items do, since its handle is obtained from
				// this item.
				rangeSetting = new ThemeRange(handle, false);
			}
		}

		return rangeSetting;
	}

	public void setRangeSetting(ThemeRange rangeSetting) {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("setRangeSetting(ThemeRange rangeSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("setRangeSetting(ThemeRange rangeSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("setRangeSetting(ThemeRange rangeSetting)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		// Null clears the setting: the cached wrapper is detached first so it no longer points at
		// native data, then 0 is sent, which the native side takes as a clear.
		if (rangeSetting == null) {
			if (this.rangeSetting != null) {
				this.rangeSetting.clearHandle();
				this.rangeSetting = null;
			}

			ThemeGraphItemNative.jni_SetRangeSetting(getHandle(), 0);
		} else {
			long handle = InternalHandle.getHandle(rangeSetting);
			// A wrapper whose handle is already 0 is rejected before anything reaches native code.
			if (handle == 0) {
				String message = InternalResource.loadString("rangeSetting", "Global_ArgumentObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalArgumentException(message);
			} else {
				ThemeGraphItemNative.jni_SetRangeSetting(getHandle(), handle);
			}

			// An existing cached wrapper gets the argument's contents copied in through XML, so a
			// reference a caller got earlier from getRangeSetting shows the new values.
			if (this.rangeSetting != null) {
				this.rangeSetting.fromXML(rangeSetting.toXML());
			}
		}

		InternalHandleDisposable.makeSureNativeObjectLive(rangeSetting);
	}

	public void dispose() {
		// Wrappers not marked disposable are refused; a second dispose on a standalone item does
		// nothing because clearHandle has already zeroed the handle.
		if (!this.getIsDisposable()) {
			String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "mapping_resources");
			throw new UnsupportedOperationException(message);
		} else if (this.getHandle() != 0) {
			// The native object is deleted first, then clearHandle detaches the cached wrappers
			// and zeroes the handle.
			ThemeGraphItemNative.jni_Delete(getHandle());
			clearHandle();
		}
	}

	public double[] getMemoryDoubleValues() {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("getMemoryDoubleValues()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("getMemoryDoubleValues()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("getMemoryDoubleValues()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		return ThemeGraphItemNative.jni_GetDoubleMemoryValues(getHandle());
	}

	public void setMemoryDoubleValues(double[] values) {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}

			// Only owned items check length: values needs one entry per graph memory key, e.g.
			// with 3 keys an array of length 2 throws, and null passes only when the graph has 0
			// keys; standalone items forward any array, null included.
			if (values == null) {
				if (graph.getMemoryKeys().length > 0) {
					String message = InternalResource.loadString("values", "ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys", "mapping_resources");
					throw new IllegalArgumentException(message);
				}
			} else if (values.length != graph.getMemoryKeys().length) {
				String message = InternalResource.loadString("values", "ThemeGraphItem_TheLengthOfArgumentShouldBeEqualWithTheLengthOfMemoryKeys", "mapping_resources");
				throw new IllegalArgumentException(message);
			}

		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("SetMemoryDoubleValues(double[] values)", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}

		ThemeGraphItemNative.jni_SetDoubleMemoryValues(getHandle(), values);
	}

	@Override
	public String toString() {
		if (ownedByGraph) {
			if (graph.getGraphItemsList().indexOf(this) == -1) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			} else if (InternalHandle.getHandle(graph) == 0) {
				String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
				throw new IllegalStateException(message);
			}
		} else if (getHandle() == 0) {
			String message = InternalResource.loadString("toString()", "Handle_ObjectHasBeenDisposed", "mapping_resources");
			throw new IllegalStateException(message);
		}
		// Yields text like {Caption = A,GraphExpression = B} plus a newline; getCaption and
		// getGraphExpression repeat the same checks.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("{Caption = ");
		strBuf.append(getCaption());
		strBuf.append(",GraphExpression = ");
		strBuf.append(getGraphExpression());
		strBuf.append("}\n");
		return strBuf.toString();
	}

	@Override
	protected void clearHandle() {
		// Cached wrappers are detached before the handle is zeroed so none keeps referring to this
		// item's former native data.
		if (uniformStyle != null) {
			InternalGeoStyle.clearHandle(uniformStyle);
			uniformStyle = null;
		}

		if (rangeSetting != null) {
			rangeSetting.clearHandle();
			rangeSetting = null;
		}
		this.setHandle(0);
	}

	protected void reset() {
		// With no handle there is nothing to reset, so the native call is skipped.
		if (getHandle() != 0) {
			ThemeGraphItemNative.jni_Reset(getHandle());
		}
	}

	private void setNativeHandle(long nativeHandle) {
		// Rebinds without marking the handle disposable, matching graph-supplied items.
		this.setHandle(nativeHandle, false);
	}

	/**
	 * Takes new handles for this item and its style; standalone items ignore it, and an uncached
	 * style needs no update because getUniformStyle fetches it fresh.
	 */
	void refreshItemAndStyle(long handle, long styleHandle) {
		if (ownedByGraph) {
			setNativeHandle(handle);

			if (uniformStyle != null) {
				InternalGeoStyle.refreshHandle(uniformStyle, styleHandle);
			}
		}
	}
}
