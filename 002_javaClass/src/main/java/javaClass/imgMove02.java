/*
 * Resizes a window rectangle toward a goal size while pointMove moves its position, keeping the
 * winSizeX to winSizeY ratio during the size steps. moveSet, called directly or through openSet
 * and closeSet, fixes the goal and direction. dispSet places the rectangle directly, and
 * openCloseMove advances one step per call until moveFlag is -1.
 */
package javaClass;

import java.awt.Rectangle;

public class imgMove02 extends pointMove {
  public int moveFlag, winSx, winSy;
  protected int maxSx, maxSy, winSizeX, winSizeY, winStartX, winStartY;
  public  double    calcF, calcF1;
  private int     lenX, lenY;
  private boolean sizeFlag;
  public int testFlag=-100,testFlag1=-100,testFlag2=-100;
  private boolean lineFlag;
  public boolean openClose;

  public imgMove02() {

  }
  public imgMove02(Rectangle    rec) {
    super(rec.x, rec.y, rec.width, rec.height);
    winSizeX = rec.width;
    winSizeY = rec.height;
    winStartX = rec.x;
    winStartY = rec.y;
    maxSx = rec.width;
    maxSy = rec.height;            
    winSx = rec.width;
    winSy = rec.height;
    moveFlag = 0;
    openClose = true;
  }
  public void moveSet(int sizeGx, int sizeGy, int startGx, int startGy) {
    maxSx = sizeGx;
    maxSy = sizeGy;

    pntMoveReset(startGx, startGy);
    if (winSizeX >= winSizeY) {
      sizeFlag = true;
    } else {
      sizeFlag = false;
    }
    moveFlag = 0;

    // openClose is true only when the current size is below the goal on both axes; otherwise the
    // close branch of openCloseMove runs.
    if (winSx < maxSx && winSy < maxSy) {
      openClose = true;
    } else {
      openClose = false;
    }

  }
  public void openSet( int startSx, int startSy, int startGx, int startGy, int sizeGx, int sizeGy) {
    wpX = startSx;
    wpY = startSy;
    winSx = 1;
    winSy = 1;
    moveSet( sizeGx, sizeGy, startGx, startGy);
  }
  public void closeSet(int startGx, int startGy) {
   moveSet(1, 1, startGx, startGy);
  }
  public void dispSet(int startSx, int startSy, int sizeX, int sizeY) {
    wpX = startSx;
    wpY = startSy;
    winSx = sizeX;
    winSy = sizeY;
    pntMoveReset(wpX, wpY);

  }
  public void openCloseMove() {
    if (openClose) {

      if (wpX == eX && wpY == eY && winSx == maxSx && winSy == maxSy) {
        moveFlag = -1;
      } else {
        pntMove();
        sizeMove();
      }
    } else {
      // Closing ends once mvpFlag is set and the width has reached the goal.
      if (mvpFlag && winSx == maxSx) {
        moveFlag = -1;
      } else {
        if (wpX >= eX) {
          lenX = wpX - eX;
        } else {
          lenX = eX - wpX;
        }
        if (wpY >= eY) {
          lenY = wpY - eY;
        } else {
          lenY = eY - wpY;
        }
        // The larger of the two distances is compared with the excess size, which is winSx - maxSx
        // or winSy - maxSy depending on sizeFlag (&& binds tighter than ||). Position steps while
        // the distance is at least the excess, and size steps while it is at most the excess, so
        // both step at equality. For example, a distance of 50 against an excess of 20 moves only
        // the position.
        if (lenX >= lenY) {
          if (sizeFlag && lenX >= winSx - maxSx || !sizeFlag && lenX >= winSy - maxSy) {
            pntMove();
          }
        } else {
          if (sizeFlag && lenY >= winSx - maxSx || !sizeFlag && lenY >= winSy - maxSy) {
            pntMove();
          }
        }

        if (sizeFlag) {
          if ((lenX >= lenY && lenX <= winSx - maxSx) || (lenX < lenY && lenY <= winSx - maxSx)) {
            sizeMove();
          }
        } else {
          if ((lenX >= lenY && lenX <= winSy - maxSy) || (lenX < lenY && lenY <= winSy - maxSy)) {
            sizeMove();
          }
        }
      }
    }
  }

  public void sizeMove() {
    if (maxSx > winSx) {
      // Growing steps the longer original side by 1 and derives the other side from
      // winSizeX:winSizeY in int arithmetic; for 640x480, winSx 321 gives 480*321/640 = 240.
      if (winSizeX > winSizeY) {
        winSx++;
        calcF = (winSizeY * winSx / winSizeX);
        winSy = (int)calcF;
      } else if (winSizeY > winSizeX) {
        winSy++;
        calcF = (winSizeX * winSy / winSizeY);
        winSx = (int)calcF;
      } else {
        winSx++;
        winSy++;
      }
      // On reaching the goal width, both sides snap to the goal, which may not match the ratio.
      if (winSx >= maxSx) {
       winSx =maxSx;
       winSy =maxSy;
      }
    } else if (maxSx < winSx || maxSy < winSy) {
      if (winSizeX >= winSizeY) {
        winSx--;
        calcF = (winSizeY * winSx / winSizeX);
        winSy = (int)calcF;
      } else if (winSizeX < winSizeY) {
        winSy--;
        calcF = (winSizeX * winSy / winSizeY);
        winSx = (int)calcF;
      } else {
        winSx--;
        winSy--;
      }
      if (winSx <= maxSx || winSy <= maxSy) {
        winSx =maxSx;
        winSy =maxSy;
      }
    } 
  }
}
