/*
 * Wraps a native 3D model that is held as a long handle through InternalHandleDisposable, and
 * forwards almost every operation to a static ModelNative call once it has checked that the handle
 * is not 0. A Model is created empty, cloned from another Model, or adopted from a raw handle.
 * dispose releases the handle and clears it, and after that the guarded methods throw
 * IllegalStateException. Skeletons, materials and textures fetched from a Model wrap handles
 * returned by ModelNative, and add and update pass a Skeleton's material and texture handles back
 * in a single call. The stream helpers move model data through a temp file and tag it with a
 * four-byte little-endian format code that numberToSuffix turns into a file extension.
 */
package com.torrerio.data;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

/**
 * <p>
 * 三维Model数据结构
 * 
 */
public class Model extends InternalHandleDisposable {

    /**
     * Creates a fresh model through jni_New and registers its handle with the setHandle flag set
     * to true, the same flag the protected clone constructor lets callers choose.
     */
    public Model() {
        long handle = ModelNative.jni_New();
        this.setHandle(handle, true);
    }

    /**
     * Public copy constructor; it always passes true as the flag, while the protected overload
     * lets subclasses choose it.
     */
    public Model(Model model) {
        this(model, true);
    }

    /**
     * Both checks run before jni_Clone, so a null or already disposed source fails with
     * IllegalArgumentException instead of handing a 0 handle to the native clone.
     */
    protected Model(Model model, boolean dispose) {
        if (model == null) {
            String message = InternalResource.loadString("Model", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        if (model.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        // The clone gets its own handle from jni_Clone, so disposing either model afterwards does
        // not clear the other's handle field.
        long handle = ModelNative.jni_Clone(model.getHandle());
        this.setHandle(handle, dispose);

        // This call comes after the native clone so that model is still referenced here, which
        // keeps it reachable while its handle is being used.
        InternalHandleDisposable.makeSureNativeObjectLive(model);
    }

    /**
     * Adopts a handle that ModelNative has already produced; 0 is rejected because throughout this
     * class a 0 handle means the object has been disposed.
     */
    protected Model(long handle) {

        if (handle == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }
        this.setHandle(handle, true);
    }

    /**
     * Used by decompose to wrap each handle that jni_Decompose returns in a disposable Model.
     */
    protected final static Model internalCreateInstance(long handle) {
        return new Model(handle);
    }

    /**
     * Instances whose disposable flag is false throw UnsupportedOperationException. A second call
     * on a disposable instance does nothing, because clearHandle has already set the handle to 0.
     */
    public void dispose() {
        if (this.getIsDisposable() == false) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
                    "data_resources");
            throw new UnsupportedOperationException(message);
        }

        if (this.getHandle() != 0) {
            ModelNative.jni_Delete(this.getHandle());
            this.clearHandle();
        }
    }

    /**
     * Returns the number of LOD levels reported by jni_GetLodCount; isHasLOD and getInfo use the
     * same native count.
     */
    public int getLODCount() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getLODCount", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_GetLodCount(this.getHandle());
    }

