/*
 * Keeps the registry that maps type names and value classes to DataSerializer subclasses, and
 * creates a fresh serializer instance on each lookup. The two find methods consult ServiceLoader
 * providers first, then the default maps that registerAll fills at class initialization. For
 * enums, find also tells the new EnumSerializer which enum class it handles. The static encode,
 * decode, serialize and deserialize helpers route through find, and DataSerializer.deserialize
 * calls back into decode(String, byte[]) after reading the '!name;' frame, so both classes share
 * the same registrations. Callers can add entries at run time through register and the
 * registerEnum methods.
 */
package com.torrerio.jsuperpy.serializer;

import com.torrerio.data.FieldInfo;
import com.torrerio.data.GeoLine;
import com.torrerio.data.GeoPoint;
import com.torrerio.data.GeoRegion;
import com.torrerio.data.Geometry;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.data.Rectangle2D;
import com.torrerio.jsuperpy.JFeature;
import com.torrerio.jsuperpy.ProcessInfo;
import com.torrerio.jsuperpy.Tile;
import com.torrerio.jsuperpy.serializer.impl.BooleanArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.BooleanSerializer;
import com.torrerio.jsuperpy.serializer.impl.ByteArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.ByteSerializer;
import com.torrerio.jsuperpy.serializer.impl.DateSerializer;
import com.torrerio.jsuperpy.serializer.impl.DoubleArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.DoubleSerializer;
import com.torrerio.jsuperpy.serializer.impl.EnumSerializer;
import com.torrerio.jsuperpy.serializer.impl.FieldInfoSerializer;
import com.torrerio.jsuperpy.serializer.impl.FloatArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.FloatSerializer;
import com.torrerio.jsuperpy.serializer.impl.GeometrySerializer;
import com.torrerio.jsuperpy.serializer.impl.IntegerArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.IntegerSerializer;
import com.torrerio.jsuperpy.serializer.impl.JFeatureSerializer;
import com.torrerio.jsuperpy.serializer.impl.LongArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.LongSerializer;
import com.torrerio.jsuperpy.serializer.impl.MapSerializer;
import com.torrerio.jsuperpy.serializer.impl.NullSerializer;
import com.torrerio.jsuperpy.serializer.impl.ObjectArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.Point2DArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.Point2DSerializer;
import com.torrerio.jsuperpy.serializer.impl.ProcessInfoSerializer;
import com.torrerio.jsuperpy.serializer.impl.Rect2DSerializer;
import com.torrerio.jsuperpy.serializer.impl.ShortArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.ShortSerializer;
import com.torrerio.jsuperpy.serializer.impl.StringArraySerializer;
import com.torrerio.jsuperpy.serializer.impl.StringSerializer;
import com.torrerio.jsuperpy.serializer.impl.TileSerializer;
import com.torrerio.jsuperpy.serializer.impl.TimestampSerializer;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * 支持序列化类型说明：
 * 类型名称        TypeName     ValueClass
 * 布尔类型        b               Boolean
 * 字节端整型      B               Byte
 * 双精度浮点数    d               Double
 * 单精度浮点数    f               Float
 * 长整型          l               Long
 * 整型            i               Integer
 * 短整型          s               Short
 * 二维点          P2              Point2D
 * 字符串          S               String
 * 日期            D               Date
 * 布尔数组        bL              Boolean[]
 * 字节段整型数组  BL              byte[]
 * 双精度浮点数数组                dL              Double[]
 * 单精度浮点数数组                fL              Float[]
 * 长整型数组                      lL              Long[]
 * 整型数组                        iL              Integer[]
 * 短整型数组                      sL              Short[]
 * 二维点数组                      P2L             Point2D[]
 * 字符串数组                      SL              String[]
 * 几何对象                        G               Geometry
 * 要素                            F               JFeature
 * 矩形                            R               Rectangle2D
 * 时间戳                          T               Timestamp
 * 字段信息                        FI              FieldInfo
 * 栅格子块信息                    TI              Tile
 * 进度信息                        PI              ProcessInfo
 * 对象数组                        OL              Object[]
 * 空对象                          n               null
 * 映射                            M               Map<Object,Object>
 * <p>
 * 枚举类：（所有枚举类型类名都和TypName一样）
 * 游标类型                        CursorType
 * 数据集块大小选项                 BlockSizeOption
 * 面积单位                        AreaUnit
 * 引擎类型                        EngineType
 * 数据集类型                       DatasetType
 * 几何对象类型                     GeometryType
 * 字段类型                        FieldType
 * 单位类型                        Unit
 * 缓冲区半径单位类型               BufferRadiusUnit
 * 字符集类型                      Charset
 * 编码类型                        EncodeType
 * 栅格数据集像素格式类型           PixelFormat
 * 工作空间类型                     WorkspaceType
 * 工作空间版本                     WorkspaceVersion
 * 空间索引类型                     SpatialIndexType
 * 投影坐标系类型                   PrjCoordSysType
 * 坐标系类型                       GeoCoordSysType
 * 投影方式                        ProjectionType
 * 空间参考类型                     GeoSpatialRefType
 * 缓冲区结束方式                   BufferEndType
 * 融合类型                         DissolveType
 * 统计分析类型                     StatisticsType
 * 统计分析字段类型                 StatisticsFieldType
 * 栅格重采样方法                    ResampleType
 * 插值类型                         ResampleMode
 * 聚合类型,用于点密度分析          AggregationType
 * 拓扑处理的处理方式               ArcAndVertexFilterMode
 * 文本信息的对齐方式               TextAlignment
 * 线风格的对齐方式                  StringAlignment
 * 查询模式  SpatialQueryMode
 * 空间关系类型。  SpatialRelationType
 * 连接类型  JoinType
 * 支持的图片格式。  ReclassPixelFormat
 * 重分类分段方式 ReclassSegmentType
 * 重分类类型。你可以控制从输入要素中把哪些要素提取给输出重分类结果 ReclassType
 * 邻域形状 NeighbourShapeType
 * 搜索模式 SearchMode
 * 指数类型   Exponent
 * 用于插值的变异函数模式 VariogramMode
 * 空间插值分析算法类型  InterpolationAlgorithmType
 * 三维域名计算方式 ComputeType
 * 平滑方法 SmoothMethod
 * 阴影模式 ShadowMode
 * 坡度类型  SlopeType
 * 统计方法  StatisticMode
 * 导入模式  ImportMode
 * 忽略内容策略 IgnoreMode
 * 多波段数据导入模式  MultiBandImportMode
 * Dwg、Dxf 格式版本  CADVersion
 * 拓扑规则  TopologyRule
 * 大地基准面类型  GeoDatumType
 * 椭球体类型  GeoSpheroidType
 * 投影轴类型  GeoPrimeMeridianType
 * 坐标转换方法  CoordSysTransMethod
 * 数值重采样类型  ResamplingMethod
 * 插值颜色梯度类型 ColorGradientType
 * 邻域单位类型 NeighbourUnitType
 * 分级精度 GriddingLevel
 * 地形曲面常用形态分析 TerrainInterpolateType
 * 地形计算类型 TerrainStatisticType
 * 河流分级类型 StreamOrderType
 * 集聚方式 AggregationMethod
 * 配置核密度面的计算方式 KernelType
 * 带宽的类型 BandWidthType
 * 核函数类型 KernelFunction
 * 分析类型 StatisticsType
 * 距离计算方式 DistanceMethod
 * 标准椭圆距离方式 EllipseSize
 * 消除模式 EliminateMode
 * 匹配模式 EdgeMatchMode
 * 函数类型 FunctionType
 * 统计方式-- StatisticsCompareType
 * 统计模式-- GridStatisticsMode
 * 概念化模型 ConceptualizationModel
 * VCT文件版本枚举 VCTVersion
 */
