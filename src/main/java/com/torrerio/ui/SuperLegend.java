/*
 * Shows a map's layers as a Swing tree legend and can export that legend as an image.
 * initTreeItems rebuilds the tree from the connected Map: one root child per layer, an optional
 * theme node under it, and one leaf per theme item, each holding a TreeNodeData with a type flag,
 * caption and payload. getImageFromNodetype and drawImage turn those payloads into 16-pixel icons.
 * Dragging a layer node onto another layer node reorders the layers in both the map and the tree.
 * outPutToGraphics first measures the tree recursively and then draws it, and the two passes share
 * the nImageWidth, nImageHeight and nDrawRow fields.
 */
package com.torrerio.ui;

import com.torrerio.data.Dataset;
import com.torrerio.data.DatasetType;
import com.torrerio.data.DatasetVector;
import com.torrerio.data.GeoStyle;
import com.torrerio.data.Point2D;
import com.torrerio.data.Point2Ds;
import com.torrerio.mapping.Layer;
import com.torrerio.mapping.LayerSettingVector;
import com.torrerio.mapping.Layers;
import com.torrerio.mapping.Map;
import com.torrerio.mapping.Theme;
import com.torrerio.mapping.ThemeGraph;
import com.torrerio.mapping.ThemeGridRange;
import com.torrerio.mapping.ThemeGridUnique;
import com.torrerio.mapping.ThemeRange;
import com.torrerio.mapping.ThemeType;
import com.torrerio.mapping.ThemeUnique;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.font.TextAttribute;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.AttributedString;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * SuperLegend 控件
 * <p> 遍条绘制专题图或地图图层图例的树型控件，图层及其专题图通过扩展节点的形式展示。图例的制作过程和地图的划分一样，
 * 把同一个图层中相同配色方案的地物放在一起进行绘制，在不同的图层之间制作图例时，它利用“地图窗口对象”
 * （Map）的方法来得到地图的名称，图层的名称和相应的风格，来制作一个动态的图例。在制作专题图的图例之前，
 * 需要先获得和专题图的名称以及各个风格级别对应的名称。专题图图例的制作就是通过遍历专题图的各个专题图风格，
 * 得到专题图级的名称和风格，从而得到相应的图例。</p>
 */
public class SuperLegend extends JTree implements Serializable {
	private Insets insets;
	/**
	 * top and bottom mark the visible band in tree coordinates, taken on drag enter. For example,
	 * a tree scrolled to y = -120 inside a 300-pixel-high parent gives top 120 and bottom 420.
	 */
	private int top = 0;
	private int bottom = 0;
	private int topRow = 0;
	private int bottomRow = 0;

	/**
	 * <p>传递控件指针.</p>
	 */
	protected SuperLegend superLegend;
	BorderLayout borderLayout1 = new BorderLayout();
	protected MapControl mapControl;
	protected Map m_map;
	/**
	 * Generated icons are 16x16, and the image measure also uses 16 as the row height and indent
	 * step.
	 */
	private final int IMAGEWIDTH = 16;
	private final int IMAGEHEIGHT = 16;
	private DefaultTreeModel model;
	private DefaultMutableTreeNode nodeRoot;
	/**
	 * Set to true by both connect overloads, even when the map passed in is null.
	 */
	private boolean bShowTree = false;
	private ImageIconsFactory imageFactory = new ImageIconsFactory();
	/**
	 * Row cursor shared by the recursive drawNodeToGraphics calls. Each drawn node takes the next
	 * row, so skipped nodes leave no gap. outPutToGraphics must reset it to 0 before drawing.
	 */
	private int nDrawRow;
	/**
	 * Running maxima filled by getImageWidthAndHeight. They persist between calls, so they must be
	 * zeroed before each measure.
	 */
	private int nImageWidth;
	private int nImageHeight;

	/**
	 * <p>构造一个空的SuperLegend对象.</p>
	 */
	public SuperLegend() {
		// The renderer is created before the editor because the DefaultTreeCellEditor wraps it.
		// The tree ends up empty with a "Legend" root until a map is connected and refresh is
		// called. Any exception is printed and swallowed, which leaves a partly set-up control.
		try {
			jbInit();
			superLegend = this;
			this.setAutoscrolls(true);
			LegendCellRenderer renderer = new LegendCellRenderer(this);
			this.setCellRenderer(renderer);
			// Reuses the sample model that JTree supplies. Its root is replaced straight away, so
			// the sample nodes never appear.
			model = (DefaultTreeModel) this.getDefaultTreeModel();
			nodeRoot = new DefaultMutableTreeNode();
			model.setRoot(nodeRoot);
			this.hideRoot();
			this.setEditable(true);
			LegendTreeCellEditor legendEditor = new LegendTreeCellEditor();
			DefaultTreeCellEditor editor = new DefaultTreeCellEditor(this,
					renderer, legendEditor);
			this.setCellEditor(editor);
			DragSource dragSource = DragSource.getDefaultDragSource();
			// The recognizer fires for copy or move gestures, but TreeDragGestureListener only
			// starts a drag for layer nodes.
			dragSource.createDefaultDragGestureRecognizer(this,
					DnDConstants.ACTION_COPY_OR_MOVE,
					new TreeDragGestureListener());
			// Constructing the DropTarget with this component registers it as the tree's drop
			// target, so the reference does not need to be kept.
			new DropTarget(this, new TreeDropTargetListener());
			this.reSetTree();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.addMouseListener(new SuperLegend_this_mouseAdapter(this));

	}

	/**
	 * Default serialization only; no extra state is written or restored.
	 */
	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		ois.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
	}

