/*
 * Holds tile-cache settings, writes them to an XML configuration file, reads them back, and walks
 * the tile grid to hand tiles to registered listeners. Build writes the configuration as a .sci
 * file beside the tile folder and as an .inf file inside it. Then, for each configured scale, it
 * turns the scale into a tile span in map units, finds the rows and columns that cover cacheBounds
 * measured from indexBounds' top-left corner, and passes each tile to writeTile. ToConfigFile must
 * run before that walk because it fills an empty indexBounds from cacheBounds. FromConfigFile
 * reads the same tags back by plain text search.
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
 * <p>缓存编译器类，该类提供将地理空间数据制作缓存时的缓存名称、缓存格式、缓存大小、比例尺、投影、地范围等设置功能。</p>
 */
public class CacheWriter {
    //region 字段
    /**
     * 缓存名称
     */
    private String cacheName = "Cache";
    /**
     * 缓存格式
     */
    private TileFormat tileFormat = TileFormat.JPG;
    /**
     * 缓存尺寸
     */
    private TileSize tileSize = TileSize.SIZE256;
    /**
     * 缓存的HashCode
     */
    private String hashCode = "";

    /**
     * 缓存的比例尺设置
     */
    private HashMap<Double, String> cacheScaleCaptions = new HashMap<Double, String>();
    /**
     * 版本信息
     */
    private Double version = 5.1;
    /**
     * 数据源信息
     */
    private String provider = "";
    /**
     * 地图投影坐标系
     */
    private PrjCoordSys prjCoordSys = null;
    /**
     * 缺省颜色
     */
    private Color defaultColor = Color.white;
    /**
     * 是否透明渲染
     */
    private Boolean transparent = false;
    /**
     * 图片压缩设置
     */
    private int imageCompress = 100;
    /**
     * 是否填充边界
     */
    private Boolean fillMargin = true;
    /**
     * 缓存的存储类型
     */
    private StorageType storageType = StorageType.Original;
    /**
     * 缓存的编译类型
     */
    private MapTilingMode tileType = MapTilingMode.LOCAL;
    /**
     * 是否启用HashCode
     */
    private Boolean hashCodeEnabled = false;
    /**
     * 分辨率
     */
    private Double dpi = 96.0;
    /**
     * 当前缓存地图数据边界
     */
    private Rectangle2D cacheBounds = new Rectangle2D();
    /**
     * 索引格网坐标基准点
     */
    private Rectangle2D indexBounds = new Rectangle2D();
    /**
     * 地图视图边界
     */
    private Rectangle2D mapBounds = new Rectangle2D();
    /**
     * 裁剪参数
     */
    private String clipRegion = "";
    /**
     * 缓存输出路径
     */
    private String outputFolder;
    /**
     * 缓存编译监听器
     */
    private ArrayList<CacheWriterListener> listeners = new ArrayList<CacheWriterListener>();

    /* mongoDB相关属性 */
    /**
     * MongoSetting
     */
    private String mongoSetting = "";
    /**
     * GPKGSetting
     */
    private String gpkgSetting = "";
    /**
     * VersionSetting
     */
    private String versionSetting = "";
    /**
     * VersionDescription
     */
    private String versionDescription = "";
    /**
     * IgnoreInvalidDrawing
     */
    private Boolean ignoreInvalidDrawing = false;

    /*MVT相关属性*/
    private Boolean mvtStyleWithoutFont = false;
    /**
     * Unlike mvtWithoutFilter and the fields after it, this flag has a setter; writeConfigFile
     * writes it in capitals, and FromConfigFile replaces it only when its node holds text.
     */
    private Boolean mvtWithAllField = false;
    /**
     * Written as MVTTileBuffer and read back only when that node is present and non-empty; a
     * non-numeric value makes Integer.valueOf throw, and FromConfigFile then returns false.
     */
    private int mvtTileBuffer = 16;
    /**
     * Written as MVTTileExtent and restored the same way as the buffer, only when the node holds
     * text.
     */
    private int mvtTileExtent = 4096;
    /**
     * This class has no setter for this flag, so only FromConfigFile changes it. It is appended as
     * a Boolean and so comes out in lower case, unlike the uppercased flags; Boolean.valueOf
     * ignores case, so both forms read back.
     */
    private Boolean mvtWithoutFilter = false;
    private Boolean mvtSimplifyGeometry = true;
    private Boolean mvtTriangleList = false;      //三角化
    /**
     * Written only when non-empty, so an empty value leaves no MVTCacheSources node, and a later
     * FromConfigFile then keeps whatever value the instance already holds.
     */
    private String mvtCacheSources="";

    //原始分辨率构建
    private Boolean buildFromOriginalResolution = false;
    /**
     * Written as ScaleOriginalResolution on every write and parsed with Double.valueOf by
     * FromConfigFile when the node is present.
     */
    private Double scaleOriginalResolution = 0.0;
    /**
     * Same shape as cacheScaleCaptions: scale to caption. writeConfigFile emits it sorted by scale
     * only while buildFromOriginalResolution is true, and FromConfigFile clears it and refills it
     * from the ScaleCaptionsOriginalResolution node.
     */
    private HashMap<Double, String> scaleCaptionsOriginalResolution = new HashMap<Double, String>();

    /**
     * Only FromConfigFile assigns mapName and workspacePath. It sets mapName even when the MapName
     * node is missing, which leaves it empty, while workspacePath changes only when its node has
     * text.
     */
    private String mapName = "";
    private String workspacePath = "";
    private Boolean mongoHighResolution = false;
    /**
     * Written as a cfpd node only when non-empty; its content is stored and written back
     * unchanged.
     */
    private String  cfpd = "";


    //endregion

    //region 属性
    /**
     * <p>获取缓存名称。</p>
     * @return  缓存名称。
     */
    public String getCacheName() {
        return cacheName;
    }

    /**
     * <p>设置缓存名称。</p>
     * @param value 缓存名称。
     */
    public void setCacheName(String value) {
        this.cacheName = value;
    }

    /**
     * <p>获取缓存图片格式</p>
     */
    public TileFormat getTileFormat() {
        return tileFormat;
    }

    /**
     * <p>设置缓存图片格式</p>
     */
    public void setTileFormat(TileFormat value) {
        this.tileFormat = value;
    }

    /**
     * <p>获取瓦片尺寸</p>
     */
    public TileSize getTileSize() {
        return tileSize;
    }

    /**
     * <p>设置瓦片尺寸</p>
     */
    public void setTileSize(TileSize value) {
        this.tileSize = value;
    }

    /**
     * <p>获取hashCode标识缓存版本类型</p>
     */
    public String getHashCode() {
        return hashCode;
    }

    /**
     * <p>设置hashCode为标识缓存版本类型</p>
     */
    public void setHashCode(String value) {
        this.hashCode = value;
    }

    /**
     * <p>获取地图比例尺设置</p>
     */
    public HashMap<Double, String> getCacheScaleCaptions() {
        // Returns the live map rather than a copy, so a caller that changes it changes the scales
        // that Build walks and that writeConfigFile writes.
        return cacheScaleCaptions;
    }

    /**
     * <p>设置地图比例尺</p>
     * @param value 自定义比例尺
     */
    public void setCacheScaleCaptions(HashMap<Double, String> value) {
        // Stores the given map object itself. The array overload later clears this same map in
        // place, so a map passed here is emptied by that call.
        this.cacheScaleCaptions = value;
    }

    /**
     * <p>设置地图比例尺</p>
     * @param scales 比例尺
     */
    public void setCacheScaleCaptions(Double[] scales) {
        // Clearing first makes the array replace all earlier scales instead of adding to them.
        cacheScaleCaptions.clear();
        for (Double scale : scales) {
            if (!cacheScaleCaptions.containsKey(scale)) {
                // The caption is the scale denominator, rounded: 0.0002 gives 1 / 0.0002 = 5000
                // and the caption 5000. A repeated scale keeps its first caption. A null element
                // passes containsKey and then throws NullPointerException when 1 / scale unboxes
                // it.
                cacheScaleCaptions.put(scale, String.valueOf(Math.round(1 / scale)));
            }
        }
    }