public final class DataSerializers {
    /**
     * Only static members are used; instances are never created.
     */
    private DataSerializers() {
        super();
    }


    /*
        通过 ServiceLoader 加载的扩展数据序列化类，优先于默认映射
     */

    private static ServiceLoader<DataSerializer> loader = ServiceLoader.load(DataSerializer.class);

    /**
     * 名称 和 序列化类建立 映射
     */
    private static Map<String, Class> defaultNameLoader = new HashMap<String, Class>();

    /**
     * value class 和 序列化类建立 映射
     */
    private static Map<Class, Class> defaultValueClassLoader = new HashMap<Class, Class>();

    static {
        // Static initializers run in textual order, so this block must stay after the two map
        // fields; otherwise registerAll would write into null maps.
        registerAll();
    }

    /**
     * 注册枚举类，和在此登记的枚举类一一对应
     */
    private static void registerEnums() {
        // Fully qualified names are loaded reflectively, so entries whose classes are absent at
        // run time are reported and skipped instead of failing class initialization.
        String[] enumClass = {
                "com.torrerio.data.CursorType",
                "com.torrerio.data.BlockSizeOption",
                "com.torrerio.data.AreaUnit",
                "com.torrerio.data.EngineType",
                "com.torrerio.data.DatasetType",
                "com.torrerio.data.GeometryType",
                "com.torrerio.data.FieldType",
                "com.torrerio.data.Unit",
                "com.torrerio.analyst.spatialanalyst.BufferRadiusUnit",
                "com.torrerio.data.Charset",
                "com.torrerio.data.EncodeType",
                "com.torrerio.data.PixelFormat",
                "com.torrerio.data.WorkspaceType",
                "com.torrerio.data.WorkspaceVersion",
                "com.torrerio.data.SpatialIndexType",
                "com.torrerio.data.PrjCoordSysType",
                "com.torrerio.data.GeoCoordSysType",
                "com.torrerio.data.ProjectionType",
                "com.torrerio.data.GeoSpatialRefType",
                "com.torrerio.analyst.spatialanalyst.BufferEndType",
                "com.torrerio.analyst.spatialanalyst.DissolveType",
                "com.torrerio.analyst.spatialanalyst.StatisticsType",
                "com.torrerio.analyst.spatialanalyst.StatisticsFieldType",
                "com.torrerio.data.ResampleType",
                "com.torrerio.analyst.spatialanalyst.ResampleMode",
                "com.torrerio.analyst.spatialanalyst.AggregationType",
                "com.torrerio.data.topology.ArcAndVertexFilterMode",
                "com.torrerio.data.TextAlignment",
                "com.torrerio.data.StringAlignment",
                "com.torrerio.data.SpatialQueryMode",
                "com.torrerio.data.SpatialRelationType",
                "com.torrerio.data.JoinType",
                "com.torrerio.analyst.spatialanalyst.ReclassPixelFormat",
                "com.torrerio.analyst.spatialanalyst.ReclassSegmentType",
                "com.torrerio.analyst.spatialanalyst.ReclassType",
                "com.torrerio.analyst.spatialanalyst.NeighbourShapeType",
                "com.torrerio.analyst.spatialanalyst.SearchMode",
                "com.torrerio.analyst.spatialanalyst.Exponent",
                "com.torrerio.analyst.spatialanalyst.VariogramMode",
                "com.torrerio.analyst.spatialanalyst.InterpolationAlgorithmType",
                "com.torrerio.analyst.spatialanalyst.ComputeType",
                "com.torrerio.analyst.spatialanalyst.SmoothMethod",
                "com.torrerio.analyst.spatialanalyst.ShadowMode",
                "com.torrerio.analyst.spatialanalyst.SlopeType",
                "com.torrerio.data.StatisticMode",
                "com.torrerio.data.conversion.ImportMode",
                "com.torrerio.data.conversion.IgnoreMode",
                "com.torrerio.data.conversion.MultiBandImportMode",
                "com.torrerio.data.conversion.CADVersion",
                "com.torrerio.data.TopologyRule",
                "com.torrerio.data.GeoDatumType",
                "com.torrerio.data.GeoSpheroidType",
                "com.torrerio.data.GeoPrimeMeridianType",
                "com.torrerio.data.CoordSysTransMethod",
                "com.torrerio.data.ResamplingMethod",
                "com.torrerio.data.ColorGradientType",
                "com.torrerio.analyst.spatialanalyst.NeighbourUnitType",
                "com.torrerio.data.GriddingLevel",
                "com.torrerio.analyst.spatialanalyst.TerrainInterpolateType",
                "com.torrerio.analyst.spatialanalyst.TerrainStatisticType",
                "com.torrerio.analyst.terrainanalyst.StreamOrderType",
                "com.torrerio.analyst.spatialstatistics.AggregationMethod",
                "com.torrerio.analyst.spatialstatistics.KernelType",
                "com.torrerio.analyst.spatialstatistics.BandWidthType",
                "com.torrerio.analyst.spatialstatistics.KernelFunction",
                "com.torrerio.analyst.spatialstatistics.StatisticsType",
                "com.torrerio.analyst.spatialstatistics.DistanceMethod",
                "com.torrerio.analyst.spatialstatistics.EllipseSize",
                "com.torrerio.analyst.spatialanalyst.EliminateMode",
                "com.torrerio.analyst.spatialanalyst.EdgeMatchMode",
                "com.torrerio.analyst.spatialanalyst.FunctionType",
                "com.torrerio.analyst.spatialanalyst.StatisticsCompareType",
                "com.torrerio.analyst.spatialanalyst.GridStatisticsMode",
                "com.torrerio.analyst.spatialstatistics.ConceptualizationModel",
                "com.torrerio.data.conversion.VCTVersion",
                "com.torrerio.analyst.spatialanalyst.RasterJoinType",
                "com.torrerio.analyst.spatialanalyst.RasterJoinPixelFormat",
                "com.torrerio.realspace.threeddesigner.ChamferStyle",
                "com.torrerio.data.PlaneType",
                "com.torrerio.realspace.threeddesigner.JoinType",
                "com.torrerio.analyst.spatialanalyst.RasterClipFileType",
        };
        // Delegates to the String[] overload, so the same skip-on-missing rule applies to the
        // built-in list.
        registerEnums(enumClass);
    }

