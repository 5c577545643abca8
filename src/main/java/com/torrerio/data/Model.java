/*
 * Wraps a native 3D model handle: each public method checks that the handle is non-zero, forwards
 * to a ModelNative call, and turns the returned handles or arrays into Java objects such as
 * Skeleton, Material3D, TextureData, BoundingBox or lists. Wrappers built from returned handles
 * receive this model or its handle, and argument objects are passed to makeSureNativeObjectLive
 * after the native call that used their handles. Loading and saving pick a native reader or writer
 * from the file extension, and the stream variants frame file bytes with a 4-byte little-endian
 * format number and go through temporary files. dispose deletes the native object and clears the
 * handle, after which the methods that check the handle throw IllegalStateException.
 */
package com.torrerio.data;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.security.SecureRandom;
import java.util.Arrays;

public class Model extends InternalHandleDisposable {
  public Model() {
    // Allocates a new native model through jni_New and stores its handle with true as setHandle's
    // second argument, the same value the public copy constructor passes.
    setHandle(ModelNative.jni_New(), true);
  }

  public Model(Model model) {
    // Delegates with isEnabledParentDispose set to true; the null check, the disposed check and
    // the jni_Clone call all happen in the protected constructor.
    this(model, true);
  }

  protected Model(Model dataset, boolean isEnabledParentDispose) {
    // The null check must come before the handle check, because the handle check dereferences
    // dataset; both failures throw IllegalArgumentException rather than the IllegalStateException
    // used by the other methods.
    if (dataset == null) {
      String message = InternalResource.loadString("Model", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalArgumentException(message);
    }

    if (dataset.getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalArgumentException(message);
    }

    // Stores the handle returned by jni_Clone rather than dataset's own handle, and forwards
    // isEnabledParentDispose as setHandle's second argument.
    setHandle(ModelNative.jni_Clone(dataset.getHandle()), isEnabledParentDispose);
    // dataset is referenced after jni_Clone returns, so it stays reachable for the whole native
    // copy.
    InternalHandleDisposable.makeSureNativeObjectLive(dataset);
  }

  protected Model(long handle) {
    // Wraps a handle that already exists, such as one from jni_Decompose; zero is rejected, so a
    // wrapper built here never starts out with a cleared handle.
    if (handle == 0L) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalArgumentException(message);
    }

    setHandle(handle, true);
  }

  protected final static Model internalCreateInstance(long hModel) {
    // Used by decompose to wrap each returned native handle; it inherits the zero check of the
    // handle constructor.
    return new Model(hModel);
  }

  @Override
  public void dispose() {
    // The disposable flag is checked before the handle is touched, so an undisposable model throws
    // UnsupportedOperationException even when its handle is already zero.
    if (!getIsDisposable()) {
      String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject",
          "data_resources");
      throw new UnsupportedOperationException(message);
    }

