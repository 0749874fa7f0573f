/*
 * Shows the given values in a modal warning dialog titled "check" with no parent component. The
 * call returns when the user closes the dialog. Overloads format one or two ints, strings or
 * booleans, joining two ints with spaces and two strings with a comma.
 */
package javaClass;

import javax.swing.JOptionPane;

//-check用

class stopCheck {

	public stopCheck(){
		
	}

	public void check(int val ){
		JOptionPane.showMessageDialog(
			null,"check  "+Integer.toString(val),
			"check",JOptionPane.WARNING_MESSAGE);
	}

	public void check(int val,int val2 ){
		JOptionPane.showMessageDialog(
			null,"check  "+Integer.toString(val)+"   "+Integer.toString(val2),
			"check",JOptionPane.WARNING_MESSAGE);
	}

	
	public void check(String val){
		JOptionPane.showMessageDialog(
			null,val,
			"check",JOptionPane.WARNING_MESSAGE);
	}
	public void check(String val,String val2){
		JOptionPane.showMessageDialog(
			null,val+","+val2,
			"check",JOptionPane.WARNING_MESSAGE);
	}

	public void check(boolean val){
		String sval;
		if(val)sval = "true";
		    else  sval = "false";
		JOptionPane.showMessageDialog(
			null,sval,
			"check",JOptionPane.WARNING_MESSAGE);
	}
	
	public void check(int val ,boolean val2 ){
		String sval2;
		if(val2)sval2 = "true";
		    else  sval2 = "false";
		
		// The int comes first, then two spaces, then true or false, so 3 and false show "3
		// false".
		JOptionPane.showMessageDialog(
			null,Integer.toString(val)+"  "+sval2,
			"check",JOptionPane.WARNING_MESSAGE);
	}
	public void stopWait(){
		int stop =1;
		while(stop!=0){
		}
	}

}
