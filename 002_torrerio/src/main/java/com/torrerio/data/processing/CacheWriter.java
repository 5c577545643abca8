/*
 * Holds the settings of a tile cache, writes them as an XML config file, reads such a file back,
 * and walks every tile of every scale so that registered listeners can render and store it.
 * Callers configure the object through the setters or FromConfigFile, add listeners, then call
 * Build. Build creates the folders and writes the .sci and .inf config files through ToConfigFile,
 * which also fills in mapBounds and indexBounds. It then turns each scale into a tile size in map
 * units, works out the row and column range covering cacheBounds, and passes each tile's bounds
 * and path to writeTile. ToConfigFile needs a non-empty cacheName and cacheBounds, a non-null
 * prjCoordSys and a positive dpi; AdjustUnitsRatio also needs prjCoordSys.
 */
package com.torrerio.data.processing;

import com.torrerio.data.PrjCoordSys;
import com.torrerio.data.Rectangle2D;
import com.torrerio.data.Unit;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * 缓存写入器，用于将指定的栅格、图像等数据缓存为切片文件
 */
public class CacheWriter {

    // 私用变量
    private String cacheName = "Cache";// 缓存名
    /**
     * Selects both the letter code in the tile folder name (getFormatCode) and the extension of
     * each tile file (getFileExtension).
     */
    private TileFormat tileFormat = TileFormat.JPG;// 切片类型
    private TileSize tileSize = TileSize.SIZE256;// 切片尺寸
    /**
     * Goes after the tile size in the folder name; with the empty default the folder name ends in
     * "_", e.g. "J_256_".
     */
    private String hashCode = "";// 哈希码（缓存目录后缀）
    // 私用变量（用于自动生成的config文件中）
    private HashMap<Double, String> cacheScaleCaptions = new HashMap<Double, String>();// 缓存切片级别
    /**
     * writeConfigFile splits this as (int)(version*10): if that product is 51, Version is "5.0"
     * (51/10) and MinorVersion is "1" (51%10). FromConfigFile accepts only files whose Version is
     * 5.
     */
    private Double version = 5.1; // 软件版本
    private String provider = ""; // 缓存作者
    private PrjCoordSys prjCoordSys = null;// 投影坐标系统
    private Color defaultColor = Color.white;// 默认的颜色
    private Boolean transparent = false;// 是否背景透明
    // 设置压缩质量,取值为0~100
    private int imageCompress = 100;
    private Boolean fillMargin = true;// 是否填充空白边缘
    // 设置存储类型,取值为StorageType.Original或StorageType.Compact
    private StorageType storageType = StorageType.Original;
    // 设置瓦片类型
    private MapTilingMode tileType = MapTilingMode.LOCAL;
    private Boolean hashCodeEnabled = false; // 已存在的缓存目录是否使用哈希码
    /**
     * Feeds getReolustion, and is stored in the config as CoordRatio = dpi/25.4 (96 gives about
     * 3.7795); FromConfigFile multiplies by 25.4 to get it back.
     */
    private Double dpi = 96.0; // 设置地图打印时候的每英寸点数
    /**
     * Tiles are generated only for rows and columns that cover this rectangle.
     */
    private Rectangle2D cacheBounds = new Rectangle2D();// 设置缓存范围
    /**
     * Its left and top edges are the origin of the tile grid. When it is empty, ToConfigFile sets
     * it to cacheBounds.
     */
    private Rectangle2D indexBounds = new Rectangle2D(); // 设置缓存数据集范围
    /**
     * ToConfigFile overwrites this with cacheBounds before each write, so it only keeps a
     * different value after FromConfigFile.
     */
    private Rectangle2D mapBounds = new Rectangle2D();// 设置地图范围
    private String clipRegion = ""; // 设置裁剪区域
    private String outputFolder; // 设置缓存输出路径
    /**
     * Listeners do the real tile output; writeTile only notifies them.
     */
    private ArrayList<CacheWriterListener> listeners = new ArrayList<CacheWriterListener>(); //切片监听器
    /**
     * getMongoConnectionInfo reads its Server, Database and Name child elements.
     */
    private String mongoSetting = ""; // MongoDB连接信息
    private String versionSetting = ""; // 缓存版本设置
    private String versionDescription = ""; // 缓存版本与缓存版本描述
    private Boolean ignoreInvalidDrawing = false; // 是否忽略无效绘制的图元
    private Boolean mvtWithAllField = false; // 制作 MVT 瓦片是否保留全部字段
    private int mvtTileBuffer = 16; // 制作 MVT 瓦片时每块瓦片四周拓展的 buffer 范围