    /**
     * 通过字符串注册新的枚举类
     *
     * @param names 枚举类子路径名称
     */
    public static void registerEnums(String[] names) {
        // Each name is handled on its own: a missing class prints a warning and the loop moves on
        // to the next name.
        for (String name : names) {
            try {
                // Class.forName initializes the loaded class before it is registered.
                Class<?> aClass = Class.forName(name);
                registerEnum(aClass);
            } catch (ClassNotFoundException e) {
                // The message goes to standard output and the enum simply gets no entry; a later
                // find for its type name or class throws IllegalArgumentException.
                System.out.println("[Waring]: " + e.getMessage() + " Class not found");
            }
        }
    }

    /**
     * 通过 class 注册枚举类
     *
     * @param enumClasses 枚举类
     */
    public static void registerEnums(Class[] enumClasses) {
        // No class loading happens here; each class goes straight to registerEnum.
        for (Class enumClass : enumClasses) {
            registerEnum(enumClass);
        }
    }

    /**
     * 通过 class 注册枚举类
     *
     * @param enumClass 枚举类
     */
    public static void registerEnum(Class enumClass) {
        // The temporary instance only supplies the type name; both maps store
        // EnumSerializer.class, so find binds the enum class again later through setEnumClass.
        EnumSerializer enumSerializer = new EnumSerializer(enumClass);
        // If two enum classes yield the same type name, the later registration replaces the
        // earlier one in the name map, while both stay in the value-class map.
        defaultNameLoader.put(enumSerializer.getTypeName(), EnumSerializer.class);
        // Keyed by the enum class itself, which find(Class) later passes to setEnumClass.
        defaultValueClassLoader.put(enumClass, EnumSerializer.class);
    }

