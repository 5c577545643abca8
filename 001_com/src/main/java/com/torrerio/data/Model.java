/*
 * Wraps a native 3D model that is reached through a long handle. Most instance methods first check
 * that the handle is nonzero and then pass it, with their arguments, to a ModelNative call. The
 * constructors get a handle by creating a model, cloning one or adopting one, and dispose deletes
 * the handle and clears it. Files are loaded and saved by choosing a native reader or writer from
 * the path's extension. The byte-stream pair puts a 4-byte little-endian type code in front of the
 * file contents and passes the data through temporary files. Skeletons, materials and textures
 * come back as wrappers around native handles, and skeletons are added or updated by sending the
 * handles of their material and textures.
 */
package com.torrerio.data;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

/**
 * A zero handle is treated as disposed: the adopting constructor rejects it, and the instance
 * methods that check it throw IllegalStateException with the Handle_ObjectHasBeenDisposed message.
 */
public class Model extends InternalHandleDisposable{

    /**
     * Starts from an empty native model made by jni_New, with the same true flag that the
     * handle-adopting constructor passes to setHandle.
     */
    public Model(){
        this.setHandle(ModelNative.jni_New(), true);
    }

    /**
     * Public copy constructor that always passes true for isManagedInternal to the protected clone
     * constructor.
     */
    public Model(Model model){
        this(model, true);
    }

    /**
     * Argument problems here throw IllegalArgumentException, unlike the IllegalStateException used
     * by the instance methods. The source object is used again after jni_Clone, which keeps it
     * reachable until the clone call has returned.
     */
    protected Model(Model model, boolean isManagedInternal){
        if (null == model) {
            String message = InternalResource.loadString("Model", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }

        if (model.getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        this.setHandle(ModelNative.jni_Clone(model.getHandle()), isManagedInternal);
        InternalHandleDisposable.makeSureNativeObjectLive(model);
    }

    /**
     * Adopts a handle that the native side has already made, such as each entry returned by
     * jni_Decompose; a 0 handle is refused.
     */
    protected Model(long handle){
        if (handle == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalArgumentException(message);
        }
        this.setHandle(handle, true);
    }

    /**
     * Used by decompose to wrap each returned native handle in its own Model.
     */
    protected static final Model internalCreateInstance(long handle) {
        return new Model(handle);
    }

    public void finalize() {

    }

    /**
     * Throws UnsupportedOperationException when the object reports that it is not disposable.
     * Otherwise it calls jni_Delete only while the handle is nonzero and clears the handle right
     * after, so the delete is skipped once the handle reads 0.
     */
    public void dispose(){
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "data_resources");
            throw new UnsupportedOperationException(message);
        }
        if (getHandle() != 0) {
            ModelNative.jni_Delete(getHandle());
            this.clearHandle();
        }
    }

