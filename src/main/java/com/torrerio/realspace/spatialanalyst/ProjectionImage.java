/*
 * Wraps a native projection-image object held through a handle. The constructor verifies the
 * shared license and creates the native object, each accessor first checks that the handle is
 * nonzero, and dispose deletes the object and zeroes the handle. Position, both fields of view and
 * hint-line visibility are written to native and also cached in Java fields, and their getters
 * return the cache. Heading, pitch, hint-line length and the flags are read back from native. The
 * Scene given at construction is resolved to its handle only when build, clear or the point-pair
 * setter runs.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.License;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point3D;
import com.torrerio.ProductType;
import com.torrerio.realspace.Scene;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;

public class ProjectionImage extends InternalHandleDisposable {

	/**
	 * Shared by every instance and created once by the static initializer below; verifyLicense
	 * locks on it.
	 */
	private static License m_license;

	static {
		ArrayList<ProductType> products = InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts();
		products = InternalToolkitSpatialAnalyst3D.managerProducts(products);
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(products);
	}

	private static void verifyLicense() {
		int status = -1;
		// Status 0 passes; any other status becomes an IllegalStateException with License's
		// message, thrown from the constructor before any native object exists.
		synchronized (ProjectionImage.m_license) {
			status = m_license.verify();
		}

		if (status != 0) {
			String message = License.getErrorMessage(status);
			throw new IllegalStateException(message);
		}
	}

	public ProjectionImage(Scene scene) {
		verifyLicense();
		this.m_scene = scene;
		// The native object is created with an empty name, and its handle is registered before any
		// setter can run.
		long handle = ProjectionImageNative.jni_New("");
		this.setHandle(handle, true);
	}

	@Override
	public void dispose() {
		// Delete runs only for a live handle, and the handle is then zeroed. A second dispose
		// therefore does nothing, and every accessor afterwards throws IllegalStateException.
		if (getHandle() != 0) {
			ProjectionImageNative.jni_Delete(getHandle());
		}
		setHandle(0L);
	}

	// region 属性
	public Point3D getPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Returns the cached value, not a native read; it stays (0, 0, 0) until setPosition
		// completes.
		return m_position;
	}

	public void setPosition(Point3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setViewerPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The native setter runs before the cache is updated, so if it throws, the cached position
		// keeps its old value.
		ProjectionImageNative.jni_SetPosition(getHandle(), value.getX(), value.getY(), value.getZ());
		m_position = value;
	}

	public double getHeading() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHeading()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Heading has no Java cache and is read from the native object on each call; pitch works
		// the same way.
		return ProjectionImageNative.jni_GetHeading(getHandle());
	}

	public void setHeading(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHeading()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetHeading(getHandle(), value);
	}

	public double getPitch() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPitch()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_GetPitch(getHandle());
	}

	public void setPitch(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setPitch()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetPitch(getHandle(), value);
	}

	public double getHorizontalFov() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHorizontalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return this.m_horizontalFov;
	}

	public void setHorizontalFov(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHorizontalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetHorizontalFov(getHandle(), value);
		this.m_horizontalFov = value;
	}

	public double getVerticalFov() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getVerticalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return this.m_verticalFov;
	}

	public void setVerticalFov(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setVerticalFov()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetVerticalFov(getHandle(), value);
		this.m_verticalFov = value;
	}

	public boolean getHintLineVisible() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getHintLineVisible()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return this.m_hintLineVisible;
	}

	public void setHintLineVisible(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setHintLineColor()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetHintLineVisible(getHandle(), value);
		this.m_hintLineVisible = value;
	}

	public boolean build() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("build()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The scene handle is looked up at call time, so build uses whatever native scene the
		// stored Scene holds now; the boolean is passed through from native.
		return ProjectionImageNative.jni_Build(getHandle(), InternalHandle.getHandle(this.m_scene));
	}

	public void clear() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("clear()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_Clear(getHandle(), InternalHandle.getHandle(this.m_scene));
	}

	public void locateToShootingPosition() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("locateToShootingPosition()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_LocateToShootingPosition(getHandle());
	}

	public void setImage(BufferedImage image) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("setImage()", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// 按行读取图像的ARGB像素
		int width = image.getWidth();
		int height = image.getHeight();

		// Pixels are stored row-major with index row * width + column; for a 4-pixel-wide image,
		// column 1 of row 2 lands at index 2 * 4 + 1 = 9.
		int[] pixel = new int[width * height];

		for (int i = 0; i < height; i++) {
			for (int j = 0; j < width; j++) {
				// getRGB returns each pixel as a packed ARGB int in the default sRGB model,
				// whatever the image's own storage type.
				pixel[i * width + j] = image.getRGB(j, i);
			}
		}
		// Width and height travel with the flat array so the native side can recover the row
		// layout.
		ProjectionImageNative.jni_SetImage(getHandle(), pixel, width, height);
	}

	public double getHintLineLength() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Unlike hint-line visibility, the length is not cached and is read from native each time.
		return ProjectionImageNative.jni_GetHintLineLength(getHandle());
	}

	public void setHintLineLength(double value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetHintLineLength(getHandle(), value);
	}

	public boolean isHomonymyPoints() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_IsHomonymyPoints(getHandle());
	}

	public void setHomonymyPoints(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// Only toggles the native flag; the point pairs themselves are supplied through the map
		// overload.
		ProjectionImageNative.jni_SetHomonymyPoints(getHandle(), value);
	}

	public boolean isVideo() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_IsVideo(getHandle());
	}

	public void setVideo(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetVideo(getHandle(), value);
	}

	public boolean getRenderToGlobe() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		return ProjectionImageNative.jni_GetRenderToGlobe(getHandle());
	}

	public void setRenderToGlobe(boolean value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetRenderToGlobe(getHandle(), value);
	}
	
	public void setDirectionByPoint(Point3D value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		if (value == null) {
			String message = InternalResource.loadString("value", "Global_ArgumentNull",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		ProjectionImageNative.jni_SetDirectionByPoint(getHandle(),value.getX(),value.getY(),value.getZ());
	}
	
	public void setHomonymyPoints(HashMap<Point2D, Point3D> value) {
		// Besides a live handle, this overload needs a stored scene with a nonzero handle, and it
		// reports a missing scene with the same disposed-object message.
		if (getHandle() == 0 || m_scene == null || InternalHandle.getHandle(m_scene) == 0) {
			String message = InternalResource.loadString("ProjectionImage", "Handle_ObjectHasBeenDisposed",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// At least three point pairs are required: a map of size 2 is rejected, while size 3
		// proceeds.
		if (value == null || value.size() < 3) {
			String message = InternalResource.loadString("value", "ArgumentInvalid",
					"spatialanalyst3d_resources");
			throw new IllegalStateException(message);
		}
		// The map is kept by reference in sm_dicData, and the native call that follows receives
		// only this object's handle.
		this.sm_dicData=value;
		ProjectionImageNative.jni_SetHomonymyPoints2(this.getHandle());
		
	}

	// endregion

	// region 字段

	private Scene m_scene;
	private Point3D m_position = new Point3D(0, 0, 0);
	/**
	 * The field-of-view defaults of 90 and 60 are what the getters report until the matching
	 * setter runs; they are never read from native.
	 */
	private double m_horizontalFov = 90;
	private double m_verticalFov = 60;
	private boolean m_hintLineVisible = false;
	/**
	 * Last map accepted by setHomonymyPoints(HashMap); null until then.
	 */
	private HashMap<Point2D, Point3D> sm_dicData;
	// endregion
}
