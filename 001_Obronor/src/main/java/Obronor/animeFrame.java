/*
 * Runs a fixed-size Swing window for editing an animation that belongs either to a child/grand
 * record (subData) or to a main record (mainData). Each constructor stores only its own record,
 * builds the shared toolbar, menu and animeLabel panel through comInit, then calls subInit or
 * mainInit to wire the close and spinner handlers for that record. While the window is open the
 * connectClass menu is disabled, and both branches of each exit routine re-enable it. The wait
 * spinner writes into aniReg[5] on every change; on close, the animation numbers and names are
 * copied from the panel into the record.
 */
package Obronor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;
import javax.swing.SpinnerModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class animeFrame extends JFrame
{
	connectClass connect;	//軽い親クラス
	/**
	 * Only one of ds and dm is assigned, depending on the constructor used; the other stays null,
	 * so sub* methods must only touch ds and main* methods only dm.
	 */
	subData ds;	//データ構造体（子・孫専用）
	mainData dm;	//データ構造体（親専用）
	stopCheck myCheck = new stopCheck();	//終了チェッククラス

	animeLabel animePane;	//アニメーション紙を貼るのに使えるパネル
	JComboBox aniCmb;	//アニメーション選択用コンボボックス
	JButton newBtn,openBtn,exitBtn;	//新規作成、開く、終了ボタン
	JMenuItem newItem,openItem,exitItem;	//新規作成、開く、終了メニューアイテム

	/**
	 * Together with FSIZEY, used by comInit both as the fixed window size and to centre the window
	 * on the screen.
	 */
	final int FSIZEX = 665;	//フレームサイズ
	final int FSIZEY = 540;

	//スピナー用配列
	private String[] spnDat = {" 5"," 6"," 7"," 8"," 9","10","11","12","13","14","15","16","17","18","19",
       						   "20","21","22","23","24","25","26","27","28","29","30","31","32","33","34",
       						   "35","36","37","38","39","40"};
    /**
     * The list holds strings padded to two characters, so any value passed to setValue must match
     * an entry exactly, e.g. " 7" rather than "7"; SpinnerListModel rejects values that are not in
     * the list.
     */
    private SpinnerModel spinModel = new SpinnerListModel(spnDat);
    private JSpinner waitSpin = new JSpinner(spinModel);	//スピナー作成

    private final Font menuFont = new Font("Dialog",Font.PLAIN,12);

	//コンストラクタ(child & grand)
	public animeFrame(connectClass connect,subData ds,JComboBox aniCmb,MyChooser chooser) {
		//アニメーションに使用するデータだけ持つ
		this.connect = connect;
		// Disabled here and re-enabled by subExitPro or mainExitPro when the window is closed.
		this.connect.setMenuEnabled(false);
		//自分の親にあたるchildデータをds構造体に保存
		this.ds = ds;
		//アニメーションパネルを設定
		animePane = new animeLabel(this.connect.cm,this.ds.aniReg,this.ds.aniNum,this.ds.aniName,
									chooser,this.ds.name,this.ds.picSx,this.ds.picSy);
		//アニメーション選択用コンボボックスを保存
		this.aniCmb = aniCmb;
		//アニメーションフレーム初期化(common処理)
		comInit();
		//アニメーションフレーム初期化(child＆grand処理)
		subInit();
	}

	//コンストラクタ(main)
	public animeFrame(connectClass connect,mainData dm,JComboBox aniCmb,MyChooser chooser) {
		//アニメーションに使用するデータだけ持つ
		this.connect = connect;
		this.connect.setMenuEnabled(false);
		//自分の親にあたるmainデータをdm構造体に保存
		this.dm = dm;
		//アニメーションパネルを設定
		animePane = new animeLabel(this.connect.cm,this.dm.aniReg,this.dm.aniNum,this.dm.aniName,
									chooser,this.dm.name,this.dm.picSx,this.dm.picSy);
		//アニメーション選択用コンボボックスを保存
		this.aniCmb = aniCmb;
		//アニメーションフレーム初期化(common処理)
		comInit();
		//アニメーションフレーム初期化(main処理)
		mainInit();
	}

	//アニメーションフレーム初期化(common)
	private void comInit() {
		setTitle("animation tool  for Obronor");
		// Centres the frame: on a 1920x1080 screen, x = 960 - 332 = 628 and y = 540 - 270 = 270.
		setBounds((connect.ScSize.width)/2-FSIZEX/2,(connect.ScSize.height)/2-FSIZEY/2,FSIZEX,FSIZEY);
		setResizable(false);
		JPanel panel = new JPanel();
		Container contentPane = getContentPane();
		JLabel label = new JLabel("間隔:");
		JLabel unitLabel = new JLabel("/20秒");

		label.setFont(menuFont);
		unitLabel.setFont(menuFont);

		//ツールボタン表示
		newBtn = new JButton();
		openBtn = new JButton();
		exitBtn = new JButton();
		makeBtnIcon icon = new makeBtnIcon(this.connect.cm);
		icon.makeBtn(newBtn,29);
		icon.makeBtn(openBtn,30);
		icon.makeBtn(exitBtn,31);
		panel.add(newBtn);
		panel.add(openBtn);
		panel.add(exitBtn);
		panel.add(label);
		panel.add(waitSpin);
		panel.add(unitLabel);

		//パネル追加
		contentPane.add(panel,BorderLayout.NORTH);

		//メニューバー設定
		JMenuBar mb = new JMenuBar();
		JMenu file = new JMenu("ファイル(F)");
		JMenuItem newfile = new JMenuItem("新規作成(N)",this.connect.cm.newFileIcon);
		JMenuItem openfile = new JMenuItem("開く(O)",this.connect.cm.openIcon);
		exitItem = new JMenuItem("終了(X)",this.connect.cm.exitIcon);

		file.setFont(menuFont);
		newfile.setFont(menuFont);
		openfile.setFont(menuFont);
		exitItem.setFont(menuFont);

		//MouseOver時のアイコン変更
		openfile.addChangeListener(new menuOverListener(this.connect.cm.openIcon,this.connect.cm.openOverIcon));
		newfile.addChangeListener(new menuOverListener(this.connect.cm.newFileIcon,this.connect.cm.newFileOverIcon));
		exitItem.addChangeListener(new menuOverListener(this.connect.cm.exitIcon,this.connect.cm.exitOverIcon));

		//メニュー項目追加
		file.add(newfile);
		file.add(openfile);
		file.addSeparator();
		file.add(exitItem);

		//ショートカットの設定
		newfile.setMnemonic(KeyEvent.VK_N);
		openfile.setMnemonic(KeyEvent.VK_O);
		exitItem.setMnemonic(KeyEvent.VK_X);

		mb.add(file);
		this.setJMenuBar(mb);

		//アニメーションパネル追加、可視化
	    contentPane.add(animePane,BorderLayout.CENTER);
	    animePane.setStatus();

	    //各ボタン押下時処理
	    //新規作成ボタン(ツール)
	    newBtn.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	    		animePane.setNewItem();
	    		// "10" is already two characters wide, so it matches a list entry without padding.
	    		waitSpin.getModel().setValue(Integer.toString(10));	//waitをリセット
	    	}
	    });
	    //開くボタン(ツール)
	    openBtn.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	    		animePane.setOpenItem();
	    	}
	    });
	    //新規作成ボタン(メニュー)
	    newfile.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	    		animePane.setNewItem();
	    		waitSpin.getModel().setValue(Integer.toString(10));	//waitをリセット
	    	}
	    });
	    //開くボタン(メニュー)
	    openfile.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	    		animePane.setOpenItem();
	    	}
	    });
	}

	//アニメーションフレーム初期化(child & grand)
	private void subInit() {
		//spinner設定
		if(ds.aniReg[5] >= 5) {
			// Stored waits of 5 or more are clamped to 40 and restored; anything below 5,
			// including the -1 written when a window closes with no animations, falls back to 10.
			if(ds.aniReg[5] > 40) {	//念のため上限に丸める
				ds.aniReg[5] = 40;
			}
			//スピナーの項目は2桁幅なので合わせる
			waitSpin.getModel().setValue(String.format("%2d", ds.aniReg[5]));	//元の番号に戻す
		} else {
			waitSpin.getModel().setValue(Integer.toString(10));	//デフォルトは10
		}

		//閉じるボタン(ツール)
	    exitBtn.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	   			subExitPro();
	    		dispose();	//このフレームを閉じる
	    	}
	    });
	    //閉じるボタン(メニュー)
	    exitItem.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	   			subExitPro();
	    		dispose();
	    	}
	    });
	    //閉じるボタン(×ボタン)
		addWindowListener(new WindowAdapter(){		/*  閉じるときに呼ばれる   */
			// The window-close path saves the settings but does not call dispose itself, unlike
			// the button and menu paths.
			public void windowClosing(WindowEvent e){
				subExitPro();	//最後の設定を保存
			}
		});

	    //Spinner変更時
	    waitSpin.addChangeListener(new ChangeListener(){
	    	public void stateChanged(ChangeEvent e) {
	    		//waitの時間に関する処理
	    		SpinnerModel sim = ((JSpinner)e.getSource()).getModel();
	    		// The record is updated on every spinner change, so the wait is stored even before
	    		// the exit routine runs; stringToInt trims the leading space of single-digit
	    		// entries.
	    		ds.aniReg[5] = stringToInt(sim.getValue().toString());
	    	}
	    });
	}

	//文字列→数値変換
	private int stringToInt(String str) {
		// Returns -1 when the text is not a number, after printing the stack trace; a stored -1 is
		// later treated as no wait and replaced by the default 10 on the next open.
		int res = -1;
		try {
			res = Integer.parseInt(str.trim());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return res;
	}

	//閉じるときの設定(child & grand)
	final void subExitPro() {
		//アニメーションの最大数取得
		int x = animePane.getNumMax();
		// A positive animation count means there is data to save; otherwise the record is reset to
		// the "no animation" state.
		if(x > 0)
		{
			//アニメの設定を保存
			animePane.endSet();
			// The arrays are replaced with new ones sized from the panel's current counts, not
			// resized, so old entries beyond the new size are dropped.
			ds.aniNum = new int[x];

			for(int i = 0; i < x; i++) {
				ds.aniNum[i] = animePane.getAniNum(i);
			}
			//名前も取得
			int y = animePane.getNameMax();
			ds.aniName = new String[y];
			for(int i = 0; i < y; i++) {
				ds.aniName[i] = animePane.getAniName(i);
			}
			//その他必要なデータを設定
			ds.aniReg[3] = y;
			ds.aniReg[4] = x;
			ds.aniReg[5] = stringToInt(waitSpin.getModel().getValue().toString());	//waitの時間
			connect.setMenuEnabled(true);
		}
		else
		{
			// Switches the caller's combo box back to "なし" and marks all three aniReg slots as -1
			// so the record shows no animation.
			aniCmb.setSelectedItem("なし");
			//アニメデータ再設定
			ds.aniReg[3] = -1;
			ds.aniReg[4] = -1;
			ds.aniReg[5] = -1;
			connect.setMenuEnabled(true);
		}
	}

	//アニメーションフレーム初期化(main)
	private void mainInit() {
		//spinner設定
		if(dm.aniReg[5] >= 5) {
			if(dm.aniReg[5] > 40) {	//念のため上限に丸める
				dm.aniReg[5] = 40;
			}
			//スピナーの項目は2桁幅なので合わせる
			waitSpin.getModel().setValue(String.format("%2d", dm.aniReg[5]));	//元の番号に戻す
		} else {
			waitSpin.getModel().setValue(Integer.toString(10));	//デフォルトは10
		}

		//閉じるボタン(ツール)
	    exitBtn.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	   			mainExitPro();
	    		dispose();	//このフレームを閉じる
	    	}
	    });
	    //閉じるボタン(メニュー)
	    exitItem.addActionListener(new ActionListener(){
	    	public void actionPerformed(ActionEvent e) {
	   			mainExitPro();
	    		dispose();
	    	}
	    });
	    //閉じるボタン(×ボタン)
		addWindowListener(new WindowAdapter(){		/*  閉じるときに呼ばれる   */
			public void windowClosing(WindowEvent e){
				// As in the sub case, the close box saves but does not dispose.
				mainExitPro();	//最後の設定を保存
			}
		});

	    //Spinner変更時
	    waitSpin.addChangeListener(new ChangeListener(){
	    	public void stateChanged(ChangeEvent e) {
	    		//waitの時間に関する処理
	    		SpinnerModel sim = ((JSpinner)e.getSource()).getModel();
	    		// Keeps dm.aniReg[5] in step with the spinner; an unparsable value is stored as
	    		// -1.
	    		dm.aniReg[5] = stringToInt(sim.getValue().toString());
	    	}
	    });
	}

	//閉じるときの設定(main)
	final void mainExitPro() {
		//アニメーションの最大数取得
		int x = animePane.getNumMax();
		// Mirrors subExitPro against dm: copy numbers and names and set aniReg[3..5], or reset to
		// -1 and select "なし" when the panel has no animations.
		if(x > 0)
		{
			//アニメの設定を保存
			animePane.endSet();
			dm.aniNum = new int[x];

			for(int i = 0; i < x; i++) {
				dm.aniNum[i] = animePane.getAniNum(i);
			}
			//名前も取得
			int y = animePane.getNameMax();
			dm.aniName = new String[y];
			for(int i = 0; i < y; i++) {
				dm.aniName[i] = animePane.getAniName(i);
			}
			//その他必要なデータを設定
			dm.aniReg[3] = y;
			dm.aniReg[4] = x;
			// The wait is read again from the spinner here, so the saved value is whatever the
			// spinner shows when the window is closed.
			dm.aniReg[5] = stringToInt(waitSpin.getModel().getValue().toString());	//waitの時間
			connect.setMenuEnabled(true);
		}
		else
		{
			aniCmb.setSelectedItem("なし");
			//アニメデータ再設定
			dm.aniReg[3] = -1;
			dm.aniReg[4] = -1;
			dm.aniReg[5] = -1;
			connect.setMenuEnabled(true);
		}
	}
}