    public String getCacheName() {
        return cacheName;
    }

    public void setCacheName(String value) {
        cacheName = value;
    }

    public TileFormat getTileFormat() {
        return tileFormat;
    }

    public void setTileFormat(TileFormat value) {
        tileFormat = value;
    }

    public TileSize getTileSize() {
        return tileSize;
    }

    public void setTileSize(TileSize value) {
        tileSize = value;
    }

    public String getHashCode() {
        return hashCode;
    }

    public void setHashCode(String value) {
        hashCode = value;
    }

    public HashMap<Double, String> getCacheScaleCaptions() {
        return cacheScaleCaptions;
    }

    public void setCacheScaleCaptions(HashMap<Double, String> value) {
        cacheScaleCaptions = value;
    }

    /**
     * Replaces the content of the current map in place, so a map obtained earlier from
     * getCacheScaleCaptions changes too. Each caption is 1/scale rounded, e.g. 0.0001 gives
     * "10000". For duplicate scales the first entry is kept.
     */
    public void setCacheScaleCaptions(Double[] values) {
        cacheScaleCaptions.clear();
        for (Double scale : values) {
            if (!cacheScaleCaptions.containsKey(scale)) {
                cacheScaleCaptions.put(scale, String.valueOf(Math.round(1 / scale)));
            }
        }
    }

    public PrjCoordSys getPrjCoordSys() {
        return prjCoordSys;
    }

    public void setPrjCoordSys(PrjCoordSys value) {
        prjCoordSys = value;
    }

    public double getDPI() {
        return dpi;
    }

