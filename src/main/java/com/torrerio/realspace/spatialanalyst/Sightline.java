/*
 * Runs a native line-of-sight analysis against the Scene given at construction. The caller sets a
 * viewer position and target points, calls build, then reads per-target results or the objects
 * seen along one sightline. Every public method except dispose first checks that the native handle
 * is nonzero, and throws IllegalStateException once it has been zeroed. One class-wide license is
 * resolved when the class loads and checked again on each construction. Colors and the viewer
 * position are sent to native code and also cached in fields that the getters return, while target
 * points live only on the native side.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.ProductType;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

public class Sightline extends InternalHandleDisposable {

    /**
     * Shared by all instances and resolved once in the static block; verifyLicense locks on it, so
     * concurrent constructions call verify one at a time.
     */
    private static License m_license;
    /**
     * Assigned only in the constructor and never replaced; its handle is passed to build, clear
     * and getObjsVisible, but only getObjsVisible checks it for null.
     */
    private Scene m_scene;
    
    /**
     * These defaults are only what the getters report until the matching setter runs, because
     * nothing here sends them to native code at construction.
     */
    private Color m_hiddenColor = Color.RED;
    private Color m_visibleColor = Color.GREEN;
    private Point3D m_viewerPosition = new Point3D(0.0, 0.0, 0.0);

    static {
        // Collects the product types this analysis is licensed under and resolves one License for
        // them at class load, before any constructor can run.
        ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D.managerProducts(InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts());
        m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
    }

    private static void verifyLicense() {
        int code = -1;
        synchronized (m_license) {
            code = m_license.verify();
        }

        // A verify result of 0 means the license is usable; any other code is turned into its
        // error message and thrown.
        if (code != 0) {
            String message = License.getErrorMessage(code);
            throw new IllegalStateException(message);
        }
    }

    public Sightline(Scene scene) {
        // Checking first means a failed license throws before jni_New creates a native object that
        // would then need deleting.
        verifyLicense();
        this.m_scene = scene;
        long handle = SightlineNative.jni_New("");
        setHandle(handle, true);
    }

    public Color getHiddenColor() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getHiddenColor()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Returns the cached color without asking native code, so it reflects the last
        // setHiddenColor call or the default.
        return m_hiddenColor;
    }

    public void setHiddenColor(Color color) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setHiddenColor()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Native code receives the packed ARGB int from getRGB, and the cache updates only after
        // that call returns, so a null color throws and leaves both sides unchanged.
        SightlineNative.jni_SetHiddenColor(getHandle(), color.getRGB());
        m_hiddenColor = color;
    }
    
    public void setVisibleColor(Color color) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setVisibleColor()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Same order as setHiddenColor: native first, then the cache.
        SightlineNative.jni_SetVisibleColor(getHandle(), color.getRGB());
        m_visibleColor = color;
    }
    public Color getVisibleColor() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getVisibleColor()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return m_visibleColor;
    }

    public Point3D getViewerPosition() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getViewerPosition()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Returns the stored reference itself, which is also the object getSightlineResult puts
        // into each result.
        return m_viewerPosition;
    }
    public void setViewerPosition(Point3D value) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setViewerPosition()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        SightlineNative.jni_SetViewerPosition(getHandle(), value.getX(), value.getY(), value.getZ());
        // Cached after the native call; getSightlineResult reports this current position even for
        // results that build computed with an earlier one.
        m_viewerPosition = value;
    }

    public Point3D getTargetPoint(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTargetPoint()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Valid indices run from 0 to count minus one, with the count read from native code on
        // each call; with 3 targets, index 3 or -1 throws IllegalStateException rather than an
        // index exception.
        int cnt = this.getTargetPointCount();
        if (index >= 0 && index < cnt) {
            double[] vecs = SightlineNative.jni_GetTargetPoint(getHandle(), index);
            // Native code returns x, y and z in the first three slots.
            return new Point3D(vecs[0], vecs[1], vecs[2]);
        }
        String message = InternalResource.loadString("getTargetPoint()",
                "ArgumentOutOfRange", "spatialanalyst3d_resources");
        throw new IllegalStateException(message);
    }

    public boolean build() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("build()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Passes both this object's handle and the scene's handle; the boolean comes straight from
        // native code.
        return SightlineNative.jni_Build(getHandle(), InternalHandle.getHandle(m_scene));
    }
    
    public void clear() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("clear()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Like build, this needs the scene's handle alongside this object's handle.
        SightlineNative.jni_Clear(getHandle(), InternalHandle.getHandle(m_scene));
    }

    public int addTargetPoint(Point3D point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("addTargetPoint()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Returns whatever int native code reports for the new point; the target list grows only
        // on the native side, and nothing is cached here.
        return SightlineNative.jni_AddTargetPoint(getHandle(), point.getX(), point.getY(), point.getZ());
    }

    public SightlineResult getSightlineResult(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSightlineResult()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        int cnt = this.getTargetPointCount();
        if (index >= 0 && index < cnt) {
            // getTargetPoint repeats the handle and range checks, so one result costs two native
            // count queries.
            Point3D target = getTargetPoint(index);
            double[] vecs = SightlineNative.jni_GetBarrierPoint(getHandle(), index);
            Point3D barrier = new Point3D(vecs[0], vecs[1], vecs[2]);
            boolean visible = SightlineNative.jni_GetVisible(getHandle(), index);
            // Combines the cached viewer position with three native lookups for this index; the
            // barrier point is read from its first three slots like a target point.
            return new SightlineResult(this.m_viewerPosition, target, barrier, visible);
        }
        String message = InternalResource.loadString("getSightlineResult()",
                "ArgumentOutOfRange", "spatialanalyst3d_resources");
        throw new IllegalStateException(message);
    }

    public int getTargetPointCount() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTargetPointCount()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        return SightlineNative.jni_GetTargetPointCount(getHandle());
    }

    public void removeAllTargetPoints() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("removeAllTargetPoints()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        // Skips the native call when there is nothing to remove.
        if (getTargetPointCount() > 0) {
            SightlineNative.jni_RemoveAllTargetPoints(getHandle());
        }
    }

    public boolean removeTargetPoint(int index) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("removeTargetPoint()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        int cnt = this.getTargetPointCount();
        // Same 0 to count-minus-one rule as getTargetPoint; the boolean comes from native code.
        if (index < cnt && index >= 0) {
            return SightlineNative.jni_RemoveTargetPoint(getHandle(), index);
        }
        String message = InternalResource.loadString("removeTargetPoint()",
                "ArgumentOutOfRange", "spatialanalyst3d_resources");
        throw new IllegalStateException(message);
    }

    public void setTargetPoint(int index, Point3D point) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setTargetPoint()",
                    "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        int cnt = this.getTargetPointCount();
        // Only replaces an existing point: an index equal to the count throws, so appending goes
        // through addTargetPoint.
        if (index < cnt && index >= 0) {
            double x = point.getX();
            double y = point.getY();
            double z = point.getZ();
            SightlineNative.jni_SetTargetPoint(getHandle(), index, x, y, z);
        } else {
            String message = InternalResource.loadString("setTargetPoint()",
                    "ArgumentOutOfRange", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
    }
    
    public void getObjsVisible(int index,HashMap<String, int[]> value) {
    	// Unlike the other methods, this one also needs a live scene, because the scene's handle
    	// is used both for the query and for reading its result.
    	if (this.m_scene == null || InternalHandle.getHandle(this.m_scene) == 0 || getHandle() == 0) {
            String message = InternalResource.loadString(
                    "Sightline", "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
            throw new IllegalStateException(message);
        }
        
    	// A null map is rejected with IllegalStateException rather than NullPointerException.
    	if (value == null) {
    		String message = InternalResource.loadString(
    				"value", "Global_ArgumentNull", "spatialanalyst3d_resources");
    		throw new IllegalStateException(message);
    	}
        // The tracking layer is hidden during the analysis and restored afterwards
        boolean bTrackingLayerVisible = false;
    	if (m_scene.getTrackingLayer() != null) {
    		bTrackingLayerVisible = m_scene.getTrackingLayer().isVisible();
			m_scene.getTrackingLayer().setVisible(false);
		}
    	// One-slot array used as an out parameter: native code writes the result count into
    	// length[0] and returns a handle to the results.
    	int[] length = new int[1];
    	long resultHandle = SightlineNative.jni_GetObjsVisible(getHandle(),  InternalHandle.getHandle(this.m_scene), index, length);
    	if (this.m_scene.getTrackingLayer() != null) {
    		this.m_scene.getTrackingLayer().setVisible(bTrackingLayerVisible);
    	}
    	
        // With no results, the map is left exactly as the caller passed it.
        if (length[0] == 0) {
        	return;
        }
        
        // Both arrays are sized from length[0] and filled in place by the read call, with names
        // and id arrays at matching positions.
        String[] nameArray = new String[length[0]];
        Object[] idsArray = new Object[length[0]];
        SightlineNative.jni_ReadObjsVisibleResult(resultHandle, InternalHandle.getHandle(this.m_scene), nameArray, idsArray);
        
        for (int i = 0; i < nameArray.length; i++) {
        	// Entries with a null or empty name are dropped; the map is not cleared first, and a
        	// repeated name overwrites the ids stored earlier under it.
        	if (nameArray[i] != null && !nameArray[i].isEmpty()) {
        		value.put(nameArray[i], (int[]) idsArray[i]);
        	}
		}
        
    }
    public int getInViewport() {
    	if (this.getHandle() == 0) {
    		String message = InternalResource.loadString("Sightline",
					   "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
				throw new IllegalStateException(message);
    	}
    	
    	// The int is passed to and from native code unchanged.
    	return SightlineNative.jni_GetInViewport(getHandle());
    }
    public void setInViewport(int value) {
    	if (this.getHandle() == 0) {
    		String message = InternalResource.loadString("Sightline",
					   "Handle_ObjectHasBeenDisposed", "spatialanalyst3d_resources");
				throw new IllegalStateException(message);
    	}
    	
    	SightlineNative.jni_SetInViewport(getHandle(), value);
    }

    public void dispose() {
        // Only a live handle is deleted, and it is zeroed afterwards, so a second dispose makes no
        // native call and every other method then throws.
        if (getHandle() != 0) {
            SightlineNative.jni_Delete(getHandle());
        }
        setHandle(0);
    }
}