    /**
     * 注册方法，将 typeName 和 序列化类建立映射
     *
     * @param typeName   序列化名称
     * @param valueClass 序列化对应的class
     * @param serClass   序列化类
     */
    public static void register(String typeName, Class valueClass, Class serClass) {
        // Existing entries for the same name or class are overwritten; serClass must be a
        // DataSerializer subclass with an accessible no-argument constructor, because find creates
        // it with newInstance and casts it.
        defaultNameLoader.put(typeName, serClass);
        // Nothing checks that typeName matches serClass's own getTypeName; serialize writes
        // whatever getTypeName returns, so a mismatch makes deserialize look up a different name.
        defaultValueClassLoader.put(valueClass, serClass);
    }

    /**
     * @param typeName 序列化名称
     * @return 对应的序列化类，未注册时为 null
     */
    public static Class get(String typeName) {
        // Returns only what the default map holds; ServiceLoader providers are not consulted here,
        // unlike find.
        return defaultNameLoader.get(typeName);
    }

    /**
     * Exact-class lookup in the default value-class map; subclasses and interface implementations
     * are not resolved, and providers are not consulted.
     */
    public static Class get(Class valueClass) {
        return defaultValueClassLoader.get(valueClass);
    }

    /**
     * 所有支持的数据序列化
     * 把基本类型的包装类型放在基本类型之前
     */
    private static void registerAll() {
        // basic

        defaultNameLoader.put("b", BooleanSerializer.class);
        // For the basic types, scalar and array serializers are registered in pairs; the array
        // name is the element name plus "L", e.g. "i" and "iL".
        defaultNameLoader.put("bL", BooleanArraySerializer.class);

        defaultNameLoader.put("B", ByteSerializer.class);
        defaultNameLoader.put("BL", ByteArraySerializer.class);

        defaultNameLoader.put("d", DoubleSerializer.class);
        defaultNameLoader.put("dL", DoubleArraySerializer.class);

        defaultNameLoader.put("f", FloatSerializer.class);
        defaultNameLoader.put("fL", FloatArraySerializer.class);

        defaultNameLoader.put("i", IntegerSerializer.class);
        defaultNameLoader.put("iL", IntegerArraySerializer.class);

        defaultNameLoader.put("l", LongSerializer.class);
        defaultNameLoader.put("lL", LongArraySerializer.class);

        defaultNameLoader.put("s", ShortSerializer.class);
        defaultNameLoader.put("sL", ShortArraySerializer.class);

        defaultNameLoader.put("S", StringSerializer.class);
        defaultNameLoader.put("D", DateSerializer.class);

        defaultNameLoader.put("G", GeometrySerializer.class);
        defaultNameLoader.put("F", JFeatureSerializer.class);

        defaultNameLoader.put("P2", Point2DSerializer.class);
        defaultNameLoader.put("P2L", Point2DArraySerializer.class);

        defaultNameLoader.put("R", Rect2DSerializer.class);
        defaultNameLoader.put("T", TimestampSerializer.class);

        defaultNameLoader.put("TI", TileSerializer.class);
        defaultNameLoader.put("FI", FieldInfoSerializer.class);
        defaultNameLoader.put("PI", ProcessInfoSerializer.class);

        // "n" is also short-circuited in find(String) before this map is read, so this entry is
        // only seen through get(String).
        defaultNameLoader.put("n", NullSerializer.class);
        defaultNameLoader.put("SL", StringArraySerializer.class);
        defaultNameLoader.put("OL", ObjectArraySerializer.class);
        // "M" resolves to MapSerializer; on the value-class side only Map.class is registered.
        defaultNameLoader.put("M", MapSerializer.class);

        // basic value class

        defaultValueClassLoader.put(Boolean.class, BooleanSerializer.class);
        // Primitive and wrapper arrays map to the same serializer class, so the type of the
        // decoded array is set by that serializer, not by the array type that was encoded.
        defaultValueClassLoader.put(boolean[].class, BooleanArraySerializer.class);
        defaultValueClassLoader.put(Boolean[].class, BooleanArraySerializer.class);

        defaultValueClassLoader.put(Byte.class, ByteSerializer.class);
        // byte[] has only the primitive form registered; Byte[] finds no entry.
        defaultValueClassLoader.put(byte[].class, ByteArraySerializer.class);

        defaultValueClassLoader.put(Double.class, DoubleSerializer.class);
        defaultValueClassLoader.put(double[].class, DoubleArraySerializer.class);
        defaultValueClassLoader.put(Double[].class, DoubleArraySerializer.class);

        defaultValueClassLoader.put(Float.class, FloatSerializer.class);
        defaultValueClassLoader.put(float[].class, FloatArraySerializer.class);
        defaultValueClassLoader.put(Float[].class, FloatArraySerializer.class);

        defaultValueClassLoader.put(Integer.class, IntegerSerializer.class);
        defaultValueClassLoader.put(int[].class, IntegerArraySerializer.class);
        defaultValueClassLoader.put(Integer[].class, IntegerArraySerializer.class);

        defaultValueClassLoader.put(Long.class, LongSerializer.class);
        defaultValueClassLoader.put(long[].class, LongArraySerializer.class);
        defaultValueClassLoader.put(Long[].class, LongArraySerializer.class);

        defaultValueClassLoader.put(Short.class, ShortSerializer.class);
        // Only Short[] is registered for shorts, so a short[] value finds no entry in this map.
        defaultValueClassLoader.put(Short[].class, ShortArraySerializer.class);


        // Both Point2D[] and the Point2Ds collection use the array serializer.
        defaultValueClassLoader.put(Point2D[].class, Point2DArraySerializer.class);
        defaultValueClassLoader.put(Point2Ds.class, Point2DArraySerializer.class);

        defaultValueClassLoader.put(String.class, StringSerializer.class);

        // Lookup is by exact class, so a Timestamp, though a subclass of Date, reaches
        // TimestampSerializer through its own entry below.
        defaultValueClassLoader.put(Date.class, DateSerializer.class);

        // The base class and three subclasses are listed one by one because find(Class) matches
        // exact classes; any other Geometry subclass would find no entry here.
        defaultValueClassLoader.put(Geometry.class, GeometrySerializer.class);
        defaultValueClassLoader.put(GeoPoint.class, GeometrySerializer.class);
        defaultValueClassLoader.put(GeoRegion.class, GeometrySerializer.class);
        defaultValueClassLoader.put(GeoLine.class, GeometrySerializer.class);
        defaultValueClassLoader.put(JFeature.class, JFeatureSerializer.class);

        defaultValueClassLoader.put(Point2D.class, Point2DSerializer.class);
        defaultValueClassLoader.put(Rectangle2D.class, Rect2DSerializer.class);
        defaultValueClassLoader.put(Timestamp.class, TimestampSerializer.class);
        defaultValueClassLoader.put(FieldInfo.class, FieldInfoSerializer.class);
        defaultValueClassLoader.put(Tile.class, TileSerializer.class);
        defaultValueClassLoader.put(ProcessInfo.class, ProcessInfoSerializer.class);
        defaultValueClassLoader.put(String[].class, StringArraySerializer.class);
        defaultValueClassLoader.put(Object[].class, ObjectArraySerializer.class);
        // Keyed by the interface; find(Class) falls back to this entry for any Map implementation.
        defaultValueClassLoader.put(java.util.Map.class, MapSerializer.class);

        // Enum registrations run last, so an enum whose type name equals one of the names above
        // would replace that name's entry.
        registerEnums();
    }

