/*
 * Key filter that consumes every typed character except the digits 0 to 9 and backspace, so
 * attached fields accept only numbers.
 */
package Obronor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class MyKeyListener extends KeyAdapter {

	//数値のみ
    public void keyTyped(KeyEvent e) {
      char keyCode = e.getKeyChar();
      if(!(keyCode >= '0' && keyCode <= '9' || keyCode == KeyEvent.VK_BACK_SPACE )){
      	e.consume();
      }
    }
}
