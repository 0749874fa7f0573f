/*
 * Page model holding a mainData, lists for sub pictures and sub coms, and spot arrays of sptAll
 * rows of 7 ints. The no-arg constructor keeps the common and pageCom made by the field
 * initializers. The other constructor replaces them with the given objects before mainData is
 * built.
 */
package Obronor;

import java.util.ArrayList;

    public class pageData {
    mainData    dm;
    subData     ds;
    common          cm      = new common();
    pageCom         pgCom   = new pageCom(cm);
    subCom          sbCom;
    public int                  subMax  = 0;
    public int  testFlag = 0;
    public ArrayList       subPicList;
    public ArrayList              subComList;
    private static final int        sptAll = 3;
    private int        spotBase[],
                            spotDat[][],
                            subMov[],
                            spotMax;

    public pageData(){
        subMax = 0;
        subPicList = new ArrayList();
        subComList = new ArrayList();

        spotMax = sptAll;
        spotBase = new int[7];
        // sptAll rows, 3, of 7 values each, matching spotBase's length.
        spotDat = new int[spotMax][7];
        dm = new mainData(pgCom);
    }

    public pageData( common cm, pageCom pgCom){
        this.cm = cm;
        this.pgCom = pgCom;
        subMax = 0;
        subPicList = new ArrayList();
        subComList = new ArrayList();

        spotMax = sptAll;
        spotBase = new int[7];
        spotDat = new int[spotMax][7];

        // mainData is built after pgCom is assigned, so it receives the pageCom passed in rather
        // than the initializer's.
        dm = new mainData( this.pgCom );
    }
}
