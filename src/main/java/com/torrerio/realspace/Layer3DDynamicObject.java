/*
 * Controls dynamic objects and ribbons of a 3D layer through native calls that are keyed by a
 * name, or for one overload by a model. Every public method first checks that the layer's native
 * handle is not 0 and throws IllegalStateException with a localized "disposed" message if it is.
 * The update methods turn each DynamicObjectState into a native state handle with convertState and
 * pass the handles in list order. The getters and setters pass values straight to the native
 * layer, with MotionType converted to and from its int code.
 */
package com.torrerio.realspace;

import com.torrerio.data.GeoModel;
import com.torrerio.data.GeoModel3D;

import java.util.ArrayList;

public class Layer3DDynamicObject extends Layer3D {
	
	/**
	 * Package-private, so instances are created only inside this package from an existing native
	 * handle and the Layer3Ds collection that owns the layer.
	 */
	Layer3DDynamicObject(long handle, Layer3Ds parent) {
		super(handle, parent);
	}

	public void updateObject(String name, ArrayList<DynamicObjectState> states) {
		// A handle of 0 means the native layer is gone, and the check has to come before any
		// native call that would receive it.
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		// A null states list throws NullPointerException here, while an empty list sends an empty
		// array to the native call.
		long[] sts = new long[states.size()];
		for (int i = 0; i < states.size(); i++) {
			// The index is preserved, so sts[i] is the converted form of states.get(i) and the
			// native side sees the states in list order.
			sts[i] = convertState(states.get(i));
		}
		Layer3DDynamicObjectNative.jni_UpdateObject(getHandle(), name, sts);
	}

	public void updateObject(GeoModel geoModel, ArrayList<DynamicObjectState> states) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		// The null check comes after the disposed check, and it throws IllegalStateException whose
		// message is prefixed with "geoModel".
		if(geoModel==null){
			throw new IllegalStateException(InternalResource.loadString("geoModel", InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		long[] sts = new long[states.size()];
		for (int i = 0; i < states.size(); i++) {
			sts[i] = convertState(states.get(i));
		}
		// This overload identifies the target by the model's native handle instead of by a name.
		Layer3DDynamicObjectNative.jni_UpdateObject(getHandle(), getHandle(geoModel), sts);
	}

	public void updateObject(String name, GeoModel3D geoModel3D, ArrayList<DynamicObjectState> states) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		if(geoModel3D==null){
			throw new IllegalStateException(InternalResource.loadString("geoModel3D", InternalResource.GlobalArgumentNull, InternalResource.BundleName));
		}
		long[] sts = new long[states.size()];
		for (int i = 0; i < states.size(); i++) {
			sts[i] = convertState(states.get(i));
		}
		// The name and the native handle of the 3D model are passed together, with the handle
		// taken through InternalHandle.
		Layer3DDynamicObjectNative.jni_UpdateObject(getHandle(), name, InternalHandle.getHandle(geoModel3D), sts);
	}

	public void updateRibbon(String name, ArrayList<DynamicObjectState> states) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		long[] sts = new long[states.size()];
		for (int i = 0; i < states.size(); i++) {
			sts[i] = convertState(states.get(i));
		}
		Layer3DDynamicObjectNative.jni_UpdateRibbon(getHandle(), name, sts);
	}

	public void removeObject(String name, int[] ids) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		// The ids select which objects under the name are removed, and the overload below without
		// ids removes every object under that name.
		Layer3DDynamicObjectNative.jni_RemoveObject(getHandle(), name, ids);
	}
	
	public void removeAllObject(String name) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		Layer3DDynamicObjectNative.jni_RemoveObject(getHandle(), name);
	}
	
	public void setDirectionAlignTrack(String name, boolean isDirectionAlignTrack) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		Layer3DDynamicObjectNative.jni_SetDirectionAlignTrack(getHandle(), name, isDirectionAlignTrack);
	}
	
	public boolean getDirectionAlignTrack(String name) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		return Layer3DDynamicObjectNative.jni_GetDirectionAlignTrack(getHandle(), name);
	}
	
	public void setMotionType(String name, MotionType motionType) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		// A null motionType throws NullPointerException at value() before the native call is made.
		Layer3DDynamicObjectNative.jni_SetMotionType(getHandle(), name, motionType.value());
	}
	
	public MotionType getMotionType(String name) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		// The native int code is mapped back to a MotionType by parseUGCValue.
		return MotionType.parseUGCValue(Layer3DDynamicObjectNative.jni_GetMotionType(getHandle(), name));
	}
	
	public float getUpdateInterval() {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		return Layer3DDynamicObjectNative.jni_GetUpdateInterval(getHandle());
	}
	
	public void setUpdateInterval(float updateInterval) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		Layer3DDynamicObjectNative.jni_SetUpdateInterval(getHandle(), updateInterval);
	}
	
	public boolean getBuildLOD() {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		return Layer3DDynamicObjectNative.jni_GetBuildLOD(getHandle());
	}
	
	public void setBuildLOD(boolean buildLOD) {
		if(getHandle()==0){
			throw new IllegalStateException(InternalResource.loadString("Layer3DDynamicObject", InternalResource.HandleObjectHasBeenDisposed, InternalResource.BundleName));
		}
		Layer3DDynamicObjectNative.jni_SetBuildLOD(getHandle(), buildLOD);
	}

	/**
	 * Packs one state into a native state object and returns its handle. The three vectors become
	 * x, y, z arrays, and the colour becomes a packed int from getRGB(). A null scale, axis,
	 * offset or colour throws NullPointerException.
	 */
	private long convertState(DynamicObjectState state) {
		// The zeros are placeholders that are always overwritten, so scale (1, 2, 3) becomes {1.0,
		// 2.0, 3.0}.
		double[] scale = { 0, 0, 0 };
		scale[0] = state.getScale().getX();
		scale[1] = state.getScale().getY();
		scale[2] = state.getScale().getZ();

		double[] rotateAxis = { 0, 0, 0 };
		rotateAxis[0] = state.getSelfRotAxis().getX();
		rotateAxis[1] = state.getSelfRotAxis().getY();
		rotateAxis[2] = state.getSelfRotAxis().getZ();

		double[] offSet = { 0, 0, 0 };
		offSet[0] = state.getOffset().getX();
		offSet[1] = state.getOffset().getY();
		offSet[2] = state.getOffset().getZ();
		
		// The arguments must follow the native signature's order exactly (ID, position, scale,
		// heading, pitch, axis, speed, colour, ribbon length, angle, offset), because the types
		// alone do not catch a swap of two doubles.
		return Layer3DDynamicObjectNative.jni_ConvertToUGDynamicObjectlState(state.getID(), state.getLongitude(), state.getLatitude(),
				state.getAltitude(), scale, state.getHeading(), state.getPitch(), rotateAxis, state.getRotationSpeed(),
				state.getObjectColor().getRGB(), state.getRibbonLength(), state.getRotationAngle(), offSet);
	}

}