    long handle = getHandle();
    // When the handle already reads zero, jni_Delete is skipped; otherwise the native object is
    // deleted before the handle is cleared, so the stored handle is never kept after being freed.
    if (handle != 0L) {
      ModelNative.jni_Delete(handle);
      this.clearHandle();
    }
  }

  /**
   * 获取LOD 等级数量
   */
  public int getLODCount() {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("getLODCount", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // isHasLOD and getInfo call jni_GetLodCount directly, while getSkeletonNames goes through this
    // method, so all three rely on the same native count.
    return ModelNative.jni_GetLodCount(getHandle());
  }

  /**
   * 判断Model 是否关闭了编辑
   */
  public boolean isClosed() {
    if (getHandle() == 0L) {
      String message = InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    return ModelNative.jni_IsClosed(getHandle());
  }

  /**
   * 获取一个值，该值指示此 Model 是否为空
   */
  public boolean isEmpty() {
    if (getHandle() == 0L) {
      String message = InternalResource.loadString("isClosed", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    return ModelNative.jni_IsEmpty(getHandle());
  }

  /**
   * 判断 Model 是否有 LOD。
   */
  public boolean isHasLOD() {
    if (getHandle() == 0L) {
      String message = InternalResource.loadString("isHasLOD", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // True for a native count of 1 or more; a count of 0 yields false.
    return ModelNative.jni_GetLodCount(getHandle()) > 0;
  }

  /**
   * 获取某个 LOD 等级内骨骼节点的数量。
   */
  public int getSkeletonCount(int lodIndex) {
    if (getHandle() == 0L) {
      String message = InternalResource.loadString("getSkeletonCount", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // lodIndex is passed through as given; no range check is made on the Java side.
    return ModelNative.jni_GetSkeletonCount(getHandle(), lodIndex);
  }

  /**
   * 根据骨骼节点 ID 获取骨骼
   */
  public Skeleton getSkeleton(SkeletonID skeleton) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // The SkeletonID is not null-checked, so null throws NullPointerException when its LOD and
    // skeleton indices are read.
    long hSkeletonHandle = ModelNative.jni_GetSkeleton(getHandle(), skeleton.getLODIndex(), skeleton.getSkeletonIndex());
    Skeleton skeletonObj = null;
    // A zero handle from native code yields null rather than a wrapper; a found skeleton gets this
    // model as its second constructor argument.
    if (hSkeletonHandle != 0) {
      skeletonObj = new Skeleton(hSkeletonHandle, this);
    }
    // The SkeletonID is referenced after the native lookup, so it stays reachable until its
    // indices have been used.
    InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
    return skeletonObj;
  }

  /**
   * 根据名称获取骨骼
   * 
   * @param strName
   */
  public Skeleton getSkeleton(String strName) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Lookup by name; a zero handle yields null. No makeSureNativeObjectLive call follows because
    // the argument is a plain String.
    long hSkeletonHandle = ModelNative.jni_GetSkeleton(getHandle(), strName);
    Skeleton skeletonObj = null;
    if (hSkeletonHandle != 0) {
      skeletonObj = new Skeleton(hSkeletonHandle, this);
    }
    return skeletonObj;
  }

  /**
   * Same lookup as getSkeleton(SkeletonID) but also hands a matrix array to native code; null or
   * any length other than 16 throws IllegalStateException before the native call, so a 12-element
   * array is rejected.
   */
  public Skeleton getSkeleton(SkeletonID skeleton, double[] matrix) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (matrix == null || matrix.length != 16) {
      String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue",
          "data_resources");
      throw new IllegalStateException(message);
    }
    long hSkeletonHandle = ModelNative.jni_GetSkeleton(getHandle(), skeleton.getLODIndex(), skeleton.getSkeletonIndex(),
        matrix);
    Skeleton skeletonObj = null;
    if (hSkeletonHandle != 0) {
      skeletonObj = new Skeleton(hSkeletonHandle, this);
    } else {
      matrix = null;
    }
    InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
    return skeletonObj;
  }

  /**
   * 返回指定 Lod 等级下的全部骨骼节点的名称的集合。
   * 
   * @param nLod
   */
  public java.util.ArrayList<String> getSkeletonNames(int nLod) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Accepted nLod values run from -2 up to and including getLODCount(): with 3 LOD levels, -2,
    // -1, 0, 1, 2 and 3 pass, while -3 and 4 throw.
    if (nLod < -2 || nLod > getLODCount()) {
      throw new IllegalStateException("nLod index out of Bounds");
    }

    String[] names = ModelNative.jni_GetSkeletonNames(getHandle(), nLod);

    // The native array is copied into a new ArrayList, so the caller may add or remove entries;
    // Arrays.asList alone would give a fixed-size view.
    return new ArrayList<String>(Arrays.asList(names));
  }

  /**
   * 获取骨骼对应的顶点总数
   */
  public int getVertexCount(SkeletonID skeleton) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("getVertexCount", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // The count comes straight from native code for the skeleton's LOD and index; a null
    // SkeletonID throws when its indices are read.
    int nVertexCount = ModelNative.jni_GetSkeletonVertex(getHandle(), skeleton.getLODIndex(), skeleton.getSkeletonIndex());
    InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
    return nVertexCount;
  }

  /**
   * 获取某个 LOD 等级骨骼对应的三角面的总个数
   */
  public int getTriangleCount(SkeletonID skeleton) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("getTriangleCount", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Same pattern as getVertexCount: a native count for the index pair, then the ID is referenced
    // until the count is back.
    int nTriangleCount = ModelNative.jni_GetSkeletonTriangle(getHandle(), skeleton.getLODIndex(),
        skeleton.getSkeletonIndex());
    InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
    return nTriangleCount;
  }

  /**
   * 读取模型文件，支持 TIN（.terrainz、.tinz）和 OSGB 数据格式。
   */
  public boolean fromFile(String filePath) {
    if (getHandle() == 0) {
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
    // Existence is checked on the Java side, so a missing path throws IllegalArgumentException
    // without reaching native code; a directory path still passes this check.
    if (!file.exists()) {
      String message = InternalResource.loadString("file", "GeoModel_TheFileIsNotExist",
          "data_resources");
      throw new IllegalArgumentException(message);
    }
    boolean bretValue = false;
    boolean bSwapYZ = false;
    // The extension test is case-insensitive: "site.TINZ" and "a.terrainz" go to the TIN reader,
    // while every other name, including .s3m, .obj or a file without an extension, goes to
    // jni_FromOSGB with bSwapYZ false.
    if (filePath.toLowerCase().endsWith(".terrainz") || filePath.toLowerCase().endsWith(".tinz")) {
      bretValue = ModelNative.jni_FromTINFile(getHandle(), filePath);
    } else {
      bretValue = ModelNative.jni_FromOSGB(getHandle(), filePath, bSwapYZ);
    }
    return bretValue;
  }

  /**
   * 保存为 OSGB（.osgb、.osg）、S3M 或 OFF 模型文件，其他扩展名不保存。<br>
   * 模型保存如果成功 返回true,否则返回false
   */
  public boolean toFile(String filePath) {
    if (getHandle() == 0) {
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
    boolean bSwapYZ = false;
    // Extensions match case-insensitively; .osgb and .osg go to jni_ToOSGB with bSwapYZ false,
    // .s3m and .off to their own writers, and any other name such as "out.obj" leaves bResult
    // false without a native call.
    if (filePath.toLowerCase().endsWith(".osgb") || filePath.toLowerCase().endsWith(".osg")) {
      bResult = ModelNative.jni_ToOSGB(getHandle(), filePath, bSwapYZ);
    } else if (filePath.toLowerCase().endsWith(".s3m")) {
      bResult = ModelNative.jni_ToS3M(getHandle(), filePath);
    } else if (filePath.toLowerCase().endsWith(".off")) {
      bResult = ModelNative.jni_ToOFF(getHandle(), filePath);
    }
    return bResult;
  }

  /**
   * 获取 Model 内实体对应的包围盒
   */
  public BoundingBox getBoundingBox() {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("getBoundingBox", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }

    // Native code fills the six slots as min X, Y, Z followed by max X, Y, Z, which the two
    // Point3D constructions below split apart.
    double[] minXYZMaxXYZ = new double[6];
    ModelNative.jni_GetBoundingBox(getHandle(), minXYZMaxXYZ);

    Point3D minXYZ = new Point3D(minXYZMaxXYZ[0], minXYZMaxXYZ[1], minXYZMaxXYZ[2]);
    Point3D maxXYZ = new Point3D(minXYZMaxXYZ[3], minXYZMaxXYZ[4], minXYZMaxXYZ[5]);

    return new BoundingBox(minXYZ, maxXYZ);
  }

  /**
   * 从字节流读取模型：前 4 个字节为格式编号，其余为文件内容
   * 
   * @param byteFile
   */
  public boolean fromStreamFile(byte[] byteFile) {
    // The arguments are checked before the handle; a disposed model is only detected when fromFile
    // runs, after the temporary file has been written.
    if (byteFile == null) {
      String message = InternalResource.loadString("byteFile", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalArgumentException(message);
    }
    // Fewer than 4 bytes cannot hold the format number; exactly 4 bytes is accepted and produces
    // an empty content file.
    if (byteFile.length < 4) {
      String message = InternalResource.loadString("byteFile", "Invalid_ArgumentValue",
          "data_resources");
      throw new IllegalArgumentException(message);
    }
    // A 10-byte input {4,0,0,0,b4..b9} splits into header {4,0,0,0}, which byte4ToInt reads as 4
    // and numberToSuffix maps to ".s3m", and a 6-byte content array.
    byte[] header = new byte[4];
    byte[] content = new byte[byteFile.length - 4];
    System.arraycopy(byteFile, 0, header, 0, header.length);
    System.arraycopy(byteFile, header.length, content, 0, content.length);
    String suffix = numberToSuffix(byte4ToInt(header));
    File tempFile;
    try {
      // createTempFile gives a unique name ending in the format suffix, so fromFile can choose its
      // reader from the extension; an IOException is printed and reported as false.
      tempFile = File.createTempFile("model", suffix);
    } catch (IOException e) {
      System.out.println(e.getMessage());
      return false;
    }
    String tempPath = tempFile.getPath();
    // Write errors are printed inside byteToFile and not rethrown, so the method goes on to
    // fromFile, whose result decides the return value.
    byteToFile(tempPath, content);
    boolean bResult = fromFile(tempPath);
    // Only a successful load marks the temporary file for removal at JVM exit.
    if (bResult) {
      new File(tempPath).deleteOnExit();
    }
    return bResult;
  }

  // 临时目录下随机命名的 s3m 文件路径
  private String randomTempFilePath() {
    // nextInt can be negative, so names such as "-73.s3m" occur; the directory comes from the
    // java.io.tmpdir property and is joined with a forward slash.
    String randomName = String.valueOf(new SecureRandom().nextInt());
    String tempDir = System.getProperty("java.io.tmpdir");
    return tempDir + "/" + randomName + ".s3m";
  }

  // 取一个尚不存在的临时文件路径
  private String availableTempFilePath() {
    String path = randomTempFilePath();
    // Builds a new File for each candidate and draws again while that path exists; the first path
    // that does not exist is returned.
    for (File file = new File(path); file.exists(); file = new File(path)) {
      path = randomTempFilePath();
    }
    return path;
  }

  /**
   * 将模型保存为 s3m 字节流：前 4 个字节为格式编号，其余为文件内容
   */
  public byte[] toStreamFile() {
    String tempPath;
    // Only the file name of the random path is kept and resolved inside the directory from
    // Files.createTempDirectory, e.g. "-73.s3m" inside that new directory; the .s3m suffix makes
    // toFile pick the S3M writer.
    try {
      // A private temp directory, so the cleanup below touches only this call's files.
      tempPath = Files.createTempDirectory("model").resolve(new File(availableTempFilePath()).getName()).toString();
    } catch (IOException e) {
      System.out.println(e.getMessage());
      return null;
    }
    // Acts on this model's own handle before saving, not on a copy.
    clearPatchNames();
    boolean bResult = toFile(tempPath);
    // toFile throws IllegalStateException on a disposed model, which happens after the temporary
    // directory has been created.
    if (!bResult) {
      return null;
    }
    // Format number 4 in little-endian order, {4,0,0,0}, which numberToSuffix maps back to ".s3m",
    // so the returned bytes can be passed to fromStreamFile.
    byte[] header = intToByte4(4);
    File file = new File(tempPath);
    // The file is read before the cleanup below deletes it.
    byte[] content = fileToByteArray(file);
    byte[] result = null;
    // When content is null the result stays null, so callers get null both for a failed save and
    // for a failed read.
    if (null != content) {
      result = new byte[header.length + content.length];
      System.arraycopy(header, 0, result, 0, header.length);
      System.arraycopy(content, 0, result, header.length, content.length);
    }
    // Cleanup runs only when toFile reported success; a failed save returned null above.
    if (bResult) {
      // 删除保存时生成的临时文件
      String parent = file.getParent();
      // listFiles returns null when the parent cannot be listed; the loop is then skipped but the
      // directory delete below is still attempted.
      File[] files = new File(parent).listFiles();
      if (files != null) {
        for (File child : files) {
          String childPath = child.toString().trim();
          // This deletes every entry in the private temp directory whose path contains "LOD" or
          // the saved file's base name, then the directory itself.
          if (childPath.contains("LOD") || childPath.contains(file.getName().split("\\.")[0])) {
            // The base name is the part before the first dot: for "-73.s3m" it is "-73", so any
            // entry whose full path contains "-73" or "LOD" is removed.
            child.delete();
          }
        }
      }
      // File.delete removes a directory only when it is empty, so any entry that matched neither
      // pattern keeps the directory in place.
      new File(parent).delete();
    }
    return result;
  }

  private void clearPatchNames() {
    // Has no handle check of its own; toStreamFile calls it just before toFile performs one.
    ModelNative.jni_ClearPatchNames(getHandle());
  }

  /**
   * 整数转为 4 个字节（低位在前）
   */
  public static byte[] intToByte4(int i) {
    byte[] bytes = new byte[4];
    // Little-endian: intToByte4(0x01020304) gives {0x04,0x03,0x02,0x01} and intToByte4(4) gives
    // {4,0,0,0}; since >> is arithmetic and each byte is masked, -1 gives four 0xFF bytes.
    bytes[0] = (byte) (i & 0xff);
    bytes[1] = (byte) (i >> 8 & 0xff);
    bytes[2] = (byte) (i >> 16 & 0xff);
    bytes[3] = (byte) (i >> 24 & 0xff);
    return bytes;
  }

  /**
   * 4 个字节（低位在前）转为整数
   */
  public static int byte4ToInt(byte[] bytes) {
    // Each byte is masked with 0xff before shifting so its sign bit does not spread: {0xFF,0,0,0}
    // reads as 255, not -1. The array needs at least 4 elements or an
    // ArrayIndexOutOfBoundsException is thrown; extra elements are ignored.
    return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
  }

  /**
   * 根据格式编号获取文件扩展名，未知编号返回 .osgb
   */
  public static String numberToSuffix(int number) {
    // Starting from ".osgb" makes both 1 and any unlisted number, such as 0 or 9, yield ".osgb".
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
   * 读取文件的全部内容
   */
  public static byte[] fileToByteArray(File file) {
    FileInputStream stream = null;
    byte[] bytes = null;
    try {
      // The buffer is sized once from file.length() cast to int, and the read loop continues until
      // read returns 0 or -1.
      bytes = new byte[(int) file.length()];
      stream = new FileInputStream(file);
      while (stream.read(bytes) > 0) {
      }
      stream.close();
    } catch (Exception e) {
      // Any exception is printed and the array allocated so far is returned; it stays null only if
      // the allocation itself threw, such as NegativeArraySizeException.
      System.out.println(e.getMessage());
      return bytes;
    } finally {
      // Closing a FileInputStream a second time has no effect; this close covers the paths where
      // an exception skipped the one in the try block.
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException e) {
          System.out.println(e.getMessage());
        }
      }
      if (bytes != null) {
        bytes.clone();
      }
    }
    return bytes;
  }

  /**
   * 将字节写入文件
   */
  public static void byteToFile(String filePath, byte[] data) {
    File file = new File(filePath);
    BufferedOutputStream bufferedStream = null;
    FileOutputStream fileStream = null;
    try {
      // FileOutputStream creates the file or truncates an existing one at filePath.
      fileStream = new FileOutputStream(file);
      bufferedStream = new BufferedOutputStream(fileStream);
      // BufferedOutputStream may hold the data until it is flushed, which happens when it is
      // closed below.
      bufferedStream.write(data);
    } catch (Exception e) {
      System.out.println(e.getMessage());
    } finally {
      try {
        // The buffered stream is closed first so its flush reaches the file stream before that
        // stream closes; errors at any step are printed and not thrown, and the method returns
        // nothing that reports success.
        if (bufferedStream != null) {
          bufferedStream.close();
        }
        if (fileStream != null) {
          fileStream.close();
        }
      } catch (Exception e) {
        System.out.println(e.getMessage());
      }
    }
  }

  /**
   * 根据材质名获取材质
   * 
   * @param strName
   */
  public Material3D getMaterial(String strName) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }

    // A zero material handle leaves the result null.
    long hMaterialHandle = ModelNative.jni_GetMaterial(getHandle(), strName);
    Material3D material = null;
    if (hMaterialHandle != 0) {
      // Type codes 1 and 2 produce a Material3DPBR and 3 a plain Material3D; any other code leaves
      // material null even though the native handle was non-zero. Both wrappers receive the
      // model's handle as their second argument.
      switch (Material3DNative.jni_GetMaterialType(hMaterialHandle)) {
        case 1:
        case 2:
          material = new Material3DPBR(hMaterialHandle, getHandle());
          break;
        case 3:
          material = new Material3D(hMaterialHandle, getHandle());
          break;
        default:
          break;
      }
    }
    return material;
  }

  /**
   * 获取 Model 中所有的材质名
   */
  public java.util.ArrayList<String> getMaterialNames() {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }

    String[] names = ModelNative.jni_GetMaterialNames(getHandle());

    // Copied into a new ArrayList, as in getSkeletonNames, so the returned list can be resized.
    return new ArrayList<String>(Arrays.asList(names));
  }

  /**
   * 获取 skeletonID 所对应的节点对应的材质名
   * 
   * @param skeletonId
   */
  public String getMaterialName(SkeletonID skeletonId) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Returns the string the native call gives for the LOD and skeleton indices; a null SkeletonID
    // throws when its indices are read.
    String materialName = ModelNative.jni_GetMaterialName(getHandle(), skeletonId.getLODIndex(),
        skeletonId.getSkeletonIndex());
    InternalHandleDisposable.makeSureNativeObjectLive(skeletonId);
    return materialName;
  }

  /**
   * 根据纹理路径获取TextureData
   * 
   * @param strPath
   */
  public TextureData getTexture(String strPath) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // A zero texture handle yields null; TextureData is built from the handle alone, with no
    // reference to this model.
    long nTextureHandle = ModelNative.jni_GetTexture(getHandle(), strPath);
    TextureData textureData = null;
    if (nTextureHandle != 0) {
      textureData = new TextureData(nTextureHandle);
    }
    return textureData;
  }

  /**
   * 根据 Skelton 获取某个 LOD 内骨骼节点对应的索引
   * 
   * @param skeletonId
   */
  public int[] getSkeletonInfo(SkeletonID skeletonId) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }

    int[] nSkeletonInfo = new int[2];

    // The skeleton is looked up first to validate the ID: a zero handle throws
    // IllegalStateException before the info query. The found skeleton handle, not the model's, is
    // then passed to jni_GetSkeletonInfo with the same indices to fill the two-element array.
    long hSkeleton = ModelNative.jni_GetSkeleton(getHandle(), skeletonId.getLODIndex(), skeletonId.getSkeletonIndex());
    if (hSkeleton == 0) {
      String message = InternalResource.loadString("id", "Invalid_ArgumentValue",
          "data_resources");
      throw new IllegalStateException(message);
    }
    ModelNative.jni_GetSkeletonInfo(hSkeleton, skeletonId.getLODIndex(), skeletonId.getSkeletonIndex(), nSkeletonInfo);
    InternalHandleDisposable.makeSureNativeObjectLive(skeletonId);
    return nSkeletonInfo;
  }

  /**
   * 获取指定 LOD 等级对应的三角面数和顶点数
   * 
   * @param lod
   */
  public int[] getInfo(int lod) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }

    int nLodCount = ModelNative.jni_GetLodCount(getHandle());
    // Accepts lod == -1 or 0 <= lod < LOD count. With 3 levels, -1, 0, 1 and 2 pass; 3 fails the
    // second test and -2 fails the first.
    if (!(lod >= -1 && (lod < 0 || lod < nLodCount))) {
      String message = InternalResource.loadString("lod", "Invalid_ArgumentValue",
          "data_resources");
      throw new IllegalStateException(message);
    }

    int[] nSkeletonInfo = new int[2];
    ModelNative.jni_GetInfo(getHandle(), lod, nSkeletonInfo);
    return nSkeletonInfo;
  }

  /**
   * 根据骨架添加一个实体
   * 
   * @param skeleton
   */
  public void add(Skeleton skeleton) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }

    // A missing skeleton and one with a zero handle are both reported with the Global_ArgumentNull
    // message.
    if (skeleton == null || skeleton.getHandle() == 0) {
      String message = InternalResource.loadString("skeleton", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }

    // The material's texture handles are collected in list order and passed as a long array
    // alongside the skeleton and material handles; the Java list is cleared once the handles have
    // been copied out.
    Material3D material3D = skeleton.getMaterial();
    ArrayList<TextureData> textureDatas = material3D.getTextures();
    long[] handleArray = new long[textureDatas.size()];
    for (int i = 0; i < textureDatas.size(); i++) {
      handleArray[i] = textureDatas.get(i).getHandle();
    }
    textureDatas.clear();
    textureDatas = null;
    ModelNative.jni_Add(getHandle(), skeleton.getHandle(), material3D.getHandle(), handleArray);
    InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
  }

  /**
   * 根据骨架添加一个实体（骨架和矩阵都是外部给的）
   * 
   * @param skeleton 骨架
   * @param matrix   齐次矩阵
   */
  public void add(Skeleton skeleton, double[] matrix) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }

    // A null matrix and a wrong length get separate messages; the array must hold exactly 16
    // doubles, as in setMatrix(double[]).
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

    Material3D material3D = skeleton.getMaterial();
    ArrayList<TextureData> textureDatas = material3D.getTextures();
    long[] handleArray = new long[textureDatas.size()];
    for (int i = 0; i < textureDatas.size(); i++) {
      handleArray[i] = textureDatas.get(i).getHandle();
    }
    textureDatas.clear();
    textureDatas = null;
    // Same native operation as add(Skeleton), with the matrix passed ahead of the skeleton,
    // material and texture handles.
    ModelNative.jni_Add(getHandle(), matrix, skeleton.getHandle(), material3D.getHandle(), handleArray);
    InternalHandleDisposable.makeSureNativeObjectLive(skeleton);

  }

  /**
   * 自动创建LOD
   */
  public boolean buildLOD() {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    return ModelNative.jni_BuildLOD(getHandle());
  }

  /**
   * 模型分解为骨骼模型
   */
  public java.util.ArrayList<Model> decompose() {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    java.util.ArrayList<Model> models = null;
    // A null array from native code makes this method return null rather than an empty list; each
    // handle is wrapped through internalCreateInstance, which throws if a handle is zero.
    long[] hModel = ModelNative.jni_Decompose(getHandle());
    if (hModel != null) {
      models = new java.util.ArrayList<Model>();
      for (int i = 0; i < hModel.length; i++) {
        Model model = internalCreateInstance(hModel[i]);
        models.add(model);
      }
    }
    return models;
  }

  /**
   * 获取模型中可用的唯一名称
   * 
   * @param name
   */
  public String getAvailableName(String name) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // name is passed to native code as given, without a null check on the Java side.
    return ModelNative.jni_GetAvailableName(getHandle(), name);
  }

  /**
   * 通过骨架获取模型包围盒
   * 
   * @param skeletonId
   */
  public BoundingBox getBoundingBox(SkeletonID skeletonId) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (skeletonId == null) {
      String message = InternalResource.loadString("id", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }

    // Same six-slot layout as getBoundingBox(): min X, Y, Z then max X, Y, Z, here for the
    // skeleton's LOD and index.
    double[] box = new double[6];
    ModelNative.jni_GetBoundingBox(getHandle(), skeletonId.getLODIndex(), skeletonId.getSkeletonIndex(), box);
    Point3D minPoint = new Point3D(box[0], box[1], box[2]);

    Point3D maxPoint = new Point3D(box[3], box[4], box[5]);

    BoundingBox bBox = new BoundingBox(minPoint, maxPoint);
    InternalHandleDisposable.makeSureNativeObjectLive(skeletonId);
    return bBox;
  }

  /**
   * 获取id对应的骨骼节点的包围球。
   * 
   * @param skeletonId  骨骼节点id
   * @param centerPoint 包围球球心。
   * @return 包围球半径。
   */
  public double getBoundingSphere(SkeletonID skeletonId, Point3D centerPoint) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (centerPoint == null) {
      String message = InternalResource.loadString("centerPoint", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Native code returns the radius and writes the center into a three-element array, which is
    // then copied into the caller's Point3D, changing that object in place; skeletonId is not
    // null-checked, so null throws when its indices are read.
    double[] centerArray = new double[3];
    double radius = ModelNative.jni_GetBoundingSphere(getHandle(), skeletonId.getLODIndex(),
        skeletonId.getSkeletonIndex(), centerArray);
    InternalHandleDisposable.makeSureNativeObjectLive(skeletonId);
    centerPoint.setX(centerArray[0]);
    centerPoint.setY(centerArray[1]);
    centerPoint.setZ(centerArray[2]);
    return radius;
  }

  /**
   * 删除LOD
   */
  public boolean removeLOD() {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    return ModelNative.jni_RemoveLOD(getHandle());
  }

  /**
   * 根据骨骼节点ID删除骨骼
   * 
   * @param skeletonId
   */
  public boolean removeSkeleton(SkeletonID skeletonId) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (skeletonId == null) {
      String message = InternalResource.loadString("id", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // The ID's two indices are passed separately and the returned flag comes straight from native
    // code.
    boolean bResult = ModelNative.jni_RemoveSkeleton(getHandle(), skeletonId.getLODIndex(), skeletonId.getSkeletonIndex());
    InternalHandleDisposable.makeSureNativeObjectLive(skeletonId);
    return bResult;
  }

  /**
   * 根据名称删除骨骼
   * 
   * @param name
   */
  public boolean removeSkeleton(String name) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // The name is passed to native code as given.
    return ModelNative.jni_RemoveSkeleton(getHandle(), name);
  }

  /**
   * 设置LOD，listModel 不能为空
   * 
   * @param listModel
   */
  public boolean setLODs(java.util.ArrayList<Model> listModel) {
    if (listModel == null) {
      String message = InternalResource.loadString("listModel", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Each model contributes its current handle in list order; a null element throws
    // NullPointerException in the loop, and the list object is referenced after jni_SetLODs
    // returns.
    long[] handleArray = new long[listModel.size()];
    for (int i = 0; i < listModel.size(); i++) {
      handleArray[i] = listModel.get(i).getHandle();
    }
    boolean bResult = ModelNative.jni_SetLODs(getHandle(), handleArray);
    InternalHandleDisposable.makeSureNativeObjectLive(listModel);
    return bResult;
  }

  /**
   * 设置变换矩阵，矩阵须有 16 个元素
   * 
   * @param mat
   */
  public void setMatrix(double[] mat) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Null and wrong-length arrays get separate messages; an array of exactly 16 values is passed
    // straight to jni_SetMatrix.
    if (mat == null) {
      String message = InternalResource.loadString("matrix", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (mat.length != 16) {
      String message = InternalResource.loadString("matrix", "Invalid_ArgumentValue",
          "data_resources");
      throw new IllegalStateException(message);
    }
    ModelNative.jni_SetMatrix(getHandle(), mat);
  }

  /**
   * 用 Skeleton 更新同一个 ID 的实体数据，更新后释放该骨架的材质
   * 
   * @param skeleton
   */
  public void update(Skeleton skeleton) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (skeleton == null) {
      String message = InternalResource.loadString("skeleton", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Textures come from getTextureDatas here, whereas both add overloads use getTextures.
    Material3D material3D = skeleton.getMaterial();
    ArrayList<TextureData> textureDatas = material3D.getTextureDatas();
    long[] handleArray = new long[textureDatas.size()];
    for (int i = 0; i < textureDatas.size(); i++) {
      handleArray[i] = textureDatas.get(i).getHandle();
    }
    ModelNative.jni_Update(getHandle(), skeleton.getHandle(), material3D.getHandle(), handleArray);
    InternalHandleDisposable.makeSureNativeObjectLive(skeleton);
    // The skeleton's material is disposed after the native update, so the Material3D obtained from
    // skeleton.getMaterial() must not be used afterwards; the texture list is cleared only after
    // jni_Update has received the handles.
    material3D.dispose();
    textureDatas.clear();
    textureDatas = null;
  }

  /**
   * 更新模型中的材质
   * 
   * @param material3D
   */
  public boolean update(Material3D material3D) {
    // A disposed model and a null material share the Handle_ObjectHasBeenDisposed message, keyed
    // "Model" or "material3D" so the two cases can be told apart.
    if (getHandle() == 0 || material3D == null) {
      String message = InternalResource.loadString(getHandle() == 0 ? "Model" : "material3D",
          "Handle_ObjectHasBeenDisposed", "data_resources");
      throw new IllegalStateException(message);
    }
    ArrayList<TextureData> textureDatas = material3D.getTextureDatas();
    long[] handleArray = new long[textureDatas.size()];
    for (int i = 0; i < textureDatas.size(); i++) {
      handleArray[i] = textureDatas.get(i).getHandle();
    }
    boolean bResult = ModelNative.jni_UpdateMaterial(getHandle(), material3D.getHandle(), handleArray);
    InternalHandleDisposable.makeSureNativeObjectLive(material3D);
    return bResult;
  }

  /**
   * 更新 Model 指定骨骼节点的材质。
   * 
   * @param skeletonIDList 指定的骨骼节点 id。
   * @param material       材质
   */
  public boolean setMaterial(java.util.ArrayList<SkeletonID> skeletonIDList, Material3D material) {
    if (getHandle() == 0 || material == null) {
      String message = InternalResource.loadString(getHandle() == 0 ? "Model" : "material3D",
          "Handle_ObjectHasBeenDisposed", "data_resources");
      throw new IllegalStateException(message);
    }

    ArrayList<TextureData> textureDatas = material.getTextureDatas();
    long[] handleArray = new long[textureDatas.size()];
    for (int i = 0; i < textureDatas.size(); i++) {
      handleArray[i] = textureDatas.get(i).getHandle();
    }
    // IDs are flattened into pairs: [(0,2),(1,5)] becomes {0,2,1,5}, so the array length is twice
    // the list size; a null skeletonIDList throws NullPointerException here.
    int[] ids = new int[skeletonIDList.size() * 2];
    for (int i = 0; i < skeletonIDList.size(); i++) {
      SkeletonID skeletonID = skeletonIDList.get(i);
      ids[i * 2] = skeletonID.getLODIndex();
      ids[i * 2 + 1] = skeletonID.getSkeletonIndex();
    }
    boolean bResult = ModelNative.jni_SetMaterial(getHandle(), ids, material.getHandle(), handleArray);
    // Both the ID list and the material are referenced after jni_SetMaterial returns.
    InternalHandleDisposable.makeSureNativeObjectLive(skeletonIDList);
    InternalHandleDisposable.makeSureNativeObjectLive(material);
    return bResult;
  }

  /**
   * 向模型中添加指定名称的骨骼
   * 
   * @param em
   * @param skeleton 骨骼名
   */
  public boolean addSkeleton(ModelEntityManager em, String skeleton) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // The null check on the skeleton name reports the key "name"; em must be non-null because its
    // handle is passed to native code.
    if (skeleton == null) {
      String message = InternalResource.loadString("name", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (em == null) {
      String message = InternalResource.loadString("em", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    boolean bResult = ModelNative.jni_AddSkeleton(getHandle(), em.getHandle(), skeleton);
    InternalHandleDisposable.makeSureNativeObjectLive(em);
    return bResult;
  }

  /**
   * 向模型中添加指定名称和变换矩阵的骨骼。
   * 
   * @param em       模型实体管理器类
   * @param strName  骨骼名
   * @param matrixes 变换矩阵
   */
  public boolean addSkeleton(ModelEntityManager em, String strName, double[] matrixes) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (strName == null) {
      String message = InternalResource.loadString("name", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (em == null) {
      String message = InternalResource.loadString("em", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // matrixes is passed as given, with no null or length check on the Java side, unlike
    // add(Skeleton, double[]).
    boolean bResult = ModelNative.jni_AddSkeleton(getHandle(), em.getHandle(), strName, matrixes);
    InternalHandleDisposable.makeSureNativeObjectLive(em);
    return bResult;
  }

  /**
   * 设置LOD，listModel 和 listLodScale 不能为空
   * 
   * @param listModel    每个等级的模型对象
   * @param listLodScale 每个等级模型屏幕空间的大小
   */
  public boolean setLODs(java.util.ArrayList<Model> listModel, java.util.ArrayList<Double> listLodScale) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (listModel == null) {
      String message = InternalResource.loadString("listModel", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (listLodScale == null) {
      String message = InternalResource.loadString("listLodScales", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Models and scales become two arrays built in list order: with two models and scales [1.0,
    // 0.5], native code receives the two handles and {1.0, 0.5}; a null Double element throws on
    // doubleValue.
    long[] handleArray = new long[listModel.size()];
    for (int i = 0; i < listModel.size(); i++) {
      handleArray[i] = listModel.get(i).getHandle();
    }

    // 屏幕空间的大小
    double[] listScales = new double[listLodScale.size()];
    for (int i = 0; i < listLodScale.size(); i++) {
      listScales[i] = listLodScale.get(i).doubleValue();
    }

    boolean bResult = ModelNative.jni_SetLODs2(getHandle(), handleArray, listScales);
    InternalHandleDisposable.makeSureNativeObjectLive(listModel);
    return bResult;
  }

  /**
   * 根据输入的矩阵，修改模型的坐标，可用于修正模型如旋转等
   * 
   * @param mat
   */
  public void setMatrix(Matrix mat) {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    if (mat == null) {
      String message = InternalResource.loadString("matrix", "Global_ArgumentNull",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // getArrayValue supplies the values; unlike setMatrix(double[]), their count is not checked
    // here.
    ModelNative.jni_SetMatrix(getHandle(), mat.getArrayValue());
    InternalHandleDisposable.makeSureNativeObjectLive(mat);
  }

  /**
   * 卸载实体，释放模型在三维空间内的场景显示数据资源
   */
  public void unloadEntities() {
    if (getHandle() == 0) {
      String message = InternalResource.loadString("Model", "Handle_ObjectHasBeenDisposed",
          "data_resources");
      throw new IllegalStateException(message);
    }
    // Only the native call runs here; the Java handle is left unchanged.
    ModelNative.jni_UnloadEntities(getHandle());
  }
}