	/**
	 * <p>与地图分离前的收尾操作. 此方法一般无需直接调用。</p>
	 */
	public void disconnect() {
		// Only drops the references. The tree keeps its nodes until refresh runs, and refresh then
		// finds no map and resets the tree to the empty "Legend" root.
		mapControl = null;
		m_map = null;
	}

	private void hideRoot() {
		// With the root hidden, root handles are shown so that layer nodes look top-level and can
		// still be expanded. The root path is expanded so its children are visible at all.
		this.setRootVisible(false);
		this.setShowsRootHandles(true);
		this.expandPath(new TreePath(nodeRoot));
	}

	protected DefaultMutableTreeNode getSelectNode() {

		// Uses the tree's current selection, not the mouse position. Returns null when nothing is
		// selected.
		TreePath path = this.getSelectionPath();
		if (path != null) {
			Object selection = path.getLastPathComponent();
			return (DefaultMutableTreeNode) selection;
		}
		return null;

	}

	/**
	 * Moves the layer of treeNodeA to the position of treeNodeB in both the map and the tree. This
	 * relies on the root's child order matching the map's layer order, which initTreeItems sets up
	 * by adding one child per layer in index order. The map is changed first so the tree mirrors
	 * the new order; model.reload() then repaints the whole tree.
	 */
	protected void changeLayerIndex(DefaultMutableTreeNode treeNodeA,
			DefaultMutableTreeNode treeNodeB) {
		// Both indexes are taken before treeNodeA is removed. In the tree, A always ends up at B's
		// old index. With [A,X,B], removing A and inserting at 2 gives [X,B,A]. With [B,X,A],
		// inserting at 0 gives [A,B,X].
		int nIndex = nodeRoot.getIndex(treeNodeB);
		Layer layerA = m_map.getLayers().get(
				nodeRoot.getIndex(treeNodeA));
		int layerIndex = m_map.getLayers().indexOf(layerA.getName());
		m_map.getLayers().moveTo(layerIndex, nIndex);
		nodeRoot.remove(treeNodeA);
		nodeRoot.insert(treeNodeA, nIndex);
		model.reload();

	}

	/**
	 * <p>把指定的Map对象关联到Legend对象中(在需要重新初始化Map对象时调用此方法 ),成功则返回true,否则返回false.</p>
	 * @param map Map 对象
	 * @return 有关联 Map 则为 true，否则为 false。在需要重新初始化 Map 对象时调用 connect() 方法。
	 */
	public boolean connect(Map map) {
		// Does not rebuild the tree; call refresh afterwards. Returns true exactly when a non-null
		// map was given.
		this.m_map = map;
		bShowTree = true;
		return (m_map != null);
	}

	/**
	 * <p>把指定的MapControl控件及其地图关联到Legend对象中.</p>
	 * @param mapControl mapControl控件对象
	 * @return boolean
	 */
	private boolean connect(MapControl mapControl) {
		// Also keeps the control. Like the public overload, it leaves the rebuild to refresh.
		this.mapControl = mapControl;
		this.m_map = mapControl.getMap();
		bShowTree = true;
		return (mapControl != null);

	}

	private void reSetTree() {
		// Empties the tree down to a bare "Legend" root. reload notifies the view of the
		// structural change, and hideRoot is applied again afterwards.
		nodeRoot.removeAllChildren();
		nodeRoot.setUserObject("Legend");
		model.reload(nodeRoot);
		this.setModel(model);
		hideRoot();
	}

	/**
	 * Draws a connector inside a width-by-width cell at (x, y): a vertical stroke at the cell's
	 * centre column and a horizontal stroke from the centre to the right edge. With width 16 at
	 * (0, 32), the horizontal runs from (8, 40) to (15, 40). The vertical runs from y 33 to 40 for
	 * a last child and to 48 otherwise.
	 */
	private void drawLineToGraphics(Graphics g, int x, int y, int width,
			boolean bLastNode) {
		g.setColor(java.awt.Color.black);
		if (bLastNode) {
			g.drawLine(x + width / 2, y + 1, x + width / 2, y + width / 2);
			g.drawLine(x + width / 2, y + width / 2, x + width - 1, y + width
					/ 2);
		} else {
			g.drawLine(x + width / 2, y + 1, x + width / 2, y + width);
			g.drawLine(x + width / 2, y + width / 2, x + width - 1, y + width
					/ 2);
		}
	}

