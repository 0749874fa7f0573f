/*
 * Applies one entry of the common icon tables to a Swing button: index 0 is the normal icon, 1
 * rollover and 2 pressed, with the tooltip from iconTip at the same index and a zero margin.
 */
package Obronor;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JToggleButton;

public class makeBtnIcon{
	stopCheck myCheck=new stopCheck();
	common cm;
	
public makeBtnIcon(common cm){
	this.cm=cm;
}//end makeBtnIcon
public void makeBtn(JButton btn,int btnNum){
	btn.setIcon(cm.btnIcon[btnNum][0]);
	btn.setRolloverIcon(cm.btnIcon[btnNum][1]);
	btn.setPressedIcon(cm.btnIcon[btnNum][2]);
	btn.setToolTipText(cm.iconTip[btnNum]);
	btn.setRolloverEnabled(true);
	btn.setDisabledIcon(null);
	btn.setMargin( new Insets(0,0,0,0) );
}//end makeBtn
public void makeToggleBtn(JToggleButton btn,int btnNum){
	btn.setIcon(cm.btnIcon[btnNum][0]);
	btn.setRolloverIcon(cm.btnIcon[btnNum][1]);
	btn.setPressedIcon(cm.btnIcon[btnNum][2]);
	// Toggle buttons reuse the pressed image (index 2) for the selected and rollover-selected
	// states, so a selected toggle looks pressed.
	btn.setRolloverSelectedIcon(cm.btnIcon[btnNum][2]);
	btn.setSelectedIcon(cm.btnIcon[btnNum][2]);
	btn.setToolTipText(cm.iconTip[btnNum]);
	btn.setMargin( new Insets(0,0,0,0) );
}//end makeToggleBtn

}//end class makeBtnIcon
