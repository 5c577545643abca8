/*
 * Defines three quality levels, LOW, MEDIUM and HIGH, each passing the same number (0, 1 or 2) as
 * both values to the base Enum.
 */
package com.torrerio.realspace.spatialanalyst;

public class AnalysisQuality extends com.torrerio.data.Enum
{
	public static final AnalysisQuality LOW= new AnalysisQuality(0, 0);
	public static final AnalysisQuality MEDIUM= new AnalysisQuality(1, 1);
	public static final AnalysisQuality HIGH= new AnalysisQuality(2, 2);
	public AnalysisQuality(int value, int ugcValue)
	{
		super(value, ugcValue);
	}
}
