/*
 * Wraps a native particle geometry held by a long handle. It can be built from a particle file
 * name or a ParticleType, plus a base Geometry. Type values 1 to 9 are translated to built-in .par
 * file names by two private helpers. Setting a type therefore just stores its file name, and
 * reading the type first matches the stored path against those names before asking the native
 * side. Every method except dispose rejects a zero handle with IllegalStateException, and calls
 * that use another object's handle first check it for null and zero.
 */
package com.torrerio.data;

public class GeoParticle extends Geometry3D {
    //构造函数
    public GeoParticle() {
        super();
        // Creates a new native particle object and passes true as the disposable flag.
        setHandle(GeoParticleNative.jni_New(), true);
    }

    GeoParticle(long handle) {
        super();
        // Wraps a handle supplied by the caller and passes false as the disposable flag, unlike
        // every other constructor here.
        setHandle(handle, false);
    }

    //复制构造函数
    public GeoParticle(GeoParticle geoParticle) {
        super();
        // A null source throws NullPointerException, while a source that is already disposed
        // throws IllegalArgumentException.
        if (geoParticle == null) {
            String info = InternalResource.loadString("GeoParticle(GeoParticle geoParticle)", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(info);
        }
        long handle = InternalHandle.getHandle(geoParticle);
        if (handle == 0) {
            String info = InternalResource.loadString("GeoParticle(GeoParticle geoParticle)", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(info);
        }
        // Unlike the mesh copy, the native clone creates and returns the new handle in a single
        // call.
        super.setHandle(GeoParticleNative.jni_Clone(handle), true);
        InternalHandleDisposable.makeSureNativeObjectLive(geoParticle);
    }

    //根据粒子文件和geometry 构造函数
    public GeoParticle(String filename, Geometry geometry) {
        super();
        // Only the geometry is validated. The file name is handed to the native side unchecked,
        // including null.
        if (geometry == null) {
            String info = InternalResource.loadString("GeoParticle(String file, Geometry geometry)", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(info);
        }
        long geometryHandle = InternalHandle.getHandle(geometry);
        if (geometryHandle == 0) {
            String info = InternalResource.loadString("GeoParticle(String file, Geometry geometry)", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(info);
        }

        setHandle(GeoParticleNative.jni_NewWithFileAndGeometry(filename, geometryHandle), true);
        InternalHandleDisposable.makeSureNativeObjectLive(geometry);

    }

    public GeoParticle(ParticleType type, Geometry geometry) {
        super();
        if (geometry == null) {
            String info = InternalResource.loadString("GeoParticle(ParticleType type, Geometry geometry)", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(info);
        }
        long geometryHandle = InternalHandle.getHandle(geometry);
        if (geometryHandle == 0) {
            String info = InternalResource.loadString("GeoParticle(ParticleType type, Geometry geometry)", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(info);
        }
        // The type is first turned into a built-in file name, so both constructors end in the same
        // native call. For example a type with value 2 sends "smoke.par". A value outside 1 to 9
        // sends an empty string.
        setHandle(GeoParticleNative.jni_NewWithFileAndGeometry(particleTypeToFileName(type), geometryHandle), true);
        InternalHandleDisposable.makeSureNativeObjectLive(geometry);
    }

    // Maps a built-in particle file name to its type value; 0 if it is not a built-in one
    private int particleFileToIndex(String value) {
        // A null name gives 0. Matching uses exact equals, so a path with a directory prefix or
        // different letter case also gives 0.
        if (null == value)
            return 0;
        int index = 0;
        if (value.equals("fire.par"))
            index = 1;
        else if (value.equals("smoke.par"))
            index = 2;
        else if (value.equals("fountain.par"))
            index = 3;
        else if (value.equals("blast.par"))
            index = 4;
        else if (value.equals("rain.par"))
            index = 5;
        else if (value.equals("snow.par"))
            index = 6;
        else if (value.equals("tailflame.par"))
            index = 7;
        else if (value.equals("firesmoke.par"))
            index = 8;
        else if (value.equals("firework.par"))
            index = 9;
        return index;
    }

    private String particleTypeToFileName(ParticleType type) {
        // Stays empty for values outside 1 to 9. The type must not be null, because value() is
        // called on it.
        String particleFileName = "";
        switch (type.value()) {
            case 1:
                particleFileName = "fire.par";
                break;
            case 2:
                particleFileName = "smoke.par";
                break;
            case 3:
                particleFileName = "fountain.par";
                break;
            case 4:
                particleFileName = "blast.par";
                break;
            case 5:
                particleFileName = "rain.par";
                break;
            case 6:
                particleFileName = "snow.par";
                break;
            case 7:
                particleFileName = "tailflame.par";
                break;
            case 8:
                particleFileName = "firesmoke.par";
                break;
            case 9:
                particleFileName = "firework.par";
                break;
        }
        return particleFileName;
    }

    public ParticleType getParticleType() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getParticleType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // A stored path of "rain.par" resolves to 5 without any native call. Any path that is not
        // a built-in name gives 0 and falls back to the type the native side reports.
        int particleIndex = particleFileToIndex(getParticleFilePath());
        if (particleIndex == 0)
            particleIndex = GeoParticleNative.jni_GetParticleType(getHandle());
        return (ParticleType) Enum.parseUGCValue(ParticleType.class, particleIndex);
    }

    public void setParticleType(ParticleType type) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getParticleType()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // Only the file name is stored. getParticleType recovers the type later through
        // particleFileToIndex, so a type with value 3 stores "fountain.par" and reads back as 3.
        final String particleFile = particleTypeToFileName(type);
        GeoParticleNative.jni_SetParticleFilePath(getHandle(), particleFile);
    }

    public void setParticleFilePath(String filename) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setPath(String file)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // The path is forwarded unchecked. If it is exactly one of the built-in names,
        // getParticleType will later report the matching type.
        GeoParticleNative.jni_SetParticleFilePath(getHandle(), filename);
    }

    public String getParticleFilePath() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("getPath()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return GeoParticleNative.jni_GetParticleFilePath(getHandle());
    }

    public boolean makeWithGeometry(Geometry geometry) {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setGeometry(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        if (geometry == null) {
            String info = InternalResource.loadString("setGeometry(Geometry geometry)", "Global_ArgumentNull", "data_resources");
            throw new NullPointerException(info);
        }
        long handle = geometry.getHandle();
        if (handle == 0) {
            String info = InternalResource.loadString("setGeometry(Geometry geometry)", "GlobalArgument_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(info);
        }
        // Returns the native result unchanged. The geometry handle has already been checked to be
        // non-zero.
        boolean end = GeoParticleNative.jni_MakeWithGemetry(getHandle(), handle);
        InternalHandleDisposable.makeSureNativeObjectLive(geometry);
        return end;
    }

    public boolean isValid() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("setGeometry(Geometry geometry)", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return GeoParticleNative.jni_IsValid(getHandle());
    }

    @Override
    public GeoParticle clone() {
        // This check runs before the copy constructor, so a disposed object throws
        // IllegalStateException here rather than the copy constructor's IllegalArgumentException.
        if (getHandle() == 0) {
            String info = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        return new GeoParticle(this);
    }

    @Override
    public void dispose() {
        if (!getIsDisposable()) {
            String info = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(info);
        }
        // A zero handle skips deletion, so repeated calls do nothing. The handle is read for
        // jni_Delete before it is reset.
        if (getHandle() != 0) {
            GeoParticleNative.jni_Delete(getHandle());
            setHandle(0);
            clearHandle();
        }
    }

    public ParticleSystem[] getParticleSystems() {
        if (getHandle() == 0) {
            String info = InternalResource.loadString("clone()", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(info);
        }
        // The count is fetched first so the array has the size the native call fills. A count of 0
        // gives an empty result array.
        int particleCount = GeoParticleNative.jni_GetParticleSystemCount(getHandle());
        long[] particleArray = new long[particleCount];
        GeoParticleNative.jni_GetParticleSystems(getHandle(), particleArray);
        ParticleSystem[] particleSystem = new ParticleSystem[particleCount];
        for (int i = 0; i < particleCount; i++) {
            // Each element wraps one native handle taken from the filled array, in the same order.
            particleSystem[i] = new ParticleSystem(particleArray[i]);

        }
        return particleSystem;
    }
}
