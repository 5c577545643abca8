/*
 * Shows a fixed 600 by 400 dialog that cannot be resized, centred on the screen. Its content is a
 * label that paints two resource strings: a bold red message right-aligned at the top and a gray
 * version line at the bottom left. The constructor sizes, centres and lays out the dialog, then
 * shows it at once; any exception on the way is printed and swallowed.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

@Deprecated
@SuppressWarnings("serial")
public class AboutBox extends JDialog
{
	public AboutBox()
	{
		try
		{
			setSize(600, 400);
			setResizable(false);

			Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
			Dimension dialogSize = getSize();

			// Clamping to the screen keeps the centring offsets below from going negative; on a
			// 1920 by 1080 screen the dialog is placed at 660, 340.
			if (dialogSize.height > screenSize.height)
			{
				dialogSize.height = screenSize.height;
			}
			if (dialogSize.width > screenSize.width)
			{
				dialogSize.width = screenSize.width;
			}

			setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);

			layoutDialog();
			setVisible(true);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public static void main(String[] args)
	{
		new AboutBox();
	}

	/**
	 * Declared to throw Exception because setLookAndFeel throws checked exceptions; the
	 * constructor's catch prints them.
	 */
	private void layoutDialog() throws Exception
	{
		setTitle(InternalResource.loadString("", "AboutBox_WelcomeTitle", "data_resources"));
		getContentPane().add(logoLabel);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	}

	/**
	 * These field initializers run before the constructor body, so layoutDialog() can use
	 * logoLabel. A missing logo resource gives a null URL and a blank placeholder icon.
	 */
	String logoResource = InternalResource.loadString("", "AboutBox_LogoRes", "data_resources");
	URL logoUrl = this.getClass().getResource(logoResource);
	ImageIcon logoImageIcon = logoUrl == null ? new ImageIcon() : new ImageIcon(logoUrl);
	LogoLabel logoLabel = new LogoLabel(logoImageIcon);

	@SuppressWarnings("serial")
	class LogoLabel extends JLabel
	{
		private ImageIcon logoIcon = null;

		public LogoLabel(ImageIcon icon)
		{
			this.logoIcon = icon;
		}

		@Override
		public void paint(Graphics g)
		{
			Graphics2D g2d = (Graphics2D) g;
			Dimension size = getSize();

			Font font = new Font(null, Font.BOLD, 14);
			g2d.setFont(font);
			int y = 15;
			g2d.setColor(Color.red);
			// The text is reloaded from resources on every repaint.
			String productionMessage = InternalResource.loadString("", "Global_ProductionAdditionMessage", "data_resources");
			FontMetrics fontMetrics = g2d.getFontMetrics(font);
			int nProductionMessageWidth = fontMetrics.stringWidth(productionMessage);
			// x is the label width minus the text width minus 10, so the message ends 10 pixels
			// from the right edge; a 600-wide label and 200-pixel text give x = 390.
			g2d.drawString(productionMessage, (int) size.getWidth() - nProductionMessageWidth - 10, y);

			g2d.setFont(new Font(null, Font.PLAIN, 11));
			// The version baseline sits 5 pixels above the bottom edge and 10 pixels in from the
			// left.
			y = (int) size.getHeight() - 5;
			int x = 10;
			g2d.setColor(Color.gray);
			String productionVersion = InternalResource.loadString("", "Global_ProductionVersion", "data_resources");
			g2d.drawString(productionVersion, x, y);
		}
	}
}
