package com.torrerio.ui;

import com.torrerio.mapping.Layer;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Edits the name of a SuperLegend node in a text field. The edited name is written back into the
 * node's TreeNodeData, which stays the node's user object; for a layer node it also becomes the
 * layer's caption, which the legend shows again on refresh.
 */
class LegendTreeCellEditor extends DefaultCellEditor {
	private TreeNodeData nodeData;

	LegendTreeCellEditor() {
		super(new JTextField());
	}

	public Component getTreeCellEditorComponent(JTree tree, Object value,
			boolean isSelected, boolean expanded, boolean leaf, int row) {
		Object oData = ((DefaultMutableTreeNode) value).getUserObject();
		if (oData instanceof TreeNodeData) {
			// Kept so that getCellEditorValue can write the edited text back into this same
			// object.
			nodeData = (TreeNodeData) oData;
			return super.getTreeCellEditorComponent(tree, nodeData.strName,
					isSelected, expanded, leaf, row);
		}
		// Cleared so that editing a node without TreeNodeData does not write into a node edited
		// earlier.
		nodeData = null;
		return super.getTreeCellEditorComponent(tree, oData, isSelected,
				expanded, leaf, row);
	}

	public Object getCellEditorValue() {
		Object value = super.getCellEditorValue();
		if (nodeData == null) {
			return value;
		}
		// The text field's value is a String, so this cast holds.
		nodeData.strName = (String) value;
		// Only layer nodes pass the name on; for other item types the change stays in the tree.
		if (nodeData.itemType == SelectedItemFlag.SCSLAYER) {
			((Layer) nodeData.data).setCaption(nodeData.strName);
		}
		return nodeData;
	}
}