    /**
     * <p>获取投影坐标系</p>
     */
    public PrjCoordSys getPrjCoordSys() {
        return prjCoordSys;
    }

    /**
     * <p>设置投影坐标系</p>
     */
    public void setPrjCoordSys(PrjCoordSys value) {
        this.prjCoordSys = value;
    }

    /**
     * <p>获取缓存分辨率</p>
     */
    public double getDPI() {
        return this.dpi;
    }

    /**
     * <p>设置缓存分辨率</p>
     */
    public void setDPI(double value) {
        this.dpi = value;
    }

    /**
     * <p>获取缓存存储类型</p>
     */
    public StorageType getStorageType() {
        return storageType;
    }

    /**
     * <p>设置缓存存储类型</p>
     */
    public void setStorageType(StorageType value) {
        this.storageType = value;
    }

    /**
     * <p>获取缓存范围</p>
     */
    public Rectangle2D getCacheBounds() {
        return cacheBounds;
    }

    /**
     * <p>设置缓存范围</p>
     */
    public void setCacheBounds(Rectangle2D value) {
        this.cacheBounds = value;
    }

    /**
     * <p>获取缓存索引范围</p>
     */
    public Rectangle2D getIndexBounds() {
        // In GLOBAL tiling mode, an index rectangle no wider than 360 is swapped for the whole
        // world: left -180, bottom -90, right 180, top 90, in the argument order this class uses.
        // The field itself is left unchanged. Build and writeConfigFile read the field directly,
        // so only callers of this getter see the swap. tileType is set only by FromConfigFile, so
        // a fresh instance stays LOCAL.
        Rectangle2D originIndexBounds = this.indexBounds;
        if (this.tileType.equals(MapTilingMode.GLOBAL)) {
            if (this.indexBounds.getWidth() <= 360) {
                originIndexBounds = new Rectangle2D(-180, -90, 180, 90);
            }
        }
        return originIndexBounds;
    }


    /**
     * <p>设置缓存索引范围</p>
     */
    public void setIndexBounds(Rectangle2D value) {
        this.indexBounds = value;
    }

    /**
     * <p>获取缓存输出路径</p>
     */
    public String getOutputFolder() {
        return outputFolder;
    }

    /**
     * <p>设置缓存输出路径</p>
     */
    public void setOutputFolder(String value) {
        this.outputFolder = value;
    }

    /**
     * <p>获取是否透明渲染</p>
     */
    public Boolean getTransparent() {
        return transparent;
    }

    /**
     * <p>设置是否透明渲染</p>
     */
    public void setTransparent(Boolean value) {
        this.transparent = value;
    }

    /**
     * <p>获取地图或图层来源</p>
     */
    public String getProvider() {
        return provider;
    }

    /**
     * <p>设置地图或图层来源</p>
     */
    public void setProvider(String value) {
        this.provider = value;
    }


    /**
     * <p>获取mongoDB连接信息</p>
     * @return String[]
     */
    public String[] getMongoConnectionInfo() {
        // mongoSetting holds an XML fragment. The array slots are Server, Database, Name, User and
        // Password in that order, and a missing tag leaves an empty string in its slot. Null
        // rather than an empty array signals that no setting was loaded.
        if (!this.mongoSetting.isEmpty()) {
            String[] mongoInfo = new String[5];
            mongoInfo[0] = getXmlValue(this.mongoSetting, "Server", true);
            mongoInfo[1] = getXmlValue(this.mongoSetting, "Database", true);
            mongoInfo[2] = getXmlValue(this.mongoSetting, "Name", true);
            mongoInfo[3] = getXmlValue(this.mongoSetting, "User", true);
            mongoInfo[4] = getXmlValue(this.mongoSetting, "Password", true);
            return mongoInfo;
        }
        return null;
    }

    /**
     * <p>获取gpkg连接信息</p>
     * @return String[]
     */
    public String[] getGPKGConnectionInfo() {
        // Same pattern as the mongo reader, with one Server slot; returns null when no GPKG
        // setting was loaded.
        if (!this.gpkgSetting.isEmpty()) {
            String[] gpkgInfo = new String[1];
            gpkgInfo[0] = getXmlValue(this.gpkgSetting, "Server", true);
            return gpkgInfo;
        }
        return null;
    }

    /**
     * <p>获取数据服务优化设置</p>
     */
    public String getVersionSetting() {
        return this.versionSetting;
    }

    /**
     * <p>获取数据服务优化描述</p>
     */
    public String getVersionDescription() {
        return this.versionDescription;
    }

    /**
     * <p>获取MVT缓存中的矢量瓦片数据是否不包含矢量符号设置的字体。</p>
     */
    public Boolean getMvtStyleWithoutFont() {
        return mvtStyleWithoutFont;
    }

    /**
     * <p>设置MVT缓存中的矢量瓦片数据是否不包含矢量符号设置的字体。</p>
     */
    public void setMvtStyleWithoutFont(Boolean value) {
        this.mvtStyleWithoutFont = value;
    }

    /**
     * <p>获取MVT矢量瓦片图层的矢量要素是否包含所有属性信息。</p>
     */
    public Boolean getMvtWithAllField() {
        return mvtWithAllField;
    }

    /**
     * <p>设置MVT矢量瓦片图层的矢量要素是否包含所有属性信息。</p>
     */
    public void setMvtWithAllField(Boolean value) {
        this.mvtWithAllField = value;
    }

    /**
     * <p>获取瓦片缓冲区大小。</p>
     */
    public int getMvtTileBuffer() {
        return mvtTileBuffer;
    }

    /**
     * <p>设置瓦片缓冲区大小。</p>
     */
    public void setMvtTileBuffer(int value) {
        this.mvtTileBuffer = value;
    }

    /**
     * <p>获取MVT瓦片Extent属性，即瓦片显示尺寸。</p>
     */
    public int getMvtTileExtent() {
        return mvtTileExtent;
    }

    /**
     * <p>设置MVT瓦片Extent属性，即瓦片显示尺寸。</p>
     */
    public void setMvtTileExtent(int value) {
        this.mvtTileExtent = value;
    }

    /**
     * <p>获取MVT数据是否构三角网后缓存。</p>
     */
    public boolean getMvtTriangleList() {
        return mvtTriangleList;
    }

    /**
     * <p>获取构建模型缓存是否以原始精度做为基准分辨率。</p>
     */
    public Boolean isbuildFromOriginalResolution() {
        return this.buildFromOriginalResolution;
    }

    /**
     * <p>获取地图名称。</p>
     */
    public String getMapName(){
        return this.mapName;
    }

    /**
     * <p>获取创建地图时使用的工作空间路径。</p>
     */
    public String getWorkspacePath(){
        return this.workspacePath;
    }

    /**
     * <p>获取MongoDB数据版本管理是否是高分辨率</p>
     */
    public Boolean isMongoHighResolution() {
        return mongoHighResolution;
    }

    //endregion

    //region 构造函数
    /**
     * 构造函数
     */
    public CacheWriter() {
    }
    //endregion

    //region 方法

