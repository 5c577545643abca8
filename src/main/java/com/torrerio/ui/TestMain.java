package com.torrerio.ui;

import com.torrerio.data.Workspace;
import com.torrerio.data.WorkspaceConnectionInfo;
import com.torrerio.mapping.Map;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Example window of the MapControl and SuperLegend controls: a map control with its legend beside
 * it. "打开地图" opens the workspace file given on the command line and shows its map (the one
 * named, else the first) in the map control and the legend; "图例图片" writes the legend's visible
 * items to legend.png in the working directory; "刷新图例" rebuilds the legend from the map.
 *
 * <pre>TestMain &lt;workspace file&gt; [map name]</pre>
 */
public class TestMain extends JFrame {
	private Workspace workspace;
	private String workspaceFile;
	private String mapName;
	MapControl mapControl;
	SuperLegend superLegend = new SuperLegend();
	JPanel panelButtons = new JPanel();
	JButton btnOpenMap = new JButton();
	JButton btnLegendImage = new JButton();
	JButton jButton1 = new JButton();
	JSplitPane splitPane = new JSplitPane();

	public TestMain(Workspace workspace, String workspaceFile, String mapName) {
		this.workspace = workspace;
		this.workspaceFile = workspaceFile;
		this.mapName = mapName;
		// Built here, not as a field initializer, because the control needs the workspace passed
		// in.
		mapControl = new MapControl(workspace);
		try {
			// A failure while building the window is only printed, so the frame may still show
			// with parts missing.
			jbInit();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setTitle("SuperLegend");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setSize(800, 600);
		btnOpenMap.setText("打开地图");
		btnOpenMap.addActionListener(new TestMain_btnOpenMap_actionAdapter(this));
		btnLegendImage.setText("图例图片");
		btnLegendImage.addActionListener(new TestMain_btnLegendImage_actionAdapter(this));
		jButton1.setText("刷新图例");
		jButton1.addActionListener(new TestMain_jButton1_actionAdapter(this));
		panelButtons.setLayout(new FlowLayout(FlowLayout.LEFT));
		panelButtons.add(btnOpenMap);
		panelButtons.add(btnLegendImage);
		panelButtons.add(jButton1);
		splitPane.setLeftComponent(new JScrollPane(superLegend));
		splitPane.setRightComponent(mapControl);
		// Gives the legend a starting width of 200 pixels.
		splitPane.setDividerLocation(200);
		this.getContentPane().add(panelButtons, BorderLayout.NORTH);
		this.getContentPane().add(splitPane, BorderLayout.CENTER);
	}

	void btnOpenMap_actionPerformed(ActionEvent e) {
		// If the workspace does not open, nothing changes and the map and legend stay as they
		// were.
		if (!workspace.open(new WorkspaceConnectionInfo(workspaceFile))) {
			System.out.println("Can't open workspace: " + workspaceFile);
			return;
		}
		// A null map name, meaning none on the command line, falls back to the workspace's first
		// map.
		String name = (mapName != null) ? mapName : workspace.getMaps().get(0);
		Map map = mapControl.getMap();
		map.open(name);
		map.refresh();
		// The map is opened and refreshed before the legend connects, so the legend is built from
		// a loaded map.
		superLegend.connect(map);
		superLegend.refresh();
	}

	void btnLegendImage_actionPerformed(ActionEvent e) {
		BufferedImage image = superLegend.outPutToGraphics(true);
		// A relative path, so the file lands in the working directory and replaces any earlier
		// legend.png.
		File file = new File("legend.png");
		try {
			ImageIO.write(image, "png", file);
			System.out.println("Legend image: " + file.getAbsolutePath());
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	void jButton1_actionPerformed(ActionEvent e) {
		// Rebuilds from whatever map the legend was last connected to.
		superLegend.refresh();
	}

	public static void main(String[] args) {
		if (args.length < 1) {
			System.out.println("Usage: TestMain <workspace file> [map name]");
			return;
		}
		// The workspace checks the licence when it is created, before the window opens.
		Workspace workspace = new Workspace();
		// A second argument is optional; null selects the first map.
		TestMain frame = new TestMain(workspace, args[0],
				args.length > 1 ? args[1] : null);
		frame.setVisible(true);
	}
}
