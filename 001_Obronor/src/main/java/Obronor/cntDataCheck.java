/*
 * Reads numeric fields of a page's data and shows fixed Japanese warning and confirmation dialogs.
 * dataToInt maps a field code to a value read from pageData.dm, using numS as the spot index for
 * the spot codes. The warning methods hand a line array and a title to warningMsg.msg. The
 * confirmation methods show a yes/no JOptionPane and return the answer, either as the option code
 * or, in existQuestion, as a boolean.
 */
package Obronor;

import javax.swing.JOptionPane;

class cntDataCheck {

	/**
	 * These are final instance fields with constant initializers, so they count as constant
	 * expressions and can serve as case labels in dataToInt.
	 */
	final int WIN_X=0;
	final int WIN_Y=1;
	final int WIN_SX=2;
	final int WIN_SY=3;
	final int CNT_X=4;
	final int SPOT_X0=5;
	final int SPOT_Y0 = 6;
	final int SPOT_SX = 7;
	final int SPOT_SY= 8;
	final int MEMO_X=9;
	final int MEMO_Y=10;
	final int CRV=11;

	/**
	 * Movement kinds; they are public so other classes can compare against them.
	 */
	public final int MOV_FOR=0;
	public final int MOV_BIGFADE=1;
	public final int MOV_FORFADE=2;
	public final int MOV_FADE=3;
	public final int MOV_NON=4;
	public final int MOV_BACK=5;

	/**
	 * Positioning kinds shared with other classes.
	 */
	public final int FIX=0;
	public final int FIXFREE=1;
	public final int FREE=2;
	

	private warningMsg warning = new warningMsg();

	public cntDataCheck(){
	}

	/**
	 * numS is read only for the four spot codes, and then it must be a valid index into
	 * PG.dm.spot; all other codes ignore it.
	 */
	public int dataToInt(int kind,pageData PG,int numS){

		// Stays -1 for a code outside 0 to 11, for example 12, so callers can tell it apart from a
		// real value.
		int suuti=-1;
		
		switch(kind){
			case WIN_X:		
				suuti = PG.dm.getWinX();
				break;
			case WIN_Y:
				suuti = PG.dm.getWinY();
				break;
			case WIN_SX:
				suuti = PG.dm.getWinSx();
				break;
			case WIN_SY:
				suuti = PG.dm.getWinSy();
				break;
			// The stop position and curve value are read as fields, not through getters.
			case CNT_X:
				suuti = PG.dm.stopX;
				break;
			case CRV:
				suuti = PG.dm.crv;
				break;
			case SPOT_X0:
				suuti = PG.dm.spot[numS].getPx();
				break;
			case SPOT_Y0:
				suuti = PG.dm.spot[numS].getPy();
				break;
			case SPOT_SX:
				suuti = PG.dm.spot[numS].getSx();
				break;
			case SPOT_SY:
				suuti = PG.dm.spot[numS].getSy();
				break;
			case MEMO_X:
				suuti = PG.dm.getMemoX();
				break;
			case MEMO_Y:
				suuti = PG.dm.getMemoY();
				break;
		}
						
		return suuti;
	}

	public void fileSizeErr(){
		String [] str={
			"画像のサイズが不適当です。"
		};
		warning.msg(str,"画像ﾌｧｲﾙ　error");
	}

	public void fileLoadErr(){
		String [] str={
			"画像を読み込めません。"
		};
		warning.msg(str,"画像ﾌｧｲﾙ ﾛｰﾄﾞｴﾗｰ");
	}

	public void errorMsg(String[] str){
		warning.msg(str,"[主画像データ] 入力データエラー");
	}

	/**
	 * Returns JOptionPane.YES_OPTION or NO_OPTION, or CLOSED_OPTION if the dialog is dismissed;
	 * the caller must check for YES itself.
	 */
	public int spotCanselMsg(){
		String[] str={
			"設定されている主画像と","副画像へのりんくが全て","無効になります。"," ","よろしいですか ? "," "
		};
		int ans = JOptionPane.showConfirmDialog(null,str,
			"ｽﾎﾟｯﾄ ｷｬﾝｾﾙ 確認", JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);
			return ans;
	}

