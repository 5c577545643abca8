/*
 * Shows a fixed 600×400, non-resizable dialog centred on the screen. Its content is a label that
 * paints a logo image, a red message at the top right and a grey version line at the bottom left,
 * with all text taken from the data_resources strings. The constructor sizes and centres the
 * dialog, then jbInit sets the title and adds the label, and only then is the dialog made visible.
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

/**
 * 关于页面,以Jdialog形式显示关于页面
 */
public class AboutBox extends JDialog {
	public AboutBox() {		
		try {
			this.setSize(600, 400);
		     this.setResizable(false);
	        Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
	        Dimension frameSize = getSize();
	        // The clamped size is used only for centring, so the offset never goes negative on a
	        // small screen; an 800×600 screen gives a location of (100, 100).
	        if (frameSize.height > screenSize.height)
	          frameSize.height = screenSize.height;
	        if (frameSize.width > screenSize.width)
	          frameSize.width = screenSize.width;
	        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	        jbInit();
	        this.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		new AboutBox();
	}

	/**
	 * Java runs the field initializers below before the constructor body, so labelPicture already
	 * exists when it is added here.
	 */
	private void jbInit() throws Exception {
		String welcomeTitleRes = InternalResource.loadString("", "AboutBox_WelcomeTitle", "data_resources");
		this.setTitle(welcomeTitleRes);
		this.getContentPane().add(labelPicture);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
	}

	String logoRes = InternalResource.loadString("", "AboutBox_LogoRes", "data_resources");
	URL url=this.getClass().getResource(logoRes);
	ImageIcon icon = new ImageIcon(url);
	AboutBoxPanel labelPicture = new AboutBoxPanel(icon);
	

	class AboutBoxPanel extends JLabel {
		private ImageIcon icon = null;

		public AboutBoxPanel(ImageIcon icon) {
			this.icon=icon;
		}

		/**
		 * Draws the icon at its natural size from the top-left corner, then right-aligns the
		 * message with a 10-pixel margin; a 200-pixel message in a 600-pixel label starts at x =
		 * 390.
		 */
		public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		g2.drawImage(icon.getImage(), 0, 0, null);
		Dimension d = this.getSize();
		Font fontMessage = new Font(null, Font.BOLD, 14);
		g2.setFont(fontMessage);
		int y = 15;
		g2.setColor(Color.red);
		String message = InternalResource.loadString("","Global_ProductionAdditionMessage" ,"data_resources");
		FontMetrics fontMetricsMsg = g2.getFontMetrics(fontMessage);
		int msgWidth = fontMetricsMsg.stringWidth(message);
		g2.drawString(message, (int) d.getWidth() - msgWidth - 10, y); // 水平向右

		Font fontVertion = new Font(null, Font.PLAIN, 11);
		g2.setFont(fontVertion);
		int xVertion = 10;
		// The version baseline sits 5 pixels above the bottom edge.
		int yVersion = (int) d.getHeight() - 5;
		g2.setColor(Color.gray);
		String versionMsg=InternalResource.loadString("","Global_ProductionVersion" ,"data_resources"); 
		g2.drawString(versionMsg,xVertion,yVersion);
		}
	}
	
	
}
