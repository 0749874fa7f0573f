/*
 * Shows a 6-by-4 grid of thumbnail labels for an ordered list of animation frame images and lets
 * the user add, remove, swap and reorder them with drag and drop. Images arrive from a file
 * chooser, from dropped file lists, or from dropped text holding file URIs; each path is checked
 * against the animation folder and scaled by makeSmallImage before it is kept. fileArray and
 * imageArray are parallel lists, and their index i is always the image shown in label i. The last
 * label is a trash target: dragging a frame onto it deletes that frame. endSet must run before
 * getAniNum or getAniName(int), since it builds the name tables they read.
 */
package Obronor;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

//追加・削除・移動・新規作成ができる
class animeLabel extends JPanel{
	stopCheck myCheck = new stopCheck();
	final int iWIDTH=100;
	final int iHEIGHT=100;
	final int xMAX=6;
	final int yMAX=4;
	/**
	 * Twenty-four labels in all. The last one (index 23, GOMI_NUM) holds the trash icon, so at
	 * most 23 frames fit.
	 */
	final int LBMAX=xMAX*yMAX;
	final int iSPACE=8;
	/**
	 * Width of the grid area: 6*100 plus 7 gaps of 8, which is 656. The hit tests in getLabelNum
	 * and getInsNum ignore points outside xLEN by yLEN.
	 */
	final int xLEN=iWIDTH*xMAX+(xMAX+1)*iSPACE;
	/**
	 * Height of the grid area: 4*100 plus 4 gaps of 8, which is 432.
	 */
	final int yLEN=iHEIGHT*yMAX+yMAX*iSPACE;

	final int GOMI_NUM=LBMAX-1;

	//カーソル種類
	final int CSR_HAND=0;
	final int CSR_LR=1;
	final int CSR_BASE=2;
	final int CSR_MOVE=3;

