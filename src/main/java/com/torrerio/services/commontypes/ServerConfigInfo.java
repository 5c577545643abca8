/*
 * Reads the server configuration XML into a tree of plain serializable holder classes and exposes
 * it through getters. The public parse(String) opens the file and hands the stream to the private
 * parse. That method walks ServerConfig and fills the server, cluster and per-application holders
 * through the getText, getInt, getDouble and setting helpers. Any exception thrown while opening
 * or reading makes parse return null rather than a partly built object. The getters return the
 * stored references, including the application array itself.
 */
package com.torrerio.services.commontypes;

import com.torrerio.services.utility.Tool;
import com.torrerio.services.utility.XMLTool;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.Serializable;

import org.w3c.dom.Node;

/**
 * 服务器配置信息：从工作目录下的服务器配置文件读取。
 * <p>
 * The file's root element is ServerConfig; it holds one Server element (ports, log level and the
 * default output and report settings), one ClusterServer element and an Application element per
 * application, each named by its name attribute:
 *
 * <pre>
 * &lt;ServerConfig&gt;
 *   &lt;Server&gt;
 *     &lt;Port&gt;8600&lt;/Port&gt; &lt;LogLevel&gt;INFO&lt;/LogLevel&gt;
 *     &lt;ManagerProcessPort&gt;8700&lt;/ManagerProcessPort&gt; &lt;ClusterProcessPort&gt;8701&lt;/ClusterProcessPort&gt;
 *     &lt;DefaultOutputSetting&gt;&lt;OutputDir&gt;output/&lt;/OutputDir&gt;&lt;Url&gt;http://localhost/output/&lt;/Url&gt;&lt;/DefaultOutputSetting&gt;
 *     &lt;DefaultReportSetting&gt;&lt;IpAddress&gt;localhost&lt;/IpAddress&gt;&lt;Port&gt;8800&lt;/Port&gt;&lt;ReportInterval&gt;40000&lt;/ReportInterval&gt;&lt;/DefaultReportSetting&gt;
 *   &lt;/Server&gt;
 *   &lt;ClusterServer&gt;&lt;ListenPort&gt;8800&lt;/ListenPort&gt;&lt;/ClusterServer&gt;
 *   &lt;Application name="application1"&gt;
 *     &lt;JoinCluster&gt;false&lt;/JoinCluster&gt;
 *     &lt;Workspace&gt;&lt;Path&gt;...&lt;/Path&gt;&lt;Map name="World"&gt;&lt;MapSetting&gt;...&lt;/MapSetting&gt;&lt;/Map&gt;&lt;/Workspace&gt;
 *     &lt;OutputSetting&gt;...&lt;/OutputSetting&gt; &lt;ReportSetting&gt;...&lt;/ReportSetting&gt;
 *     &lt;MapService name="map"&gt;&lt;MapContainerClass/&gt;&lt;DefaultMapSetting&gt;...&lt;/DefaultMapSetting&gt;&lt;/MapService&gt;
 *     &lt;DataService name="data"/&gt; &lt;SpatialAnalystService name="spatial"/&gt;
 *     &lt;NetworkAnalystService name="network"/&gt; &lt;TrafficTransferAnalystService name="traffic"/&gt;
 *     &lt;CustomService name="custom"&gt;&lt;CustomClass&gt;...&lt;/CustomClass&gt;&lt;/CustomService&gt;
 *   &lt;/Application&gt;
 * &lt;/ServerConfig&gt;
 * </pre>
 *
 * A MapSetting holds a HighlightStyle with PointStyle (LineColor, MarkerAngle, MarkerSize,
 * MarkerSymbolID), LineStyle (LineColor, LineSymbolID, LineWidth) and RegionStyle (FillColor,
 * FillBackColor, FillBackOpaque, FillSymbolID, LineColor); colours are packed ints. A missing
 * element leaves its setting null, a missing number is -1 and a missing flag false.
 */
public class ServerConfigInfo implements Serializable {
	/**
	 * Stays null when the file has no Server element.
	 */
	private ServerInfo serverInfo;
	private ClusterServerInfo clusterServerInfo;
	/**
	 * Starts empty rather than null, so getApplicationInfo finds nothing instead of throwing on an
	 * instance that parse did not fill; parse replaces it with one entry per Application element.
	 */
	private ApplicationInfo[] applicationInfos = new ApplicationInfo[0];

	public ServerInfo getServerInfo() {
		return serverInfo;
	}

	public ClusterServerInfo getClusterServerInfo() {
		return clusterServerInfo;
	}

	/**
	 * Returns the internal array itself, so changes a caller makes to its elements are seen by
	 * later lookups.
	 */
	public ApplicationInfo[] getAllApplicationInfos() {
		return applicationInfos;
	}

