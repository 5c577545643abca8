/*
 * Wraps a native particle-effect geometry behind a long handle. Every public operation first
 * checks that the handle is non-zero and then delegates to GeoParticleNative. Particle type and
 * configuration file path are two views of one native setting: setParticleType turns the enum into
 * one of eight fixed file names and stores it as the path. getParticleType maps the stored path
 * back to a number and asks the native side only when the path is not one of those names.
 * Constructors create a new native object, clone an existing one, or adopt a handle passed in by
 * package code, and dispose releases the native object once.
 */
package com.torrerio.data;

/**
 * <p>
 * 
 * 粒子几何对象类。
 * 
 * <p>
 * 粒子几何对象用于标绘火焰、爆炸、烟和下雪、下雨效果的粒子系统。
 * 
 * 其构成方式应用于两种不同的实现效果：
 * <ul>
 * <li>
 * 1. 火，烟、爆炸、下雪、下雨等效果利用几何对象来构造。</li>
 * <li>2. 火花尾焰的效果通过包含两个关键点的直线类几何对象来构造(如:GeoLine、GeoLine3D)。</li>
 * </ul>
 * 
 */
public class GeoParticle extends Geometry3D 
{
	/**
	 * 
	 * 初始化 {@link GeoParticle } 类的新实例。
	 * 
	 **/
	public GeoParticle() {
		
		// Creates an empty native particle object, passing true to setHandle as the other public
		// constructors do, whereas the package-private handle constructor below passes false.
		setHandle(GeoParticleNative.jni_New(), true);
	}
	
	/**
	 * Wraps a handle obtained elsewhere in the package, passing false to setHandle, unlike the
	 * public constructors.
	 */
	GeoParticle(long handle) {
		super();
		setHandle(handle, false);
	}