    /**
     * Reads the number of LOD levels straight from the native model; isHasLOD and getInfo work
     * from the same count.
     */
    public int getLODCount(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getLODCount", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        
        return ModelNative.jni_GetLodCount(getHandle());
    }
    public boolean isClosed(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        
        return ModelNative.jni_IsClosed(getHandle());
    }
    public boolean isEmpty(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        
        return ModelNative.jni_IsEmpty(getHandle());
    }
    /**
     * Derived from the LOD count rather than kept as a flag: a count of 0 gives false, and a count
     * of 3 gives true.
     */
    public boolean isHasLOD(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("isHasLOD", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
        
        return ModelNative.jni_GetLodCount(getHandle()) > 0;
    }

    /**
     * The LOD index goes to the native side without a range check here.
     */
    public int getSkeletonCount(int nLodIndex){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getSkeletonCount", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        return ModelNative.jni_GetSkeletonCount(this.getHandle(),nLodIndex);
    }

    /**
     * The SkeletonID supplies both coordinates, the LOD index and the skeleton index within that
     * LOD; a null id throws NullPointerException when they are read.
     */
    public int getVertexCount(SkeletonID skeletonId){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getVertexCount", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        return ModelNative.jni_GetSkeletonVertex(this.getHandle(),skeletonId.getLODIndex(),skeletonId.getSkeletonIndex());
    }

    /**
     * Addresses the skeleton by the same (LOD index, skeleton index) pair as getVertexCount.
     */
    public int getTriangleCount(SkeletonID skeletonId){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getTriangleCount", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        return ModelNative.jni_GetSkeletonTriangle(this.getHandle(),skeletonId.getLODIndex(),skeletonId.getSkeletonIndex());
    }

    /**
     * Checks run in this order: the handle, a null path, then whether the file exists; both
     * argument failures throw IllegalArgumentException. The loader is then picked by extension.
     */
    public boolean fromFile(String filePath) {
        boolean result = false;
        if (getHandle() == 0) {
            String message = InternalResource.loadString("fromFile", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if (null == filePath) {
            String message = InternalResource.loadString("filePath", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        File file = new File(filePath);
        if (!file.exists()) {
            String message = InternalResource.loadString("file", "GeoModel_TheFileIsNotExist", "data_resources");
            throw new IllegalArgumentException(message);
        }
       
        int lODIndex = 0;
        boolean isAppedOsgb = false;
        // The extension test is case-insensitive because the path is lowercased, so "Site.TINZ"
        // and "a.terrainz" both go to jni_FromTINFile.
        if( filePath.toLowerCase().endsWith(".terrainz") ||  filePath.toLowerCase().endsWith(".tinz")){
            result = ModelNative.jni_FromTINFile(this.getHandle(),filePath);
            return result;
        }

        // Every other extension, including ".3ds", ".dae", ".obj", ".off" and ".s3m", goes to the
        // OSGB loader with the flag set to false.
        result = ModelNative.jni_FromOSGB(this.getHandle(),filePath,isAppedOsgb);
        return result;
    }

    /**
     * The writer is chosen case-insensitively by extension, and the file does not need to exist
     * beforehand. An unmatched extension, for example "out.obj", returns false without making any
     * native call.
     */
    public boolean toFile(String filePath) {
        boolean result = false;
        if (getHandle() == 0) {
            String message = InternalResource.loadString("toFile", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if (null == filePath) {
            String message = InternalResource.loadString("filePath", "Global_ArgumentNull", "data_resources");
            throw new IllegalArgumentException(message);
        }
        
        boolean sideBySide = false;
        if( filePath.toLowerCase().endsWith(".osgb") || filePath.toLowerCase().endsWith(".osg")){
            // Both ".osgb" and ".osg" go to the same native writer, with sideBySide fixed at
            // false.
            result = ModelNative.jni_ToOSGB(this.getHandle(),filePath,sideBySide);
            return result;
        }
        else if(filePath.toLowerCase().endsWith(".s3m")){
            result = ModelNative.jni_ToS3M(this.getHandle(),filePath);
            return result;
        }
        else if(filePath.toLowerCase().endsWith(".off")){
            result = ModelNative.jni_ToOFF(this.getHandle(),filePath);
            return result;
        }

        return result;
    }

    /**
     * The native call fills six doubles: the minimum x, y, z in slots 0 to 2 and the maximum x, y,
     * z in slots 3 to 5.
     */
    public BoundingBox getBoundingBox(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getBoundingBox", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        double[] boundaryBox = new double[6];
        ModelNative.jni_GetBoundingBox(this.getHandle(),boundaryBox);
        Point3D minPoint  = new Point3D(boundaryBox[0],boundaryBox[1],boundaryBox[2]);
        Point3D maxPoint  = new Point3D(boundaryBox[3],boundaryBox[4],boundaryBox[5]);
        return new BoundingBox(minPoint,maxPoint);
    }

    /**
     * byteFile must hold at least 4 bytes; a shorter array makes the second length negative and
     * throws NegativeArraySizeException. The first 4 bytes are a little-endian type code and the
     * rest is the file body. For example, 07 00 00 00 gives 7, so the body is written to
     * "<tmpdir>/model.terrainz" and loaded by the TIN reader.
     */
    public boolean fromStreamFile(byte[] byteFile) {
        int fileType = 0;
        String filePath = null;

        boolean result = false;

        byte[] version = new byte[4];
        byte[] file = new byte[byteFile.length - 4];

        System.arraycopy(byteFile, 0, version, 0, version.length);
        System.arraycopy(byteFile, version.length, file, 0, file.length);

        fileType = byte4ToInt(version);
        filePath = numberToSuffix(fileType);

        // The name depends only on the suffix, so every stream with the same type code is written
        // to the same temporary path.
        String filename = System.getProperty("java.io.tmpdir") + "/model" + filePath; // 临时文件

        // Write errors are only printed inside byteToFile, so fromFile runs anyway; if no file was
        // made, its existence check throws IllegalArgumentException.
        byteToFile(filename,file);

        result= fromFile(filename);
        // The temporary file is scheduled for deletion at JVM exit only when loading succeeded.
        if(result){
            new File(filename).deleteOnExit();
        }

        return  result;

    }

    /**
     * nextInt can be negative, so names such as "-1234567.s3m" are possible; the path is always
     * placed directly in java.io.tmpdir.
     */
    private String generateTempS3mPath(){
        String random = String.valueOf(new Random().nextInt());
        String tempDir = System.getProperty("java.io.tmpdir");
        String tempPath = tempDir + "/" + random + ".s3m";
        return  tempPath;
    }

    /**
     * Keeps drawing random names until no file exists at that path in java.io.tmpdir.
     */
    private String getUniqueTempS3mPath(){
        String tempPath = generateTempS3mPath();

        File fileTemp = new File(tempPath);

        while (fileTemp.exists()) {
            tempPath = generateTempS3mPath();
            fileTemp = new File(tempPath);
        }

        return tempPath;
    }


    /**
     * Returns the model as 4 + n bytes: the type code 4 followed by the bytes of an .s3m export.
     * The unique name is checked against java.io.tmpdir, but only its last part is used, inside a
     * new private directory whose name starts with "model". Returns null when that directory
     * cannot be created or the export fails.
     */
    public byte[] toStreamFile() {
        byte[] result = null;
        String tempPath;
        try {
            tempPath = Files.createTempDirectory("model").resolve(new File(getUniqueTempS3mPath()).getName()).toString();
        } catch (IOException e) {
            return null;
        }

        // Patch names are cleared on the native model itself before exporting, so this call
        // changes the model as well as reading it.
        clearPatchNames();
        // The ".s3m" extension of tempPath sends toFile to jni_ToS3M.
        boolean isSuceess = toFile(tempPath);
        if (!isSuceess) {
            return null;
        }

        byte[] ver = intToByte4(4);  // 文件类型：4 为 s3m
        File file = new File(tempPath);
        byte[] byteFile = fileToByteArray(file);
        if (null != byteFile) {
            // The layout matches what fromStreamFile reads: bytes 0 to 3 hold the code and the
            // file body starts at offset 4.
            result = new byte[ver.length + byteFile.length];
            System.arraycopy(ver, 0, result, 0, ver.length);
            System.arraycopy(byteFile, 0, result, ver.length, byteFile.length);
        }
        // Cleanup runs only after a successful write. It deletes every entry of the private temp
        // directory whose full path contains "LOD" or the random base name of the .s3m file, then
        // tries to delete that directory.
        if (isSuceess) {
            String tempParentDir = file.getParent();
            File fileDir = new File(tempParentDir);
            File[] files = fileDir.listFiles();
            if (null != files) {
                for (File subfile : files) {
                    String fileName = subfile.toString().trim();
                    if (fileName.contains("LOD") || fileName.contains(file.getName().split("\\.")[0])) {
                        subfile.delete();
                    }
                }
            }
            fileDir.delete();
        }

        return result;
    }

    /**
     * Has no handle check of its own; toStreamFile calls it before toFile, and toFile does check
     * the handle.
     */
    private void clearPatchNames(){
        ModelNative.jni_ClearPatchNames(this.getHandle());
    }

    // int转化为byte数组
    public static byte[] intToByte4(int i) {
        // Little-endian: the lowest byte goes first. For example, 4 gives {4, 0, 0, 0} and 258
        // (0x0102) gives {2, 1, 0, 0}.
        byte[] targets = new byte[4];
        targets[0] = (byte) (i & 0xFF);
        targets[1] = (byte) (i >> 8 & 0xFF);
        targets[2] = (byte) (i >> 16 & 0xFF);
        targets[3] = (byte) (i >> 24 & 0xFF);
        return targets;
    }

    // byte数组转化为int
    public static int byte4ToInt(byte[] b) {
        // Inverse of intToByte4, reading the first four bytes. The & 0xFF masks stop sign
        // extension: without them the byte 0xFF would widen to -1 and set every higher bit. For
        // example, {2, 1, 0, 0} gives 2 | 1 << 8 = 258.
        return b[0] & 0xFF | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16
                | (b[3] & 0xFF) << 24;
    }

    /**
     * Maps type codes 1 to 7 to file suffixes. Any other code, such as 0 or 99, keeps the default
     * ".osgb", so unknown stream types are loaded through the OSGB branch of fromFile.
     */
    public static String numberToSuffix(int numFileType) {
        String filePath = ".osgb";
        switch (numFileType) {
            case 1:
                filePath = ".osgb";
                break;
            case 2:
                filePath = ".3ds";
                break;
            case 3:
                filePath = ".dae";
                break;
            case 4:
                filePath = ".s3m";
                break;
            case 5:
                filePath = ".obj";
                break;
            case 6:
                filePath = ".off";
                break;
            case 7:
                filePath = ".terrainz";
                break;
        }
        return filePath;
    }

    // 读取文件并返回byte数组
    public static byte[] fileToByteArray(File file) {
        byte[] bt = null;
        FileInputStream inStr = null;

        try {
            // The buffer is sized from file.length() cast to int, and the loop repeats until read
            // returns 0 or -1.
            bt = new byte[(int) file.length()];
            inStr = new FileInputStream(file);
            while (inStr.read(bt) > 0) {
            }
            inStr.close();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        } finally {
            if (null != inStr) {
                try {
                    inStr.close();
                } catch (IOException e) {
                    System.out.println(e.getMessage());
                }
            }
            if (null != bt) {
                bt.clone();
            }
        }
        return bt;
    }

    // 数组转为文件
    public static void byteToFile(String filePath, byte[] bt) {
        File file = new File(filePath);
        FileOutputStream outStr = null;
        BufferedOutputStream outSteam = null;
        try {
            outStr = new FileOutputStream(file);
            outSteam = new BufferedOutputStream(outStr);
            outSteam.write(bt);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        } finally {
            try {
                // The buffered stream is closed first, which flushes its buffer into outStr before
                // outStr itself is closed.
                if (null != outSteam) {
                    outSteam.close();
                }
                if (null != outStr) {
                    outStr.close();
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /**
     * Returns null rather than throwing when the native side finds no skeleton at that index pair.
     * The wrapper is given this model along with the skeleton handle.
     */
    public Skeleton getSkeleton(SkeletonID id){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        long skeletonHandle = ModelNative.jni_GetSkeleton(this.getHandle(),id.getLODIndex(),id.getSkeletonIndex());
        Skeleton result = null;
        if (0 != skeletonHandle) {
            result = new Skeleton(skeletonHandle,this);
        }
        return  result;
    }

    /**
     * Looks the skeleton up by name, and returns null when none matches.
     */
    public Skeleton getSkeleton(String name){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        long skeletonHandle = ModelNative.jni_GetSkeleton(this.getHandle(),name);
        Skeleton result = null;
        if (0 != skeletonHandle) {
            result = new Skeleton(skeletonHandle,this);
        }
        return  result;
    }

    /**
     * The matrix must hold exactly 16 doubles; a null or wrongly sized array throws
     * IllegalStateException before any native call. The array is passed to the native lookup
     * together with the index pair.
     */
    public Skeleton getSkeleton(SkeletonID id,double[] matrix){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if (null == matrix || matrix.length != 16) {
            String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue", "data_resources");
            throw new IllegalStateException(message);
        }
        Skeleton result = null;
       
        long skeletonHandle = ModelNative.jni_GetSkeleton(this.getHandle(),id.getLODIndex(),id.getSkeletonIndex(),matrix);
        if (0 != skeletonHandle) {
            result = new Skeleton(skeletonHandle,this);
        }
        else {
            matrix = null;
        }

        return  result;
    }

    /**
     * The concrete wrapper comes from the native material type: codes 1 and 2 give Material3DPBR,
     * and 3 gives Material3D. Any other code returns null even though the handle was found. Both
     * wrappers also receive this model's handle.
     */
    public Material3D getMaterial(String name){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        Material3D result = null;
        long materialHandle = ModelNative.jni_GetMaterial(this.getHandle(),name);
        if (0 != materialHandle) {
            int materialType = Material3DNative.jni_GetMaterialType(materialHandle);
            switch (materialType){
                case 1:
                case 2:
                    result = new Material3DPBR(materialHandle,this.getHandle());
                    break;
                case 3:
                    result = new Material3D(materialHandle,this.getHandle());
                    break;
                default:break;
            }

        }

        return result;
    }

    /**
     * Returns null when no texture has that name; otherwise it wraps the native texture handle.
     */
    public TextureData getTexture(String name){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        TextureData result = null;
        long textureHandle = ModelNative.jni_GetTexture(this.getHandle(),name);
        if (0 != textureHandle) {
            result = new TextureData(textureHandle);
        }

        return result;
    }

    /**
     * Unlike getSkeleton, a missing skeleton is an error here and throws IllegalStateException.
     * The native call fills a two-element int array and receives the skeleton handle together with
     * its index pair.
     */
    public int[] getSkeletonInfo(SkeletonID id ){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        int[] results = null;

        results = new int[2];
        long skeletonHandle = ModelNative.jni_GetSkeleton(this.getHandle(),id.getLODIndex(),id.getSkeletonIndex());
        if (0 == skeletonHandle) {
            String message = InternalResource.loadString("id", "Invalid_ArgumentValue", "data_resources");
            throw new IllegalStateException(message);
        }
        ModelNative.jni_GetSkeletonInfo(skeletonHandle,id.getLODIndex(),id.getSkeletonIndex(),results);

        return results;
    }
    
    /**
     * Accepted values run from -1 to lodCount - 1. With 3 LODs, -1, 0, 1 and 2 pass while -2 and 3
     * throw; with 0 LODs only -1 passes. The native call fills two ints.
     */
    public int[] getInfo(int lod){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        int[] results = null;
        
        int lodCount = ModelNative.jni_GetLodCount(this.getHandle());
        if (lod < -1 || (lod >= 0 && lod >= lodCount)) {
            String message = InternalResource.loadString("lod", "Invalid_ArgumentValue", "data_resources");
            throw new IllegalStateException(message);
        }
        results = new int[2];
        ModelNative.jni_GetInfo(this.getHandle(),lod,results);

        return results;
    }
    
    /**
     * Rejects a null skeleton, or one whose handle is 0, with IllegalStateException. The native
     * add receives the skeleton handle, the material handle and the handles of the material's
     * textures, in list order.
     */
    public void add(Skeleton skeleton){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if (null == skeleton || skeleton.getHandle() == 0) {
            String message = InternalResource.loadString("skeleton", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        Material3D material = skeleton.getMaterial();
        ArrayList<TextureData> textures = material.getTextures();
        long[] textureHandles = new long[textures.size()];
        for(int i = 0; i < textures.size(); i++) {
            textureHandles[i] = textures.get(i).getHandle();
        }
         // Only the texture handles are passed on, so the list is emptied once they have been
         // copied out.
         textures.clear();
         textures = null;

        ModelNative.jni_Add(this.getHandle(),skeleton.getHandle(),material.getHandle(),textureHandles);
    }

    /**
     * Same as add(Skeleton), except that a 16-element matrix is required and is passed to the
     * native add ahead of the skeleton handle.
     */
    public void add(Skeleton skeleton,double[] matrix){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if (null == skeleton || skeleton.getHandle() == 0) {
            String message = InternalResource.loadString("skeleton", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        if(null == matrix){
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        if(matrix.length != 16){
            String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue", "data_resources");
            throw new IllegalStateException(message);
        }

        Material3D material = skeleton.getMaterial();
        ArrayList<TextureData> textures = material.getTextures();
        long[] textureHandles = new long[textures.size()];
        for(int i = 0; i < textures.size(); i++) {
            textureHandles[i] = textures.get(i).getHandle();
        }

         textures.clear();
         textures = null;

        ModelNative.jni_Add(this.getHandle(),matrix,skeleton.getHandle(),material.getHandle(),textureHandles);
    }
    
    /**
     * The result comes straight from jni_BuildLOD; afterwards getLODCount reports whatever the
     * native model now holds.
     */
    public boolean buildLOD(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        return ModelNative.jni_BuildLOD(this.getHandle());
    }

    /**
     * Returns null, not an empty list, when the native side returns no array. Each handle becomes
     * its own Model through internalCreateInstance, and a 0 entry makes that constructor throw
     * IllegalArgumentException.
     */
    public ArrayList<Model> decompose(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
      
        ArrayList<Model> results = null;
        long[] decomposeHandles =  ModelNative.jni_Decompose(this.getHandle());
        if(null != decomposeHandles){
            results = new ArrayList<>();
            for(int i = 0; i < decomposeHandles.length; i++){
                results.add(Model.internalCreateInstance(decomposeHandles[i]));
            }
        }

        return  results;
    }
    
    /**
     * The suggested name goes to the native model, which returns the name to use; null is not
     * checked here.
     */
    public String getAvailableName(String suggestion){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        return ModelNative.jni_GetAvailableName(this.getHandle(),suggestion);
    }

    /**
     * Same six-double layout as getBoundingBox(), but limited to one skeleton chosen by its index
     * pair.
     */
    public BoundingBox getBoundingBox(SkeletonID id){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if(null == id){
            String message = InternalResource.loadString("id", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        double[] boundaryBox = new double[6];
        ModelNative.jni_GetBoundingBox(this.getHandle(),id.getLODIndex(),id.getSkeletonIndex(),boundaryBox);
        Point3D minPoint  = new Point3D(boundaryBox[0],boundaryBox[1],boundaryBox[2]);
        Point3D maxPoint  = new Point3D(boundaryBox[3],boundaryBox[4],boundaryBox[5]);

        return new BoundingBox(minPoint,maxPoint);
    }

    /**
     * The radius is the return value, and the center is written into the caller's centerPoint
     * through its setters, so that object must be supplied and is modified. A null id throws
     * NullPointerException.
     */
    public double getBoundingSphere(SkeletonID id,Point3D centerPoint){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if(null == centerPoint){
            String message = InternalResource.loadString("centerPoint", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        double[] point = new double[3];
        double radiue = ModelNative.jni_GetBoundingSphere(this.getHandle(),id.getLODIndex(),id.getSkeletonIndex(),point);

        centerPoint.setX(point[0]);
        centerPoint.setY(point[1]);
        centerPoint.setZ(point[2]);
        return radiue;
    }
    
    /**
     * Returns the native success flag directly.
     */
    public boolean removeLOD(){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        return ModelNative.jni_RemoveLOD(this.getHandle());
    }

    /**
     * Addresses the skeleton by its (LOD index, skeleton index) pair and returns whether the
     * native side removed it.
     */
    public boolean removeSkeleton(SkeletonID id){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if(null == id){
            String message = InternalResource.loadString("id", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        return ModelNative.jni_RemoveSkeleton(this.getHandle(),id.getLODIndex(),id.getSkeletonIndex());
    }

    /**
     * Removes the skeleton by name, using the name overload of the native call.
     */
    public boolean removeSkeleton(String name){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        return ModelNative.jni_RemoveSkeleton(this.getHandle(),name);
    }
       
    /**
     * Has no handle check of its own. The handles of the given models are collected in list order,
     * so position in the list sets LOD order, and a null element throws NullPointerException.
     */
    public boolean setLODs(ArrayList<Model> listModel){
        if(null == listModel){
            String message = InternalResource.loadString("listModel", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }

        long[] models = new long[listModel.size()];
        for(int i = 0; i < listModel.size(); i++){
            models[i] = listModel.get(i).getHandle();
        }

        return ModelNative.jni_SetLODs(this.getHandle(),models);
    }

    /**
     * The matrix is checked as in add(Skeleton, double[]): a null or wrongly sized array throws
     * IllegalStateException before jni_SetMatrix.
     */
    public void setMatrix(double[] matrix){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if(null == matrix){
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        if(matrix.length != 16){
            String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue", "data_resources");
            throw new IllegalStateException(message);
        }

        ModelNative.jni_SetMatrix(this.getHandle(),matrix);
    }

    /**
     * The material and texture handles must be sent to jni_Update before their wrappers are
     * disposed, because disposing first would pass dead handles. Every texture wrapper and the
     * material wrapper fetched here are disposed after the update.
     */
    public void update(Skeleton skeleton){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if(null == skeleton){
            String message = InternalResource.loadString("skeleton", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }

        Material3D material = skeleton.getMaterial();
        ArrayList<TextureData> textures = material.getTextures();
        long[] textureArray = new long[textures.size()];
        for(int i = 0; i < textures.size(); i++){
            textureArray[i] = textures.get(i).getHandle();
        }

        ModelNative.jni_Update(this.getHandle(),skeleton.getHandle(),material.getHandle(),textureArray);

        for(TextureData texture:textures){
            texture.dispose();
        }
        material.dispose();
        textures.clear();
        textures = null;
    }

    /**
     * The skeleton is taken by name from the entity manager, whose handle goes to the native call;
     * a null name or manager throws IllegalStateException.
     */
    public boolean addSkeleton(ModelEntityManager em,String skeletonName){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if (null == skeletonName) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }

        if (null == em) {
            String message = InternalResource.loadString("em", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_AddSkeleton(this.getHandle(),em.getHandle(),skeletonName);
    }

    /**
     * Same as the two-argument addSkeleton, except that the matrix array is passed unchanged to
     * the native overload.
     */
    public boolean addSkeleton(ModelEntityManager em,String skeletonName,double[] matrix){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if (null == skeletonName) {
            String message = InternalResource.loadString("name", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }

        if (null == em) {
            String message = InternalResource.loadString("em", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }

        return ModelNative.jni_AddSkeleton(this.getHandle(),em.getHandle(),skeletonName,matrix);

    }

    /**
     * Each Double is unboxed into a primitive array, so a null scale throws NullPointerException.
     * For example, models [a, b] with scales [0.5, 0.25] become the handles {a, b} and the array
     * {0.5, 0.25} for jni_SetLODs2.
     */
    public boolean setLODs(ArrayList<Model> listModel,ArrayList<Double> listLodScales){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }

        if(null == listModel){
            String message = InternalResource.loadString("listModel", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        if(null == listLodScales){
            String message = InternalResource.loadString("listLodScales", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }
        long[] models = new long[listModel.size()];
        for(int i = 0; i < listModel.size(); i++){
            models[i] = listModel.get(i).getHandle();
        }
      
        double[] arrayLodScales = new double[listLodScales.size()];
        for (int i = 0; i < listLodScales.size(); i++) {
            arrayLodScales[i] =  listLodScales.get(i);
        }
        
        return ModelNative.jni_SetLODs2(this.getHandle(),models,arrayLodScales);
    }

    /**
     * Takes a Matrix wrapper instead of a raw array and passes its handle to jni_SetMatrix2, so no
     * length check is needed here.
     */
    public void setMatrix(Matrix matrix){
        if (getHandle() == 0) {
            String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed", "data_resources");
            throw new IllegalStateException(message);
        }
       
        if(null == matrix){
            String message = InternalResource.loadString("matrix", "Global_ArgumentNull", "data_resources");
            throw new IllegalStateException(message);
        }

        ModelNative.jni_SetMatrix2(this.getHandle(),matrix.getHandle());
    }

}
