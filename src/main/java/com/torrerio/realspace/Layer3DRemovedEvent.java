package com.torrerio.realspace;

/**
 * Fired when a layer has left a 3D layer collection or a layer group; holds its name and the
 * index it had.
 */
public class Layer3DRemovedEvent extends Layer3DEvent {
	private static final long serialVersionUID = 1L;

	private final String m_name;
	private final int m_index;

	public Layer3DRemovedEvent(Object source, Layer3D layer3D, String name, int index) {
		super(source, layer3D);
		m_name = name;
		// The index is the layer's position before removal. The layer is no longer there when the
		// event is seen.
		m_index = index;
	}

	/**
	 * As the four-argument form; the group the layer left and whether it is a group are not kept.
	 */
	public Layer3DRemovedEvent(Object source, Layer3D layer3D, String name, int index, Layer3DGroup parentGroup,
			boolean isGroup) {
		// parentGroup and isGroup are discarded, so listeners cannot read them from this event.
		this(source, layer3D, name, index);
	}

	public String getName() {
		return m_name;
	}

	public int getIndex() {
		return m_index;
	}
}
