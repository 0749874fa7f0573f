/*
 * Holds four protected coordinates preset to -1, a line pattern and two page numbers.
 */
package Obronor;

class subCom{

   protected int wx=-1;
   protected int wy=-1;
   protected int wsx=-1;
   protected int wsy=-1;

   public int linePat=-1;
   public int pageNum;
   public int selfNum;

   public subCom(){}

}
