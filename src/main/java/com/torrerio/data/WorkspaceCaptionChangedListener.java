package com.torrerio.data;

import java.util.EventListener;

/**
 * Listener called after the caption of a workspace has changed.
 */
public interface WorkspaceCaptionChangedListener extends EventListener {

	/**
	 * By the time this runs, the workspace already reports the new caption.
	 */
	void workspaceCaptionChanged(WorkspaceCaptionChangedEvent e);
}