	private boolean isCanDrawNodeDataToGraphics(TreeNodeData nodeData,
			int index, boolean onlyVisibleItems) {
		// When onlyVisibleItems is false, every node is drawable. Types that have no case here,
		// such as graph items, are always drawn.
		boolean bDraw = true;
		switch (nodeData.itemType) {
		case SelectedItemFlag.SCSLAYER: {
			Layer layer = (Layer) nodeData.data;
			if (onlyVisibleItems && layer.isVisible() == false) {
				bDraw = false;
			}
			break;
		}
		case SelectedItemFlag.SCSTHEMEUNIQUE:
		case SelectedItemFlag.SCSTHEMERANGE:
		case SelectedItemFlag.SCSTHEMEDOT:
		case SelectedItemFlag.SCSTHEMEGRAPH:
		case SelectedItemFlag.SCSTHEMEGRADUATED:
		case SelectedItemFlag.SCSTHEMELABEL:
		case SelectedItemFlag.SCSTHEMERANGEGRID:
		case SelectedItemFlag.SCSTHEMECUSTOM:
		case SelectedItemFlag.SCSTHEMEUNIQUEGRID: {
			Layer themeParent = (Layer) nodeData.getParentData();
			if (onlyVisibleItems && themeParent.isVisible() == false) {
				bDraw = false;
			}
			break;
		}
		// Item nodes read visibility from the theme item at index, which is the node's child
		// position. This lines up because initThemeChildTree adds items in the theme's own item
		// order.
		case SelectedItemFlag.SCSTHEMEUNIQUESUB: {
			Layer uniqueItemParent = (Layer) nodeData.getParentData();
			ThemeUnique themeUnique = (ThemeUnique) uniqueItemParent.getTheme();
			if (onlyVisibleItems && themeUnique.getItem(index).isVisible()==false) {
				bDraw = false;
			}
			break;
		}
		case SelectedItemFlag.SCSTHEMERANGESUB: {
			Layer rangeItemParent = (Layer) nodeData.getParentData();
			ThemeRange themeRange = (ThemeRange) rangeItemParent.getTheme();
			if (onlyVisibleItems && themeRange.getItem(index).isVisible()==false) {
				bDraw = false;
			}
			break;
		}
		case SelectedItemFlag.SCSTHEMERANGEGRIDSUB: {
			Layer rangeGridItemParent = (Layer) nodeData.getParentData();
			ThemeGridRange themeGridRange = (ThemeGridRange) rangeGridItemParent
					.getTheme();
			if (onlyVisibleItems && themeGridRange.getItem(index).isVisible()==false) {
				bDraw = false;
			}
			break;
		}
		case SelectedItemFlag.SCSTHEMEUNIQUEGRIDSUB: {
			Layer uniqueGridItemParent = (Layer) nodeData.getParentData();
			ThemeGridUnique themeGridUnique = (ThemeGridUnique) uniqueGridItemParent
					.getTheme();
			if (onlyVisibleItems && themeGridUnique.getItem(index).isVisible()==false) {
				bDraw = false;
			}
			break;
		}
		default:
			break;
		}
		return bDraw;
	}

	private void drawNodeToGraphics(DefaultMutableTreeNode node, Graphics g,
			boolean onlyVisibleItems) {
		// Walks the tree depth-first. Each drawn node takes one row at y = nDrawRow * lineWidth.
		// Its icon goes at x = (level - 1) * iconWidth and its text at x = level * lineWidth. For
		// a theme node at level 2 on row 1 with a 16-pixel icon: icon at (16, 16), text at (32,
		// 28), connector cell at x 0.
		int nWidth = IMAGEHEIGHT;
		int nLineWidth = 0;
		if (node == null)
			return;
		int nChildCount = node.getChildCount();
		for (int i = 0; i < nChildCount; i++) {
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node
					.getChildAt(i);
			Object oData = childNode.getUserObject();
			if (oData instanceof TreeNodeData) {
				TreeNodeData nodeData = (TreeNodeData) oData;
				boolean bDraw = true;
				bDraw = isCanDrawNodeDataToGraphics(nodeData, i,
						onlyVisibleItems);
				// Skipping here also skips the recursion below, so a hidden layer leaves out its
				// theme and all its items.
				if (bDraw == false) {
					continue;
				}
				ImageIcon icon = getImageFromNodetype(nodeData);
				String strText = nodeData.strName;
				if (icon == null) {
					// With no icon, 16 pixels is used as the step and nothing is drawn in the icon
					// slot.
					nLineWidth = nWidth;
				} else {
					nLineWidth = icon.getIconWidth();
					g.drawImage(
							icon.getImage(),
							(childNode.getLevel() - 1)
									* icon.getIconWidth(),
							nDrawRow * icon.getIconHeight(),
							java.awt.Color.white, null);
				}

				AttributedString strAText = new AttributedString(
						strText);
				strAText.addAttribute(TextAttribute.FONT, g
						.getFont());
				strAText.addAttribute(
						TextAttribute.FOREGROUND,
						java.awt.Color.black);
				Graphics2D g2D = (Graphics2D) g;
				g2D.drawString(strAText
						.getIterator(), childNode.getLevel()
						* nLineWidth, nDrawRow
						* nLineWidth + nLineWidth
						/ 2 + 4);
				// The last-child test uses the position among all children, including any that
				// were skipped as invisible.
				if (i == nChildCount - 1) {
					this.drawLineToGraphics(g, (childNode.getLevel() - 2)
							* nLineWidth, nDrawRow * nLineWidth, nLineWidth,
							true);
				} else {
					this.drawLineToGraphics(g, (childNode.getLevel() - 2)
							* nLineWidth, nDrawRow * nLineWidth, nLineWidth,
							false);
				}
				nDrawRow++;
				if (childNode.getChildCount() > 0) {
					this.drawNodeToGraphics(childNode, g, onlyVisibleItems);
				}
			}
		}
	}

