package com.torrerio.ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws a SuperLegend node as its name with the icon the legend picks for it (layer, theme or
 * theme item). Nodes that hold no TreeNodeData, such as the root, are drawn as plain text.
 */
class LegendCellRenderer extends DefaultTreeCellRenderer {
	private SuperLegend superLegend;

	LegendCellRenderer(SuperLegend superLegend) {
		this.superLegend = superLegend;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {
		// The super call sets colours, selection state and default text first; a TreeNodeData node
		// then gets its own text and icon.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);
		// Every node must be a DefaultMutableTreeNode; any other node type throws
		// ClassCastException here.
		Object oData = ((DefaultMutableTreeNode) value).getUserObject();
		if (oData instanceof TreeNodeData) {
			TreeNodeData nodeData = (TreeNodeData) oData;
			this.setText(nodeData.strName);
			ImageIcon icon = superLegend.getImageFromNodetype(nodeData);
			this.setIcon(icon);
		}
		return this;
	}
}
