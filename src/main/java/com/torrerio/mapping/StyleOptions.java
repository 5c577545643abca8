/*
 * Defines eighteen style-option constants on the com.torrerio.data.Enum base, each with one
 * distinct bit from 0x00001 to 0x20000 and an index equal to its value. The private constructor
 * keeps the set fixed to these constants.
 */
package com.torrerio.mapping;

	public class StyleOptions extends com.torrerio.data.Enum {
		/**
		 * The FILL-prefixed options take the nine lowest bits, 0x00001 through 0x00100.
		 */
		public static final StyleOptions FILLFORECOLOR = new StyleOptions(0x00001, 0x00001);
		public static final StyleOptions FILLBACKCOLOR = new StyleOptions(0x00002, 0x00002);
		public static final StyleOptions FILLBACKOPAQUE = new StyleOptions(0x00004, 0x00004);
		public static final StyleOptions FILLOPAQUERATE = new StyleOptions(0x00008, 0x00008);
		public static final StyleOptions FILLGRADIENTOFFSETRATIOX = new StyleOptions(0x00010, 0x00010);
		public static final StyleOptions FILLGRADIENTOFFSETRATIOY = new StyleOptions(0x00020, 0x00020);
		public static final StyleOptions FILLGRADIENTMODE = new StyleOptions(0x00040, 0x00040);
		public static final StyleOptions FILLGRADIENTANGLE = new StyleOptions(0x00080, 0x00080);
		public static final StyleOptions FILLSYMBOLID = new StyleOptions(0x00100, 0x00100);
		/**
		 * The LINE-prefixed options follow at 0x00200 through 0x00800.
		 */
		public static final StyleOptions LINECOLOR = new StyleOptions(0x00200, 0x00200);
		public static final StyleOptions LINESYMBOLID = new StyleOptions(0x00400, 0x00400);
		public static final StyleOptions LINEWIDTH = new StyleOptions(0x00800,0x00800);
        /**
         * The MARKER-prefixed options use 0x01000 through 0x04000.
         */
        public static final StyleOptions MARKERANGLE = new StyleOptions(0x01000,0x01000);
        public static final StyleOptions MARKERSIZE = new StyleOptions(0x02000,0x02000);
		public static final StyleOptions MARKERSYMBOLID = new StyleOptions(0x04000,0x04000);
		/**
		 * The SYMBOL-prefixed options take the three highest bits, 0x08000 through 0x20000.
		 */
		public static final StyleOptions SYMBOLMARKER = new StyleOptions(0x08000,0x08000);
		public static final StyleOptions SYMBOLLINE = new StyleOptions(0x10000,0x10000);
		public static final StyleOptions SYMBOLFILL = new StyleOptions(0x20000,0x20000);
		/**
		 * Passes the value and index to the base Enum; every constant above gives both the same
		 * bit.
		 */
		private StyleOptions(int value, int index) {
			super(value, index);
		}
	}