	private void getImageWidthAndHeight(DefaultMutableTreeNode node) {
		// Every child node adds 16 to the height whatever its visibility, so the image is sized
		// for all nodes. Width is estimated as level * 16 + 12 per character. For example, a
		// 5-character name at level 2 needs 32 + 60 = 92.
		int nRowHeight = IMAGEWIDTH;
		int nWidth = IMAGEHEIGHT;
		int nFontSize = 12;
		if (node == null) {
			return;
		}
		int nChildCount = node.getChildCount();
		for (int i = 0; i < nChildCount; i++) {
			nImageHeight += nRowHeight;
			DefaultMutableTreeNode childNode = (DefaultMutableTreeNode) node
					.getChildAt(i);
			Object oData = childNode.getUserObject();
			if (oData instanceof TreeNodeData) {
				TreeNodeData nodeData = (TreeNodeData) oData;
				String strText = nodeData.strName;
				int nLevel = childNode.getLevel();
				if (nLevel * nWidth + strText.length() * nFontSize > nImageWidth) {
					nImageWidth = nLevel * nWidth
							+ strText.length() * nFontSize;
				}

			}

			if (childNode.getChildCount() > 0) {
				this.getImageWidthAndHeight(childNode);
			}
		}
	}

	/**
	 * <p>将SuperLegend控件的内容导出为一幅以BufferedImage接口对象形式的拷贝。</p>
	 * @param onlyVisibleItems boolean 是否只导出可见的图层和图例项。如果为 true，则只导出可见的图层和图例项；否则导出所有的图层和图例项。
	 * @return 表示图例中所有可视节点所构成的位图的背景图像，为 BufferedImage 对象。
	 */
	public BufferedImage outPutToGraphics(boolean onlyVisibleItems) {
		// Both accumulators and nDrawRow are fields that outlive each call, so they are reset here
		// before the measure and before the draw.
		nImageHeight = 0;
		nImageWidth = 0;
		getImageWidthAndHeight(nodeRoot);
		int nMaxWidth = (int) this.getMaximumSize().getWidth();
		// BufferedImage rejects zero dimensions, so an empty tree yields a 1x1 image instead of
		// throwing.
		BufferedImage bufferedImage = new BufferedImage(Math.max(1, nImageWidth),
				Math.max(1, nImageHeight), BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics offScreenGraphics = bufferedImage.getGraphics();
		Font font = offScreenGraphics.getFont();
		int nFontSize = font.getSize();
		// The image is filled white first, because TYPE_INT_RGB starts out black.
		offScreenGraphics.setColor(java.awt.Color.white);
		offScreenGraphics.fillRect(0, 0, bufferedImage.getWidth(),
				bufferedImage.getHeight());
		nDrawRow = 0;
		drawNodeToGraphics(nodeRoot, offScreenGraphics, onlyVisibleItems);
		return bufferedImage;

	}

	/**
	 * <p>刷新SuperLegend控件.</p>
	 */
	public void refresh() {
		this.initTreeItems();
	}

	private void initTreeItems() {
		// With no map, or a map with no layers, the tree falls back to the empty "Legend" root.
		if (m_map == null) {
			this.reSetTree();
			return;
		}
		Layers layers = m_map.getLayers();
		if (layers.getCount() == 0) {
			this.reSetTree();
			return;
		}
		if (nodeRoot == null) {
			nodeRoot = new DefaultMutableTreeNode();
		}
		nodeRoot.setUserObject(m_map.getName());
		// The tree is rebuilt from scratch each time, so nodes and their TreeNodeData never
		// outlive a refresh.
		nodeRoot.removeAllChildren();
		int iLayersCount = layers.getCount();
		for (int i = 0; i < iLayersCount; i++) {
			Layer layer = layers.get(i);
			TreeNodeData nodeData = new TreeNodeData();
			nodeData.itemType = SelectedItemFlag.SCSLAYER;
			nodeData.strName = layer.getCaption();
			nodeData.data = layer;
			DefaultMutableTreeNode nodeLayer = new DefaultMutableTreeNode(
					nodeData);
			// Only layers that have a theme get a theme subtree; SCSLAYER is passed on as the
			// theme node's parent type.
			Theme theme = layer.getTheme();
			if (theme != null) {
				this.initThemeTreeItems(theme, nodeLayer, layer,
						SelectedItemFlag.SCSLAYER);
			}
			nodeRoot.add(nodeLayer);
		}
		// A single reload after all children have been added sends one structural change for the
		// whole rebuild.
		model.reload(nodeRoot);
		this.setModel(model);
		hideRoot();

	}

	private void initThemeChildTree(Theme theme,
			DefaultMutableTreeNode nodeTheme, Layer layer, int parentType) {
		// Only grid range, grid unique, range, unique and graph themes get item leaves. Grid items
		// store a Color in data, while the others store a GeoStyle. getImageFromNodetype relies on
		// this split when it casts data for grid and image layers.
		ThemeType themeType = theme.getType();
		if (themeType.equals(ThemeType.GRIDRANGE)) {
			ThemeGridRange themeGridRange = (ThemeGridRange) theme;
			int count = themeGridRange.getCount();
			for (int i = 0; i < count; i++) {
				TreeNodeData nodeData = new TreeNodeData();
				nodeData.itemType = SelectedItemFlag.SCSTHEMERANGEGRIDSUB;
				nodeData.itemParentType = SelectedItemFlag.SCSTHEMERANGEGRID;
				nodeData.strName = themeGridRange.getItem(i).getCaption();
				nodeData.parentData = layer;
				nodeData.data = themeGridRange.getItem(i).getColor();
				DefaultMutableTreeNode nodeThemeItem = new DefaultMutableTreeNode(
						nodeData);
				nodeTheme.add(nodeThemeItem);
			}

		} else if (themeType.equals(ThemeType.GRIDUNIQUE)) {
			ThemeGridUnique themeGridUnique = (ThemeGridUnique) theme;
			int count = themeGridUnique.getCount();
			for (int i = 0; i < count; i++) {
				TreeNodeData nodeData = new TreeNodeData();
				nodeData.itemType = SelectedItemFlag.SCSTHEMEUNIQUEGRIDSUB;
				nodeData.itemParentType = SelectedItemFlag.SCSTHEMEUNIQUEGRID;
				nodeData.strName = themeGridUnique.getItem(i).getCaption();
				nodeData.parentData = layer;
				nodeData.data = themeGridUnique.getItem(i).getColor();
				DefaultMutableTreeNode nodeThemeItem = new DefaultMutableTreeNode(
						nodeData);
				nodeTheme.add(nodeThemeItem);
			}

		} else if (themeType.equals(ThemeType.RANGE)) {
			ThemeRange themeRange = (ThemeRange) theme;
			int count = themeRange.getCount();
			for (int i = 0; i < count; i++) {
				TreeNodeData nodeData = new TreeNodeData();
				nodeData.itemType = SelectedItemFlag.SCSTHEMERANGESUB;
				nodeData.itemParentType = SelectedItemFlag.SCSTHEMERANGE;
				nodeData.strName = themeRange.getItem(i).getCaption();
				nodeData.parentData = layer;
				nodeData.data = themeRange.getItem(i).getStyle();
				DefaultMutableTreeNode nodeThemeItem = new DefaultMutableTreeNode(
						nodeData);
				nodeTheme.add(nodeThemeItem);
			}

		} else if (themeType.equals(ThemeType.UNIQUE)) {
			ThemeUnique themeUnique = (ThemeUnique) theme;
			int count = themeUnique.getCount();
			for (int i = 0; i < count; i++) {
				TreeNodeData nodeData = new TreeNodeData();
				nodeData.itemType = SelectedItemFlag.SCSTHEMEUNIQUESUB;
				nodeData.itemParentType = SelectedItemFlag.SCSTHEMEUNIQUE;
				nodeData.strName = themeUnique.getItem(i).getCaption();
				nodeData.parentData = layer;
				nodeData.data = themeUnique.getItem(i).getStyle();
				DefaultMutableTreeNode nodeThemeItem = new DefaultMutableTreeNode(
						nodeData);
				nodeTheme.add(nodeThemeItem);
			}

		} else if (themeType.equals(ThemeType.GRAPH)) {
			ThemeGraph themeGraph = (ThemeGraph) theme;
			for (int i = 0; i < themeGraph.getCount(); i++) {
				TreeNodeData nodeData = new TreeNodeData();
				nodeData.itemType = SelectedItemFlag.SCSTHEMEGRAPHSUB;
				nodeData.itemParentType = SelectedItemFlag.SCSTHEMEGRAPH;
				nodeData.strName = themeGraph.getItem(i).getCaption();
				nodeData.parentData = layer;
				nodeData.data= themeGraph.getItem(i).getUniformStyle();
				DefaultMutableTreeNode nodeThemeItem = new DefaultMutableTreeNode(
						nodeData);
				nodeTheme.add(nodeThemeItem);

			}
		}
	}

	private void initThemeTreeItems(Theme theme,
			DefaultMutableTreeNode nodeLayer, Layer layer, int parentType) {
		ThemeType iThemeType = theme.getType();
		// The theme node's parentData is the layer and its data is the Theme itself. Theme types
		// not listed here get no itemType or strName assignment.
		TreeNodeData nodeData = new TreeNodeData();
		nodeData.itemParentType = parentType;
		nodeData.parentData = layer;
		nodeData.data = theme;
		if (iThemeType.equals(ThemeType.UNIQUE)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMEUNIQUE;
			nodeData.strName = "单值专题图";
		} else if (iThemeType.equals(ThemeType.RANGE)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMERANGE;
			nodeData.strName = "分段专题图";
		} else if (iThemeType.equals(ThemeType.LABEL)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMELABEL;
			nodeData.strName = "标签专题图";
		} else if (iThemeType.equals(ThemeType.GRIDRANGE)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMERANGEGRID;
			nodeData.strName = "网格分段专题图";
		} else if (iThemeType.equals(ThemeType.GRIDUNIQUE)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMEUNIQUEGRID;
			nodeData.strName = "网格单值专题图";
		} else if (iThemeType.equals(ThemeType.DOTDENSITY)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMEDOT;
			nodeData.strName = "点密度专题图";
		} else if (iThemeType.equals(ThemeType.GRADUATEDSYMBOL)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMEGRADUATED;
			nodeData.strName = "等级符号专题图";
		} else if (iThemeType.equals(ThemeType.GRAPH)) {
			nodeData.itemType = SelectedItemFlag.SCSTHEMEGRAPH;
			nodeData.strName = "统计专题图";
		}
		// The theme node is attached before its items are built, and the items become its
		// children.
		DefaultMutableTreeNode nodeTheme = new DefaultMutableTreeNode(nodeData);
		nodeLayer.add(nodeTheme);
		this.initThemeChildTree(theme, nodeTheme, layer, parentType);

	}

	protected ImageIcon getImageFromLayer(Layer layer) {
		ImageIcon imgIcon = null;
		// A null layer or a layer with no dataset gets the unknown icon. Line, point and region
		// layers that have an additional setting get a preview drawn from that style; the others
		// get a stock icon.
		if (layer != null && layer.getDataset() != null) {
			DatasetType datasetType = layer.getDataset().getType();
			if (datasetType.equals(DatasetType.CAD)) {
				imgIcon = imageFactory.ICO_DT_CAD;
			} else if (datasetType.equals(DatasetType.IMAGE)) {
				imgIcon = imageFactory.ICO_DT_IMAGE;
			} else if (datasetType.equals(DatasetType.GRID)) {
				imgIcon = imageFactory.ICO_DT_GRID;
			} else if (datasetType.equals(DatasetType.LINE)) {
				if (layer.getAdditionalSetting() != null) {
					LayerSettingVector settingVector = (LayerSettingVector) layer
							.getAdditionalSetting();
					GeoStyle style = settingVector.getStyle();
					imgIcon = drawImage(style, (DatasetVector) layer
							.getDataset());
				} else {
					imgIcon = imageFactory.ICO_DT_LINE;
				}
			} else if (datasetType.equals(DatasetType.LINKTABLE)) {
				// 关联表数据集不显示图标
			} else if (datasetType.equals(DatasetType.NETWORK)) {
				imgIcon = imageFactory.ICO_DT_NETWORK;
			} else if (datasetType.equals(DatasetType.POINT)) {
				if (layer.getAdditionalSetting() != null) {
					LayerSettingVector settingVector = (LayerSettingVector) layer
							.getAdditionalSetting();
					GeoStyle style = settingVector.getStyle();
					imgIcon = drawImage(style, (DatasetVector) layer
							.getDataset());
				} else {
					imgIcon = imageFactory.ICO_DT_POINT;
				}
			} else if (datasetType.equals(DatasetType.REGION)) {
				if (layer.getAdditionalSetting() != null) {
					LayerSettingVector settingVector = (LayerSettingVector) layer
							.getAdditionalSetting();
					GeoStyle style = settingVector.getStyle();
					imgIcon = drawImage(style, (DatasetVector) layer
							.getDataset());
				} else {
					imgIcon = imageFactory.ICO_DT_REGION;
				}
			} else if (datasetType.equals(DatasetType.TABULAR)) {
				imgIcon = imageFactory.ICO_DT_TAB;
			} else if (datasetType.equals(DatasetType.TEXT)) {
				imgIcon = imageFactory.ICO_DT_TEXT;
			}
		}else{
			imgIcon = imageFactory.ICO_DT_UNKNOWN;
		}

		return imgIcon;
	}

	protected ImageIcon getImageFromNodetype(TreeNodeData nodeData) {
		ImageIcon icon = null;
		Layer layer = null;
		GeoStyle style=null;
		// Theme-level nodes get stock icons. Item nodes get an icon drawn from their stored style
		// or colour. Types with no case here return null.
		switch (nodeData.itemType) {
		case SelectedItemFlag.SCSLAYER: {
			layer = (Layer) nodeData.data;
			icon = this.getImageFromLayer(layer);
		}
			break;
		case SelectedItemFlag.SCSTHEMEUNIQUE:
			icon = imageFactory.ICO_THEME_UNIQUE;
			break;

		case SelectedItemFlag.SCSTHEMEUNIQUESUB:
		case SelectedItemFlag.SCSTHEMERANGESUB:
		case SelectedItemFlag.SCSTHEMEGRAPHSUB:
		case SelectedItemFlag.SCSTHEMERANGEGRIDSUB:
		case SelectedItemFlag.SCSTHEMEUNIQUEGRIDSUB: {
			layer = (Layer) nodeData.parentData;
			Dataset dataset=layer.getDataset();
			// Image and grid layers hold a Color in data, so they are drawn as a pentagon filled
			// with that colour. Other datasets hold a GeoStyle and go through drawImage.
			if(dataset==null){
				icon = imageFactory.ICO_DT_UNKNOWN;
			}else 	if (dataset.getType().equals(DatasetType.IMAGE)
					|| dataset.getType().equals(DatasetType.GRID)) {
				// 栅格类专题图子项以其颜色填充的多边形表示
				BufferedImage img = null;
				img = new BufferedImage(this.IMAGEWIDTH,
						this.IMAGEHEIGHT, BufferedImage.TYPE_INT_RGB);
				Graphics g = img.getGraphics();
				g.setColor(java.awt.Color.white);
				g.fillRect(0, 0, img.getWidth(), img.getHeight());
				Polygon polygon = new Polygon();
				// Pentagon vertices within the 16x16 icon. The first point is repeated to close
				// the outline.
				polygon.addPoint(8, 2);
				polygon.addPoint(13, 6);
				polygon.addPoint(13, 13);
				polygon.addPoint(2, 13);
				polygon.addPoint(2, 6);
				polygon.addPoint(8, 2);

				g.setColor( (Color)nodeData.data);
				g.fillPolygon(polygon);
				icon = new ImageIcon(img);
			} else {
				style=(GeoStyle)nodeData.data;
				icon= this.drawImage(style,(DatasetVector)layer.getDataset());
			}

		} break;

		case SelectedItemFlag.SCSTHEMERANGE:
			icon = imageFactory.ICO_THEME_RANGE;
			break;
		case SelectedItemFlag.SCSTHEMEDOT:
			icon = imageFactory.ICO_THEME_DOTDENSITY;
			break;
		case SelectedItemFlag.SCSTHEMEGRAPH:
			icon = imageFactory.ICO_THEME_GRAPH;
			break;
		case SelectedItemFlag.SCSTHEMEGRADUATED:
			icon = imageFactory.ICO_THEME_GRADUATEDSYMBOL;
			break;
		case SelectedItemFlag.SCSTHEMELABEL:
			icon = imageFactory.ICO_THEME_LABEL;
			break;
		case SelectedItemFlag.SCSTHEMERANGEGRID:
			icon = imageFactory.ICO_THEME_GRIDRANGE;
			break;
		case SelectedItemFlag.SCSTHEMEUNIQUEGRID:
			icon = imageFactory.ICO_THEME_GRIDUNIQUE;
			break;
		default:
			break;
		}
		return icon;
	}
	private ImageIcon drawImage(GeoStyle style,DatasetVector datasetVector){
		ImageIcon icon = null;
		BufferedImage image = null;
		Point2Ds pnts = null;
		Graphics gPoint=null;
		Graphics gLine=null;
		Graphics gRegion=null;
		Graphics2D g2D;
		// Draws on a clone, so the layer's or item's style is not touched. The clone is disposed
		// at the end for every dataset type. Types other than point, line, region and text return
		// null.
		GeoStyle newStyle=	style.clone();
		DatasetType datasetType=datasetVector.getType();
		if (datasetType.equals(DatasetType.POINT)) {
			image = new BufferedImage(IMAGEWIDTH, IMAGEHEIGHT,
					BufferedImage.TYPE_INT_RGB);
			gPoint = image.getGraphics();
			gPoint.setColor(java.awt.Color.white);
			gPoint.fillRect(0, 0, image.getWidth(), image.getHeight());
			// Converts marker size to pixels with the factor 82 / 25.4. A marker width of 4 gives
			// 12.9, truncated to 12, which is then centred at (16 - 12) / 2 = 2 on both axes.
			int width = (int) (newStyle.getMarkerSize().getWidth() * 82.0 / 25.4);
			InternalBufferImage.drawPoint(gPoint, (IMAGEWIDTH - width) / 2,
					(IMAGEHEIGHT - width) / 2, newStyle, datasetVector.getDatasource()
					.getWorkspace());
			icon = new ImageIcon(image);
		} else if (datasetType.equals(DatasetType.LINE)) {
			image = new BufferedImage(IMAGEWIDTH, IMAGEHEIGHT,
					BufferedImage.TYPE_INT_RGB);
			pnts=new Point2Ds();
			// A four-point zigzag that stays inside the 16x16 icon.
			pnts.add(new Point2D(0,10));
			pnts.add(new Point2D(4,2));
			pnts.add(new Point2D(8,13));
			pnts.add(new Point2D(12,2));
			gLine = image.getGraphics();
			gLine.setColor(java.awt.Color.white);
			gLine.fillRect(0, 0, IMAGEWIDTH, IMAGEHEIGHT);
			InternalBufferImage.drawLine(gLine, pnts, newStyle, datasetVector.getDatasource().getWorkspace());
			pnts = null;
			icon =new ImageIcon(image);

		} else if (datasetType.equals(DatasetType.REGION)) {
			image = new BufferedImage(IMAGEWIDTH, IMAGEHEIGHT,
					BufferedImage.TYPE_INT_RGB);
			pnts = new Point2Ds();
			pnts.add(new Point2D(8, 2));
			pnts.add(new Point2D(13, 6));
			pnts.add(new Point2D(13, 13));
			pnts.add(new Point2D(2, 13));
			pnts.add(new Point2D(2, 6));
			pnts.add(new Point2D(8, 2));
			gRegion = image.getGraphics();
			gRegion.setColor(java.awt.Color.white);
			gRegion.fillRect(0, 0, image.getWidth(), image.getHeight());
			// The vertices are copied into int arrays so that AWT can outline the shape after
			// InternalBufferImage has filled it.
			int nCount=pnts.getCount();
			int x[]=new int[nCount];
			int y[]=new int[nCount];
			for(int i=0;i<pnts.getCount();i++){
				x[i]=(int) pnts.getItem(i).getX();
				y[i]=(int) pnts.getItem(i).getY();
			}
			InternalBufferImage.drawRegion(gRegion, pnts, newStyle, datasetVector.getDatasource().getWorkspace());
			// 按线型颜色描边，线宽最多 3 像素
			g2D = (Graphics2D) gRegion;
			g2D.setColor(newStyle.getLineColor());
			// Widths are truncated and capped: 5 becomes 3, and 0.8 becomes 0, which BasicStroke
			// draws as its thinnest line.
			int lineWidth=(int)newStyle.getLineWidth();
			if (lineWidth>3){
				lineWidth=3;
			}
			g2D.setStroke(new BasicStroke(lineWidth));
			g2D.drawPolyline(x,y,nCount);
			icon =new ImageIcon(image);
			pnts = null;

		} else if (datasetType.equals(DatasetType.TEXT)) {
			image = new BufferedImage(IMAGEWIDTH, IMAGEHEIGHT,
					BufferedImage.TYPE_INT_RGB);
			gLine = image.getGraphics();
			// No background fill is done here, so the "A" is drawn in the graphics' default colour
			// on the image's initial pixels.
			gLine.drawString("A", 8, 8);
			icon =  new ImageIcon(image);
		}
		newStyle.dispose();
		newStyle=null;
		return icon;

	}

	/**
	 * <p>获得当前选中节点的类型.</p>
	 * @return 当前选中的节点类型，无选中节点时为 -1
	 */
	private int getSelectedNodeType() {
		// Returns -1 when nothing is selected or when the selected node's user object is not a
		// TreeNodeData, such as the root's name string.
		int iNodeType = -1;
		DefaultMutableTreeNode node = this.getSelectNode();
		if (node != null) {
			Object object = node.getUserObject();
			if (object != null && object instanceof TreeNodeData) {
				TreeNodeData nodeData = (TreeNodeData) object;
				iNodeType = nodeData.getItemType();
			}
		}
		return iNodeType;
	}

	private DefaultMutableTreeNode getSelectNode(MouseEvent evt) {

		// Uses the node under the pointer rather than the selection, and treats the root as no
		// node.
		TreePath path = this.getPathForLocation(evt.getX(), evt.getY());
		if (path != null) {
			Object selection = path.getLastPathComponent();
			DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) selection;
			if (!treeNode.isRoot()) {
				return treeNode;
			}
			return null;
		}

		return null;
	}