    public void setDPI(double value) {
        dpi = value;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public void setStorageType(StorageType value) {
        storageType = value;
    }

    public Rectangle2D getCacheBounds() {
        return cacheBounds;
    }

    public void setCacheBounds(Rectangle2D value) {
        cacheBounds = value;
    }

    public Rectangle2D getIndexBounds() {
        return indexBounds;
    }

    public void setIndexBounds(Rectangle2D value) {
        indexBounds = value;
    }

    public String getOutputFolder() {
        return outputFolder;
    }

    public void setOutputFolder(String value) {
        outputFolder = value;
    }

    public Boolean getTransparent() {
        return transparent;
    }

    public void setTransparent(Boolean value) {
        transparent = value;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String value) {
        provider = value;
    }

    /**
     * Returns null when no Mongo setting is present, otherwise a three-element array. Any missing
     * element becomes "" because getElementValue returns "" when the tag is not found.
     */
    public String[] getMongoConnectionInfo() {
        String[] connectionInfo = null;
        if (!mongoSetting.isEmpty()) {
            connectionInfo = new String[3];
            connectionInfo[0] = getElementValue(mongoSetting, "Server", true);
            connectionInfo[1] = getElementValue(mongoSetting, "Database", true);
            connectionInfo[2] = getElementValue(mongoSetting, "Name", true);
        }
        return connectionInfo;
    }

    public String getVersionSetting() {
        return versionSetting;
    }

    public String getVersionDescription() {
        return versionDescription;
    }

    public Boolean getMvtWithAllField() {
        return mvtWithAllField;
    }

    public void setMvtWithAllField(Boolean value) {
        mvtWithAllField = value ;
    }

    public int getMvtTileBuffer() {
        return mvtTileBuffer;
    }

    public void setMvtTileBuffer(int value) {
        mvtTileBuffer = value;
    }

    /**
     * 添加切片监听器
     * @param listener 切片监听器
     */
    public void addCacheWriterListener(CacheWriterListener listener) {
        // contains compares with equals, so a listener equal to one already registered is not
        // added a second time.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除切片监听器
     * @param listener 切片监听器
     */
    public void removeCacheWriterListener(CacheWriterListener listener) {
        listeners.remove(listener);
    }

    /**
     * 触发切片事件
     * @param cacheTileParameter 切片参数
     * @param compactTileParameter 紧凑型切片参数
     */
    void fireCacheWriterListener(CacheTileParameter cacheTileParameter, CompactTileParameter compactTileParameter) {
        // Calls the listeners one after another, in the order they were added. An exception thrown
        // by a listener stops the loop and propagates up through writeTile and Build.
        for (CacheWriterListener listener : listeners) {
            listener.writTile(cacheTileParameter, compactTileParameter);
        }
    }

    /**
     * 写入单个切片
     * @param cacheTileParameter 切片参数
     * @param compactTileParameter 紧凑型切片参数
     */
    public void writeTile(CacheTileParameter cacheTileParameter, CompactTileParameter compactTileParameter) {
        fireCacheWriterListener(cacheTileParameter, compactTileParameter);
    }


    /**
     * 切片的生成过程
     * @return
     * @throws Exception
     */
    public Boolean Build() throws Exception {
        // 首先检查缓存输出文件夹
        File outputFolderFile = new File(outputFolder);
        // The folder is created before the empty check below. A null outputFolder makes the File
        // constructor throw a NullPointerException.
        if (!outputFolderFile.exists()) {
            outputFolderFile.mkdirs();
        }
        if (outputFolder.isEmpty()) {
            return false;
        }
        // 第一步，生成文件夹
        File tileFileFolder = new File(outputFolder + "/" + cacheName + "/" + getFormatCode(tileFormat) + "_" + tileSize.value() + "_" + hashCode);
        if (!tileFileFolder.exists()) {
            tileFileFolder.mkdirs();
        }

        // 第二步，生成xml文件
        // 生成config文件
        if (!(ToConfigFile(outputFolder + "/" + cacheName + "/" + cacheName + ".sci") && ToConfigFile(tileFileFolder.getPath() + "/" + cacheName + ".inf"))) {
            return false;
        }

        // 第三步，生成切片
        for (double scale : cacheScaleCaptions.keySet()) {
            // This is the width and height of one tile in map units, so it also sets the grid cell
            // size for this scale.
            double tileRes = getTileResolustion(scale);
            // 计算切片行列号
            int col1 = (int) Math.floor((cacheBounds.getLeft() - indexBounds.getLeft()) / tileRes);
            int row1 = (int) Math.floor(-((cacheBounds.getTop() - indexBounds.getTop()) / tileRes));
            int col2 = (int) Math.floor((cacheBounds.getRight() - indexBounds.getLeft()) / tileRes);
            int row2 = (int) Math.floor(-((cacheBounds.getBottom() - indexBounds.getTop()) / tileRes));
            for (int i = row1; i <= row2; i++) {
                for (int j = col1; j <= col2; j++) {
                    // The arguments are (left, bottom, right, top), the same order FromConfigFile
                    // uses. In the example above, row 0, column 2 gives left 20, bottom 90, right
                    // 30, top 100.
                    Rectangle2D bounds = new Rectangle2D(
                            indexBounds.getLeft() + j * tileRes,
                            indexBounds.getTop() - (i + 1) * tileRes,
                            indexBounds.getLeft() + (j + 1) * tileRes,
                            indexBounds.getTop() - i * tileRes
                    );
                    // Row i is passed as x and column j as y, so the path and the file name put
                    // the row first.
                    String tilePath = getTilePath(scale, i, j);
                    CacheTileParameter cacheTileParameter = new CacheTileParameter(scale, i, j, bounds, tilePath);
                    CompactTileParameter compactTileParameter = null;
                    if (storageType == StorageType.Compact) {
                        // Compact tiles are grouped in 128 × 128 blocks, and these are the row and
                        // column offsets inside the block that getTilePath names in its ".cf"
                        // path.
                        compactTileParameter = new CompactTileParameter(i % 128, j % 128);
                    }
                    writeTile(cacheTileParameter, compactTileParameter);
                }
            }
        }
        return true;
    }

    /**
     * Gives map units per pixel. Example: scale 0.0001 at 96 dpi gives scale*dpi/254 ≈ 3.7795e-5,
     * whose inverse is about 26458.33; this is then divided by the unit ratio.
     */
    public double getReolustion(double scale) {
        double ratio = AdjustUnitsRatio();
        return (1 / (scale * dpi / 254)) / ratio;
    }

    /**
     * Multiplies the per-pixel resolution by the tile size in pixels. At the 26458.33 above (ratio
     * 1) and a size of 256, one tile spans about 6773333 units.
     */
    public double getTileResolustion(double scale) {
        return getReolustion(scale) * tileSize.value();
    }

    /**
     * Throws a NullPointerException when prjCoordSys is null. For degree units, the ratio is
     * derived from the spheroid axis and the unit's value. For any other unit, it is the unit's
     * own value.
     */
    public double AdjustUnitsRatio() {
        double ratio = 0;
        if (prjCoordSys.getCoordUnit().equals(Unit.DEGREE)) {
            ratio = prjCoordSys.getGeoCoordSys().getGeoDatum().getGeoSpheroid().getAxis() * (prjCoordSys.getCoordUnit().value() - 1000000000) * 10000.0 * Math.PI / 3.1415922E08;
        } else {
            ratio = prjCoordSys.getCoordUnit().value();
        }
        return ratio;
    }

    /**
     * Returns "" for a scale of zero or less. The level directory is the caption of a stored scale
     * within 1e-15 of the argument, or otherwise the rounded 1/scale. Rows and columns are grouped
     * into 128-wide directories, with negative indices shifted down by one (x = -5 gives -1, x =
     * 300 gives 2). Example: outputFolder "/out", cache "Cache", code J, size 256, empty hash,
     * caption "10000", x = 300, y = 5 gives "/out/Cache/J_256_/10000/2/0/300x5.jpg" for Original
     * storage, or ".../10000/2/0.cf" for Compact storage.
     */
    public String getTilePath(Double scale, int x, int y) {
        if (scale <= 0)
            return "";
        else {
            StringBuilder pathBuilder = new StringBuilder();

            // 合并输出路径
            pathBuilder.append(outputFolder);
            // A separator is added only when one is missing, so outputFolder may end in either "/"
            // or "\".
            if (!outputFolder.endsWith("/") && !outputFolder.endsWith("\\")) {
                pathBuilder.append("/");
            }

            // 附加其他路径部分
            pathBuilder.append(cacheName).append("/")
                    .append(getFormatCode(tileFormat)).append("_")
                    .append(tileSize.value()).append("_")
                    .append(hashCode).append("/");

            // 0.0 acts as the "not found" marker. That is enough here because only scales greater
            // than zero reach this point.
            Double cacheScale = 0.0;
            for (Double s : cacheScaleCaptions.keySet()) {
                if (Math.abs(s - scale) < 1e-15) {
                    cacheScale = s;
                    break;
                }
            }

            if (!cacheScale.equals(0.0)) {
                pathBuilder.append(cacheScaleCaptions.get(cacheScale));
            } else {
                pathBuilder.append(Math.round(1 / scale));
            }
            pathBuilder.append("/").append(x < 0 ? (x / 128 - 1) : x / 128).append("/")
                    .append(y < 0 ? (y / 128 - 1) : y / 128);

            if (storageType == StorageType.Original) {
                pathBuilder.append("/").append(x).append("x").append(y).append(getFileExtension(tileFormat));
            } else {
                pathBuilder.append(".cf");
            }

            return pathBuilder.toString();
        }
    }

    /**
     * Has side effects even when it returns false: mapBounds becomes the same object as
     * cacheBounds, and an empty indexBounds is replaced by cacheBounds. Nothing is written when
     * cacheName is empty, prjCoordSys is null, dpi is not above 0 (which includes NaN) or
     * cacheBounds is empty.
     */
    public Boolean ToConfigFile(String targetFile) throws Exception {
        mapBounds = cacheBounds;
        if (indexBounds.isEmpty()) {
            indexBounds = cacheBounds;
        }
        return !(cacheName.isEmpty() || prjCoordSys == null || !(dpi > 0) || cacheBounds.isEmpty()) && writeConfigFile(targetFile);
    }

    /**
     * 写缓存配置文件
     *
     * @param targetFile 目标文件
     */
    private Boolean writeConfigFile(String targetFile) {
        // Values are inserted as plain text. Booleans are upper-cased ("TRUE"/"FALSE"), which
        // Boolean.valueOf in FromConfigFile still reads case-insensitively. Colour channels are
        // written in hex, e.g. 255 as "0xFF", and enums are written through their toString. Only
        // IOException is turned into false; anything else propagates to the caller.
        try {
            // The platform line separator is used between elements. The reader finds values by tag
            // position, so it does not depend on which separator was written.
            String line = System.getProperty("line.separator");
            StringBuilder builder = new StringBuilder();
            builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(line);
            builder.append("<SuperMapCache>").append(line);
            builder.append("<sml:Version>").append(String.format("%d.0", (int) (version * 10) / 10)).append("</sml:Version>").append(line);
            builder.append("<sml:MinorVersion>").append(String.valueOf((int) (version * 10) % 10)).append("</sml:MinorVersion>").append(line);
            builder.append("<sml:VersionRequired>").append(String.format("%d.0", (int) (version * 10) / 10)).append("</sml:VersionRequired>").append(line);
            builder.append("<sml:CacheName>").append(cacheName).append("</sml:CacheName>").append(line);
            if (provider.isEmpty()) {
                builder.append("<sml:Provider/>").append(line);
            }
            else {
                builder.append("<sml:Provider>").append(provider).append("</sml:Provider>").append(line);
            }
            builder.append("<sml:MapName>").append(cacheName).append("</sml:MapName>").append(line);
            builder.append("<sml:HashCode>").append(hashCode).append("</sml:HashCode>").append(line);

            // 追加投影坐标系统
            builder.append(prjCoordSys.toXML(20031211));

            // 其他属性
            builder.append("<sml:ImageType>").append(tileFormat).append("</sml:ImageType>").append(line);
            builder.append("<sml:DefaultColor>").append(line);
            builder.append("<sml:Red>").append(String.format("0x%X", defaultColor.getRed())).append("</sml:Red>").append(line);
            builder.append("<sml:Green>").append(String.format("0x%X", defaultColor.getGreen())).append("</sml:Green>").append(line);
            builder.append("<sml:Blue>").append(String.format("0x%X", defaultColor.getBlue())).append("</sml:Blue>").append(line);
            // 0x%X表示以十六进制格式打印整数，并且大写字母表示A-F
            builder.append("<sml:Alpha>").append(String.format("0x%X", defaultColor.getAlpha())).append("</sml:Alpha>").append(line);
            builder.append("</sml:DefaultColor>").append(line);
            builder.append("<sml:Transparent>").append(transparent.toString().toUpperCase()).append("</sml:Transparent>").append(line);
            builder.append("<sml:ImageCompress>").append(imageCompress).append("</sml:ImageCompress>").append(line);
            builder.append("<sml:FillMargin>").append(fillMargin.toString().toUpperCase()).append("</sml:FillMargin>").append(line);
            builder.append("<sml:StorageType>").append(storageType).append("</sml:StorageType>").append(line);
            builder.append("<sml:TileType>").append(tileType).append("</sml:TileType>").append(line);
            builder.append("<sml:HashCodeEnabled>").append(hashCodeEnabled.toString().toUpperCase()).append("</sml:HashCodeEnabled>").append(line);
            builder.append("<sml:ImageSize>").append(tileSize.value()).append("</sml:ImageSize>").append(line);
            builder.append("<sml:Bounds>").append(line);
            builder.append("<sml:Left>").append(cacheBounds.getLeft()).append("</sml:Left>").append(line);
            builder.append("<sml:Top>").append(cacheBounds.getTop()).append("</sml:Top>").append(line);
            builder.append("<sml:Right>").append(cacheBounds.getRight()).append("</sml:Right>").append(line);
            builder.append("<sml:Bottom>").append(cacheBounds.getBottom()).append("</sml:Bottom>").append(line);
            builder.append("</sml:Bounds>").append(line);
            builder.append("<sml:CoordRatio>").append(String.valueOf(dpi / 25.4)).append("</sml:CoordRatio>").append(line);
            builder.append("<sml:IndexBounds>").append(line);
            builder.append("<sml:Left>").append(indexBounds.getLeft()).append("</sml:Left>").append(line);
            builder.append("<sml:Top>").append(indexBounds.getTop()).append("</sml:Top>").append(line);
            builder.append("<sml:Right>").append(indexBounds.getRight()).append("</sml:Right>").append(line);
            builder.append("<sml:Bottom>").append(indexBounds.getBottom()).append("</sml:Bottom>").append(line);
            builder.append("</sml:IndexBounds>").append(line);
            builder.append("<sml:MapBounds>").append(line);
            builder.append("<sml:Left>").append(mapBounds.getLeft()).append("</sml:Left>").append(line);
            builder.append("<sml:Top>").append(mapBounds.getTop()).append("</sml:Top>").append(line);
            builder.append("<sml:Right>").append(mapBounds.getRight()).append("</sml:Right>").append(line);
            builder.append("<sml:Bottom>").append(mapBounds.getBottom()).append("</sml:Bottom>").append(line);
            builder.append("</sml:MapBounds>").append(line);
            builder.append("<sml:Scales>").append(line);
            Set<Double> cacheScales = cacheScaleCaptions.keySet();
            ArrayList<Double> keyList = new ArrayList<Double>();
            keyList.addAll(cacheScales);
            // Sorting gives the Scales section ascending values no matter what order the HashMap
            // keys are in.
            Collections.sort(keyList);
            for (Double s : keyList) {
                builder.append("<sml:Scale>").append(line);
                builder.append("<sml:Value>").append(s).append("</sml:Value>").append(line);
                builder.append("<sml:Caption>").append(cacheScaleCaptions.get(s)).append("</sml:Caption>").append(line);
                builder.append("</sml:Scale>").append(line);
            }
            builder.append("</sml:Scales>").append(line);
            builder.append("<sml:ClipRegion>").append(clipRegion).append("</sml:ClipRegion>").append(line);
            builder.append("<sml:MongoSetting>").append(mongoSetting).append("</sml:MongoSetting>").append(line);
            builder.append("<sml:VersionSetting>").append(versionSetting).append("</sml:VersionSetting>").append(line);
            builder.append("<sml:VersionDescription>").append(versionDescription).append("</sml:VersionDescription>").append(line);
            builder.append("<sml:IgnoreInvalidDrawing>").append(ignoreInvalidDrawing.toString().toUpperCase()).append("</sml:IgnoreInvalidDrawing>").append(line);
            builder.append("<sml:MVTWithAllField>").append(mvtWithAllField.toString().toUpperCase()).append("</sml:MVTWithAllField>").append(line);
            builder.append("<sml:MVTTileBuffer>").append(mvtTileBuffer).append("</sml:MVTTileBuffer>").append(line);
            builder.append("</SuperMapCache>");

            // 写入文件
            File file = new File(targetFile);
            // Creates the parent directories when the file is new. FileOutputStream then replaces
            // any existing content.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);// 文件输出流
            fos.write(builder.toString().getBytes("UTF-8"));
            fos.flush();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 从配置文件中中读取缓存setting信息
     *
     * @param sourceFile 缓存配置文件
     */
    public Boolean FromConfigFile(String sourceFile) {
        // Fields are assigned as each element is parsed. A failure partway through therefore
        // returns false with the earlier fields already changed.
        try {
            File file = new File(sourceFile);
            if (!file.exists()) {
                return false;
            }
            // 读取文件
            FileInputStream fis = new FileInputStream(file);// 数据流
            // The whole file is read into a single buffer sized to its length, then decoded as
            // UTF-8.
            byte[] buffer = new byte[(int) file.length()];// 缓冲数组
            fis.read(buffer);
            fis.close();
            String xml = new String(buffer, "UTF-8");
            if (!xml.contains("<SuperMapCache>")) {
                return false;
            }
            // A missing Version gives "", and Double.valueOf("") throws. The catch below turns
            // that into false, as it does for any other unparsable number.
            if (Double.valueOf(getElementValue(xml, "sml:Version", true)) != 5d) {
                return false;
            }
            version = 5.1;
            // 切片名称
            cacheName = getElementValue(xml, "sml:CacheName", true);
            // A self-closing <sml:Provider/> has no matching start tag and yields "", so the
            // current provider is kept.
            String provider = getElementValue(xml, "sml:Provider", true);
            if (!provider.isEmpty()) {
                this.provider = provider;
            }

            // 哈希码
            hashCode = getElementValue(xml, "sml:HashCode", true);
            // 坐标系
            String prjStr = getElementValue(xml, "sml:CoordinateReferenceSystem", false);
            if (prjCoordSys == null) {
                prjCoordSys = new PrjCoordSys();
            }
            if (!prjCoordSys.fromXML(prjStr, 20031211)) {
                return false;
            }
            // 切片类型
            String temp = getElementValue(xml, "sml:ImageType", true);
            // The target class comes from the current field value, so these enum fields must not
            // be null when this method runs.
            tileFormat = (TileFormat) com.torrerio.data.Enum.parse(tileFormat.getClass(), temp);
            // 默认颜色
            temp = getElementValue(xml, "sml:DefaultColor", true);
            int r = Integer.valueOf(getElementValue(temp, "sml:Red", true).replaceAll("0x", ""), 16);
            // 前面的参数16是表示输入的字符串是十六进制
            int g = Integer.valueOf(getElementValue(temp, "sml:Green", true).replaceAll("0x", ""), 16);
            int b = Integer.valueOf(getElementValue(temp, "sml:Blue", true).replaceAll("0x", ""), 16);
            int alpha = Integer.valueOf(getElementValue(temp, "sml:Alpha", true).replaceAll("0x", ""), 16);
            defaultColor = new Color(r, g, b, alpha);

            transparent = Boolean.valueOf(getElementValue(xml, "sml:Transparent", true));
            imageCompress = Integer.valueOf(getElementValue(xml, "sml:ImageCompress", true));
            fillMargin = Boolean.valueOf(getElementValue(xml, "sml:FillMargin", true));
            // 存储类型
            temp = getElementValue(xml, "sml:StorageType", true);
            storageType = (StorageType) com.torrerio.data.Enum.parse(storageType.getClass(), temp);
            // 用于设置瓦片的地图投影类型
            temp = getElementValue(xml, "sml:TileType", true);
            tileType = (MapTilingMode) com.torrerio.data.Enum.parse(tileType.getClass(), temp);
            hashCodeEnabled = Boolean.valueOf(getElementValue(xml, "sml:HashCodeEnabled", true));
            temp = getElementValue(xml, "sml:ImageSize", true);
            tileSize = (TileSize) com.torrerio.data.Enum.parse(tileSize.getClass(), Integer.valueOf(temp).intValue());
            // 缓存范围
            temp = getElementValue(xml, "sml:Bounds", true);
            // getElementValue(temp, "sml:Left", true)的作用是在temp元素中选出<sml:Left> </sml:Left>标签中的元素来赋值给"x"
            Double x = Double.valueOf(getElementValue(temp, "sml:Left", true));
            Double y = Double.valueOf(getElementValue(temp, "sml:Top", true));
            Double z = Double.valueOf(getElementValue(temp, "sml:Right", true));
            Double w = Double.valueOf(getElementValue(temp, "sml:Bottom", true));
            // Rectangle2D takes (left, bottom, right, top), so the Top value (y) goes last and the
            // Bottom value (w) second.
            cacheBounds = new Rectangle2D(x, w, z, y);
            dpi = Double.valueOf(getElementValue(xml, "sml:CoordRatio", true)) * 25.4;
            // 缓存矩阵范围
            temp = getElementValue(xml, "sml:IndexBounds", true);
            x = Double.valueOf(getElementValue(temp, "sml:Left", true));
            y = Double.valueOf(getElementValue(temp, "sml:Top", true));
            z = Double.valueOf(getElementValue(temp, "sml:Right", true));
            w = Double.valueOf(getElementValue(temp, "sml:Bottom", true));
            indexBounds = new Rectangle2D(x, w, z, y);
            // 地图范围
            temp = getElementValue(xml, "sml:MapBounds", true);
            x = Double.valueOf(getElementValue(temp, "sml:Left", true));
            y = Double.valueOf(getElementValue(temp, "sml:Top", true));
            z = Double.valueOf(getElementValue(temp, "sml:Right", true));
            w = Double.valueOf(getElementValue(temp, "sml:Bottom", true));
            mapBounds = new Rectangle2D(x, w, z, y);
            // 缓存级别
            temp = getElementValue(xml, "sml:Scales", true);
            cacheScaleCaptions.clear();
            // Each pass takes the first whole <sml:Scale> element and then removes that text from
            // temp. The "<sml:Scale>" start tag cannot match "<sml:Scales>" because of the closing
            // ">". When the same scale value appears twice, the first caption is kept.
            while (temp.contains("sml:Scale")) {
                String scale = getElementValue(temp, "sml:Scale", false);
                Double value = Double.valueOf(getElementValue(scale, "sml:Value", true));
                String caption = getElementValue(scale, "sml:Caption", true);
                if (!cacheScaleCaptions.containsKey(value)) {
                    cacheScaleCaptions.put(value, caption);
                }
                temp = temp.replace(scale, "");
            }
            // 切片裁剪坐标点串
            temp = getElementValue(xml, "sml:ClipRegion", true);
            // The remaining elements only overwrite the current value when present and non-empty,
            // so files without them keep the defaults.
            if (!temp.isEmpty()) {
                clipRegion = temp;
            }
            // MongoDB连接信息
            temp = getElementValue(xml, "sml:MongoSetting", true);
            if (!temp.isEmpty()) {
                mongoSetting = temp;
            }
            // 缓存版本信息
            temp = getElementValue(xml, "sml:VersionSetting", true);
            if (!temp.isEmpty()) {
                versionSetting = temp;
            }
            // 缓存版本描述
            temp = getElementValue(xml, "sml:VersionDescription", true);
            if (!temp.isEmpty()) {
                versionDescription = temp;
            }
            // 是否忽略无效绘制的图元
            temp = getElementValue(xml, "sml:IgnoreInvalidDrawing", true);
            if (!temp.isEmpty()) {
                ignoreInvalidDrawing = Boolean.valueOf(temp);
            }
            // 是否保留全部字段
            temp = getElementValue(xml, "sml:MVTWithAllField", true);
            if (!temp.isEmpty()) {
                mvtWithAllField = Boolean.valueOf(temp);
            }
            // MVT瓦片buffer范围
            temp = getElementValue(xml, "sml:MVTTileBuffer", true);
            if (!temp.isEmpty()) {
                mvtTileBuffer = Integer.valueOf(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 从指定的XML字符串中获取指定xml标签内的子字符串
     *
     * @param xml         原始 XML 字符串
     * @param elementName XML 标签名
     * @param isInner     是否只取标签内的内容（不含自身标签）
     * @return 提取出来的 XML 标签内字符串
     */
    private String getElementValue(String xml, String elementName, Boolean isInner) {
        // Only the first occurrence of the start tag is used, and it must match exactly, so tags
        // with attributes or self-closing tags are not found. Example: in "<a><b>1</b></a>", "b"
        // with isInner gives "1", and without isInner it gives "<b>1</b>".
        if (xml.isEmpty() || elementName.isEmpty()) {
            return "";
        }
        String startTag = "<" + elementName + ">";
        String closeTag = "</" + elementName + ">";
        int start = xml.indexOf(startTag);// 找出开始标签现在的坐标位置
        if (start < 0) {
            return "";
        }
        // The search for the close tag starts at the start tag, so a close tag appearing earlier
        // in the string is ignored.
        int end = xml.indexOf(closeTag, start);// 在前面的坐标位置上，找出末端标签的坐标位置
        if (end < 0 || end <= start) {
            return "";
        }
        if (isInner) // 只取内容时，把起始标签的长度计入开始坐标
        {
            start += startTag.length();
            return xml.substring(start, end);// 把头尾的标签给去掉得到中间的子串，然后返回
        }
        // 包含自身标签时，把结束标签的长度计入结束位置的坐标
        return xml.substring(start, end + closeTag.length());
    }

     /**
      * Returns the same letter code used in the tile folder name.
      */
     public String parseTileFormat(){
        return getFormatCode(tileFormat) ;
    }

    /**
     * Switches on the format's numeric value. An unlisted value gives "", which leaves a folder
     * name such as "_256_".
     */
    private String getFormatCode(TileFormat format) {
        String formatCode = "";
        switch (format.value()) {
            case 123: // PNG
                formatCode = "P";
                break;
            case 122: // JPG
                formatCode = "J";
                break;
            case 147://JPG/PNG
                formatCode = "JP";
                break;
            case 124: // GIF
                formatCode = "G";
                break;
            case 8888:
                formatCode = "P8";
                break;
            default:
                break;
        }
        return formatCode;
    }

    /**
     * Codes 123 and 8888 share ".png", and codes 122 and 147 share ".jpg". An unlisted value gives
     * "", so Original-storage tile files would have no extension.
     */
    private String getFileExtension(TileFormat format) {
        String fileExtension = "";
        switch (format.value()) {
            case 123: // PNG
            case 8888:
                fileExtension = ".png";
                break;
            case 122: // JPG
            case 147://JPG/PNG
                fileExtension = ".jpg";
                break;
            case 124: // GIF
                fileExtension = ".gif";
                break;
            default:
                break;
        }
        return fileExtension;
    }
}