    public boolean isClosed() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_IsClosed(this.getHandle());
    }

    public boolean isEmpty() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_IsEmpty(this.getHandle());
    }

    /**
     * Derived from the LOD count: a count of 0 gives false, and any positive count gives true.
     */
    public boolean isHasLOD() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("isHasLOD", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_GetLodCount(this.getHandle()) > 0;
    }

    /**
     * nLodIndex is forwarded without a range check, so any validation of the index happens on the
     * native side.
     */
    public int getSkeletonCount(int nLodIndex) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getSkeletonCount", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_GetSkeletonCount(this.getHandle(), nLodIndex);
    }

    /**
     * The SkeletonID is split into its LOD index and skeleton index for the native call; a null
     * skeletonId throws NullPointerException before ModelNative is reached.
     */
    public int getVertexCount(SkeletonID skeletonId) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getVertexCount", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_GetSkeletonVertex(this.getHandle(), skeletonId.getLODIndex(), skeletonId.getSkeletonIndex());
    }

    public int getTriangleCount(SkeletonID skeletonId) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getTriangleCount", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_GetSkeletonTriangle(this.getHandle(), skeletonId.getLODIndex(), skeletonId.getSkeletonIndex());
    }

    /**
     * Checks run in this order: disposed handle (IllegalStateException), null path, then a missing
     * file (both IllegalArgumentException). Only after that is a reader chosen.
     */
    public boolean fromFile(String filePath) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("fromFile", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (filePath == null) {
            String message = InternalResource.loadString("filePath", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        File file = new File(filePath);
        if (!file.exists()) {
            String message = InternalResource.loadString("file", "GeoModel_TheFileIsNotExist",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        boolean bResult = false;
        boolean bIgnoreLod = false;
        // The extension test is case-insensitive, so "A.TINZ" lowercases to "a.tinz" and goes to
        // jni_FromTINFile. Every other extension, including .osgb, .obj or .3ds, goes to
        // jni_FromOSGB with bIgnoreLod false.
        if (filePath.toLowerCase().endsWith(".terrainz") | filePath.toLowerCase().endsWith(".tinz")) {
            bResult = ModelNative.jni_FromTINFile(this.getHandle(), filePath);
        } else {
            bResult = ModelNative.jni_FromOSGB(this.getHandle(), filePath, bIgnoreLod);
        }
        return bResult;
    }

    /**
     * Unlike fromFile, this does not check whether the file exists, because the path is a write
     * target.
     */
    public boolean toFile(String filePath) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("toFile", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (filePath == null) {
            String message = InternalResource.loadString("filePath", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalArgumentException(message);
        }

        boolean bResult = false;
        boolean bIgnoreLod = false;

        // The writer is chosen by lowercase extension: .osgb and .osg go to jni_ToOSGB, .s3m to
        // jni_ToS3M and .off to jni_ToOFF. Any other extension, such as "x.obj", makes no native
        // call and returns false.
        if (filePath.toLowerCase().endsWith(".osgb") | filePath.toLowerCase().endsWith(".osg")) {
            bResult = ModelNative.jni_ToOSGB(this.getHandle(), filePath, bIgnoreLod);
        } else if (filePath.toLowerCase().endsWith(".s3m")) {
            bResult = ModelNative.jni_ToS3M(this.getHandle(), filePath);
        } else if (filePath.toLowerCase().endsWith(".off")) {
            bResult = ModelNative.jni_ToOFF(this.getHandle(), filePath);
        }

        return bResult;
    }

    public BoundingBox getBoundingBox() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("getBoundingBox", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        // jni_GetBoundingBox fills six doubles: indexes 0 to 2 are the lower corner's x, y and z,
        // and indexes 3 to 5 are the upper corner's.
        double[] points = new double[6];
        ModelNative.jni_GetBoundingBox(this.getHandle(), points);
        Point3D lower = new Point3D(points[0], points[1], points[2]);
        Point3D upper = new Point3D(points[3], points[4], points[5]);
        BoundingBox boundingBox = new BoundingBox(lower, upper);
        return boundingBox;
    }

    /**
     * The input layout is a four-byte little-endian format code followed by the file bytes. For
     * example, 04 00 00 00 decodes to 4, which gives ".s3m". An array shorter than four bytes
     * makes the fileData size negative and throws NegativeArraySizeException.
     */
    public boolean fromStreamFile(byte[] byteFile) {
        boolean bResult = false;
        byte[] bSuffix = new byte[4];
        byte[] fileData = new byte[byteFile.length - 4];
        System.arraycopy(byteFile, 0, bSuffix, 0, bSuffix.length);
        System.arraycopy(byteFile, bSuffix.length, fileData, 0, fileData.length);
        int n = byte4ToInt(bSuffix);

        // Unknown codes fall back to ".osgb" inside numberToSuffix, so the extension chosen here,
        // and with it the reader fromFile picks, depends only on this code.
        String suffix = numberToSuffix(n);
        String tmpFolder = System.getProperty("java.io.tmpdir");
        // The temp name is fixed per suffix, so two calls with the same format code write to the
        // same path, for example tmpdir/model.s3m.
        String fFile = tmpFolder + "/model" + suffix;
        // byteToFile prints write errors instead of throwing them, so a failed write surfaces only
        // through fromFile's existence check or a false load result.
        byteToFile(fFile, fileData);

        bResult = this.fromFile(fFile);
        // A loaded file is only scheduled for removal at JVM exit, not deleted now, so it stays on
        // disk for the rest of the run.
        if (bResult) {
            File modelFile = new File(fFile);
            modelFile.deleteOnExit();
        }

        return bResult;
    }

    /**
     * Inverse of fromStreamFile: writes the model as S3M to a temp file, reads it back and
     * prepends format code 4. numberToSuffix maps 4 to ".s3m", so passing the result to
     * fromStreamFile loads it through the same extension. Returns null when toFile fails.
     */
    public byte[] toStreamFile() {
        String tmpFolder = System.getProperty("java.io.tmpdir");

        Random n = new Random();
        // nextInt can be negative, so names such as "-1357.s3m" can occur; the ".s3m" suffix is
        // what makes toFile pick jni_ToS3M.
        String randomName = n.nextInt() + ".s3m";
        String outFile = tmpFolder + "/" + randomName;
        boolean bResult = toFile(outFile);
        if (!bResult) {
            return null;
        }

        // Code 4 must match case 4 in numberToSuffix; it becomes the little-endian prefix 04 00 00
        // 00.
        byte[] preffix = intToByte4(4);

        File toFile = new File(outFile);
        // The file is read fully into memory before the prefix and content are joined into one
        // array of length 4 plus the file size.
        byte[] byteFile = fileToByteArray(toFile);
        byte[] all = new byte[preffix.length + byteFile.length];
        System.arraycopy(preffix, 0, all, 0, preffix.length);
        System.arraycopy(byteFile, 0, all, preffix.length, byteFile.length);

        // The temp file is deleted only when toFile reported success; on failure null is returned
        // before reading.
        if (bResult) {
            toFile.delete();
        }

        return all;
    }

    /**
     * Little-endian encoding, with the least significant byte first: 4 gives {4, 0, 0, 0}, and
     * 0x01020304 gives {4, 3, 2, 1}.
     */
    public static byte[] intToByte4(int i) {
        byte[] targets = new byte[4];
        targets[0] = (byte) (i & 0xFF);
        targets[1] = (byte) (i >> 8 & 0xFF);
        targets[2] = (byte) (i >> 16 & 0xFF);
        targets[3] = (byte) (i >> 24 & 0xFF);
        return targets;
    }

    /**
     * Expects at least four elements and reads them little-endian. The & 0xff mask stops negative
     * bytes from sign-extending: {(byte) 0xFF, 0, 0, 0} gives 255, not -1.
     */
    public static int byte4ToInt(byte[] bytes) {

        int n0 = bytes[0] & 0xff;
        int n1 = bytes[1] & 0xff;
        int n2 = bytes[2] & 0xff;
        int n3 = bytes[3] & 0xff;

        // Byte 3 shifted by 24 sets the sign bit when it is 0x80 or above, so codes can decode to
        // negative ints; those reach the default case in numberToSuffix.
        return n0 | (n1 << 8) | (n2 << 16) | (n3 << 24);
    }

    /**
     * Codes 1 to 7 map to fixed extensions. Every other value, including 0 and negatives, keeps
     * the initial ".osgb", the same result as code 1.
     */
    public static String numberToSuffix(int number) {
        String suffix = ".osgb";
        switch (number) {
            case 1:
                suffix = ".osgb";
                break;
            case 2:
                suffix = ".3ds";
                break;
            case 3:
                suffix = ".dae";
                break;
            case 4:
                suffix = ".s3m";
                break;
            case 5:
                suffix = ".obj";
                break;
            case 6:
                suffix = ".off";
                break;
            case 7:
                suffix = ".terrainz";
                break;
            default:
                break;
        }
        return suffix;
    }

    /**
     * The buffer is sized from file.length() cast to int and filled by a single read call.
     * Exceptions are printed, not thrown, so callers still get an array back. For a missing file,
     * length() is 0, so the buffer is empty, opening the stream throws, and an empty array is
     * returned.
     */
    public static byte[] fileToByteArray(File file) {

        FileInputStream fileInputStream = null;
        byte[] bFile = null;
        try {
            bFile = new byte[(int) file.length()];
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(bFile);
            fileInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileInputStream != null)
                    fileInputStream.close();
                bFile.clone();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return bFile;

    }

    /**
     * Creates or overwrites the file at filePath. Exceptions are printed and swallowed, so the
     * caller gets no signal that the write failed.
     */
    public static void byteToFile(String filePath, byte[] data) {
        File file = new File(filePath);
        BufferedOutputStream stream = null;
        FileOutputStream fstream = null;
        try {
            fstream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fstream);
            stream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the buffered stream first flushes its buffered bytes into fstream;
                // fstream is closed afterwards as well.
                if (stream != null)
                    stream.close();
                if (fstream != null)
                    fstream.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Returns null, not an exception, when jni_GetSkeleton gives back a 0 handle. The Skeleton is
     * given this model along with its own handle.
     */
    public Skeleton getSkeleton(SkeletonID id) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        long handle = ModelNative.jni_GetSkeleton(this.getHandle(), id.getLODIndex(), id.getSkeletonIndex());
        Skeleton result = null;
        if (handle != 0) {
            result = new Skeleton(handle, this);
        }
        return result;
    }

    /**
     * Name-based lookup; the name is passed to ModelNative as given, with no null check, and an
     * unknown skeleton comes back as null.
     */
    public Skeleton getSkeleton(String name) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        long handle = ModelNative.jni_GetSkeleton(this.getHandle(), name);
        Skeleton result = null;
        if (handle != 0) {
            result = new Skeleton(handle, this);
        }
        return result;
    }

    /**
     * The matrix must be non-null with exactly 16 elements, or IllegalStateException is thrown
     * before ModelNative is called. The array is passed to jni_GetSkeleton with the indexes.
     */
    public Skeleton getSkeleton(SkeletonID id, double[] matrix) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (matrix == null || matrix.length != 16) {
            String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        long handle = ModelNative.jni_GetSkeleton(this.getHandle(), id.getLODIndex(), id.getSkeletonIndex(), matrix);
        Skeleton result = null;
        if (handle != 0) {
            result = new Skeleton(handle, this);
        } else {
            matrix = null;
        }
        return result;
    }

    /**
     * Unlike getSkeleton, the Material3D receives this model's raw handle rather than the Model
     * object; a 0 material handle gives null.
     */
    public Material3D getMaterial(String name) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        long handle = ModelNative.jni_GetMaterial(this.getHandle(), name);

        Material3D result = null;
        if (handle != 0) {
            result = new Material3D(handle, this.getHandle());
        }
        return result;
    }

    /**
     * TextureData wraps only the texture handle, with no link back to this model; a 0 handle gives
     * null.
     */
    public TextureData getTexture(String name) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        long handle = ModelNative.jni_GetTexture(this.getHandle(), name);

        TextureData result = null;
        if (handle != 0) {
            result = new TextureData(handle);
        }
        return result;
    }

    /**
     * The skeleton is looked up first, so an id that does not resolve throws IllegalStateException
     * before jni_GetSkeletonInfo runs. The native call then fills the two-element result array.
     */
    public int[] getSkeletonInfo(SkeletonID id) {

        int[] result = null;

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        result = new int[2];
        long skeletonhandle = ModelNative.jni_GetSkeleton(this.getHandle(), id.getLODIndex(), id.getSkeletonIndex());

        if (skeletonhandle == 0) {
            String message = InternalResource.loadString("id", "Invalid_ArgumentValue",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        ModelNative.jni_GetSkeletonInfo(skeletonhandle, id.getLODIndex(), id.getSkeletonIndex(), result);

        return result;
    }

    /**
     * Accepted lod values are -1 and 0 through lodCount - 1. For example, with lodCount 3, the
     * values -1, 0, 1 and 2 pass, while -2 and 3 throw IllegalStateException.
     */
    public int[] getInfo(int lod) {

        int[] result = null;

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        int lodCount = ModelNative.jni_GetLodCount(this.getHandle());

        if (lod < -1 || (lod >= 0 & lod >= lodCount)) {
            String message = InternalResource.loadString("lod", "Invalid_ArgumentValue",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        result = new int[2];
        // jni_GetInfo writes two ints into result for the chosen lod.
        ModelNative.jni_GetInfo(this.getHandle(), lod, result);

        return result;
    }

    /**
     * The skeleton must be non-null with a live handle. Its material and every texture handle, in
     * list order, are gathered so that jni_Add receives skeleton, material and textures together.
     */
    public void add(Skeleton skeleton) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (skeleton == null || skeleton.getHandle() == 0) {
            String message = InternalResource.loadString("skeleton", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        // skeleton.getMaterial() is dereferenced without a null check, so the Skeleton must have a
        // material before it is added.
        Material3D material3d = skeleton.getMaterial();
        ArrayList<TextureData> listTexture = material3d.getTextures();
        long[] listTextureHandle = new long[listTexture.size()];
        for (int i = 0; i < listTexture.size(); i++) {
            listTextureHandle[i] = listTexture.get(i).getHandle();
        }
        listTexture.clear();
        listTexture = null;

        ModelNative.jni_Add(this.getHandle(), skeleton.getHandle(), material3d.getHandle(), listTextureHandle);
    }

    /**
     * Same gathering as add(Skeleton), but the matrix must also be non-null and hold exactly 16
     * values; each failed check throws IllegalStateException.
     */
    public void add(Skeleton skeleton, double[] matrix) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (skeleton == null || skeleton.getHandle() == 0) {
            String message = InternalResource.loadString("skeleton", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (matrix == null) {
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (matrix.length != 16) {
            String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        Material3D material3d = skeleton.getMaterial();
        ArrayList<TextureData> listTexture = material3d.getTextures();
        long[] listTextureHandle = new long[listTexture.size()];
        for (int i = 0; i < listTexture.size(); i++) {
            listTextureHandle[i] = listTexture.get(i).getHandle();
        }
        listTexture.clear();
        listTexture = null;

        ModelNative.jni_Add(this.getHandle(), matrix, skeleton.getHandle(), material3d.getHandle(), listTextureHandle);
    }

    /**
     * Builds LOD levels on the native side and returns its success flag; afterwards getLODCount
     * and isHasLOD read the resulting level count.
     */
    public boolean buildLOD() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return ModelNative.jni_BuildLOD(this.getHandle());
    }

    /**
     * A null handle array from jni_Decompose gives null, an empty array gives an empty list, and
     * otherwise every handle is wrapped in order. A 0 entry would make internalCreateInstance
     * throw IllegalArgumentException.
     */
    public ArrayList<Model> decompose() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        ArrayList<Model> result = null;

        long[] resultHandle = ModelNative.jni_Decompose(this.getHandle());
        if (resultHandle != null) {
            result = new ArrayList<Model>();
            for (int i = 0; i < resultHandle.length; i++) {
                result.add(Model.internalCreateInstance(resultHandle[i]));
            }
        }
        return result;
    }

    /**
     * sName is forwarded unchanged, and the returned name comes entirely from
     * jni_GetAvailableName.
     */
    public String getAvailableName(String sName) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return ModelNative.jni_GetAvailableName(this.getHandle(), sName);
    }

    /**
     * Same six-double layout as getBoundingBox(), limited to the skeleton chosen by the id's LOD
     * and skeleton indexes.
     */
    public BoundingBox getBoundingBox(SkeletonID id) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (id == null) {
            String message = InternalResource.loadString("id", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        double[] points = new double[6];
        ModelNative.jni_GetBoundingBox(this.getHandle(), id.getLODIndex(), id.getSkeletonIndex(), points);
        Point3D lower = new Point3D(points[0], points[1], points[2]);
        Point3D upper = new Point3D(points[3], points[4], points[5]);
        BoundingBox boundingBox = new BoundingBox(lower, upper);
        return boundingBox;
    }

    /**
     * Returns the radius and writes the sphere's center into the caller's centerPoint, whose X, Y
     * and Z are overwritten. A null id throws NullPointerException.
     */
    public double getBoundingSphere(SkeletonID id, Point3D centerPoint) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (centerPoint == null) {
            String message = InternalResource.loadString("centerPoint", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        double[] centerPointA = new double[3];
        double radius = ModelNative.jni_GetBoundingSphere(this.getHandle(), id.getLODIndex(), id.getSkeletonIndex(), centerPointA);
        centerPoint.setX(centerPointA[0]);
        centerPoint.setY(centerPointA[1]);
        centerPoint.setZ(centerPointA[2]);
        return radius;
    }

    /**
     * Returns jni_RemoveLOD's success flag; afterwards getLODCount and isHasLOD read the remaining
     * level count.
     */
    public boolean removeLOD() {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return ModelNative.jni_RemoveLOD(this.getHandle());
    }

    /**
     * The id is validated and then split into LOD and skeleton indexes; the result is the native
     * success flag.
     */
    public boolean removeSkeleton(SkeletonID id) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (id == null) {
            String message = InternalResource.loadString("id", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        return ModelNative.jni_RemoveSkeleton(this.getHandle(), id.getLODIndex(), id.getSkeletonIndex());
    }

    /**
     * The name is forwarded unchanged, and the boolean reports whether jni_RemoveSkeleton
     * succeeded.
     */
    public boolean removeSkeleton(String nameSkeleton) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_RemoveSkeleton(this.getHandle(), nameSkeleton);
    }

    /**
     * Copies each model's handle in list order; a null element throws NullPointerException, and an
     * empty list passes an empty array.
     */
    public boolean setLODs(ArrayList<Model> listModel) {
        if (listModel == null) {
            String message = InternalResource.loadString("listModel", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        long[] listModelHandle = new long[listModel.size()];
        for (int i = 0; i < listModel.size(); i++) {
            listModelHandle[i] = listModel.get(i).getHandle();
        }

        return ModelNative.jni_SetLODs(this.getHandle(), listModelHandle);
    }

    /**
     * The array form must hold exactly 16 values; null and wrong lengths are rejected with
     * IllegalStateException before jni_SetMatrix.
     */
    public void setMatrix(double[] matrix) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (matrix == null) {
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (matrix.length != 16) {
            String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        ModelNative.jni_SetMatrix(this.getHandle(), matrix);
    }

    /**
     * Gathers the skeleton's material and texture handles exactly as add does, so jni_Update
     * receives the same combination of handles.
     */
    public void update(Skeleton skeleton) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (skeleton == null) {
            String message = InternalResource.loadString("skeleton", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        Material3D material3d = skeleton.getMaterial();
        ArrayList<TextureData> listTexture = material3d.getTextures();
        long[] listTextureHandle = new long[listTexture.size()];
        for (int i = 0; i < listTexture.size(); i++) {
            listTextureHandle[i] = listTexture.get(i).getHandle();
        }
        listTexture.clear();
        listTexture = null;

        ModelNative.jni_Update(this.getHandle(), skeleton.getHandle(), material3d.getHandle(), listTextureHandle);
    }

    /**
     * The name is checked before em, so when both are null the error reports name; em contributes
     * only its handle to the native call.
     */
    public boolean addSkeleton(ModelEntityManager em, String name) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (name == null) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (em == null) {
            String message = InternalResource.loadString("em", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_AddSkeleton(this.getHandle(), em.getHandle(), name);
    }

    /**
     * Matrix form of addSkeleton; the name and em checks match the overload above, and the matrix
     * array goes straight to jni_AddSkeleton.
     */
    public boolean addSkeleton(ModelEntityManager em, String name, double[] matrix) {
        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (name == null) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (em == null) {
            String message = InternalResource.loadString("em", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_AddSkeleton(this.getHandle(), em.getHandle(), name, matrix);
    }

    /**
     * Both lists become arrays in their own order, so scale i lines up with model i only when the
     * caller keeps them aligned; their sizes are not compared here. A null Double element throws
     * NullPointerException when unboxed.
     */
    public boolean setLODs(ArrayList<Model> listModel, ArrayList<Double> listLodScales) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (listModel == null) {
            String message = InternalResource.loadString("listModel", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        if (listLodScales == null) {
            String message = InternalResource.loadString("listLodScales", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }
        long[] listModelHandle = new long[listModel.size()];
        for (int i = 0; i < listModel.size(); i++) {
            listModelHandle[i] = listModel.get(i).getHandle();
        }

        double[] llistLodScalesHandle = new double[listLodScales.size()];
        for (int i = 0; i < listLodScales.size(); i++) {
            llistLodScalesHandle[i] = listLodScales.get(i).doubleValue();
        }
        return ModelNative.jni_SetLODs2(this.getHandle(), listModelHandle, llistLodScalesHandle);
    }

    /**
     * Passes the Matrix object's handle to jni_SetMatrix2 instead of copying 16 doubles, so no
     * length check applies here.
     */
    public void setMatrix(Matrix matrix) {

        if (this.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        if (matrix == null) {
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull",
                    "data_resources");
            throw new IllegalStateException(message);
        }

        ModelNative.jni_SetMatrix2(this.getHandle(), matrix.getHandle());
    }
}
