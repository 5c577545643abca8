/*
 * Wraps one tree node as drag-and-drop data that offers a single flavor, whose representation
 * class is DefaultMutableTreeNode; asking for any other flavor throws UnsupportedFlavorException.
 */
package com.torrerio.ui;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Carries the dragged SuperLegend node (a layer node) during a drag in the legend.
 */
class TransferableTreeNode implements Transferable {
	/**
	 * Flavor equality compares the MIME type and the representation class, not the human-readable
	 * name.
	 */
	static final DataFlavor TREE_NODE_FLAVOR = new DataFlavor(
			DefaultMutableTreeNode.class, "Tree Node");

	private DefaultMutableTreeNode node;

	TransferableTreeNode(DefaultMutableTreeNode node) {
		this.node = node;
	}

	public DataFlavor[] getTransferDataFlavors() {
		return new DataFlavor[] { TREE_NODE_FLAVOR };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return TREE_NODE_FLAVOR.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException {
		if (!isDataFlavorSupported(flavor)) {
			throw new UnsupportedFlavorException(flavor);
		}
		// Hands out the wrapped node itself, not a copy.
		return node;
	}
}
