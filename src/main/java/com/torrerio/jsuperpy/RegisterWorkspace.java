package com.torrerio.jsuperpy;

import com.torrerio.data.Workspace;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * RegisterWorkspace provides default workspace for python.
 *
 */
public final class RegisterWorkspace {
    private static Workspace m_default ;
    private static boolean m_createdByPython = false;
    private RegisterWorkspace(){

    }

    /**
     * Returns default workspace.
     *
     * @return current workspace object
     */
    public static Workspace getWorkspace(){
        return m_default;
    }

    /**
     * Sets default workspace.
     *
     * @param workspace workspace object to set
     */
    public static void setWorkspace(Workspace workspace){
        m_default = workspace;
        // A workspace handed in from outside is not owned by the Python side, so
        // closePythonWorkspace must leave it alone.
        m_createdByPython = false;
    }

    /**
     * Create new workspace from python side.
     * @return workspace created from python side
     */
    public static Workspace newPythonWorkspace(){
        m_default = new Workspace();
        String caption = getUniqueName("workspace");
        m_default.setCaption(caption);
        m_createdByPython = true;

        System.out.println(now() +  ": Create new workspace object from python side: " + caption);
        return m_default;
    }

    /**
     * Return whether workspace is created by python side or not.
     * @return whether new workspace is created by python side
     */
    public static boolean isCreatedByPython() {
        return m_createdByPython;
    }

    /**
     * Closes the default workspace.
     * @return whether close new workspace
     */
    public static boolean closeWorkspace(){
        if(m_default != null){
            try{
                String caption = m_default.getCaption();
                // The reference is cleared only after close succeeds. If close throws, the default
                // is kept and false is returned.
                m_default.close();
                m_default = null;
                System.out.println(now() +  ": close workspace : " + caption );
                return true;
            }catch(Exception e){
                return false;
            }
        }
        return false;
    }

    /**
     * Close workspace from python side.
     * @return whether close new workspace
     */
    public static boolean closePythonWorkspace() {
        // Only a workspace made by newPythonWorkspace is closed here. One passed to setWorkspace
        // stays open for its owner to close.
        if(isCreatedByPython()){
            return closeWorkspace();
        }
        return  false;
    }

    private static String now(){
        Date now = new Date();
        // A new SimpleDateFormat is made per call, since its instances are not safe to share
        // across threads.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(now);
    }

    private static String getUniqueName(String prefix){
        Date now = new Date();

        SimpleDateFormat df = new SimpleDateFormat("MMddHH");
        // The name carries month, day, hour and thread id, so two calls from one thread within the
        // same hour produce the same caption.
        return String.format("%s_%s_%d", prefix, df.format(now), Thread.currentThread().getId());
    }
}