    /**
     * <p>注册缓存编译监听器</p>
     * @param listener 缓存编译监听器。
     */
    public void addCacheWriterListener(CacheWriterListener listener) {
        // contains compares with equals, so an already registered listener is not added again and
        // receives each tile once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * <p>移除缓存编译监听器</p>
     * @param listener 缓存编译监听器。
     */
    public void removeCacheWriterListener(CacheWriterListener listener) {
        // Removes the first equal entry; removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    /**
     * 触发缓存编译事件
     *
     * @param cacheTile   当前瓦片信息
     * @param compactTile 紧凑型缓存瓦片数据。当CacheWriter的存储类型不为Compact时，该参数为null。
     */
    void fireWriteTile(CacheTileParameter cacheTile, CompactTileParameter compactTile) {
        // Listeners run in registration order on the calling thread. Adding or removing a listener
        // from inside writTile changes the ArrayList during this for-each loop, which throws
        // ConcurrentModificationException.
        for (CacheWriterListener listener : this.listeners) {
            listener.writTile(cacheTile, compactTile);
        }
    }

    /**
     * <p>触发缓存编译事件</p>
     *
     * @param cacheTile 当前瓦片信息
     * @param compactTile 紧凑型缓存瓦片数据。当CacheWriter的存储类型不为Compact时，该参数为null。
     */
    public void writeTile(CacheTileParameter cacheTile, CompactTileParameter compactTile) {
        // This is the only path from a tile to the listeners. Build writes no tile data itself; it
        // only passes on the path, the bounds and, for Compact storage, the bundle position.
        fireWriteTile(cacheTile, compactTile);
    }

    /**
     * <p>执行制作缓存</p>
     * @return 是否成功制作缓存
     */
    public Boolean Build() throws Exception {
        // 判断当前缓存文件夹是否存在
        File dir = new File(this.outputFolder);
        // A null outputFolder makes new File throw NullPointerException before any check runs, so
        // outputFolder must be set first. An empty string still reaches the empty check and
        // returns false.
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        if (this.outputFolder.isEmpty()) {
            return false;
        }

        // The folder name joins the format prefix, the tile size and the hash code with
        // underscores, for example P_256_ for a P-prefixed format, the default size and an empty
        // hash code. getTilePath builds the same folder, so the two must stay in step.
        File tileDir = new File(this.outputFolder + "/" + this.cacheName + "/" + this.tileFormatPrefix(this.tileFormat) + "_" + this.tileSize.value() + "_" + this.hashCode);
        if (!tileDir.exists()) {
            tileDir.mkdirs();
        }

        // The .sci file sits in the cache-name folder beside the tile folder, and the .inf copy
        // goes inside the tile folder. The && short-circuits, so the .inf is skipped when the .sci
        // write fails. The first ToConfigFile call also fills an empty indexBounds from
        // cacheBounds, which the grid math needs.
        String sciConfigFile = this.outputFolder + "/" + this.cacheName + "/" + this.cacheName + ".sci";
        // 写*.sci和*.inf配置文件
        if (!(this.ToConfigFile(sciConfigFile) && ToConfigFile(tileDir.getPath() + "/" + this.cacheName + ".inf"))) {
            return false;
        }

        // HashMap key order is unspecified, so scales are visited in no fixed order, and listeners
        // cannot rely on receiving levels sorted.
        for (double scale : this.cacheScaleCaptions.keySet()) {
            // This value is the side length of one whole tile in map units, not of one pixel.
            double resolution = getTileResolustion(scale);
            // Columns count rightward from indexBounds' left edge and rows count downward from its
            // top, hence the negated Y difference. Example: index left 0 and top 1000, tile span
            // 100, cache left 250, right 480, top 900 and bottom 620. This gives columns 2 to 4
            // and rows 1 to 3, nine tiles in all. A right edge exactly on a grid line, such as
            // 500, also takes in the tile that starts there.
            int startIndexX = (int) Math.floor((cacheBounds.getLeft() - indexBounds.getLeft()) / resolution);   //列号
            int startIndexY = (int) Math.floor(-((cacheBounds.getTop() - indexBounds.getTop()) / resolution));  //行号
            int endIndexX = (int) Math.floor((cacheBounds.getRight() - indexBounds.getLeft()) / resolution);
            int endIndexY = (int) Math.floor(-((cacheBounds.getBottom() - indexBounds.getTop()) / resolution));
            for (int rowIndex = startIndexY; rowIndex <= endIndexY; rowIndex++) {
                for (int colIndex = startIndexX; colIndex <= endIndexX; colIndex++) {
                    // Arguments are left, bottom, right, top. For row 1 and column 2 in the
                    // example, the tile spans 200 to 300 across and 800 to 900 vertically,
                    // measured against the top at 1000.
                    Rectangle2D tileBounds = new Rectangle2D(
                            indexBounds.getLeft() + colIndex * resolution,                           //缓存切片地理坐标范围
                            indexBounds.getTop() - (rowIndex + 1) * resolution,
                            indexBounds.getLeft() + (colIndex + 1) * resolution,
                            indexBounds.getTop() - rowIndex * resolution);
                    // The path is built for every storage type; for Compact it names the bundle's
                    // .cf file rather than a single tile file.
                    String cachePath = getTilePath(scale, rowIndex, colIndex);
                    CacheTileParameter tile = new CacheTileParameter(scale, rowIndex, colIndex, tileBounds, cachePath);
                    CompactTileParameter compactTile = null;
                    if (this.storageType == StorageType.Compact) {
                        // The position inside a 128x128 compact bundle. Math.floorMod keeps the
                        // position in 0..127, even for a negative index.
                        compactTile = new CompactTileParameter(Math.floorMod(rowIndex, 128), Math.floorMod(colIndex, 128));  //紧凑型
                    }
                    writeTile(tile, compactTile);
                }
            }
        }

        // true is returned once the grid walk finishes; nothing here checks what the listeners did
        // with the tiles.
        return true;
    }

    /**
     * <p>根据比例尺和prjCoorSys计算重采样后的缓存分辨率</p>
     * @param scale    比例尺
     * @return
     */
    public double getReolustion(double scale) {
        // The unit ratio reads prjCoordSys, so a null coordinate system throws
        // NullPointerException here; the ratio converts the screen length into map units.
        double mapUnitRatio = AdjustUnitsRatio();
        // This equals 254 / (scale * dpi). With scale 1/10000 and dpi 96 it is 254 / 0.0096, about
        // 26458.3, before division by the unit ratio.
        double ScreenRes = 1 / (scale * this.dpi / 254.0);  //每个像素代表的实际长度

        return ScreenRes / mapUnitRatio;
    }

    /**
     * <p>根据比例尺和prjCoorSys计算特定瓦片尺寸中每个像素分辨率</p>
     * @param scale    比例尺
     * @return
     */
    public double getTileResolustion(double scale) {
        // Multiplies the per-pixel value by the tile width in pixels. With the default 256, the
        // example becomes about 6773333 divided by the unit ratio, which is the span of one tile
        // that Build indexes the grid with.
        return getReolustion(scale) * this.tileSize.value();
    }

    /**
     * <p>根据坐标系计算当前坐标单位与米的比例</p>
     * @return
     */
    public double AdjustUnitsRatio() {
        double mapUnitRatio = 0;
        // Degree-based systems use the spheroid's semi-major axis to turn the unit value into a
        // length ratio; every other unit uses its own value directly.
        if (this.prjCoordSys.getCoordUnit().equals(Unit.DEGREE)) //若坐标为地理坐标则换算为米
        {
            double semiMajorAxis = this.prjCoordSys.getGeoCoordSys().getGeoDatum().getGeoSpheroid().getAxis(); //长半径
            // The result grows linearly with the semi-major axis, so a different spheroid changes
            // tile spans for the same scale and dpi.
            mapUnitRatio = semiMajorAxis * (prjCoordSys.getCoordUnit().value() - 1000000000) * 10000.0 * Math.PI / 3.1415922E8;
        } else {
            mapUnitRatio = prjCoordSys.getCoordUnit().value();
        }
        return mapUnitRatio;
    }


    /**
     * <p>获取指定比例尺、行列号对应的瓦片文件路径</p>
     * @param scale    比例尺
     * @param rowIndex 行号
     * @param colIndex 列号
     * @return 返回某个级别下某个切片的文件路径
     */
    public String getTilePath(Double scale, int rowIndex, int colIndex) {
        // A zero or negative scale returns an empty path, which also avoids dividing by zero in
        // the caption fallback; a null scale throws NullPointerException when it is unboxed here.
        if (scale <= 0) {
            return new String("");
        }
        StringBuilder tilePath = new StringBuilder();
        tilePath.append(this.outputFolder);
        // A separator is added only when outputFolder does not already end in one, so /data and
        // /data/ give the same path.
        if (!this.outputFolder.endsWith("/") && !this.outputFolder.endsWith("\\")) {
            tilePath.append("/");
        }
        tilePath.append(this.cacheName);
        tilePath.append("/");
        tilePath.append(this.tileFormatPrefix(this.tileFormat));
        tilePath.append("_");
        tilePath.append(this.tileSize.value());
        tilePath.append("_");
        tilePath.append(this.hashCode);
        tilePath.append("/");
        // 0.0 marks "not found". The loop matches a configured key within 1e-15 of the requested
        // scale instead of requiring exact equality.
        Double tempScale = 0.0;
        for (Double scaleKey : this.cacheScaleCaptions.keySet()) {
            if (Math.abs(scaleKey - scale) < 1.0E-15)
            {
                tempScale = scaleKey;
                break;
            }
        }
        // A matched scale uses its stored caption, and any other scale falls back to its rounded
        // denominator. With captions made by the array setter, 0.0002 gives 5000 either way.
        if (!tempScale.equals(0.0)) {
            tilePath.append(this.cacheScaleCaptions.get(tempScale));
        } else {
            tilePath.append(Math.round(1 / scale));
        }
        tilePath.append("/");

        // Floor division places negative indices in the bundle below zero. For example, -1 and
        // -128 go to folder -1, and -200 goes to -2.
        tilePath.append(Math.floorDiv(rowIndex, 128));
        tilePath.append("/");
        tilePath.append(Math.floorDiv(colIndex, 128));
        // Example with outputFolder /data, cacheName Cache, prefix P, size 256, an empty hash
        // code, caption 5000, row 3 and column 130. Original gives
        // /data/Cache/P_256_/5000/0/1/3x130 plus the extension. Any other storage type gives
        // /data/Cache/P_256_/5000/0/1.cf, one file per 128 by 128 bundle.
        if (this.storageType == StorageType.Original) {
            tilePath.append("/");
            tilePath.append(rowIndex);
            tilePath.append("x");
            tilePath.append(colIndex);

            // An unrecognised format adds no extension, leaving the file name as just the row, x
            // and the column.
            tilePath.append(this.tileFormatExtension(this.tileFormat));
        } else//紧凑型存储
        {
            tilePath.append(".cf");
        }

        return tilePath.toString();
    }

    /**
     * <p>将当前缓存配置信息写入文件。</p>
     * @param configPath 缓存配置信息文件路径。
     * @return 缓存配置信息写入结果。
     * @throws Exception
     */
    public Boolean ToConfigFile(String configPath) throws Exception {
        // mapBounds becomes the same Rectangle2D object as cacheBounds, not a copy, and an empty
        // indexBounds is replaced by that object too. Both changes happen before the checks, so
        // they persist even when false is returned.
        this.mapBounds = this.cacheBounds;
        if(this.indexBounds.isEmpty()){
            this.indexBounds = this.cacheBounds;
        }

        // The checks run left to right. The file is written only when the name is non-empty, a
        // coordinate system is set, dpi is positive and cacheBounds is not empty; otherwise false
        // comes back with nothing written. A null cacheName throws on isEmpty.
        return !this.cacheName.isEmpty() && this.prjCoordSys!=null && this.dpi > 0.0 && !this.cacheBounds.isEmpty() && this.writeConfigFile(configPath);
    }

    /**
     * <p>写入当前缓存配置信息到文件。</p>
     * @param configPath 缓存配置信息文件路径。
     * @return 配置信息写入结果。
     */
    private Boolean writeConfigFile(String configPath) {
        File configFile = new File(configPath);

        // An existing file is not recreated; the FileOutputStream truncates it and the whole
        // document is written again.
        if (!configFile.exists()) {
            // getParentFile returns null for a bare file name with no folder part, which makes
            // this call throw NullPointerException.
            if (!configFile.getParentFile().exists()) //inf和sci文件
            {
                configFile.getParentFile().mkdirs();
            }
            try {
                // createNewFile returns false if the file appeared in the meantime. That case,
                // like any IOException, ends the write with false, and the exception message goes
                // to standard output.
                if (!configFile.createNewFile()) {
                    return false;
                }
            } catch (IOException e) {
                System.out.println(e.getMessage());
                return false;
            }
        }

        try (FileOutputStream outputStream = new FileOutputStream(configFile)) {
            // Lines use the platform separator, so equal settings give different bytes on
            // different systems; the reader finds tags by text and ignores the separators.
            String lineSeparator = System.getProperty("line.separator");
            StringBuilder configContent = new StringBuilder();
            configContent.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            configContent.append(lineSeparator);
            configContent.append("<SuperMapCache>");   //地图缓存根节点开始
            configContent.append(lineSeparator);
            configContent.append("<sml:Version>"); //Version节点及下面子节点
            // The version is split through tenths: 5.1 times 10 is 51. Version and VersionRequired
            // are 51 / 10 = 5, written as 5.0, and MinorVersion is 51 % 10 = 1. FromConfigFile
            // accepts only a Version equal to 5.
            configContent.append(String.format("%d.0", (int)(this.version * 10) / 10));
            configContent.append("</sml:Version>");
            configContent.append(lineSeparator);
            configContent.append("<sml:MinorVersion>");
            configContent.append(String.valueOf((int)(this.version * 10) % 10));
            configContent.append("</sml:MinorVersion>");
            configContent.append(lineSeparator);
            configContent.append("<sml:VersionRequired>");
            configContent.append(String.format("%d.0", (int)(this.version * 10) / 10));  //最低版本号
            configContent.append("</sml:VersionRequired>");
            configContent.append(lineSeparator);

            configContent.append("<sml:CacheName>");  //CacheName节点及下面子节点
            configContent.append(this.cacheName);
            configContent.append("</sml:CacheName>");
            configContent.append(lineSeparator);

            // An empty provider becomes a self-closing tag. getXmlValue does not match that tag,
            // because it looks for the opening form with a closing bracket, so reading it back
            // leaves provider unchanged.
            if (this.provider.isEmpty()) {
                configContent.append("<sml:Provider/>");
            } else {
                configContent.append("<sml:Provider>");  //Provider节点及下面子节点
                configContent.append(this.provider);
                configContent.append("</sml:Provider>");
            }
            configContent.append(lineSeparator);

            if (this.workspacePath.isEmpty()) {
                configContent.append("<sml:WorkspacePath/>");  //WorkspacePath节点及下面子节点
            } else {
                configContent.append("<sml:WorkspacePath>");  //WorkspacePath节点及下面子节点
                configContent.append(this.workspacePath);
                configContent.append("</sml:WorkspacePath>");
            }
            configContent.append(lineSeparator);

            configContent.append("<sml:MapName>");  //MapName节点及下面子节点
            configContent.append(this.mapName);
            configContent.append("</sml:MapName>");
            configContent.append(lineSeparator);

            configContent.append("<sml:HashCode>");  //HashCode节点及下面子节点
            configContent.append(this.hashCode);
            configContent.append("</sml:HashCode>");
            configContent.append(lineSeparator);
            // The coordinate system writes its own XML. FromConfigFile passes the same number to
            // fromXML, and the two calls must use the same value.
            configContent.append(this.prjCoordSys.toXML(20031211));

            //region 子节点 ImageType
            configContent.append("<sml:ImageType>");  //ImageType节点及下面子节点
            // Writes the enum's toString form, which FromConfigFile passes to TileFormat.parse;
            // both sides must agree for a round trip.
            configContent.append(this.tileFormat);
            configContent.append("</sml:ImageType>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 DefaultColor
            configContent.append("<sml:DefaultColor>");  // DefaultColor节点及下面子节点
            configContent.append(lineSeparator);
            configContent.append("<sml:Red>");  //Red节点及下面子节点
            // Each channel is written in upper-case hex with a 0x prefix, so the default white
            // gives 0xFF for red, green, blue and alpha. FromConfigFile strips the 0x and parses
            // the rest in base 16.
            configContent.append(String.format("0x%X", this.defaultColor.getRed()));
            configContent.append("</sml:Red>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Green>");  //Green节点及下面子节点
            configContent.append(String.format("0x%X", this.defaultColor.getGreen()));
            configContent.append("</sml:Green>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Blue>");  //Blue节点及下面子节点
            configContent.append(String.format("0x%X", this.defaultColor.getBlue()));
            configContent.append("</sml:Blue>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Alpha>");  //Alpha节点及下面子节点
            configContent.append(String.format("0x%X", this.defaultColor.getAlpha()));
            configContent.append("</sml:Alpha>");
            configContent.append(lineSeparator);
            configContent.append("</sml:DefaultColor>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 Transparent
            configContent.append("<sml:Transparent>");  //Transparent节点及下面子节点
            // Boolean.toString gives true or false, and it is written here in capitals as TRUE or
            // FALSE; Boolean.valueOf ignores case when reading.
            configContent.append(this.transparent.toString().toUpperCase());
            configContent.append("</sml:Transparent>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 ImageCompress
            configContent.append("<sml:ImageCompress>");  //ImageCompress节点及下面子节点
            configContent.append(this.imageCompress);
            configContent.append("</sml:ImageCompress>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 FillMargin
            configContent.append("<sml:FillMargin>");  //FillMargin点及下面子节点
            configContent.append(this.fillMargin.toString().toUpperCase());
            configContent.append("</sml:FillMargin>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 StorageType
            configContent.append("<sml:StorageType>");  //StorageType节点及下面子节点
            // Storage and tiling types are written with toString and read back through
            // StorageType.parse and MapTilingMode.parse, so the text must stay acceptable to those
            // methods.
            configContent.append(this.storageType);
            configContent.append("</sml:StorageType>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 TileType
            configContent.append("<sml:TileType>");  //TileType节点及下面子节点
            configContent.append(this.tileType);
            configContent.append("</sml:TileType>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 HashCodeEnabled
            configContent.append("<sml:HashCodeEnabled>");  //HashCodeEnabled节点及下面子节点
            configContent.append(this.hashCodeEnabled.toString().toUpperCase());
            configContent.append("</sml:HashCodeEnabled>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 ImageSize
            configContent.append("<sml:ImageSize>");  //ImageSize节点及下面子节点
            // Writes the size's numeric value, such as 256, rather than the enum name;
            // FromConfigFile parses it as an int before calling TileSize.parse.
            configContent.append(this.tileSize.value());  //瓦片图片尺寸，默认:256
            configContent.append("</sml:ImageSize>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 CacheBounds
            configContent.append("<sml:Bounds>");   //CacheBounds根节点开始
            configContent.append(lineSeparator);
            configContent.append("<sml:Left>");  //Left节点及下面子节点
            // The order in the file is Left, Top, Right, Bottom, but the reader rebuilds the
            // rectangle with arguments in left, bottom, right, top order.
            configContent.append(this.cacheBounds.getLeft());
            configContent.append("</sml:Left>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Top>");  //Top节点及下面子节点
            configContent.append(this.cacheBounds.getTop());
            configContent.append("</sml:Top>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Right>");  //Right节点及下面子节点
            configContent.append(this.cacheBounds.getRight());
            configContent.append("</sml:Right>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Bottom>");  //Bottom节点及下面子节点
            configContent.append(this.cacheBounds.getBottom());
            configContent.append("</sml:Bottom>");
            configContent.append(lineSeparator);
            configContent.append("</sml:Bounds>");  //CacheBounds根结束
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 CoordRatio
            configContent.append("<sml:CoordRatio>");  //CoordRatio节点及下面子节点
            // Stored as dots per millimetre, so the default 96 dpi gives 96 / 25.4, about 3.78;
            // FromConfigFile multiplies by 25.4 to restore dpi.
            configContent.append(String.valueOf(this.dpi / 25.4));  //分辨率，大于0
            configContent.append("</sml:CoordRatio>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 IndexBounds
            configContent.append("<sml:IndexBounds>");   //IndexBounds根节点开始
            configContent.append(lineSeparator);
            configContent.append("<sml:Left>");  //Left节点及下面子节点
            // This reads the field, which ToConfigFile may just have set to cacheBounds; the
            // GLOBAL swap in getIndexBounds plays no part here.
            configContent.append(this.indexBounds.getLeft());
            configContent.append("</sml:Left>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Top>");  //Top节点及下面子节点
            configContent.append(this.indexBounds.getTop());
            configContent.append("</sml:Top>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Right>");  //Right节点及下面子节点
            configContent.append(this.indexBounds.getRight());
            configContent.append("</sml:Right>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Bottom>");  //Bottom节点及下面子节点
            configContent.append(this.indexBounds.getBottom());
            configContent.append("</sml:Bottom>");
            configContent.append(lineSeparator);
            configContent.append("</sml:IndexBounds>");  //IndexBounds根结束
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 MapBounds
            configContent.append("<sml:MapBounds>");   //MapBounds根节点开始
            configContent.append(lineSeparator);
            configContent.append("<sml:Left>");  //Left节点及下面子节点
            // writeConfigFile is called only from ToConfigFile, which has just made mapBounds the
            // cacheBounds object, so these values repeat the Bounds node.
            configContent.append(this.mapBounds.getLeft());
            configContent.append("</sml:Left>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Top>");  //Top节点及下面子节点
            configContent.append(this.mapBounds.getTop());
            configContent.append("</sml:Top>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Right>");  //Right节点及下面子节点
            configContent.append(this.mapBounds.getRight());
            configContent.append("</sml:Right>");
            configContent.append(lineSeparator);
            configContent.append("<sml:Bottom>");  //Bottom节点及下面子节点
            configContent.append(this.mapBounds.getBottom());
            configContent.append("</sml:Bottom>");
            configContent.append(lineSeparator);
            configContent.append("</sml:MapBounds>");  //MapBounds根结束
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 Scales
            //Scales根节点开始
            configContent.append("<sml:Scales>");
            configContent.append(lineSeparator);
            // Scales are sorted ascending, so the file order is stable even though the HashMap's
            // order is not; each value is written with the caption it maps to.
            Set<Double> keys = this.cacheScaleCaptions.keySet();
            ArrayList<Double> list = new ArrayList<Double>();
            list.addAll(keys);
            Collections.sort(list);
            for (double scale : list) {
                configContent.append("<sml:Scale>");
                configContent.append(lineSeparator);
                configContent.append("<sml:Value>");
                configContent.append(scale);
                configContent.append("</sml:Value>");
                configContent.append(lineSeparator);
                configContent.append("<sml:Caption>");
                configContent.append(this.cacheScaleCaptions.get(scale));
                configContent.append("</sml:Caption>");
                configContent.append(lineSeparator);
                configContent.append("</sml:Scale>");
                configContent.append(lineSeparator);
            }
            configContent.append("</sml:Scales>");  //Scales根结束
            configContent.append(lineSeparator);
            //endregion

            //region 子节点 ClipRegion  裁剪部分
            configContent.append("<sml:ClipRegion>");
            // Written as raw text, so it may hold markup of its own. The reader returns that text
            // unchanged because it cuts from the first start tag to the next end tag.
            configContent.append(this.clipRegion);
            configContent.append("</sml:ClipRegion>");
            configContent.append(lineSeparator);
            //endregion

            //region mongoDB相关 子节点 MongoSetting
            if (!this.mongoSetting.isEmpty()) {
                // VersionSetting and VersionDescription are written only inside this branch, so
                // without a mongo setting they are absent from the file and FromConfigFile keeps
                // their current values.
                configContent.append("<sml:MongoSetting>");
                configContent.append(this.mongoSetting);
                configContent.append("</sml:MongoSetting>");
                configContent.append(lineSeparator);
                //region mongoDB相关 子节点 VersionSetting
                configContent.append("<sml:VersionSetting>");
                configContent.append(this.versionSetting);
                configContent.append("</sml:VersionSetting>");
                configContent.append(lineSeparator);
                //endregion
                //region mongoDB相关 子节点 VersionDescription
                configContent.append("<sml:VersionDescription>");
                configContent.append(this.versionDescription);
                configContent.append("</sml:VersionDescription>");
                configContent.append(lineSeparator);
                //endregion
            }
            //endregion
            //region 子节点 gpkg连接串
            if (!this.gpkgSetting.isEmpty()) {
                // Both connection settings are written as raw fragments; they are the text that
                // getMongoConnectionInfo and getGPKGConnectionInfo search for Server and the other
                // tags.
                configContent.append("<sml:GPKGSetting>");
                configContent.append(this.gpkgSetting);
                configContent.append("</sml:GPKGSetting>");
                configContent.append(lineSeparator);
            }
            //endregion

            //region 子节点 IgnoreInvalidDrawing
            configContent.append("<sml:IgnoreInvalidDrawing>");
            configContent.append(this.ignoreInvalidDrawing.toString().toUpperCase());
            configContent.append("</sml:IgnoreInvalidDrawing>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTStyleWithoutFont
            configContent.append("<sml:MVTStyleWithoutFont>");
            configContent.append(this.mvtStyleWithoutFont.toString().toUpperCase());
            configContent.append("</sml:MVTStyleWithoutFont>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTWithAllField
            configContent.append("<sml:MVTWithAllField>");
            configContent.append(this.mvtWithAllField.toString().toUpperCase());
            configContent.append("</sml:MVTWithAllField>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTTileBuffer
            configContent.append("<sml:MVTTileBuffer>");
            configContent.append(this.mvtTileBuffer);
            configContent.append("</sml:MVTTileBuffer>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTTileExtent
            configContent.append("<sml:MVTTileExtent>");
            configContent.append(this.mvtTileExtent);
            configContent.append("</sml:MVTTileExtent>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTWithoutFilter
            configContent.append("<sml:MVTWithoutFilter>");
            configContent.append(this.mvtWithoutFilter);
            configContent.append("</sml:MVTWithoutFilter>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTSimplifyGeometry
            configContent.append("<sml:MVTSimplifyGeometry>");
            configContent.append(this.mvtSimplifyGeometry);
            configContent.append("</sml:MVTSimplifyGeometry>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTTriangleList
            configContent.append("<sml:MVTTriangleList>");
            configContent.append(this.mvtTriangleList);
            configContent.append("</sml:MVTTriangleList>");
            configContent.append(lineSeparator);
            //endregion

            //region mvt相关 子节点 MVTCacheSources
            if (!this.mvtCacheSources.isEmpty()) {
                configContent.append("<sml:MVTCacheSources>");
                configContent.append(this.mvtCacheSources);
                configContent.append("</sml:MVTCacheSources>");
                configContent.append(lineSeparator);
            }
            //endregion

            //region mongoHighResolution 子节点 MongoHighResolution
            configContent.append("<sml:MongoHighResolution>");
            configContent.append(this.mongoHighResolution);
            configContent.append("</sml:MongoHighResolution>");
            configContent.append(lineSeparator);
            //endregion

            //region 原始分辨率构建 子节点 BuildFromOriginalResolution
            configContent.append("<sml:BuildFromOriginalResolution>");
            configContent.append(this.buildFromOriginalResolution);
            configContent.append("</sml:BuildFromOriginalResolution>");
            configContent.append(lineSeparator);
            //endregion
            //region 原始分辨率构建 子节点 ScaleOriginalResolution
            configContent.append("<sml:ScaleOriginalResolution>");
            configContent.append(this.scaleOriginalResolution);
            configContent.append("</sml:ScaleOriginalResolution>");
            configContent.append(lineSeparator);
            //endregion

            //region 子节点cfpd
            if (!this.cfpd.isEmpty()) {
                configContent.append("<sml:cfpd>");
                configContent.append(this.cfpd);
                configContent.append("</sml:cfpd>");
                configContent.append(lineSeparator);
            }
            //endregion

            //region 原始分辨率构建 子节点 ScaleCaptionsOriginalResolution
            if(buildFromOriginalResolution) {
                // Written only while the flag is true. When the node is absent, FromConfigFile
                // gets an empty string and leaves its cleared map empty.
                configContent.append("<sml:ScaleCaptionsOriginalResolution>");
                configContent.append(lineSeparator);
                Set<Double> scaleKeys = this.scaleCaptionsOriginalResolution.keySet();
                ArrayList<Double> scaleKeyList = new ArrayList<Double>();
                scaleKeyList.addAll(scaleKeys);
                Collections.sort(scaleKeyList);
                for (double scale : scaleKeyList) {
                    configContent.append("<sml:Scale>");
                    configContent.append(lineSeparator);
                    configContent.append("<sml:Value>");
                    configContent.append(scale);
                    configContent.append("</sml:Value>");
                    configContent.append(lineSeparator);
                    configContent.append("<sml:Caption>");
                    configContent.append(this.scaleCaptionsOriginalResolution.get(scale));
                    configContent.append("</sml:Caption>");
                    configContent.append(lineSeparator);
                    configContent.append("</sml:Scale>");
                    configContent.append(lineSeparator);
                }
                configContent.append("</sml:ScaleCaptionsOriginalResolution>");
                configContent.append(lineSeparator);
            }
            //endregion

            configContent.append("</SuperMapCache>");  //地图缓存根节点结束

            // The text is encoded as UTF-8, matching the XML declaration it starts with; a write
            // error is caught and reported as false.
            outputStream.write(configContent.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            System.out.println(e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * <p>从配置信息文件中读取缓存参数进行设置。</p>
     * @param configFilePath 缓存配置信息文件路径。
     * @return 从配置信息文件中读取缓存参数的结果。
     */
    public Boolean FromConfigFile(String configFilePath) {
        File file = new File(configFilePath);
        // A missing file returns false before any field changes. Later failures also return false
        // but keep the assignments already made, so the instance can end up holding a mix of old
        // and loaded settings.
        if (!file.exists()) {
            return false;
        }
        try (FileInputStream reader = new FileInputStream(file)){
            // The buffer is sized from the file length and filled with one read; an empty file
            // leaves xmlString empty and fails the root check.
            byte bytes[] = new byte[(int) file.length()];
            int count = reader.read(bytes);
            String xmlString ="";
            if(count>0) {
                xmlString = new String(bytes, "UTF-8");
            }
            // Only the presence of the root start tag is checked; the rest of the document is
            // searched by tag text, not parsed.
            if (!xmlString.contains("<SuperMapCache>"))
            {
                return false;
            }

            // The search tag includes its closing bracket, so VersionRequired and VersionSetting
            // are not mistaken for Version. A missing Version gives an empty string,
            // Double.valueOf throws, and the catch returns false; a file written by this class
            // holds 5.0 and passes.
            double docVersion = Double.valueOf(getXmlValue(xmlString, "sml:Version", true));//Version节点，最低版本
            if (docVersion != 5) {
                return false;
            }
            // MinorVersion is never read, so after loading, a write always emits 5.0 with minor
            // version 1.
            this.version = 5.1;

            // CacheName, MapName and HashCode are assigned even when their nodes are missing and
            // so become empty strings, unlike the optional nodes read later, which overwrite only
            // when non-empty.
            this.cacheName = getXmlValue(xmlString, "sml:CacheName", true); //缓存名称

            String providerStr = getXmlValue(xmlString, "sml:Provider", true); //数据源信息
            if (!providerStr.isEmpty()) {
                this.provider = providerStr;
            }

            providerStr = getXmlValue(xmlString, "sml:WorkspacePath", true);
            if (!providerStr.isEmpty()) {
                this.workspacePath = providerStr;
            }
            this.mapName = getXmlValue(xmlString, "sml:MapName", true);
            this.hashCode = getXmlValue(xmlString, "sml:HashCode", true); //hashCode

            // Taken with its tags, since fromXML receives the whole element. An existing
            // coordinate system object is reused and filled in place, and a false result from
            // fromXML ends loading with false.
            String prjCoordSysString = getXmlValue(xmlString, "sml:CoordinateReferenceSystem", false); //地图投影坐标系
            if (this.prjCoordSys == null) //坐标系
            {
                this.prjCoordSys = new PrjCoordSys();
            }
            if (!this.prjCoordSys.fromXML(prjCoordSysString, 20031211)) {
                return false;
            }

            String imageTypeString = getXmlValue(xmlString, "sml:ImageType", true); //缓存图片格式
            // The current tileFormat only supplies the enum class that parse needs.
            this.tileFormat = (TileFormat) TileFormat.parse(this.tileFormat.getClass(), imageTypeString);

            // The four channel tags are searched inside the DefaultColor content; a missing
            // channel gives an empty string, and Integer.valueOf then throws
            // NumberFormatException.
            String tempString = getXmlValue(xmlString, "sml:DefaultColor", true);//缺省颜色
            int red = Integer.valueOf(getXmlValue(tempString, "sml:Red", true).replaceAll("0x", ""), 16);
            int green = Integer.valueOf(getXmlValue(tempString, "sml:Green", true).replaceAll("0x", ""), 16);
            int blue = Integer.valueOf(getXmlValue(tempString, "sml:Blue", true).replaceAll("0x", ""), 16);
            int alpha = Integer.valueOf(getXmlValue(tempString, "sml:Alpha", true).replaceAll("0x", ""), 16);

            this.defaultColor = new Color(red, green, blue, alpha);

            this.transparent = Boolean.valueOf(getXmlValue(xmlString, "sml:Transparent", true));//是否透明处理

            this.imageCompress = Integer.valueOf(getXmlValue(xmlString, "sml:ImageCompress", true)); //图片压缩比例

            this.fillMargin = Boolean.valueOf(getXmlValue(xmlString, "sml:FillMargin", true)); //填充不足边界

            tempString = getXmlValue(xmlString, "sml:StorageType", true); //缓存存储类型
            this.storageType = (StorageType) StorageType.parse(this.storageType.getClass(), tempString);

            tempString = getXmlValue(xmlString, "sml:TileType", true); //缓存类型(GLOBAL <b>;</b> LOCAL)
            this.tileType = (MapTilingMode) MapTilingMode.parse(this.tileType.getClass(), tempString);

            this.hashCodeEnabled = Boolean.valueOf(getXmlValue(xmlString, "sml:HashCodeEnabled", true)); //是否启用HashCode

            tempString = getXmlValue(xmlString, "sml:ImageSize", true);  //缓存图片尺寸
            // ImageSize holds the pixel count, such as 256, which becomes an int before it is
            // mapped to a TileSize.
            this.tileSize= (TileSize) TileSize.parse(this.tileSize.getClass(), Integer.valueOf(tempString).intValue());

            tempString = getXmlValue(xmlString, "sml:Bounds", true);   //缓存范围
            Double cLeft = Double.valueOf(getXmlValue(tempString, "sml:Left", true));
            Double cTop = Double.valueOf(getXmlValue(tempString, "sml:Top", true));
            Double cRight = Double.valueOf(getXmlValue(tempString, "sml:Right", true));
            Double cBottom = Double.valueOf(getXmlValue(tempString, "sml:Bottom", true));
            // Rectangle2D takes left, bottom, right, top, so the file's Top value is passed last;
            // the index and map bounds follow the same pattern.
            this.cacheBounds = new Rectangle2D(cLeft,cBottom,cRight,cTop);

            String tempDpiString = getXmlValue(xmlString, "sml:CoordRatio", true);//分辨率
            // Reverses the write: about 3.7795 times 25.4 restores about 96, limited by the
            // decimal digits kept in the file.
            this.dpi = Double.valueOf(tempDpiString) * 25.4;

            tempString = getXmlValue(xmlString, "sml:IndexBounds", true);  //缓存起点
            Double iLeft = Double.valueOf(getXmlValue(tempString, "sml:Left", true));
            Double iTop = Double.valueOf(getXmlValue(tempString, "sml:Top", true));
            Double iRight = Double.valueOf(getXmlValue(tempString, "sml:Right", true));
            Double iBottom = Double.valueOf(getXmlValue(tempString, "sml:Bottom", true));
            this.indexBounds = new Rectangle2D(iLeft, iBottom, iRight, iTop);

            //region 子节点 MapBounds
            tempString = getXmlValue(xmlString,"sml:MapBounds",true);   //地图视图边界
            Double mLeft = Double.valueOf(getXmlValue(tempString, "sml:Left", true));
            Double mTop = Double.valueOf(getXmlValue(tempString, "sml:Top", true));
            Double mRight = Double.valueOf(getXmlValue(tempString, "sml:Right", true));
            Double mBottom = Double.valueOf(getXmlValue(tempString, "sml:Bottom", true));
            this.mapBounds = new Rectangle2D(mLeft, mBottom, mRight, mTop);
            //endregion

            //region 子节点 Scales，根据string拼接
            tempString = getXmlValue(xmlString, "sml:Scales", true);//比例尺
            // Clearing first makes the file's scales replace all current ones; an empty Scales
            // node leaves no scales, and Build then walks no tiles.
            this.cacheScaleCaptions.clear();

            // Each pass takes the first whole Scale element, tags included, stores its value and
            // caption, then removes that text from the remainder; the loop ends once no sml:Scale
            // text is left. A repeated scale keeps its first caption. An element missing its Value
            // or its end tag makes Double.valueOf throw, ending the load with false.
            while(tempString.contains("sml:Scale"))
            {
                String tempStringNode = getXmlValue(tempString, "sml:Scale", false);

                double scale = Double.valueOf(getXmlValue(tempStringNode, "sml:Value", true));
                String caption = getXmlValue(tempStringNode, "sml:Caption", true);
                if (!this.cacheScaleCaptions.containsKey(scale)) {
                    this.cacheScaleCaptions.put(scale, caption);
                }
                tempString = tempString.replace(tempStringNode,"");
            }

            // From here down to cfpd, each node is optional: a missing or empty node leaves its
            // field at the current value.
            tempString = getXmlValue(xmlString, "sml:ClipRegion", true);//裁剪
            if (!tempString.isEmpty()) {
                this.clipRegion = tempString;
            }

            tempString = getXmlValue(xmlString, "sml:MongoSetting", true);//mongoDB相关 子节点 MongoSetting
            if (!tempString.isEmpty()) {
                this.mongoSetting = tempString;
            }

            tempString = getXmlValue(xmlString, "sml:GPKGSetting", true);//子节点 GPKGSetting
            if (!tempString.isEmpty()) {
                this.gpkgSetting = tempString;
            }

            tempString = getXmlValue(xmlString, "sml:VersionSetting", true);//mongoDB相关 子节点 VersionSetting
            if (!tempString.isEmpty()) {
                this.versionSetting = tempString;
            }

            tempString = getXmlValue(xmlString, "sml:VersionDescription", true);//mongoDB相关 子节点 VersionDescription
            if (!tempString.isEmpty()) {
                this.versionDescription = tempString;
            }

            tempString = getXmlValue(xmlString, "sml:IgnoreInvalidDrawing", true);//子节点 IgnoreInvalidDrawing
            if (!tempString.isEmpty()) {
                // Boolean.valueOf returns true only for the text true in any case, so a malformed
                // flag reads as false rather than failing.
                this.ignoreInvalidDrawing = Boolean.valueOf(tempString);
            }

                /*mvt属性*/
            tempString = getXmlValue(xmlString, "sml:MVTStyleWithoutFont", true);
            if (!tempString.isEmpty()) {
                this.mvtStyleWithoutFont = Boolean.valueOf(tempString);
            }

            tempString = getXmlValue(xmlString, "sml:MVTWithAllField", true);
            if (!tempString.isEmpty()) {
                this.mvtWithAllField = Boolean.valueOf(tempString);
            }

            tempString = getXmlValue(xmlString, "sml:MVTTileBuffer", true);
            if (!tempString.isEmpty()) {
                this.mvtTileBuffer = Integer.valueOf(tempString);
            }

            tempString = getXmlValue(xmlString, "sml:MVTTileExtent", true);
            if (!tempString.isEmpty()) {
                this.mvtTileExtent = Integer.valueOf(tempString);
            }

            tempString = getXmlValue(xmlString, "sml:MVTWithoutFilter", true);
            if (!tempString.isEmpty()) {
                this.mvtWithoutFilter = Boolean.valueOf(tempString);
            }
            tempString = getXmlValue(xmlString, "sml:MVTSimplifyGeometry", true);
            if (!tempString.isEmpty()) {
                this.mvtSimplifyGeometry = Boolean.valueOf(tempString);
            }
            tempString = getXmlValue(xmlString, "sml:MVTTriangleList", true);
            if (!tempString.isEmpty()) {
                this.mvtTriangleList = Boolean.valueOf(tempString);
            }

            tempString = getXmlValue(xmlString, "sml:MVTCacheSources", true);
            if (!tempString.isEmpty()) {
                this.mvtCacheSources = tempString;
            }

            tempString = getXmlValue(xmlString, "sml:MongoHighResolution", true);
            if (!tempString.isEmpty()) {
                this.mongoHighResolution = Boolean.valueOf(tempString);
            }

            /*原始分辨率构建*/
            tempString = getXmlValue(xmlString, "sml:BuildFromOriginalResolution", true);
            if (!tempString.isEmpty()) {
                this.buildFromOriginalResolution = Boolean.valueOf(tempString);
            }

            tempString = getXmlValue(xmlString, "sml:ScaleOriginalResolution", true);
            if (!tempString.isEmpty()) {
                this.scaleOriginalResolution = Double.valueOf(tempString);
            }

            /*读取cfpd*/
            tempString = getXmlValue(xmlString, "sml:cfpd", true);
            if (!tempString.isEmpty()) {
                this.cfpd = tempString;
            }

            // Unlike the optional nodes, this map is cleared even when the node is missing, then
            // refilled by the same remove-as-you-go loop used for Scales.
            tempString = getXmlValue(xmlString, "sml:ScaleCaptionsOriginalResolution", true);//原始分辨率构建的比例尺
            this.scaleCaptionsOriginalResolution.clear();
            while(tempString.contains("sml:Scale"))
            {
                String tempStringNode = getXmlValue(tempString, "sml:Scale", false);

                double originalScale = Double.valueOf(getXmlValue(tempStringNode, "sml:Value", true));
                String originalCaption = getXmlValue(tempStringNode, "sml:Caption", true);
                if (!this.scaleCaptionsOriginalResolution.containsKey(originalScale)) {
                    this.scaleCaptionsOriginalResolution.put(originalScale, originalCaption);
                }
                tempString = tempString.replace(tempStringNode,"");
            }
        } catch (Exception ex) {
            // Any exception, including a number parse failure caused by a missing required tag, is
            // printed to standard output and reported as false.
            System.out.println(ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * <p>获取XML数据中指定TAG的值。</p>
     * @param xmlData      包含要获取值TAG的XML片段。
     * @param tagName      包含要获取值的TAG名称。
     * @param isTagContent 为true时只返回TAG内的内容，否则返回包含TAG本身的完整片段。
     * @return 获取XML数据中指定TAG的值。
     */
    private String getXmlValue(String xmlData, String tagName, Boolean isTagContent) {
        String value = "";
        // Only the first start tag is used, and the end tag is searched from there, so nested
        // elements with the same name end at the first closing tag. A tag must appear exactly as
        // the bracketed name, with no attributes or whitespace.
        if (xmlData.isEmpty() || tagName.isEmpty()) {
            return value;
        }
        String startTag = "<" + tagName + ">";
        String endTag = "</" + tagName + ">";
        int startIndex = xmlData.indexOf(startTag);
        if (startIndex < 0) {
            return value;
        }
        int endIndex = xmlData.indexOf(endTag, startIndex);
        if (endIndex < 0 || endIndex <= startIndex) {
            return value;
        }
        // Example: for a text holding b with content 1 inside a, content mode returns 1 and the
        // other mode returns the b element with its tags. A missing start or end tag gives an
        // empty string, which callers treat as absent.
        if (isTagContent) {
            value = xmlData.substring(startIndex + startTag.length(), endIndex);
        } else {
            value = xmlData.substring(startIndex, endIndex + endTag.length());
        }
        return value;
    }

    /**
     * <p>获取当前缓存格式的前缀字符串</p>
     * @return 格式前缀
     */
    public String parseTileFormat() {
        // Gives the same prefix that Build and getTilePath put at the start of the tile folder
        // name.
        return this.tileFormatPrefix(this.tileFormat);
    }

    /**
     * <p>获取指定缓存格式的字符串(大写)</p>
     * @param format  瓦片格式枚举型
     * @return 格式的大写
     */
    private String tileFormatPrefix(TileFormat format) {
        String tileFormatPrefixStr = "";
        // A value with no matching case gives an empty prefix, so the tile folder name then starts
        // with an underscore, such as _256_.
        switch (format.value())
        {
            case 122:
                tileFormatPrefixStr="J";//JPEG
                break;
            case 123:
                tileFormatPrefixStr="P";//PNG
                break;
            case 124:
                tileFormatPrefixStr="G";//GIF
                break;
            case 147:
                tileFormatPrefixStr="JP";//Both JPG and PNG
                break;
            case 517:
                tileFormatPrefixStr="WP";//WEBP+PNG
                break;
            case 8888:
                tileFormatPrefixStr="P8";//PNG8
                break;
            default:
                break;
        }
        return tileFormatPrefixStr;
    }

    /**
     * <p>获取指定瓦片格式的字符串(小写)</p>
     * @param format  瓦片格式枚举型
     * @return 格式的小写
     */
    private String tileFormatExtension(TileFormat format)
    {
        String tileFormatStr="";
        // Some cases share an extension, such as the two that give .png; a value with no matching
        // case gives an empty string, and getTilePath then writes no extension.
        switch (format.value())
        {
            case 122://JPEG
            case 147://Both JPG and PNG
                tileFormatStr=".jpg";
                break;
            case 123://PNG
            case 8888://PNG8
                tileFormatStr=".png";
                break;
            case 124://GIF
                tileFormatStr=".gif";
                break;
            case 517://WEBP+PNG
                tileFormatStr=".webp";
                break;
            default:
                break;
        }
        return tileFormatStr;
    }
    //endregion
}