	Cursor dragCsr;
	Cursor myCsr00=Cursor.getDefaultCursor();//デフォルトカーソル
	Cursor myCsr01=Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);//手カーソル
	Cursor myCsr02=Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);//左右カーソル
	Cursor myCsr03=Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);

	/**
	 * Label i shows imageArray element i. Labels past the end of the list are empty, with exist
	 * false.
	 */
	iconLabel iLabel[] = new iconLabel[LBMAX];
	ImageIcon icon[] = new ImageIcon[LBMAX];
	/**
	 * Each insertion strip is the 8-pixel gap just left of label s. Dropping a frame there inserts
	 * it before frame s.
	 */
	Rectangle insRect[] = new Rectangle[LBMAX];//挿入するための範囲
	Rectangle labelRect[] = new Rectangle[LBMAX];//選択判定する範囲

	/**
	 * Parallel to imageArray: the same index gives the source File and its thumbnail. Every add,
	 * remove, swap and insert changes both lists together.
	 */
	ArrayList fileArray = new ArrayList();//選択されたファイルを記録
	ArrayList imageArray = new ArrayList();//Iconのフレキシブル配列
	String aniPath;

	makeSmallImage smallImage;
	int oldSel=0;
	/**
	 * Any negative value means no selection. paintComponent only outlines an index that is 0 or
	 * higher.
	 */
	public int nowSel=-18;//現在選択されているアイコン
	/**
	 * Index of the label being dragged. The gesture listener sets it, and the drop handler reads
	 * it.
	 */
	int dragNum=-1;
	/**
	 * True only while the dragged label holds a frame and is not the trash. This gates the trash
	 * hover icon, the cursors and every internal drop.
	 */
	boolean dragOk = false;

	/**
	 * gomiOffIcon1 is the trash image currently shown when the pointer is not over the trash. A
	 * trash drop switches it to gomiDropIcon, and setNewItem sets it back to gomiOffIcon.
	 */
	ImageIcon gomiOffIcon,			//ごみ画像
		  gomiOffIcon1,		//ロード時などは最初のアイコンを使う
		  gomiOverIcon,
		  gomiDropIcon;

	ArrayList nameList = new ArrayList();
	int[] numList;

	MyChooser chooser;
	String aniDir;
	common cm;

	String picName;
	int baseWidth;
	int baseHeight;

	int bigCheck=-1;

	/**
	 * i[3] > 0 asks for an initial load. In that case i[4] frames are built from aniDir plus
	 * b2[b[s]], so b needs at least i[4] entries that index into b2.
	 */
	public  animeLabel(common cm,int i[],int b[],String b2[],MyChooser chooser,String picName,int baseWidth,int baseHeight){
		this.cm = cm;
		this.chooser=chooser;
		aniDir = this.cm.folder;
		this.picName=picName;
		this.baseWidth = baseWidth;
		this.baseHeight = baseHeight;

		this.setBounds(0,0,525,560);
		this.setLayout(null);

		for(int s=0;s<LBMAX;s++){
			iLabel[s]=new iconLabel(this,s);//numを与える
			iLabel[s].setHorizontalAlignment(iLabel[s].CENTER);
			iLabel[s].setVerticalAlignment(iLabel[s].CENTER);

			//両方の範囲ともy座標を合わせるべき
			insRect[s] = new Rectangle((s%xMAX)*(iWIDTH+iSPACE),
					   (s/xMAX)*(iHEIGHT+iSPACE)+iSPACE,
					   iSPACE,
					   iHEIGHT);

			labelRect[s] = new Rectangle((s%xMAX)*(iWIDTH+iSPACE)+iSPACE,
						     (s/xMAX)*(iHEIGHT+iSPACE)+iSPACE,
						     iWIDTH,
						     iHEIGHT);

			iLabel[s].setLocation(labelRect[s].x,labelRect[s].y);
			add(iLabel[s]);
		}

		smallImage = new makeSmallImage(this,iWIDTH,iHEIGHT);

		// When the configured trash name equals "dumy", the built-in trash images from cm are
		// used. Otherwise three files in cm.iconFolder are scaled to thumbnail size.
		if(this.cm.getGomiReadName(0).equals("dumy")){
			gomiOffIcon = this.cm.getGomiBase(0);
			gomiOffIcon1=gomiOffIcon;
			gomiOverIcon = this.cm.getGomiBase(1);
			gomiDropIcon = this.cm.getGomiBase(2);
		}else{
			gomiOffIcon = new ImageIcon(smallImage.makeRectSmall(new File(cm.iconFolder+File.separator+cm.getGomiReadName(0))));
			gomiOffIcon1=gomiOffIcon;
			gomiOverIcon = new ImageIcon(smallImage.makeRectSmall(new File(cm.iconFolder+File.separator+cm.getGomiReadName(1))));
			gomiDropIcon = new ImageIcon(smallImage.makeRectSmall(new File(cm.iconFolder+File.separator+cm.getGomiReadName(2))));
		}

		iLabel[GOMI_NUM].iconSet(gomiOffIcon1);

		if(i[3]>0){//初期化の時
			String baseAn[]=new String[i[4]];
			for(int s=0;s<i[4];s++){
				baseAn[s]=aniDir+File.separator+b2[b[s]];
			}

			addImage(baseAn);
		}

		// One drop target covers the whole panel, so drops on labels and on insertion strips are
		// both resolved from panel coordinates.
		new DropTarget(this,DnDConstants.ACTION_COPY_OR_MOVE,
					new panelDropListener());

		DragSource ds = DragSource.getDefaultDragSource();
		// Every label, including the trash, gets a drag recognizer. imageDragSourceListener then
		// sets dragOk to false for empty labels and for the trash.
		for(int s=0;s<LBMAX;s++){
			ds.createDefaultDragGestureRecognizer(
				iLabel[s],DnDConstants.ACTION_MOVE,
				new imageGestureListener(s));

		}

	}

	/**
	 * Draws a frame and its index number for every cell, then a raised red outline around the
	 * selected cell when it holds an image and is not the trash.
	 */
	public void paintComponent(Graphics g){
		super.paintComponent(g);

		g.setColor(Color.black);
		for(int s=0;s<LBMAX;s++){
			g.drawRect(labelRect[s].x-1,labelRect[s].y-1,
				labelRect[s].width+1,labelRect[s].height+1);
			g.drawString(Integer.toString(s),
				   labelRect[s].x+labelRect[s].width/2-10,
				   labelRect[s].y+labelRect[s].height/2);
		}

		g.setColor(Color.red);
		if(nowSel>=0&&
		   nowSel!=GOMI_NUM&&
		   iLabel[nowSel].exist==true){
			g.draw3DRect(labelRect[nowSel].x-1,labelRect[nowSel].y-1,
					labelRect[nowSel].width+1,labelRect[nowSel].height+1,true);
		}

	}

	/**
	 * Compares the file's parent folder with aniDir, ignoring case, so only images in the
	 * animation folder pass.
	 */
	public boolean pathCheck(String path){
		File f=new File(path);
		if((aniDir.toLowerCase()).equals((f.getParent()).toLowerCase())){
		    return true;
		}else{
		    return false;
		}
	}

	public int getArraySize(){
		return fileArray.size();
	}


	/**
	 * Returns the index of the occupied label under the point, or -1. Empty cells count as misses,
	 * but the trash always counts because it always has an icon.
	 */
	private int getLabelNum(int pointX,int pointY){
		int num=-1;
		if(pointX>=0&&
		   pointX<xLEN&&
		   pointY>=0&&
		   pointY<yLEN){

			for(int s=0;s<LBMAX;s++){
				if(labelRect[s].contains(pointX,pointY)&&
				   iLabel[s].exist==true){
					num=s;
				}
			}

		}

		return num;
	}


	/**
	 * Returns the insertion strip under the point, or -1. Strip s is valid only when s <= frame
	 * count, so the strip after the last frame allows appending. For example, with 3 frames,
	 * strips 0 to 3 answer and strip 4 does not.
	 */
	private int getInsNum(int pointX,int pointY){
		int num=-1;
		if(pointX>=0&&
		   pointX<xLEN&&
		   pointY>=0&&
		   pointY<yLEN){

			for(int s=0;s<LBMAX;s++){
				if(insRect[s].contains(pointX,pointY)&&
				   s<=fileArray.size()){
					num=s;
				}
			}

		}

		return num;
	}

	/**
	 * Only the first path is checked against the folder. The whole batch is then accepted or
	 * rejected on that one check.
	 */
	public void addFileImage(String path[]){

		if(pathCheck(path[0]) ==true){
			addImage(path);
		}else{
			pathErrorMsg();
		}

		setStatus();
	}

	/**
	 * Appends each path to the next free label while fewer than 23 frames exist. A thumbnail is
	 * kept only when the scaler's reported size equals baseWidth by baseHeight; otherwise
	 * sizeError names the file and the loop moves on without using a label.
	 */
	public void addImage(String path[]){//選択画像を追加する
		int base=imageArray.size();
		int s;
		for(s=0;base<GOMI_NUM&&s<path.length;s++){
			if(sameNameCheck(path[s])==false){
				File f=new File(path[s]);
				ImageIcon addIcon = new ImageIcon(smallImage.makeRectSmall(f));
				if(baseWidth==smallImage.getWidth()&&
				   baseHeight==smallImage.getHeight()){
					iLabel[base].iconSet(addIcon);//IconのSet
					fileArray.add(f);
					imageArray.add(addIcon);
					base++;
				}else{
					sizeError(f.getName());
				}
			}
		}

		// The loop stops early only when the grid is full. Any unread paths left over mean there
		// were too many images.
		if(s<path.length){
			JOptionPane.showMessageDialog(null,
					"選択画像が多すぎます。",
					"ﾌｧｲﾙ選択ｴﾗｰ",
					JOptionPane.WARNING_MESSAGE);
		}

		setStatus();
	}

	public void setStatus(){
	}


	public boolean sameNameCheck(String s){
		boolean check=false;

		return check;
	}

	/**
	 * Expects at least one frame, because it reads entry 0 before the loop. It collects the
	 * distinct file names in order of first appearance, then maps each frame to its name's index.
	 * For example, frames a, b, a give nameList [a, b] and numList [0, 1, 0].
	 */
	public void endSet(){
		int s;

		int numMax=fileArray.size();
		nameList = new ArrayList();
		if(numMax>0){
			numList = new int[numMax];
		}

		s=0;
		String oldFile = ((File)fileArray.get(s)).getName();
		nameList.add(oldFile);
		for(int t=0;t<numMax;t++){
			String nowFile=((File)fileArray.get(t)).getName();
			boolean addCheck=false;
			for(int u=0;u<nameList.size();u++){
				if(nowFile.equals((String)nameList.get(u))){
					addCheck=true;
				}
			}

			if(addCheck==false){
				nameList.add(nowFile);
			}
		}

		for(int t=0;t<numMax;t++){
			String nowFile=((File)fileArray.get(t)).getName();
			for(int u=0;u<nameList.size();u++){
				if(nowFile.equals((String)nameList.get(u))){
					numList[t]=u;
				}
			}
		}
	}

	/**
	 * Reads the table from endSet, so this index must be below the frame count at the last endSet
	 * call.
	 */
	public int getAniNum(int s){
		return numList[s];
	}

	public int getNameMax(){
		return nameList.size();
	}

	public String getAniName(int s){
		return (String)nameList.get(s);
	}

	public int getNumMax(){
		return fileArray.size();
	}




	public int checkArray(){
		return fileArray.size();
		//アニメーションに登録された画像の数を返す
	}

	/**
	 * Clears frame labels 0 to 22 only. The trash label keeps whatever icon it has, so callers
	 * restore it afterwards.
	 */
	public void animeInit(){//画像の再構成
		for(int s=0;s<GOMI_NUM;s++){
			iLabel[s].iconReset();
		}

		fileArray = new ArrayList();//選択されたファイルを記録
		imageArray = new ArrayList();//Iconのフレキシブル配列
		aniPath=null;
		nowSel=-1;
		setStatus();

		repaint();
	}

	public String getAniName(){
		String ret=null;//返す値
		if(aniPath!=null){//画像がロードされているとき
			File f=new File(aniPath);
			ret=f.getName();
		}

		return ret;
	}

	public String getAniPath(){
		return aniPath;
	}

	//**************************************************************************

	static class iconLabel extends JLabel{
		public int num;
		public boolean exist;

		public iconLabel(animeLabel outer,int n){
			super();
			exist=false;
			this.setSize(outer.iWIDTH,outer.iHEIGHT);
			num=n;
		}

		public iconLabel(animeLabel outer,int n,ImageIcon icon){
			super(icon);
			exist=false;
			this.setSize(outer.iWIDTH,outer.iHEIGHT);
			num=n;
		}

		public void iconSet(ImageIcon icon){
			setIcon(icon);
			exist=true;
		}

		public void iconReset(){
			setIcon(null);
			exist=false;
		}
	}

	//****************************************************************************
	public boolean suffixCheck(String path,String suffix[]){
		boolean ret=false;
		String lower=path.toLowerCase();

		for(int s=0;s<suffix.length;s++){
			if(lower.endsWith(suffix[s])){
				ret=true;
			}
		}

		return ret;
	}

	/**
	 * Asks for confirmation only when frames exist. After a reset it restores the plain trash
	 * icon, replacing the drop icon a trash drop leaves behind.
	 */
	public void setNewItem(){
		if(checkArray()>0){
			if(newCheckMsg()==true){
				animeInit();
				gomiOffIcon1=gomiOffIcon;
				iLabel[GOMI_NUM].iconSet(gomiOffIcon1);
			}
		}else{
			animeInit();
			gomiOffIcon1=gomiOffIcon;
			iLabel[GOMI_NUM].iconSet(gomiOffIcon1);
		}
	}

	/**
	 * Opens the multi-select chooser in cm's folder and keeps only files that pass suffix0. If
	 * none are left, it shows the no-file warning instead of adding anything.
	 */
	public void setOpenItem(){
		common cm=this.cm;
		cm.setFolder();
		chooser.setCurrent(cm.folder);
		chooser.setTitle(
			"ｱﾆﾒｰｼｮﾝ 画像選択（複数選択可）");
		if(chooser.chooserMultiOpen()){
			String[] path=chooser.multiSuffixCheck(chooser.suffix0);
			if(path!=null){
			    addFileImage(path);
			}else{
				noFileMsg();
			}
		}
	}

	//******************************************************************************
	class imageGestureListener implements DragGestureListener {
		int num;
		public imageGestureListener(int n){
			num=n;
		}

		/**
		 * The drag carries only the placeholder text "----". drop spots an internal reorder by the
		 * string flavor plus isLocalTransfer, and takes the source index from dragNum.
		 */
		public void dragGestureRecognized(DragGestureEvent evt) {
			Cursor dragCursor = DragSource.DefaultMoveNoDrop;
			dragNum=num;
			StringSelection selection = new StringSelection("----");
			evt.startDrag(dragCursor,selection,new imageDragSourceListener(num));
		}//dragGestureRecognized
	}//imageGestureListener

	//並べ替え用のリスナ
	class imageDragSourceListener implements DragSourceListener {

		stopCheck myCheck = new stopCheck();

		/**
		 * Runs when a drag starts. It selects the dragged label, decides dragOk, and repaints so
		 * the selection outline moves to the dragged frame.
		 */
		public imageDragSourceListener(int n){
			dragNum=n;
			nowSel=n;
			if(iLabel[nowSel].exist==true&&nowSel!=GOMI_NUM){
				dragOk=true;
			}else{
				dragOk=false;
			}
			repaint();
		}
		public void dragEnter(DragSourceDragEvent evt) {
		}
		public void dragExit(DragSourceEvent evt) {
		}

		/**
		 * dragCsr is chosen by panelDropListener.dragOver for the current pointer spot. Here it is
		 * applied to the source side.
		 */
		public void dragOver(DragSourceDragEvent evt){
			evt.getDragSourceContext().setCursor(dragCsr);
		}

		public void dropActionChanged(DragSourceDragEvent evt) {
		}

		public void dragDropEnd(DragSourceDropEvent evt) {
		}
	}


	class panelDropListener implements DropTargetListener {

		stopCheck myCheck = new stopCheck();

		/**
		 * Accepts file lists and text, and rejects anything else at entry.
		 */
		public void dragEnter(DropTargetDragEvent evt) {

			if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			} else if (evt.isDataFlavorSupported(DataFlavor.stringFlavor)) {

				Point iPoint=evt.getLocation();
				int pointX=iPoint.x;
				int pointY=iPoint.y;

				int labelNum=getLabelNum(pointX,pointY);
				if(labelNum>=0){//ラベルにドロップ
					if(dragOk){
					}else{
					}
				}
			} else{
				evt.rejectDrag();
			}
		}

		public void drop(DropTargetDropEvent evt) {

			String suffix[]={".jpg",".jpeg",".png",".gif"};//サフィックスチェック

			try {
				//ファイルだけ チェック＞サフィックス＞

				ArrayList files=new ArrayList();//ファイル複数

				// An external file-list drop keeps only regular files with an image suffix, then
				// passes them through the folder check and the size check in addFileImage.
				if (evt.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {

					Transferable t = evt.getTransferable();
					evt.acceptDrop(DnDConstants.ACTION_COPY);
					List list = (List) t.getTransferData(DataFlavor.javaFileListFlavor);
					for (Iterator i = list.iterator(); i.hasNext();) {
						File file = (File) i.next();
						if(file.isFile()){
							if(suffixCheck(file.getPath(),suffix)){
								files.add(file);
							}
						}
					}

					//ドロップ先はアニメーションそのもの

					if(files.size()>0){
						evt.dropComplete(true);
						String[] path = new String[files.size()];
						for(int s=0; s<files.size(); s++){
							path[s]=((File)files.get(s)).getPath();
						}
						addFileImage(path);
						setStatus();
					}else{
						evt.dropComplete(false);
						noFileMsg();
					}
				} else if (evt.isDataFlavorSupported(DataFlavor.stringFlavor)) {
					if(evt.isLocalTransfer() == true){
						Point iPoint=evt.getLocation();
						int pointX=iPoint.x;
						int pointY=iPoint.y;

						int rstNum=-1;//入れ代わりなら挿入 インデックスは同じ（こっちを向いている）

						Transferable transferable = evt.getTransferable();
						String s= (String) transferable.getTransferData(DataFlavor.stringFlavor);

						int labelNum=getLabelNum(pointX,pointY);
						// A drag from an empty cell or from the trash is refused here, before any
						// list changes.
						if(!dragOk){
							evt.rejectDrop();
							return;
						}

						// Trash drop: deleting from both lists shifts later frames down by one.
						// The labels are reloaded from the list, and the one label past the new
						// end is cleared. For example, with 5 frames, dropping frame 1 leaves 4;
						// labels 0 to 3 are refreshed and label 4 is emptied.
						if(labelNum==GOMI_NUM){
							evt.dropComplete(true);

							fileArray.remove(dragNum);
							imageArray.remove(dragNum);
							for(int t=0;t<imageArray.size();t++){
								iLabel[t].iconSet((ImageIcon)imageArray.get(t));
							}
							iLabel[imageArray.size()].iconReset();//末尾のラベルをリセット

							nowSel=-1;
							iLabel[GOMI_NUM].iconSet(gomiDropIcon);
							gomiOffIcon1=gomiDropIcon;

							repaint();
						}else if(labelNum>=0&&labelNum!=dragNum){
							//入れ代わり
							evt.dropComplete(true);

							File dragF=(File)fileArray.get(dragNum);
							ImageIcon dragI=(ImageIcon)imageArray.get(dragNum);

							File dropF=(File)fileArray.get(labelNum);
							ImageIcon dropI=(ImageIcon)imageArray.get(labelNum);

							fileArray.set(dragNum,dropF);
							imageArray.set(dragNum,dropI);
							iLabel[dragNum].iconSet(dropI);

							fileArray.set(labelNum,dragF);
							imageArray.set(labelNum,dragI);
							iLabel[labelNum].iconSet(dragI);

							nowSel=-1;
							repaint();
						}else{
							//入れ込み(前か後ろか判断)
							evt.dropComplete(true);
							// Any other point, including the dragged label itself or an empty
							// cell, falls back to the insertion strips. Strips dragNum and
							// dragNum+1 sit on either side of the dragged frame, so moving there
							// would not change the order.
							int insertNum = getInsNum(pointX,pointY);
							if(insertNum>=0&&
							   insertNum!=dragNum&&
							   insertNum!=dragNum+1){
								File dragF=(File)fileArray.get(dragNum);
								ImageIcon dragI=(ImageIcon)imageArray.get(dragNum);
								// When moving forward, the frame is added first and then the old
								// copy is removed, so insertNum still points at the gap the user
								// chose. For example, for [A,B,C,D] with frame 0 dropped on strip
								// 3, the list goes to [A,B,C,A,D] and then [B,C,A,D]. Labels are
								// refreshed from dragNum onward.
								if(dragNum<insertNum){
									fileArray.add(insertNum,dragF);
									imageArray.add(insertNum,dragI);
									fileArray.remove(dragNum);//前から処理すると
									imageArray.remove(dragNum);//削除が先になる

									for(int t=dragNum;t<imageArray.size();t++){
										iLabel[t].iconSet((ImageIcon)imageArray.get(t));
									}

								}else{
									// When moving backward, removing first leaves insertNum
									// unaffected. For example, for [A,B,C,D] with frame 3 dropped
									// on strip 1, the list goes to [A,B,C] and then [A,D,B,C].
									// Labels are refreshed from insertNum onward.
									fileArray.remove(dragNum);
									imageArray.remove(dragNum);
									fileArray.add(insertNum,dragF);
									imageArray.add(insertNum,dragI);

									for(int t=insertNum;t<imageArray.size();t++){
										iLabel[t].iconSet((ImageIcon)imageArray.get(t));
									}

								}

								nowSel=-1;
								repaint();
							}

						}

					}else{
						evt.acceptDrop(DnDConstants.ACTION_COPY);
						Object ae_array[];
						Object fileArray[];
						Transferable t = evt.getTransferable();
						Vector v = new Vector();
						String temp = (String)(t.getTransferData(DataFlavor.stringFlavor));
						StringTokenizer lineTokenizer = new StringTokenizer(temp, "\n");
						while(lineTokenizer.hasMoreTokens()){
							String line = lineTokenizer.nextToken();
							if(line.startsWith("file:///"))
								v.addElement(new File(new URI(line.trim())).getPath());
						}
						for(int s=0;s<v.size();s++){
						    File f=new File((String)v.elementAt(s));
						    if(f.isFile()){
							if(suffixCheck(f.getPath(),suffix)){
								files.add(f);
							}
						    }
						}

						if(files.size()>0){
							evt.dropComplete(true);
							String[] path = new String[files.size()];
							for(int s=0; s<files.size(); s++){
								path[s]=((File)files.get(s)).getPath();
							}
							addFileImage(path);
							setStatus();
						}else{
							evt.dropComplete(false);
							noFileMsg();
						}

					}

				}

			} catch (Exception e) {
				evt.dropComplete(false);
				e.printStackTrace();
			}
		}//drop

		public void dragExit(DropTargetEvent evt) {
		}

		/**
		 * Updates feedback while the pointer moves. The trash shows the hover image only for a
		 * valid internal drag over it. The cursor shows a drop cursor over another occupied label
		 * (swap or trash), a left-right cursor over a usable insertion strip, and no-drop
		 * otherwise.
		 */
		public void dragOver(DropTargetDragEvent evt) {

			Point iPoint=evt.getLocation();
			int pointX=iPoint.x;
			int pointY=iPoint.y;

			int labelNum=getLabelNum(pointX,pointY);
			if(labelNum==GOMI_NUM&&dragOk){
			    iLabel[GOMI_NUM].iconSet(gomiOverIcon);
			}else{
			    iLabel[GOMI_NUM].iconSet(gomiOffIcon1);
			}

			if(labelNum>=0&&labelNum!=dragNum&&dragOk){
				//カーソル変更
			    dragCsr=DragSource.DefaultMoveDrop;
			}else{
				int insertNum = getInsNum(pointX,pointY);
				if(insertNum>=0&&
				   insertNum!=dragNum&&
				   (insertNum!=dragNum+1)&&//dragNum本人の隙間を無視
				   dragOk){
					//カーソル変更
				    dragCsr=myCsr02;

				}else{
					dragCsr=DragSource.DefaultMoveNoDrop;
				}
			}

		}

		public void dropActionChanged(DropTargetDragEvent evt) {
		}

	}

	//****************************************************************************
	///メッセージ ダイアログ
	//新規作成時(Defalt)
	public boolean newCheckMsg(){
		boolean bl=true;

		if(getArraySize()>0){
			int i=JOptionPane.showConfirmDialog(
				null,
				new String[] {
					"既存のデータが破棄されます。",
					" ",
					"よろしいですか ? ",
					" "},
				"新規作成 確認",
				JOptionPane.YES_NO_OPTION,
				JOptionPane.QUESTION_MESSAGE);
			if(i!=JOptionPane.OK_OPTION){
				bl=false;
			}
		}

		return bl;
	}

	public void sizeError(String fileName){
		JOptionPane.showMessageDialog(null,
				fileName+" は画像サイズが異なります。",
				"ﾌｧｲﾙｻｲｽﾞｴﾗｰ",
				JOptionPane.WARNING_MESSAGE);
	}




	public void noFileMsg(){
		JOptionPane.showMessageDialog(null,
				"画像ファイルを選択してください。",
				"ﾌｧｲﾙ選択ｴﾗｰ",
				JOptionPane.WARNING_MESSAGE);
	}

	public void pathErrorMsg(){
		JOptionPane.showMessageDialog(null,
				"画像ﾌｫﾙﾀﾞが異なります。",
				"ﾌｧｲﾙ選択ｴﾗｰ",
				JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Returns the raw option code, so the caller compares it with the JOptionPane constants.
	 */
	public int aniCanselMsg(){
		int i=JOptionPane.showConfirmDialog(
			null,
			new String[] {
				"設定されているデータが",
				"無効になります。",
				" ",
				"よろしいですか ? ",
				" "},
			"ｷｬﾝｾﾙ 確認",
			JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);

		return i;
	}
	//*****************************************************************************

}
