/*
 * Wraps a native collision-analysis object bound to a Scene. The license is fetched once when the
 * class loads and verified on each construction, after which the constructor allocates the native
 * object and stores its handle. Every accessor throws IllegalStateException once the handle is
 * zero, and otherwise forwards to CollisionAnalysisNative, turning Color and Point3D into plain
 * numbers or arrays. Callers set color, model, opacity, position, direction and pitch, then call
 * build or clear with the scene's handle; dispose frees the native object and drops the scene.
 */
package com.torrerio.realspace.spatialanalyst;

import com.torrerio.data.GeoModel3D;
import com.torrerio.License;
import com.torrerio.data.Point3D;
import com.torrerio.ProductType;
import com.torrerio.realspace.Scene;

import java.awt.Color;
import java.util.ArrayList;

public class CollisionAnalysis extends InternalHandleDisposable
{
	/**
	 * Runs once per class load: the realspace spatial-analyst product list is passed through
	 * managerProducts, and the resulting License is kept in the static field for all instances.
	 */
	static
	{
		ArrayList<ProductType> productList = InternalToolkitSpatialAnalyst3D.getRealspaceSpatialAnalystProducts();
		ArrayList<ProductType> productListNew = InternalToolkitSpatialAnalyst3D.managerProducts(productList);
		m_license = InternalToolkitSpatialAnalyst3D.verifyLicense(productListNew);
	}
	/**
	 * Throws IllegalStateException with the license error message when verify returns anything but
	 * 0; the -1 start value is always overwritten inside the lock.
	 */
	private static void verifyLicense()
	{
		int errorCode = -1;
		// Locks on the shared License so that concurrent constructors do not call verify on it at
		// the same time.
		synchronized (m_license)
		{
			errorCode = m_license.verify();
		}
		if (errorCode != 0)
		{
			String info = License.getErrorMessage(errorCode);
			throw new IllegalStateException(info);
		}
	}
	private static License m_license;
	private Scene m_scene;
	public CollisionAnalysis(Scene scene)
	{
		// Runs before jni_New, so a failed license check allocates no native object.
		verifyLicense();
		this.m_scene = scene;
		long collisionAnalysisHandle = CollisionAnalysisNative.jni_New();
		setHandle(collisionAnalysisHandle, true);
	}

	@Override
	public void dispose()
	{
		// Dropping the scene makes build and clear throw after dispose.
		m_scene = null;
		if (getHandle() != 0)
		{
			CollisionAnalysisNative.jni_Delete(getHandle());
		}
		clearHandle();
	}
	
	public Color getCollisionColor()
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		// native order is alpha, red, green, blue
		int[] argbValue = CollisionAnalysisNative.jni_GetCollisionColor(getHandle());
		// Reorders the values into Color's red, green, blue, alpha constructor: native {255, 10,
		// 20, 30} becomes red 10, green 20, blue 30, alpha 255.
		Color colorValue = new Color(argbValue[1], argbValue[2], argbValue[3], argbValue[0]);
		argbValue = null;
		return colorValue;
	}
	
	public void setCollisionColor(Color value)
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		// Sends alpha first to match the native order; a null color throws NullPointerException.
		CollisionAnalysisNative.jni_SetCollisionColor(getHandle(), value.getAlpha(), value.getRed(), value.getGreen(), value.getBlue());
	}
	
	public GeoModel3D getCollisionModel()
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		long collisionModeHandle = CollisionAnalysisNative.jni_GetCollisionModel(getHandle());
		// A zero native handle means no model is set, and it is reported as null instead of a
		// wrapper.
		if (collisionModeHandle == 0)
		{
			return null;
		}
		return (GeoModel3D)InternalGeometry.createInstance(collisionModeHandle);
	}
	public void setCollisionModel(GeoModel3D value)
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		// A null model, or one without a native handle, is ignored silently, so this setter cannot
		// clear an existing model.
		if (value == null || InternalHandle.getHandle(value) == 0)
		{
			return;
		}
		CollisionAnalysisNative.jni_SetCollisionModel(getHandle(), InternalHandle.getHandle(value));
	}
	public double getOpacity()
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		return CollisionAnalysisNative.jni_GetOpacity(getHandle());
	}
	public void setOpacity(double value)
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		CollisionAnalysisNative.jni_SetOpacity(getHandle(), value);
	}
	public Point3D getPosition()
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		double[] positionValue = CollisionAnalysisNative.jni_GetPosition(getHandle());
		return new Point3D(positionValue[0], positionValue[1], positionValue[2]);
	}
	public void setPosition(Point3D value)
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		// Packs x, y and z in that order, matching how getPosition reads the returned array.
		double[] positionValue = new double[3];
		positionValue[0] = value.getX();
		positionValue[1] = value.getY();
		positionValue[2] = value.getZ();
		CollisionAnalysisNative.jni_SetPosition(getHandle(), positionValue);
	}
	public double getDirection()
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		return CollisionAnalysisNative.jni_GetDirection(getHandle());
	}
	public void setDirection(double value)
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		CollisionAnalysisNative.jni_SetDirection(getHandle(), value);
	}
	public double getPitch()
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		return CollisionAnalysisNative.jni_GetPitch(getHandle());
	}
	public void setPitch(double value)
	{
		if (getHandle() == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		CollisionAnalysisNative.jni_SetPitch(getHandle(), value);
	}
	public boolean build()
	{
		// Needs both a live handle and a scene with a live handle; if either is missing, the
		// disposed-object message is reported.
		if (getHandle() == 0 || m_scene == null || InternalHandle.getHandle(m_scene) == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		CollisionAnalysisNative.jni_Build(getHandle(), InternalHandle.getHandle(m_scene));
		// jni_Build returns nothing, so this is true whenever no exception is thrown.
		return true;
	}
	public void clear()
	{
		if (getHandle() == 0 || m_scene == null || InternalHandle.getHandle(m_scene) == 0)
		{
			 String strExceptionInfo = InternalResource.loadString("CollisionAnalysis","Handle_ObjectHasBeenDisposed","spatialanalyst3d_resources"); 
			throw new IllegalStateException(strExceptionInfo);
		}
		CollisionAnalysisNative.jni_Clear(getHandle(), InternalHandle.getHandle(m_scene));
	}
}
