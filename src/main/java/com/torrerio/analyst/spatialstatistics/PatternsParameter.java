/*
 * Holds the settings for a spatial pattern analysis in Java fields and mirrors them into a native
 * parameter object reached through a long handle from PatternsParameterNative. Each constructor
 * creates and resets a native object. Setters only validate and store values. Every getHandle call
 * copies all ten fields into the native object before returning the handle, so the Java fields are
 * the source of truth and native state is refreshed on demand. After dispose the handle is 0, and
 * getHandle then returns 0 without pushing anything.
 */
package com.torrerio.analyst.spatialstatistics;

public class PatternsParameter extends InternalHandleDisposable {
	private String m_sAssessmentFieldName;
	private ConceptualizationModel m_ConceptModel = ConceptualizationModel.INVERSEDISTANCE;
	/**
	 * -1 is the default and the only negative value setDistanceTolerance accepts.
	 */
	private double m_dDistTolerance = -1;
	private double m_dExponent = 1;
	private int m_nKNeighbors = 1;
	private boolean m_bStandardization = false;
	private String m_sSelfWeightFieldName;
	private boolean m_bFDRAdjusted = false;
	private String m_sFilePath;
	private DistanceMethod m_distanceMethod = DistanceMethod.EUCLIDEAN;
	
	public PatternsParameter() {
		long handle = PatternsParameterNative.jni_New();
		setHandle(handle, true);
		// Runs after setHandle so reset sees the new handle; if jni_New returned 0, reset does
		// nothing.
		reset();
	}
	
	/**
	 * Uses super.getHandle so that resetting does not first push the Java fields into the native
	 * object, which this class's getHandle would do.
	 */
	void reset() {
		long handle = super.getHandle();
		if (handle != 0) {
			PatternsParameterNative.jni_Reset(handle);
		}
	}
	
	/**
	 * Copies only the Java-side fields of the source, and the new instance gets its own fresh
	 * native object, which picks up these values on its first getHandle call. A null source throws
	 * NullPointerException with a localized message.
	 */
	public PatternsParameter(PatternsParameter patternsParameter) {
		if (patternsParameter == null) {
			String message = InternalResource.loadString("patternsParameter", "Global_ArgumentNull", "spatialstatistics_resources");
			throw new NullPointerException(message);
		}
		long handle = PatternsParameterNative.jni_New();
		setHandle(handle, true);
		reset();
		m_sAssessmentFieldName = patternsParameter.m_sAssessmentFieldName;
		m_ConceptModel = patternsParameter.m_ConceptModel;
		m_dDistTolerance = patternsParameter.m_dDistTolerance;
		m_dExponent = patternsParameter.m_dExponent;
		m_nKNeighbors = patternsParameter.m_nKNeighbors;
		m_bStandardization = patternsParameter.m_bStandardization;
		m_sSelfWeightFieldName = patternsParameter.m_sSelfWeightFieldName;
		m_bFDRAdjusted = patternsParameter.m_bFDRAdjusted;
		m_sFilePath = patternsParameter.m_sFilePath;
		m_distanceMethod = patternsParameter.m_distanceMethod;
	}
	
	/**
	 * Syncs before handing out the handle, so native code given this handle sees the current field
	 * values. Each call repeats all ten native setter calls.
	 */
	protected long getHandle() {
		long handle = super.getHandle();
		if(handle != 0) {
			PatternsParameterNative.jni_SetAssessmentField(handle, m_sAssessmentFieldName);
			int nConceptModel = InternalEnum.getUGCValue(m_ConceptModel);
			PatternsParameterNative.jni_SetConceptModel(handle, nConceptModel);
			PatternsParameterNative.jni_SetDistTolerance(handle, m_dDistTolerance);
			PatternsParameterNative.jni_SetExponent(handle, m_dExponent);
			PatternsParameterNative.jni_SetKNeighbos(handle, m_nKNeighbors);
			PatternsParameterNative.jni_SetStandardization(handle, m_bStandardization);
			PatternsParameterNative.jni_SetSelfWeightField(handle, m_sSelfWeightFieldName);
			PatternsParameterNative.jni_SetFDRAdjusted(handle, m_bFDRAdjusted);
			PatternsParameterNative.jni_SetFilePath(handle, m_sFilePath);
			int nDistanceMethod = InternalEnum.getUGCValue(m_distanceMethod);
			PatternsParameterNative.jni_SetDistanceMethod(handle, nDistanceMethod);
		}
		return handle;
	}

	/**
	 * Frees the native object once; a second call finds handle 0 and does nothing.
	 */
	public void dispose() {
		if (super.getHandle() != 0) {			
			PatternsParameterNative.jni_Delete(super.getHandle());
			setHandle(0);
		}
	}

	public String getAssessmentFieldName() {
		return m_sAssessmentFieldName;
	}

	public void setAssessmentFieldName(String value) {
		// Rejects null, empty and whitespace-only names; e.g. "  " trims to "" and throws.
		if (value == null || value.trim().equalsIgnoreCase("")) {
			String message = InternalResource.loadString("AssessmentFieldName", "Global_StringIsNullOrEmpty", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		m_sAssessmentFieldName = value;
	}

	public ConceptualizationModel getConceptModel() {
		return m_ConceptModel;
	}

	public void setConceptModel(ConceptualizationModel value) {
		m_ConceptModel = value;		
	}

	public double getDistanceTolerance() {
		return m_dDistTolerance;
	}

	public void setDistanceTolerance(double value) {
		// Accepts exactly -1 or any value of 0 or more; e.g. -1 and 0 are kept, -0.5 throws.
		if (value != -1 && value < 0) {
			String message = InternalResource.loadString("DistanceTolerance", "Global_ShouldGreaterThanZero", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		m_dDistTolerance = value;
	}

	public double getExponent() {
		return m_dExponent;
	}

	public void setExponent(double value) {
		// 0 is allowed; only negative exponents throw.
		if (value < 0) {
			String message = InternalResource.loadString("Exponent", "Global_ShouldGreaterThanZero", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		m_dExponent = value;
	}

	public int getKNeighbors() {
		return m_nKNeighbors;
	}

	public void setKNeighbors(int value) {
		// The smallest accepted count is 1.
		if (value <= 0) {
			String message = InternalResource.loadString("KNeighbors", "Global_ShouldGreaterThanZero", "spatialstatistics_resources");
			throw new IllegalArgumentException(message);
		}
		m_nKNeighbors = value;
	}

	public boolean isStandardization() {
		return m_bStandardization;
	}

	public void setStandardization(boolean value) {		
		m_bStandardization = value;
	}

	public String getSelfWeightFieldName() {
		return m_sSelfWeightFieldName;
	}

	public void setSelfWeightFieldName(String value) {
		m_sSelfWeightFieldName = value;
	}
	
	public boolean isFDRAdjusted() {
		return m_bFDRAdjusted;
	}

	public void setFDRAdjusted(boolean value) {		
		m_bFDRAdjusted = value;
	}
	
	public String getFilePath() {
		return m_sFilePath;
	}

	public void setFilePath(String value) {
		m_sFilePath = value;
	}
	
	public DistanceMethod getDistanceMethod() {
		return m_distanceMethod;
	}

	public void setDistanceMethod(DistanceMethod value) {
		m_distanceMethod = value;
	}

}
