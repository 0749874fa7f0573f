/*
 * Path helpers for folder checks. getPath builds a relative path from one folder to another by
 * splitting both on the platform separator and skipping their shared leading components. It then
 * adds ".." for each remaining source component and appends the remaining target components. The
 * check methods turn folder or file paths into folders with getRealFolder and treat a relative
 * path that starts with ".." as a target outside the base folder. Some of them then show a warning
 * dialog.
 */
package Obronor;

import java.io.File;
import java.util.Vector;

import javax.swing.JOptionPane;

class myCanonicalPath {
    stopCheck myCheck = new stopCheck();

    public myCanonicalPath() {}

    /**
     * Example with "/" as the separator: source "/a/b" and target "/a/c/d" split to ["", "a", "b"]
     * and ["", "a", "c", "d"]. Two components match, so the result is "../" plus "c/d/", trimmed
     * to "../c/d". Equal paths give "", and target "/a" gives "../".
     */
    public String getPath ( String source, String target ) {
        Vector sourceList   = new Vector(),
                targetList   = new Vector();
        String srcPath      = source,
                trgPath      = target,
                rPath        = "",
                upStr        = "",
                downStr      = "";
        int     eof      = 0,
                eofIndex      = 0;
        String pathTag      = "";

        // A trailing separator is needed because the loops only collect text that comes before a
        // separator, so without it the last component would be lost.
        srcPath = addSeparator ( srcPath );
        trgPath = addSeparator ( trgPath );
        eofIndex  = srcPath.indexOf(File.separator);
        eof         = eofIndex;
        // eof always equals eofIndex, so the loop in effect runs until no separator is left.
        while ( eofIndex != -1 &&  eof < srcPath.length() ) {
            pathTag = srcPath.substring ( 0, eofIndex );
            srcPath = srcPath.substring ( eofIndex + 1 );
            sourceList.addElement( pathTag );
            eofIndex = srcPath.indexOf(File.separator);
            eof = eofIndex;
        }
        eofIndex  = trgPath.indexOf(File.separator);
        eof         = eofIndex;
        while ( eofIndex != -1 &&  eof < trgPath.length() ) {
            pathTag = trgPath.substring ( 0, eofIndex );
            trgPath = trgPath.substring ( eofIndex + 1 );
            targetList.addElement( pathTag );
            eofIndex = trgPath.indexOf(File.separator);
            eof = eofIndex;
        }
        eofIndex = 0;
        // Counts the shared leading components, compared with equals and so case-sensitive.
        while ( eofIndex < sourceList.size()
                && eofIndex < targetList.size() ) {
            if ( !sourceList.elementAt(eofIndex).equals ( targetList.elementAt(eofIndex))) break;
            eofIndex++;
        }
        for ( int i = eofIndex;  i < sourceList.size(); i++) {
            upStr = upStr + ".." + File.separator;
        }
        for ( int i = eofIndex; i < targetList.size(); i++) {
            downStr = downStr + targetList.elementAt(i) + File.separator;
        }
        rPath = upStr + downStr;
        // A result that ends in ".." keeps its trailing separator, and any other result has it
        // removed.
        if( rPath.endsWith( ".." + File.separator )) return rPath;

        rPath = cutSeparator(rPath);
        return rPath;
    }
    public String addSeparator ( String path ) {
        if ( !path.equals("")) {
            if( path.endsWith( File.separator )) return path;
            return path + File.separator;
        }
        return path;
    }
    /**
     * Removes at most one trailing separator. An empty path is returned unchanged.
     */
    public String cutSeparator ( String path ) {
        String rPath = "";
        if ( !path.equals("")) {
            if( path.endsWith( File.separator )){
                rPath = path.substring ( 0, path.length() - 1 );
                return rPath;
            }
            return path;
        }
        return path;
    }
    /**
     * An existing file maps to its parent folder, and anything else to File's form of the path. An
     * empty string gives "".
     */
    public String getRealFolder ( String source ) {
        int eofIndex  = 0;
        File srcFile    = new File(source);
        String srcPath  = "" ;

        if ( !source.equals("")) {
            srcPath = source;
            if( srcFile.isFile() ) {
                srcPath = srcFile.getParent();
            }
            else {
                srcPath = srcFile.getPath();
            }
        }
        return srcPath;
    }
    /**
     * Returns "" when source does not end with suffix. For example, "map.txt" with ".txt" and
     * ".dat" gives "map.dat".
     */
    public String suffixChange ( String source, String suffix, String newSuffix ){
        int eofIndex = 0;
        String suffixHead = "";
        if ( source.endsWith( suffix ) ) {
            suffixHead = source.substring( 0, source.length() - suffix.length() );
            suffixHead = suffixHead + newSuffix;
        }
        return suffixHead;
    }
    /**
     * Null or empty input gives "". Otherwise every platform separator becomes '/'.
     */
    public String changeSeparator ( String source ) {
        String rString = "";
        if ( source == null || source.equals("") ) return rString;
        int self = '/';
        rString = source.replace(File.separatorChar,(char)self);
        return rString;
    }
    /**
     * Returns true and shows a warning when the file's folder lies outside folder, meaning the
     * relative path climbs with "..". Returns false when either path is empty or the file is at or
     * below folder.
     */
    public boolean saveFolderCheck ( String folder, String file ) {
        String  srcPath = getRealFolder(folder),
                trgPath = getRealFolder(file),
                rPath   = "";
        boolean rb      = false;
        if ( srcPath.equals("") || trgPath.equals("") ) return rb;
        rPath = getPath(srcPath, trgPath);
        if ( rPath.startsWith("..") ) {
            saveExistError();
            rb = true;
            return rb;
        }
        return rb;
    }
    /**
     * Identical strings count as true without any dialog. Anything else goes to saveFolderCheck.
     */
    public boolean folderEqualOverCheck ( String folder, String file ) {
        int  fSize = 0;
        if ( folder.equals ( file ) ) {
            return true;
        } 
        return saveFolderCheck ( folder, file );
    }
    /**
     * Returns true and warns unless the folders are nested in an accepted way. Here headFolder
     * comes from bgFile, bgFolder from folder and assFolder from headFile. Empty bgFile or folder,
     * or a null headFile, gives false with no dialog.
     */
    public boolean folderCheck ( String folder, String headFile, String bgFile ) {
        String  headFolder = "",
                bgFolder   = "",
                assFolder  = "";
        boolean rb      = false;

        rb = true;
        if ( bgFile.equals("") || folder.equals("") || headFile == null ) {
            rb = false;
            return rb;
        }
        // Every folder gets a trailing separator, so a prefix test such as "/a/bc/" against
        // "/a/b/" does not count a sibling as nested.
        headFolder = getRealFolder(bgFile);
        headFolder = headFolder + File.separator;
        bgFolder   = folder + File.separator;
        assFolder  = getRealFolder(headFile);
        assFolder  = assFolder + File.separator;
        // The accepted cases are: all three folders equal; bgFolder equal to headFolder with
        // assFolder under it; headFolder under bgFolder with assFolder also under bgFolder;
        // bgFolder under headFolder with assFolder under headFolder.
        if( headFolder.equals(bgFolder) && headFolder.equals(assFolder) ){
            rb = false;
        }
        else if ( headFolder.equals(bgFolder) ) {
            if( assFolder.startsWith(headFolder) ) rb = false;
        }
        else if ( headFolder.startsWith(bgFolder) ) {
            if( assFolder.startsWith(bgFolder) ) rb = false;
        }
        else if ( bgFolder.startsWith(headFolder) ) {
            if( assFolder.startsWith(headFolder) ) rb = false;
        }
        if (rb) folderError();
        return rb;
    }
    /**
     * Same test as saveFolderCheck but without a dialog.
     */
    public boolean viewerFolderCheck ( String folder, String file ) {
        String  srcPath = getRealFolder(folder),
                trgPath = getRealFolder(file),
                rPath   = "";
        boolean rb      = false;

        if ( srcPath.equals("") || trgPath.equals("") ) return rb;
        rPath = getPath(srcPath, trgPath);
        if ( rPath.startsWith("..") ) {
            rb = true;
            return rb;
        }
        return rb;
    }
    public boolean viewEqualOverCheck ( String folder, String file ) {
        int fSize = 0;
        if ( folder.equals ( file ) ) {
            return true;
        }
        return viewerFolderCheck ( folder, file );
    }
    /**
     * With a null parent, the warning dialog is not tied to any window.
     */
    private void folderError(){
        JOptionPane.showMessageDialog ( null,
                new String[]{"閲覧用データは、HTMLﾌｧｲﾙとJalvam.jar",
                             "のいずれか上にあるﾌｫﾙﾀﾞと同じか、それより",
                                "下のﾌｫﾙﾀﾞになるように選択してください。"},
                        "ﾌｫﾙﾀﾞﾁｪｯｸ", JOptionPane.WARNING_MESSAGE);
    }
    private void saveExistError(){
        JOptionPane.showMessageDialog ( null,
                new String[]{"閲覧用データが、HTMLﾌｧｲﾙと同じか、",
                                "それより下のﾌｫﾙﾀﾞになるようにﾌｫﾙﾀﾞを","選択してください。"},
                        "ｱｳﾌﾟﾛｰﾄﾞﾌｫﾙﾀﾞﾁｪｯｸ", JOptionPane.WARNING_MESSAGE);
    }
    private void saveExistError00(){
        JOptionPane.showMessageDialog ( null,
                new String[]{"閲覧用データが、Jalvam.jar と同じか、",
                                "それより下のﾌｫﾙﾀﾞになるようにﾌｫﾙﾀﾞを","選択してください。"},
                        "ｱｳﾌﾟﾛｰﾄﾞﾌｫﾙﾀﾞﾁｪｯｸ", JOptionPane.WARNING_MESSAGE);
    }
}
