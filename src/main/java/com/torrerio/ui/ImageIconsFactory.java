/*
 * Loads a fixed set of Swing icons from classpath images when an instance is built. Each public
 * final field is set in declaration order by createIconByFileName during construction. That method
 * resolves the path against this class and returns null when the resource is missing or loading
 * throws, so users of these fields must allow for null icons. The icons belong to each instance,
 * so each new factory loads them again.
 */
package com.torrerio.ui;

import java.net.URL;

import javax.swing.ImageIcon;

class ImageIconsFactory
{
	private ImageIcon createIconByFileName(String fileName)
	{
		// The file name must begin with "/"; for example, "/Theme/themerange.png" resolves to
		// "/com/torrerio/ui/images/Theme/themerange.png".
		String strUrl = "/com/torrerio/ui/images" + fileName;
		// Because of the leading slash, getResource resolves the path from the classpath root
		// rather than relative to this package; a missing resource yields a null URL.
		URL url = this.getClass().getResource(strUrl);
		ImageIcon icon = null;
		try
		{
			if(url != null)
			{	
				icon = new ImageIcon(url);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return icon;
	}

	/**
	 * The names name a dataset type or theme; for example, ICO_THEME_RANGE loads
	 * "/com/torrerio/ui/images/Theme/themerange.png".
	 */
	public final ImageIcon ICO_DT_POINT = this.createIconByFileName("/superwkspmanager/point.png");
	public final ImageIcon ICO_DT_REGION = this.createIconByFileName("/superwkspmanager/region.png");
	public final ImageIcon ICO_DT_LINE = this.createIconByFileName("/superwkspmanager/line.png");
	public final ImageIcon ICO_DT_CAD = this.createIconByFileName("/superwkspmanager/cad.png");
	public final ImageIcon ICO_DT_GRID = this.createIconByFileName("/superwkspmanager/grid.png");
	public final ImageIcon ICO_DT_IMAGE = this.createIconByFileName("/superwkspmanager/image.png");
	public final ImageIcon ICO_DT_NETWORK = this.createIconByFileName("/superwkspmanager/net.png");
	public final ImageIcon ICO_DT_UNKNOWN = this.createIconByFileName("/superwkspmanager/unknown.png");
	public final ImageIcon ICO_DT_TAB = this.createIconByFileName("/superwkspmanager/attribute.png");
	public final ImageIcon ICO_DT_TEXT = this.createIconByFileName("/superwkspmanager/text.png");
	public final ImageIcon ICO_THEME_UNIQUE = this.createIconByFileName("/Theme/themeunique.png");
	public final ImageIcon ICO_THEME_GRAPH = this.createIconByFileName("/Theme/themegraph.png");
	public final ImageIcon ICO_THEME_LABEL = this.createIconByFileName("/Theme/themelabel.png");
	public final ImageIcon ICO_THEME_RANGE = this.createIconByFileName("/Theme/themerange.png");
	public final ImageIcon ICO_THEME_DOTDENSITY = this.createIconByFileName("/Theme/themedotdensity.png");
	public final ImageIcon ICO_THEME_GRADUATEDSYMBOL = this.createIconByFileName("/Theme/themegraduatedsymbol.png");
	public final ImageIcon ICO_THEME_GRIDRANGE = this.createIconByFileName("/Theme/themegridrange.png");
	public final ImageIcon ICO_THEME_GRIDUNIQUE = this.createIconByFileName("/Theme/themegridunique.png");

}
