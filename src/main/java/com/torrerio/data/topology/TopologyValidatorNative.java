/*
 * Declares the native entry points for topology validation, automatic error fixing and several
 * preprocessing variants. The method bodies are provided by native code, and the class is
 * package-private with a private constructor, so only code in the same package calls these static
 * methods.
 */
package com.torrerio.data.topology;

class TopologyValidatorNative {

    /**
     * Returns only a success flag, unlike jni_validate1 and jni_validate2, which return a long
     * handle.
     */
    public static native boolean jni_validate(
            long lfatherDTHandle,
            long lsonDTHandle
    );

    /**
     * jni_validate1 and jni_validate2 share a signature. The returned long is a native handle to
     * the validation result.
     */
    public static native long jni_validate1(
            long lfatherDTHandle,
            long lsonDTHandle,
            int rule,
            double dChkTolerance,
            long validateRegionHandle,
            long outputDatasourceHandle,
            String outputDatasetName
    );

    public static native long jni_validate2(
            long lfatherDTHandle,
            long lsonDTHandle,
            int rule,
            double dChkTolerance,
            long validateRegionHandle,
            long outputDatasourceHandle,
            String outputDatasetName
    );

    public static native boolean jni_fixErrorAuto(
            long inDTHandle,
            long relateDTHandle,
            long validateHandle
    );


    /**
     * Takes a single dataset handle and no options or tolerance, unlike the array-based preprocess
     * methods that follow.
     */
    public static native boolean jni_preprocess(
            long parentDTHandle
    );
    /**
     * Takes an array of dataset handles, an int array and one tolerance, the same shape as the
     * jni_preprocess3D1 call made by TopologyValidator3D.
     */
    public static native boolean jni_preprocess1(
            long[] parentDTHandle,
            int[] parentDTPrecision,
            double dTolerance
            );
    /**
     * jni_preprocess2 and jni_preprocess3 share one signature: two arrays, five boolean switches
     * and a tolerance.
     */
    public static native boolean jni_preprocess2(
            long[] DTHandle,
            int[] iParentDTTolerancesInfo,
            boolean bInsertSection ,
            boolean bInsertSectionNode ,
            boolean bChkSection ,
            boolean bChkArea ,
            boolean bDoDense,
            double dTolerance
                                                 );
    public static native boolean jni_preprocess3(
            long[] DTHandle,
            int[] iParentDTTolerancesInfo,
            boolean bInsertSection ,
            boolean bInsertSectionNode ,
            boolean bChkSection ,
            boolean bChkArea ,
            boolean bDoDense,
            double dTolerance
                                                 );
    /**
     * jni_preprocess4, jni_preprocess5 and jni_preprocess6 share one signature built on two single
     * handles rather than arrays, followed by six boolean switches and a tolerance.
     */
    public static native boolean jni_preprocess4(
            long DTHandle,
            long lDenseDTHandle,
            boolean bIntersect ,
            boolean bPseudoNode ,
            boolean bRedundantNode ,
            boolean bOverShoot ,
            boolean bUnderShoot ,
            double dInterTolerance ,
            boolean bDenseOut
                                                 );
    public static native boolean jni_preprocess5(
            long DTHandle,
            long lDenseDTHandle,
            boolean bIntersect ,
            boolean bPseudoNode ,
            boolean bRedundantNode ,
            boolean bOverShoot ,
            boolean bUnderShoot ,
            double dInterTolerance ,
            boolean bDenseOut
                                                 );
    public static native boolean jni_preprocess6(
            long DTHandle,
            long lDenseDTHandle,
            boolean bIntersect ,
            boolean bPseudoNode ,
            boolean bRedundantNode ,
            boolean bOverShoot ,
            boolean bUnderShoot ,
            double dInterTolerance ,
            boolean bDenseOut
                                                 );
    /**
     * Works on an array of handles with an int method selector and two separate double distances.
     */
    public static native boolean jni_preprocessVertexSnap(
            long[] DTHandle,
            int  iMethod,
            double dTolerance,
            double dCleanRedudantTolerance
            );
    public static native boolean jni_preprocessAdjustVertex(
            long[] DTHandle,
            double dDenseDistance
            );


    /**
     * Private so the class is never instantiated; it only groups static native declarations.
     */
    private TopologyValidatorNative() {

    }
}