	public void this_mousePressed(MouseEvent e) {

		if (e.getButton() != MouseEvent.BUTTON1) {
			DefaultMutableTreeNode node = this.getSelectNode(e);
			if (node != null) {
				TreeNodeData nodeData = (TreeNodeData) node.getUserObject();
			}
		}
	}

	private class TreeDragGestureListener implements DragGestureListener {
		public void dragGestureRecognized(DragGestureEvent dragGestureEvent) {
			// The dragged node comes from the current selection, not from the gesture point.
			// Nothing selected gives a beep, and only layer nodes start a move drag.
			JTree tree = (JTree) dragGestureEvent.getComponent();
			TreePath path = tree.getSelectionPath();
			if (path == null) {
				tree.getToolkit().beep();
			} else {
				DefaultMutableTreeNode selection = (DefaultMutableTreeNode) path
						.getLastPathComponent();
				TreeNodeData nodeData = (TreeNodeData) selection
						.getUserObject();
				// 只有图层节点可以拖动
				if (nodeData.itemType == SelectedItemFlag.SCSLAYER) {
					TransferableTreeNode node = new TransferableTreeNode(
							selection);
					dragGestureEvent
							.startDrag(DragSource.DefaultMoveDrop, node,
									new MyDragSourceListener());
				}

			}
		}
	}

