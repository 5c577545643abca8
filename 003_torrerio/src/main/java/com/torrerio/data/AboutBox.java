/*
 * Shows a fixed 500×400 dialog centred on the screen, with a logo image and two lines of text
 * taken from resource strings. The field initializers load the logo before the constructor body
 * runs. The constructor sizes and positions the window, calls jbInit to add the picture panel and
 * set close behaviour and look and feel, then makes the dialog visible. The inner panel paints the
 * image and overlays a right-aligned message at the top and a version line at the bottom.
 */
package com.torrerio.data;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

/*
 * 关于对话框，显示产品标志与版本信息。
 */
public class AboutBox extends JDialog{
	/**
	 * Field initializers run before the constructor body, so the logo path is read from resources
	 * and resolved on the classpath, relative to this class, first.
	 */
	String logoRes = InternalResource.loadString("","AboutBox_LogoRes",
			"data_resources");
	URL url = this.getClass().getResource(logoRes);
	ImageIcon icon = new ImageIcon(url);
	AboutBoxPanel labelPicture = new AboutBoxPanel(icon);

	public AboutBox() {
		try {
			setSize(500,400);
			setResizable(false);
			// Centres the window, capping its size at the screen size. For a 1920×1080 screen and
			// a 500×400 dialog the location is (710, 340).
			Dimension dd = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = getSize();
			if(frameSize.height>dd.height){
				frameSize.height = dd.height;
			}
			if(frameSize.width>dd.width){
				frameSize.width = dd.width;
			}

			setLocation((dd.width-frameSize.width)/2, (dd.height-frameSize.height)/2);
			jbInit();
			setVisible(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void main(String[] args) {
		new AboutBox();
	}

	private void jbInit() throws Exception {
		this.setTitle(InternalResource.loadString("","AboutBox_WelcomeTitle",
				"data_resources"));
		this.getContentPane().add(labelPicture);
		
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// Installs the cross-platform look and feel through UIManager, which is global state for
		// the Swing application, after the panel has been added.
		String lookAndFeelName = UIManager.getCrossPlatformLookAndFeelClassName();
		UIManager.setLookAndFeel(lookAndFeelName);
	}

	class AboutBoxPanel extends JLabel {
		private ImageIcon icon = null;
		public AboutBoxPanel(ImageIcon icon){
			this.icon = icon;
		}
		@Override
         public void paint(Graphics g) {
			Graphics2D g2 = (Graphics2D) g;
			g2.drawImage(icon.getImage(), 0, 0, null);

			Dimension frameSize = this.getSize();
			Font font = new Font(null,Font.BOLD,14);

			g2.setFont(font);
			int y = 15;
			g2.setColor(Color.red);
			String message = InternalResource.loadString("",
					"Global_ProductionAdditionMessage",
					"data_resources");
			
			// Right-aligns the message 10 pixels from the right edge. For a width of 500 and text
			// 120 pixels wide, x is 370, with the baseline at y 15.
			int fontLen = g2.getFontMetrics(font).stringWidth(message);
			g2.drawString(message,(int) frameSize.getWidth() - fontLen - 10,y);

		
			font = new Font(null,Font.PLAIN,11);
			g2.setFont(font);
			int x = 10;
			// The version line is drawn 10 pixels from the left, with its baseline 5 pixels above
			// the bottom edge.
			y = (int)frameSize.getHeight()-5;
			g2.setColor(Color.gray);
			message = InternalResource.loadString("",
					"Global_ProductionVersion",
					"data_resources");
			
			g2.drawString(message,x,y);

		}
	}
}
