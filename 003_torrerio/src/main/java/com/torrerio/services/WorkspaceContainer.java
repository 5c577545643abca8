package com.torrerio.services;

import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.services.commontypes.ServerConfigInfo;

import java.util.HashMap;

/**
 * Opens each configured workspace once and hands the same opened instance to every service that
 * names it, so the services of one application share their workspace.
 */
public class WorkspaceContainer {

    private static HashMap workspaces = new HashMap();

    /**
     * Returns the opened workspace of the file the setting names, opening it on first use. Returns
     * null when the setting names no file or the workspace cannot be opened; a failed open is tried
     * again on the next call.
     */
    public static synchronized Workspace getWorkspaceInstance(ServerConfigInfo.WorkspaceInfo workspaceInfo) {
        if (workspaceInfo == null || workspaceInfo.path == null || workspaceInfo.path.length() <= 0) {
            return null;
        }
        Workspace workspace = (Workspace) workspaces.get(workspaceInfo.path);
        if (workspace == null) {
            workspace = new Workspace();
            WorkspaceConnectionInfo connectionInfo = new WorkspaceConnectionInfo(workspaceInfo.path);
            boolean opened = workspace.open(connectionInfo);
            connectionInfo.dispose();
            if (!opened) {
                workspace.dispose();
                return null;
            }
            workspaces.put(workspaceInfo.path, workspace);
        }
        return workspace;
    }
}