	private static class MyDragSourceListener implements DragSourceListener {
		public void dragDropEnd(DragSourceDropEvent dragSourceDropEvent) {
			if (dragSourceDropEvent.getDropSuccess()) {
				int operations = dragSourceDropEvent.getDropAction();
			}
		}

		public void dragEnter(DragSourceDragEvent dragSourceDragEvent) {
			DragSourceContext context = dragSourceDragEvent.getDragSourceContext();
			int dropAction = dragSourceDragEvent.getDropAction();
			// The copy bit takes priority, so an action of ACTION_COPY_OR_MOVE gets the copy
			// cursor.
			if ((dropAction & DnDConstants.ACTION_COPY) != 0) {
				context.setCursor(DragSource.DefaultCopyDrop);
			} else if ((dropAction & DnDConstants.ACTION_MOVE) != 0) {
				context.setCursor(DragSource.DefaultMoveDrop);
			} else {
				context.setCursor(DragSource.DefaultCopyNoDrop);
			}
		}

		public void dragExit(DragSourceEvent dragSourceEvent) {

		}

		public void dragOver(DragSourceDragEvent dragSourceDragEvent) {
		}

		public void dropActionChanged(DragSourceDragEvent dragSourceDragEvent) {
		}
	}

	private class TreeDropTargetListener implements DropTargetListener {
		public void dragEnter(DropTargetDragEvent dropTargetDragEvent) {
			// Records the visible band and its closest rows, with 10-pixel margins inside the top
			// and bottom, each time a drag enters the tree.
			top = Math.abs(getLocation().y);
			bottom = top + getParent().getHeight();
			topRow = getClosestRowForLocation(0, top);
			bottomRow = getClosestRowForLocation(0, bottom);
			insets = new Insets(top + 10, 0, bottom - 10, getWidth());
		}

