/*
 * Abstract holder for a card file layout. Subclass constructors fill these public IndexPair lists
 * and single pairs, and getFileId maps a UserDataFileID to a numeric id. Callers read the fields
 * directly, with no accessors.
 */
package cn.telvotec.mobile.opensdk.filesystem.profile;

import cn.telvotec.mobile.opensdk.core.stdeid.internal.IndexPair;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.UserDataFileID;

import java.util.ArrayList;

/**
 * FileID配置的基类
 */
public abstract class FileProfile {

    public ArrayList<IndexPair> userFiles;
    public ArrayList<IndexPair> pinFiles;
    public ArrayList<IndexPair> dataFiles;
    public ArrayList<IndexPair> cardFiles;
    public ArrayList<IndexPair> certFiles;
    public ArrayList<IndexPair> keyFiles;
    public ArrayList<IndexPair> signFiles;
    public ArrayList<IndexPair> sm2Files;
    public ArrayList<IndexPair> sm3Files;
    public ArrayList<IndexPair> rootFiles;
    public ArrayList<IndexPair> certRootFiles;
    public IndexPair primaryFile;
    public IndexPair secondaryFile;
    public IndexPair randomFile;
    public IndexPair ceidFile;
    public ArrayList<IndexPair> reservedFiles;
    /**
     * Both subclasses in this package set this to -1 in their constructors.
     */
    public int state;

    /**
     * The subclasses return 0 for any UserDataFileID they have no case for, so 0 acts as the
     * no-match result.
     */
    public abstract int getFileId(UserDataFileID file);
}