	/**
	 * The group title is placed inside the first message line.
	 */
	public int delSubPaneMsg(String title){
		String[] str={
			"副画像グループ "+title+" の","画像とリンク関係が全て","無効になります。"," ","よろしいですか ? "," "
		};
		int ans = JOptionPane.showConfirmDialog(null,str,
			"副画像ｸﾞﾙｰﾌﾟ 削除確認", JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);
			return ans;
	}


	public void pathError(){
		String [] str={
			"画像フォルダが違います。","初期設定を確認してください。"
		};
		warning.msg(str,"画像ﾌｫﾙﾀﾞ 同一ﾁｪｯｸ");
	}

	/**
	 * Reports that animation cannot be set in the conditions listed in the message.
	 */
	public void aniError(){
		String [] str={
			"画像幅が表示幅と異なる場合や","360度・湾極度を設定の場合は","アニメーションは設定できません。"
		};
		warning.msg(str,"アニメ設定チェック");
	}
	/**
	 * Refuses deletion of a sub-image that still holds spots, naming it in the message.
	 */
	public void notDelSubMsg(String name){
		String [] str={
		 "[ " + name + "] には ","ｽﾎﾟｯﾄ が存在します。","削除できません。"
		 };
		warning.msg(str,"副画像削除ｴﾗｰ");
	}

	/**
	 * No message type is passed, so JOptionPane uses its default icon.
	 */
	public int spotLinkMsg(){
		String [] str={
		 "設定済み画像です。","リンクしますか？"
		 };
		int ans = JOptionPane.showConfirmDialog(null,str,
												"リンク確認",
												JOptionPane.YES_NO_OPTION);
		return ans;
	}

	public void msgNull(){
		String [] str={
		 "空白のコメントがあります。","新規作成できません。"
		 };
		warning.msg(str,"新規ｺﾒﾝﾄ・ｴﾗｰ");
	 }

	public void msgNullData(){
		String [] str={
		 "空白のコメントがあります。"
		 };
		warning.msg(str,"ｺﾒﾝﾄﾃﾞｰﾀ・ｴﾗｰ");
	 }

	/**
	 * Only YES gives true; NO or closing the dialog gives false.
	 */
	public boolean existQuestion(){

		int msgAns = JOptionPane.showConfirmDialog(null,
			new String[] {"設定済の画像です。",
			"ページ編集を取替えますか？"," "},
			"設定済主画像選択",JOptionPane.YES_NO_OPTION,
			JOptionPane.QUESTION_MESSAGE);
		if(msgAns==JOptionPane.YES_OPTION){
			return true;
		}else{
			return false;
		}

			
	}

	/**
	 * Shown when an existing main image is chosen but the current data has no image file, so the
	 * edit cannot be swapped.
	 */
	public void changeDataError(){
		warning.msg(new String[]{
		"設定済主画像が選択されましたが、",
		"作成中のデータに画像ファイルが",
			"指定されていないため、編集の取替",
			 "えができませんでした。"
		},"設定済主画像選択エラー");
	}

	public void cantMove(String name){
		warning.msg(new String[]{
		"ﾌｧｲﾙ "+name +" が存在しません。","",
			"移動できません。"
		},"ファイル読込エラー");
	}

	/**
	 * The three paste errors share a title and differ only in the reason given.
	 */
	public void addMainSpotExist(){
		warning.msg(new String[]{
			"副画像に移動スポットがあります。"," ",
			"主画像貼付はできません。"
		},"主画像貼付エラー");
	}

	public void addMainNotStart(){
		warning.msg(new String[]{
			"副画像は最初のページではありません。"," ",
			"主画像貼付はできません。"
		},"主画像貼付エラー");
	}

	public void addMainNotSub(){
		warning.msg(new String[]{
			"副画像パネルが選択されていません。"," ",
			"主画像貼付はできません。"
		},"主画像貼付エラー");
	}

	/**
	 * Rejects moving a spot to the main image of the same page.
	 */
	public void sameMainMsg(){
		warning.msg(new String[]{
			"同じページの主画像へは移動できません。"," "
		},"スポット移動エラー");
	}

	public void cantMainSel(){
		warning.msg(new String[]{
			"空白の主画像に設定済の主画像は"," 選択できません。"
		},"主画像選択エラー");
	}
	/**
	 * Rejects selecting the image that is already the current main image.
	 */
	public void sameSelMain(){
		warning.msg(new String[]{
			"現在の主画像と同じ画像は"," 選択できません。"
		},"主画像選択エラー");
	}
}