		public void dragExit(DropTargetEvent dropTargetEvent) {
		}

		public void dragOver(DropTargetDragEvent dropTargetDragEvent) {
		}

		public void dropActionChanged(DropTargetDragEvent dropTargetDragEvent) {
		}

		public synchronized void drop(DropTargetDropEvent dropTargetDropEvent) {

			Point location = dropTargetDropEvent.getLocation();
			// Only a drop onto a layer node has an effect. The source is the current selection,
			// which is the node the drag started from, since dragGestureRecognized reads that same
			// selection. Dropping a layer onto itself removes it and reinserts it at the same
			// index.
			TreePath path = getPathForLocation(location.x, location.y);
			Object node = null;
			if (path != null) {
				node = path.getLastPathComponent();
				DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) node;
				TreeNodeData nodeData = (TreeNodeData) treeNode.getUserObject();
				// 放到图层节点上时，把选中的图层移到该位置
				if (nodeData.itemType == SelectedItemFlag.SCSLAYER) {
					DefaultMutableTreeNode sourceNode = superLegend
							.getSelectNode();
					superLegend.changeLayerIndex(sourceNode, treeNode);
				}
			}

		}

		private void addElement(TreePath path, Object element) {
			// Appends element as the last child of the path's node through insertNodeInto, so the
			// model fires an insertion event.
			DefaultMutableTreeNode parent = (DefaultMutableTreeNode) path
					.getLastPathComponent();
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(element);
			DefaultTreeModel model = (DefaultTreeModel) getModel();
			model.insertNodeInto(node, parent, parent.getChildCount());
		}
	}

}