    /**
     * 判断是否为空对象的类型名称
     */
    private static boolean isNull(String name) {
        // Throws NullPointerException for a null name, which find(String) passes straight in.
        return name.equals("n");
    }

    /**
     * 通过名称查找值序列化类
     *
     * @param name 序列化名称
     * @return 返回值序列化类
     */
    public static DataSerializer find(String name) {
        // The null type short-circuits before providers or maps are searched, so "n" cannot be
        // overridden.
        if (isNull(name)) {
            return new NullSerializer();
        }

        Class classSer = null;
        // Providers are matched before the default map, so a provider with the same type name
        // takes precedence; the first match in iteration order wins.
        Iterator<DataSerializer> iterator = loader.iterator();

        while (iterator.hasNext()) {
            DataSerializer converter = iterator.next();

            // Only the provider's class is kept; a new instance is made below, so no state held by
            // the provider instance is carried over.
            if (converter.getTypeName().equals(name)) {
                classSer = converter.getClass();
                break;
            }
        }

        // The default map is read only when no provider claimed the name.
        if (classSer == null) {
            classSer = defaultNameLoader.get(name);
        }

        if (classSer == null) {
            // Unknown names fail loudly here, unlike instantiation errors below, which fall back
            // to NullSerializer.
            throw new IllegalArgumentException("Invalid type name " + name + ", cannot find valid Serializer");
        }

        try {
            // Each call builds a new instance through the no-argument constructor, so serializers
            // are not shared between callers.
            DataSerializer dataSerializer = (DataSerializer) classSer.newInstance();
            if (null != dataSerializer && dataSerializer instanceof EnumSerializer) {
                EnumSerializer enumSerializer = (EnumSerializer) dataSerializer;
                // The type name itself is passed to loadClass, so an enum's type name must be a
                // class name this class loader can resolve; otherwise the exception is caught
                // below and a NullSerializer is returned instead.
                enumSerializer.setEnumClass(dataSerializer.getClass().getClassLoader().loadClass(name));
            }
            return dataSerializer;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a reflection failure, which has already been printed.
        return new NullSerializer();
    }

    /**
     * 返回指定 valueClass 的 序列化类
     *
     * @param valueClass 需序列化的类
     * @return 对应的序列化对象
     */
    public static DataSerializer find(Class valueClass) {
        // A null class maps to NullSerializer instead of an exception.
        if (valueClass == null) {
            return new NullSerializer();
        }

        Class classSer = null;
        // A new iteration on each call; ServiceLoader caches the providers it has instantiated, so
        // they are created once and reused across lookups.
        Iterator<DataSerializer> iterator = loader.iterator();
        while (iterator.hasNext()) {
            DataSerializer converter = iterator.next();

            // A provider matches when its value class equals the requested class or is a subtype
            // of it; e.g. a provider for HashMap matches a request for Map. Providers with a null
            // value class are skipped.
            if (converter.getValueClass() != null &&
                    (valueClass == converter.getValueClass() ||
                            valueClass.isAssignableFrom(converter.getValueClass()))) {
                classSer = converter.getClass();
                break;
            }
        }

        if (classSer == null) {
            // Exact-key lookup: only classes put in by registerAll or the register methods match.
            classSer = defaultValueClassLoader.get(valueClass);
        }
        if (classSer == null && Map.class.isAssignableFrom(valueClass)) {
            // Map is an interface: its implementations (HashMap, ...) take the Map entry.
            classSer = defaultValueClassLoader.get(Map.class);
        }

        if (classSer == null) {
            // Reached when no provider, no exact map entry and no Map fallback matched.
            throw new IllegalArgumentException("Invalid valud class " +
                    valueClass.toString() + ", cannot find valid Serializer");
        }

        try {
            // Reflection failures, such as a missing public no-argument constructor, are caught
            // below instead of thrown.
            DataSerializer dataSerializer = (DataSerializer) classSer.newInstance();
            if (null != dataSerializer && dataSerializer instanceof EnumSerializer) {
                EnumSerializer enumSerializer = (EnumSerializer) dataSerializer;
                // The requested class is used as the enum class, so an enum found by exact class
                // is bound to that same enum.
                enumSerializer.setEnumClass(valueClass);
            }
            return dataSerializer;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same fallback as find(String): reflection errors are printed and a NullSerializer is
        // returned.
        return new NullSerializer();
    }

    /**
     * 与 serialize 不同，结果不带类型名前缀
     *
     * @param value 序列化对象所传入的值
     * @return 序列化后的 byte[]，value 为 null 时为空数组
     */

    public static byte[] encode(Object value) {
        // Null yields an empty array with no serializer lookup; otherwise the runtime class, not
        // the declared type, selects the serializer, so a HashMap goes through the Map fallback.
        if (value == null) {
            return new byte[0];
        }
        // For an enum value, find binds the EnumSerializer to value.getClass(), which must be the
        // registered enum class for the exact lookup to succeed.
        return find(value.getClass()).encode(value);
    }

    /**
     * 通过 TypeName 和相应的序列化进行反序列化
     *
     * @param name 反序列化对象的名字
     * @param bys  反序列化字节的输入
     * @return 反序列化后的对象
     */
    public static Object decode(String name, byte[] bys) {
        // DataSerializer.deserialize ends with this lookup; unknown names throw
        // IllegalArgumentException from find.
        return find(name).decode(bys);
    }

    /**
     * 通过 ValueClass 和相应的序列化进行反序列化
     *
     * @param valueClass 反序列化对象的类
     * @param bys        反序列化字节的输入
     * @return 反序列化后的对象
     */
    public static Object decode(Class valueClass, byte[] bys) {
        // The caller must supply the class used at encode time, since the payload carries no type
        // name.
        return find(valueClass).decode(bys);
    }

    /**
     * 将 value 的值序列化成 byte[]
     *
     * @param value 序列化对象所传入的值
     * @return byte[] 格式 !(DataSerializer.getTypeName());
     */
    public static byte[] serialize(Object value) {
        DataSerializer ser = null;
        // Null gets NullSerializer directly because value.getClass() would throw; its serialize
        // writes only the '!n;' frame.
        if(value == null){
            ser = new NullSerializer();
        } else {
            // find throws IllegalArgumentException for unregistered classes, so serialize has no
            // generic encoding to fall back on.
            ser = find(value.getClass());
        }
        // The instance method adds the '!name;' frame, so the result can be passed back to
        // deserialize.
        return ser.serialize(value);
    }

    /**
     * 通过指定字符串表达式的 byte[] 反序列化出原来的对象
     *
     * @param bytes 序列化字符串后的 byte[]
     * @return 返回反序列化后的对象
     */
    public static Object deserialize(byte[] bytes) {
        // Kept here so callers need only this class; parsing of the frame lives in DataSerializer.
        return DataSerializer.deserialize(bytes);
    }
}
