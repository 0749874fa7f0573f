/*
 * Builds the icon customization window that opens over the main program. The owner's menu is
 * disabled while this window is open. A File menu with open, save and exit items drives an icon
 * panel, and a button panel sits beside it in a horizontal box. The two panels are given
 * references to each other before layout. Both close paths, the exit item and the window's close
 * button, run the same check of the icon panel's change flag and re-enable the owner's menu just
 * before disposing.
 */
package Obronor;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

///////////////////
//  アイコン変更クラス
//
class custIconFrame extends JFrame {
    inIconPanel iconPane;
    inIconBtnPanel iconBtnPane;

    private final JMenuBar menubar = new JMenuBar();
    JMenu fileMenu;
    JMenuItem openItem;
    JMenuItem saveItem;
    JMenuItem exitItem;

    connectCust connect;
    stopCheck myCheck = new stopCheck();

    private final Font menuFont = new Font("Dialog", Font.PLAIN, 12);

    public custIconFrame(Dimension winSize, connectCust cm){
	// The owner's menu stays disabled until one of the exit handlers below turns it back on right
	// before dispose.
	connect = cm;
	// リモード防止
	this.connect.setMenuEnabled(false);

	setTitle("custum for Obronor");
	// Centers an 810x500 window on the given size; for 1920x1080 this gives x=560, y=300.
	setBounds(winSize.width/2 -400, winSize.height/2-240, 810, 500);
	setResizable(true);
	// Closing has to go through the windowClosing handler below so that unsaved changes can be
	// confirmed and the owner's menu restored.
	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

	fileMenu = new JMenu("ファイル(F)");
	openItem = new JMenuItem("開く(O)",this.connect.cm.openIcon);
	saveItem = new JMenuItem("保存(S)",this.connect.cm.saveIcon);
	exitItem = new JMenuItem("終了(X)",this.connect.cm.exitIcon);
	fileMenu.setFont(menuFont);
	openItem.setFont(menuFont);
	saveItem.setFont(menuFont);
	exitItem.setFont(menuFont);
	// Each item gets a change listener built from its normal icon and its matching over icon, both
	// taken from the shared icon set.
	openItem.addChangeListener(new menuOverListener(this.connect.cm.openIcon, this.connect.cm.openOverIcon));
	saveItem.addChangeListener(new menuOverListener(this.connect.cm.saveIcon, this.connect.cm.saveOverIcon));
	exitItem.addChangeListener(new menuOverListener(this.connect.cm.exitIcon, this.connect.cm.exitOverIcon));
	fileMenu.add(openItem);
	fileMenu.add(saveItem);
	fileMenu.add(exitItem);

	fileMenu.setMnemonic('F');
	openItem.setMnemonic(KeyEvent.VK_O);
	saveItem.setMnemonic(KeyEvent.VK_S);
	exitItem.setMnemonic(KeyEvent.VK_X);

	menubar.add(fileMenu);
	setJMenuBar(menubar);

	// メイン画面部の作成
	iconPane = new inIconPanel(saveItem, this.connect);
	iconBtnPane = new inIconBtnPanel();

	// 初期化
	iconBtnPane.btnPanelInit(iconPane);
	iconPane.iconPanelInit(iconBtnPane);

	// レイアウト
	Container content = getContentPane();
	Box verb = Box.createHorizontalBox();
	verb.add(new JScrollPane(iconPane));
	verb.add(Box.createHorizontalStrut(20));
	verb.add(new JScrollPane(iconBtnPane));
	content.add(verb);
	setVisible(true);

	openItem.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e){
		    iconPane.openFile();
		}
	    }
	    );
	saveItem.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e){
		    iconPane.saveFile();
		}
	    }
	    );
	exitItem.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e){
		    // With unsaved changes the window closes only if exitCheck returns true; otherwise it
		    // stays open and the owner's menu stays disabled.
		    if(iconPane.getChangeFlag()){
			if(iconPane.exitCheck()){
			    custIconFrame.this.connect.setMenuEnabled(true);
			    dispose();
			}
		    }else{
			custIconFrame.this.connect.setMenuEnabled(true);
			dispose();
		    }
		}
	    }
	    );
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    if(iconPane.getChangeFlag()){
			if(iconPane.exitCheck()){
			    custIconFrame.this.connect.setMenuEnabled(true);
			    dispose();
			}
		    }else{
			custIconFrame.this.connect.setMenuEnabled(true);
			dispose();
		    }
		}
	    }
	    );
    }
}
