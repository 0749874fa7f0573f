/*
 * Debug aids: each check overload shows its value or values in a modal warning dialog titled
 * "check" and blocks until the dialog is closed; stopWait loops endlessly and never returns.
 */
package Obronor;

import javax.swing.JOptionPane;

class stopCheck{

   public stopCheck(){}

   public void check(int i){
      JOptionPane.showMessageDialog(null, "check  "+Integer.toString(i),"check",JOptionPane.WARNING_MESSAGE);
   }

   public void check(int i,int i2){
      JOptionPane.showMessageDialog(null, "check  "+Integer.toString(i)+"   "+Integer.toString(i2),"check",JOptionPane.WARNING_MESSAGE);
   }

   public void check(String s){
      JOptionPane.showMessageDialog(null, s,"check",JOptionPane.WARNING_MESSAGE);
   }

   public void check(boolean s){
      String q="false";
      if(s)q="true";
      JOptionPane.showMessageDialog(null,q,"check",JOptionPane.WARNING_MESSAGE);
   }

   public void stopWait(){
      int i=1;
      while(i!=0){}
   }

}