	/**
	 * The first application of that name, or null when none has it.
	 */
	public ApplicationInfo getApplicationInfo(String applicationName) {
		// Linear scan from index 0, so with duplicate names the earlier entry wins. Each stored
		// name is dereferenced, so the lookup relies on every name being non-null. A null
		// applicationName matches nothing and yields null.
		for (int i = 0; i < applicationInfos.length; i++) {
			if (applicationInfos[i].name.equals(applicationName)) {
				return applicationInfos[i];
			}
		}
		return null;
	}

	/**
	 * Returns null when the file cannot be read or has no ServerConfig element.
	 */
	public static ServerConfigInfo parse(String path) {
		// Starts as null, so every failure path falls through to return null.
		ServerConfigInfo configInfo = null;
		try {
			// The inner try/finally closes the stream whether parsing succeeds or throws. The
			// outer catch turns an unreadable path, a failed close or any parse exception into
			// null.
			InputStream is = new FileInputStream(path);
			try {
				configInfo = parse(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			configInfo = null;
		}
		return configInfo;
	}

	private static ServerConfigInfo parse(InputStream is) throws Exception {
		// Looks up ServerConfig as a child of what XMLTool.parse returns; when it is absent the
		// result is null, which parse(String) passes on.
		Node root = XMLTool.getChildNode(XMLTool.parse(is), "ServerConfig");
		if (root == null) {
			return null;
		}
		ServerConfigInfo configInfo = new ServerConfigInfo();
		// Server and ClusterServer are each optional; a missing element leaves its field null
		// rather than holding a default object.
		Node node = XMLTool.getChildNode(root, "Server");
		if (node != null) {
			ServerInfo serverInfo = new ServerInfo();
			serverInfo.port = getInt(node, "Port");
			serverInfo.logLevel = getText(node, "LogLevel");
			serverInfo.managerProcessPort = getInt(node, "ManagerProcessPort");
			serverInfo.clusterProcessPort = getInt(node, "ClusterProcessPort");
			serverInfo.defaultOutputSetting = getOutputSetting(XMLTool.getChildNode(node, "DefaultOutputSetting"));
			serverInfo.defaultReportSetting = getReportSetting(XMLTool.getChildNode(node, "DefaultReportSetting"));
			configInfo.serverInfo = serverInfo;
		}
		node = XMLTool.getChildNode(root, "ClusterServer");
		if (node != null) {
			ClusterServerInfo clusterServerInfo = new ClusterServerInfo();
			clusterServerInfo.listenPort = getInt(node, "ListenPort");
			configInfo.clusterServerInfo = clusterServerInfo;
		}
		// One ApplicationInfo per Application element, in the order getChildNodes returns them;
		// the array is sized before the loop, so each index is filled.
		Node[] appNodes = XMLTool.getChildNodes(root, "Application");
		configInfo.applicationInfos = new ApplicationInfo[appNodes.length];
		for (int i = 0; i < appNodes.length; i++) {
			Node appNode = appNodes[i];
			ApplicationInfo app = new ApplicationInfo();
			app.name = XMLTool.getAttribute(appNode, "name");
			// A missing JoinCluster element passes null to Tool.parseBoolean, so the flag is
			// whatever that method returns for null.
			app.joinCluster = Tool.parseBoolean(getText(appNode, "JoinCluster"));
			app.outputSetting = getOutputSetting(XMLTool.getChildNode(appNode, "OutputSetting"));
			app.reportSetting = getReportSetting(XMLTool.getChildNode(appNode, "ReportSetting"));
			// node is reused for each optional child element, and each block tests it afresh, so a
			// missing element leaves that holder null.
			node = XMLTool.getChildNode(appNode, "Workspace");
			if (node != null) {
				WorkspaceInfo workspaceInfo = new WorkspaceInfo();
				workspaceInfo.path = getText(node, "Path");
				Node[] mapNodes = XMLTool.getChildNodes(node, "Map");
				// One slot per Map element, so a Workspace with no Map gives an empty array rather
				// than null.
				workspaceInfo.mapInfos = new MapInfo[mapNodes.length];
				for (int j = 0; j < mapNodes.length; j++) {
					MapInfo mapInfo = new MapInfo();
					mapInfo.name = XMLTool.getAttribute(mapNodes[j], "name");
					mapInfo.mapSetting = getMapSetting(XMLTool.getChildNode(mapNodes[j], "MapSetting"));
					workspaceInfo.mapInfos[j] = mapInfo;
				}
				app.workspaceInfo = workspaceInfo;
			}
			node = XMLTool.getChildNode(appNode, "MapService");
			if (node != null) {
				MapServiceInfo mapServiceInfo = new MapServiceInfo();
				mapServiceInfo.name = XMLTool.getAttribute(node, "name");
				mapServiceInfo.mapContainerClass = getText(node, "MapContainerClass");
				mapServiceInfo.defaultMapSetting = getMapSetting(XMLTool.getChildNode(node, "DefaultMapSetting"));
				app.mapServiceInfo = mapServiceInfo;
			}
			// The data, spatial analyst, network analyst and traffic transfer services carry only
			// their name attribute; CustomService also reads its CustomClass text.
			node = XMLTool.getChildNode(appNode, "DataService");
			if (node != null) {
				app.dataServiceInfo = new DataServiceInfo();
				app.dataServiceInfo.name = XMLTool.getAttribute(node, "name");
			}
			node = XMLTool.getChildNode(appNode, "SpatialAnalystService");
			if (node != null) {
				app.spatialAnalystServiceInfo = new SpatialAnalystServiceInfo();
				app.spatialAnalystServiceInfo.name = XMLTool.getAttribute(node, "name");
			}
			node = XMLTool.getChildNode(appNode, "NetworkAnalystService");
			if (node != null) {
				app.networkAnalystServiceInfo = new NetworkAnalystServiceInfo();
				app.networkAnalystServiceInfo.name = XMLTool.getAttribute(node, "name");
			}
			node = XMLTool.getChildNode(appNode, "TrafficTransferAnalystService");
			if (node != null) {
				app.trafficTransferAnalystServiceInfo = new TrafficTransferAnalystServiceInfo();
				app.trafficTransferAnalystServiceInfo.name = XMLTool.getAttribute(node, "name");
			}
			node = XMLTool.getChildNode(appNode, "CustomService");
			if (node != null) {
				app.customServiceInfo = new CustomServiceInfo();
				app.customServiceInfo.name = XMLTool.getAttribute(node, "name");
				app.customServiceInfo.customClass = getText(node, "CustomClass");
			}
			configInfo.applicationInfos[i] = app;
		}
		return configInfo;
	}

	// 子节点文本，没有该节点时为null
	private static String getText(Node parent, String name) {
		Node node = XMLTool.getChildNode(parent, name);
		return node != null ? XMLTool.getNodeText(node) : null;
	}

	/**
	 * A missing child reaches Tool.parseInt as null, so the value stored for an absent element is
	 * that method's result for null; getDouble works the same way with Tool.parseDouble.
	 */
	private static int getInt(Node parent, String name) {
		return Tool.parseInt(getText(parent, name));
	}

	private static double getDouble(Node parent, String name) {
		return Tool.parseDouble(getText(parent, name));
	}

	/**
	 * Returns null for a missing node, so an absent setting stays distinguishable from one whose
	 * children are all missing.
	 */
	private static OutputSetting getOutputSetting(Node node) {
		if (node == null) {
			return null;
		}
		OutputSetting outputSetting = new OutputSetting();
		outputSetting.outputDir = getText(node, "OutputDir");
		outputSetting.url = getText(node, "Url");
		return outputSetting;
	}

	/**
	 * Port and ReportInterval go through getInt, while the address is kept as raw text.
	 */
	private static ReportSetting getReportSetting(Node node) {
		if (node == null) {
			return null;
		}
		ReportSetting reportSetting = new ReportSetting();
		reportSetting.ipAddress = getText(node, "IpAddress");
		reportSetting.port = getInt(node, "Port");
		reportSetting.reportInterval = getInt(node, "ReportInterval");
		return reportSetting;
	}

	/**
	 * Builds a MapSettingInfo even when HighlightStyle is absent, so a present MapSetting never
	 * yields null, only a null highlightStyleInfo. PointStyle, LineStyle and RegionStyle are each
	 * optional and stay null when missing.
	 */
	private static MapSettingInfo getMapSetting(Node node) {
		if (node == null) {
			return null;
		}
		MapSettingInfo mapSetting = new MapSettingInfo();
		Node styleNode = XMLTool.getChildNode(node, "HighlightStyle");
		if (styleNode != null) {
			HighlightStyleInfo highlight = new HighlightStyleInfo();
			Node child = XMLTool.getChildNode(styleNode, "PointStyle");
			if (child != null) {
				highlight.pointStyleInfo = new PointStyleInfo();
				highlight.pointStyleInfo.lineColor = getInt(child, "LineColor");
				highlight.pointStyleInfo.markerAngle = getDouble(child, "MarkerAngle");
				highlight.pointStyleInfo.markerSize = getDouble(child, "MarkerSize");
				highlight.pointStyleInfo.markerSymbolID = getInt(child, "MarkerSymbolID");
			}
			child = XMLTool.getChildNode(styleNode, "LineStyle");
			if (child != null) {
				highlight.lineStyleInfo = new LineStyleInfo();
				highlight.lineStyleInfo.lineColor = getInt(child, "LineColor");
				highlight.lineStyleInfo.lineSymbolID = getInt(child, "LineSymbolID");
				highlight.lineStyleInfo.lineWidth = getDouble(child, "LineWidth");
			}
			child = XMLTool.getChildNode(styleNode, "RegionStyle");
			if (child != null) {
				highlight.regionStyleInfo = new RegionStyleInfo();
				highlight.regionStyleInfo.fillColor = getInt(child, "FillColor");
				highlight.regionStyleInfo.fillBackColor = getInt(child, "FillBackColor");
				// FillBackOpaque is the only boolean among the style fields; like JoinCluster, it
				// goes through Tool.parseBoolean.
				highlight.regionStyleInfo.fillBackOpaque = Tool.parseBoolean(getText(child, "FillBackOpaque"));
				highlight.regionStyleInfo.fillSymbolID = getInt(child, "FillSymbolID");
				highlight.regionStyleInfo.lineColor = getInt(child, "LineColor");
			}
			mapSetting.highlightStyleInfo = highlight;
		}
		return mapSetting;
	}

	// 服务器信息
	public static class ServerInfo implements Serializable {
		public int port;
		public String logLevel;
		public int managerProcessPort;
		public int clusterProcessPort;
		public OutputSetting defaultOutputSetting;
		public ReportSetting defaultReportSetting;
	}

	// 集群服务器信息
	public static class ClusterServerInfo implements Serializable {
		public int listenPort;
	}

	// 应用信息
	public static class ApplicationInfo implements Serializable {
		public String name;
		public boolean joinCluster;
		public WorkspaceInfo workspaceInfo;
		public OutputSetting outputSetting;
		public ReportSetting reportSetting;
		public MapServiceInfo mapServiceInfo;
		public DataServiceInfo dataServiceInfo;
		public SpatialAnalystServiceInfo spatialAnalystServiceInfo;
		public NetworkAnalystServiceInfo networkAnalystServiceInfo;
		public TrafficTransferAnalystServiceInfo trafficTransferAnalystServiceInfo;
		public CustomServiceInfo customServiceInfo;
	}

	// 输出设置：图片输出目录及其URL
	public static class OutputSetting implements Serializable {
		public String outputDir;
		public String url;
	}

	// 向集群上报的设置；ipAddress可为逗号分隔的多个地址
	public static class ReportSetting implements Serializable {
		public String ipAddress;
		public int port;
		public int reportInterval;
	}

	// 工作空间信息
	public static class WorkspaceInfo implements Serializable {
		public String path;
		public MapInfo[] mapInfos;
	}

	/**
	 * One Map element of a Workspace: its name attribute and its optional MapSetting.
	 */
	public static class MapInfo implements Serializable {
		public String name;
		public MapSettingInfo mapSetting;
	}

	/**
	 * Holds only the highlight style, which is null when the MapSetting has no HighlightStyle.
	 */
	public static class MapSettingInfo implements Serializable {
		public HighlightStyleInfo highlightStyleInfo;
	}

	// 高亮风格
	public static class HighlightStyleInfo implements Serializable {
		public PointStyleInfo pointStyleInfo;
		public LineStyleInfo lineStyleInfo;
		public RegionStyleInfo regionStyleInfo;
	}

	/**
	 * lineColor and markerSymbolID come through getInt, and markerAngle and markerSize through
	 * getDouble.
	 */
	public static class PointStyleInfo implements Serializable {
		public int lineColor;
		public double markerAngle;
		public double markerSize;
		public int markerSymbolID;
	}

	public static class LineStyleInfo implements Serializable {
		public int lineColor;
		public int lineSymbolID;
		public double lineWidth;
	}

	public static class RegionStyleInfo implements Serializable {
		public int fillColor;
		public int fillBackColor;
		public boolean fillBackOpaque;
		public int fillSymbolID;
		public int lineColor;
	}

	/**
	 * mapContainerClass is the raw MapContainerClass text, and defaultMapSetting is null when
	 * DefaultMapSetting is missing.
	 */
	public static class MapServiceInfo implements Serializable {
		public String name;
		public String mapContainerClass;
		public MapSettingInfo defaultMapSetting;
	}

	public static class DataServiceInfo implements Serializable {
		public String name;
	}

	public static class SpatialAnalystServiceInfo implements Serializable {
		public String name;
	}

	public static class NetworkAnalystServiceInfo implements Serializable {
		public String name;
	}

	public static class TrafficTransferAnalystServiceInfo implements Serializable {
		public String name;
	}

	/**
	 * customClass is the raw CustomClass text, null when that element is missing.
	 */
	public static class CustomServiceInfo implements Serializable {
		public String name;
		public String customClass;
	}
}