	/**
	 * @param geoParticle
	 */
	public GeoParticle(GeoParticle geoParticle) {
		
		// A null source fails with NullPointerException before any native call, while a source
		// whose handle is already 0 fails with IllegalArgumentException instead.
		if (geoParticle == null) {
			String message = InternalResource.loadString(
					"GeoParticle(GeoParticle geoParticle)",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long h = InternalHandle.getHandle(geoParticle);
		if (h == 0) {
			String message = InternalResource.loadString(
					"GeoParticle(GeoParticle geoParticle)",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The new instance holds the handle returned by jni_Clone, not the source's own handle.
		long handle = GeoParticleNative.jni_Clone(h);
		super.setHandle(handle, true);
		
		// Referencing the source after the native call keeps it reachable until jni_Clone has
		// returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geoParticle);
	}

	/**
	 * 构造粒子效果几何对象。
	 * 
	 * @param filePath
	 *            String 路径
	 * @param geometry
	 *            Geometry 几何对象
	 **/
	public GeoParticle(String filePath, Geometry geometry) {
		
		// Only the geometry is checked; filePath is not validated here and goes to the native call
		// as given.
		if (geometry == null) {
			String message = InternalResource.loadString(
					"GeoParticle(String file, Geometry geometry)",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long geoHandle = InternalHandle.getHandle(geometry);
		if (geoHandle == 0) {
			String message = InternalResource.loadString(
					"GeoParticle(String file, Geometry geometry)",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
	
		setHandle(GeoParticleNative.jni_NewWithFileAndGeometry(filePath, geoHandle), true);
		
		// Keeps the geometry reachable until the native constructor call has returned.
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}

	/**
	 * 构造粒子效果几何对象。
	 * 
	 * @param type
	 *            ParticleType 粒子效果标绘方式
	 * @param geometry
	 *            Geometry 几何对象
	 **/
	public GeoParticle(ParticleType type, Geometry geometry) {
		
		if (geometry == null) {
			String message = InternalResource.loadString(
					"GeoParticle(ParticleType type, Geometry geometry)",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}
		
		long geoHandle = InternalHandle.getHandle(geometry);
		
		if (geoHandle == 0) {
			String message = InternalResource.loadString(
					"GeoParticle(ParticleType type, Geometry geometry)",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}

		// The enum becomes a file name, for example "fire.par" for value 1, and construction then
		// follows the same native path as the file-based constructor. A null type throws
		// NullPointerException inside ConverType2FilePath.
		String filePath = ConverType2FilePath(type);
		
		setHandle(GeoParticleNative.jni_NewWithFileAndGeometry(filePath, geoHandle), true);
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);
	}
	
	/**
	 * Maps a configuration file name back to its type number by exact, case-sensitive match:
	 * "smoke.par" gives 2, but "Smoke.par" or "data/smoke.par" give 0. Null also gives 0, because
	 * each equals call is made on the literal.
	 */
	private int ConverFilePath2Type(String filePath)
	{
		
		int  particleType = 0;
		
		if ("fire.par".equals(filePath))				particleType = 1;
		else if ("smoke.par".equals(filePath))		particleType = 2;
		else if ("fountain.par".equals(filePath))	particleType = 3;
		else if ("explode.par".equals(filePath))		particleType = 4;
		else if ("rain.par".equals(filePath))		particleType = 5;
		else if ("snow.par".equals(filePath))		particleType = 6;
		else if ("tailflame.par".equals(filePath))   particleType = 7;
		else if ("firesmoke.par".equals(filePath))	particleType = 8;

		return particleType;
	}
	
	/**
	 * Inverse of ConverFilePath2Type for values 1 to 8, so value 7 gives "tailflame.par". Any
	 * other value matches no case and the initial empty string is returned.
	 */
	private String ConverType2FilePath(ParticleType particle)
	{
		String strPath = "";
		
		switch (particle.value())
		{
			case 1:				strPath = "fire.par";
				  break;
			
			case 2:				strPath = "smoke.par";
				  break;
			
			case 3:				strPath = "fountain.par";
				  break;
			
			case 4:				strPath = "explode.par";
				  break;
			
			case 5:				strPath = "rain.par";
				  break;
			
			case 6:				strPath = "snow.par";
				  break;
			
			case 7:				strPath = "tailflame.par";  
				  break;
			
			case 8:				strPath = "firesmoke.par";	  
				  break;
		}
		
		return strPath;
	}
	
	/**
	 * 返回火焰、爆炸的类型。
	 * 
	 * @return ParticleType
	 */
	public ParticleType getParticleType() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getParticleType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The file name is tried first, and jni_GetParticleType is consulted only when the name is
		// not one of the eight known ones. For example, a path of "rain.par" yields 5 with no
		// second native call.
		int ugType = ConverFilePath2Type(getParticleFilePath());

		if (ugType == 0)
			ugType = GeoParticleNative.jni_GetParticleType(getHandle());

		// The number, from either source, is turned into the enum constant by Enum.parseUGCValue.
		return (ParticleType) Enum.parseUGCValue(ParticleType.class, ugType);
	}

	/**
	 * 设置火焰、爆炸的类型。
	 * 
	 * @param value
	 *            设置爆炸的类型。 ParticleType 粒子效果类型。
	 */
	public void setParticleType(ParticleType value) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getParticleType()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// The type is stored by writing its file name as the particle file path, so
		// getParticleType later reads it back through ConverFilePath2Type.
		String filePath = ConverType2FilePath(value);

		GeoParticleNative.jni_SetParticleFilePath(getHandle(), filePath);
	}

	/**
	 * 设置配置文件的路径。
	 * 
	 * @param path
	 *            String 配置文件路径字符串。
	 */
	public void setParticleFilePath(String path) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setPath(String file)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		// Any string is passed on, including null or names outside the eight-name table. For such
		// names getParticleType falls back to the native type query.
		GeoParticleNative.jni_SetParticleFilePath(getHandle(), path);
	}

	/**
	 * 返回配置文件的路径。
	 * 
	 * @return String
	 */
	public String getParticleFilePath() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString("getPath()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoParticleNative.jni_GetParticleFilePath(getHandle());
	}

	/**
	 * 根据几何对象设定火焰、爆炸对象。
	 * 
	 * @param geometry
	 *            Geometry 几何对象。
	 * 
	 * @return boolean 如果设置成功，返回true，否则，返回false。
	 */
	public boolean makeWithGeometry(Geometry geometry) {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setGeometry(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}

		if (geometry == null) {
			String message = InternalResource.loadString(
					"setGeometry(Geometry geometry)",
					"Global_ArgumentNull",
					"data_resources");
			throw new NullPointerException(message);
		}

		long geoHandle = geometry.getHandle();
		if (geoHandle == 0) {
			String message = InternalResource.loadString(
					"setGeometry(Geometry geometry)",
					"GlobalArgument_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalArgumentException(message);
		}
		
		// The boolean from the native call is returned as is. The geometry is referenced
		// afterwards so it stays reachable until the call has returned.
		boolean bRes = GeoParticleNative.jni_MakeWithGemetry(getHandle(), geoHandle);
		
		InternalHandleDisposable.makeSureNativeObjectLive(geometry);

		return bRes;
	}

	/**
	 * 指定的粒子效果标绘元素的几何对象是否有效。
	 * 
	 * @return boolean
	 */
	public boolean isValid() {
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"setGeometry(Geometry geometry)",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		return GeoParticleNative.jni_IsValid(getHandle());
	}

	/**
	 * 复制当前粒子效果几何对象，并返回克隆副本。
	 * 
	 * @return GeoParticle
	 */
	@Override
	public GeoParticle clone() {
		
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// Delegates to the copy constructor, so the clone gets its own handle from jni_Clone with
		// the flag true. This holds even when this instance came from the handle constructor with
		// false.
		return new GeoParticle(this);
	}
    
	/**
	 * 释放空间
	 */
	@Override
	public void dispose() {
		// When getIsDisposable reports false, the call throws instead of releasing anything.
		if (!getIsDisposable()) {
			String message = InternalResource.loadString("dispose()",
					"Handle_UndisposableObject",
					"data_resources");
			throw new UnsupportedOperationException(message);
		}

		// A handle that is already 0 is skipped, so a second dispose does nothing further.
		// Otherwise the native object is deleted before the handle is zeroed and cleared.
		if (getHandle() != 0) {

			GeoParticleNative.jni_Delete(getHandle());
			setHandle(0);
			
			clearHandle();
		}
	}
	
	/**
	 * 返回粒子系统数组。
	 * 
	 * @return ParticleSystem[]
	 */
	public ParticleSystem[] getParticleSystems(){
		if (getHandle() == 0) {
			String message = InternalResource.loadString(
					"clone()",
					"Handle_ObjectHasBeenDisposed",
					"data_resources");
			throw new IllegalStateException(message);
		}
		
		// The count is read first to size the array that jni_GetParticleSystems fills, and a count
		// of 0 gives an empty array.
		int count=GeoParticleNative.jni_GetParticleSystemCount(getHandle());
		long[] particlesystems= new long[count];
		GeoParticleNative.jni_GetParticleSystems(getHandle(),particlesystems);
		ParticleSystem[] pss= new ParticleSystem[count];
		for (int i = 0; i < count; i++) {
			// Each native pointer is wrapped by the ParticleSystem handle constructor, kept in the
			// order the native call wrote them.
			pss[i]=new ParticleSystem(particlesystems[i]);
		}
		return pss;
		
	}

}
