/*
 * Fills the inherited FileProfile fields with a fixed table of IndexPair entries, each pairing a
 * hex value in first with a number in second. Four single-pair fields (primary, secondary, ceid
 * and random) each get one entry. The list fields get one or two entries each. getFileId
 * separately maps a few UserDataFileID constants to fixed identifiers and returns zero for every
 * other constant. No state is shared beyond the inherited fields, and the constructor is the only
 * place they are set here.
 */
package cn.telvotec.mobile.opensdk.filesystem.profile.variant;

import cn.telvotec.mobile.opensdk.core.stdeid.internal.IndexPair;
import cn.telvotec.mobile.opensdk.core.stdeid.internal.UserDataFileID;
import cn.telvotec.mobile.opensdk.filesystem.profile.FileProfile;

import java.util.ArrayList;

public class FileProfileStandard extends FileProfile {

    /**
     * Each list is created before its first add, so the later block can append a second entry to
     * certFiles, keyFiles, rootFiles and certRootFiles. Those four lists then hold two entries in
     * insertion order; for example, certFiles holds 0x1012 then 0xa0f2.
     */
    public FileProfileStandard() {

        state = -1;

        // primary and secondary file
        primaryFile = new IndexPair();
        primaryFile.second = 24;
        primaryFile.first = 0x0FFE;

        secondaryFile = new IndexPair();
        secondaryFile.first = 0x0FFD;
        secondaryFile.second = 2;

        // ceid file
        ceidFile = new IndexPair();
        ceidFile.first = 0x0FFF;
        ceidFile.second = 240;

        // random file
        randomFile = new IndexPair();
        randomFile.first = 0x3001;
        randomFile.second = 1;

        // unused placeholder entry
        new IndexPair();

        // card file
        cardFiles = new ArrayList<>();

        IndexPair card = new IndexPair();
        card.first = 0x1011;
        card.second = 1000;
        cardFiles.add(card);

        certFiles = new ArrayList<>();
        IndexPair mCert = new IndexPair();
        mCert.first = 0x1012;
        mCert.second = 332;
        certFiles.add(mCert);

        keyFiles = new ArrayList<>();
        IndexPair mKey = new IndexPair();
        mKey.first = 0x1013;
        mKey.second = 143;
        keyFiles.add(mKey);

        signFiles = new ArrayList<>();
        IndexPair sSignFile = new IndexPair();
        sSignFile.first = 0x1311;
        sSignFile.second = 1000;
        signFiles.add(sSignFile);

        sm2Files = new ArrayList<>();
        IndexPair sSm2File = new IndexPair();
        sSm2File.first = 0x1312;
        sSm2File.second = 412;
        sm2Files.add(sSm2File);

        sm3Files = new ArrayList<>();
        IndexPair sSm3File = new IndexPair();
        sSm3File.first = 0x1313;
        sSm3File.second = 175;
        sm3Files.add(sSm3File);

        // root file
        rootFiles = new ArrayList<>();
        IndexPair rootFile = new IndexPair();
        rootFile.first = 0x21d1;
        rootFile.second = 1100;
        rootFiles.add(rootFile);

        certRootFiles = new ArrayList<>();
        IndexPair certRootFile = new IndexPair();
        certRootFile.first = 0x21d3;
        certRootFile.second = 268;
        certRootFiles.add(certRootFile);


        // The condition is constant, so this block always runs. userFiles, pinFiles and dataFiles
        // are assigned only here, each with a single entry.
        if (1 == 1) {

            // user files for normal
            IndexPair mCertFile = new IndexPair();
            mCertFile.first = 0xa0f2;
            mCertFile.second = 657;
            certFiles.add(mCertFile);

            IndexPair mKeyFile = new IndexPair();
            mKeyFile.first = 0xa0f3;
            mKeyFile.second = 282;
            keyFiles.add(mKeyFile);

            userFiles = new ArrayList<>();
            IndexPair user = new IndexPair();
            user.first = 0x1211;
            user.second = 1000;
            userFiles.add(user);

            pinFiles = new ArrayList<>();
            IndexPair pinFile = new IndexPair();
            pinFile.first = 0x1212;
            pinFile.second = 34;
            pinFiles.add(pinFile);

            dataFiles = new ArrayList<>();
            IndexPair dataFile = new IndexPair();
            dataFile.first = 0x1213;
            dataFile.second = 66;
            dataFiles.add(dataFile);

            // root file
            IndexPair rootFile_2 = new IndexPair();
            rootFile_2.first = 0x21f1;
            rootFile_2.second = 1100;
            rootFiles.add(rootFile_2);

            IndexPair certRootFile_2 = new IndexPair();
            certRootFile_2.first = 0x21f3;
            certRootFile_2.second = 268;
            certRootFiles.add(certRootFile_2);

        }
    }

    @Override
    public int getFileId(UserDataFileID file) {
        // Starting at zero means any constant not listed in the switch falls through the default
        // branch and gets 0x0000 back, so callers see zero for files this profile maps no
        // identifier to.
        int fileId = 0x0000;
        switch (file) {
            case TEID_FID_RANDOM_FILE:
                fileId = 0X3000;
                break;
            case TEID_FID_ABILITY_FILE:
                fileId = 0X4000;
                break;
            case TEID_FID_EID_ROOT_RSA2048_CERT:
                fileId = 0X21E1;
                break;
            case TEID_FID_ROOT_SM2_CERT:
                fileId = 0X22E1;
                break;
            case TEID_FID_TEMP_PUBLICKEY:
                // Same value as the first field of the second keyFiles entry added in the
                // constructor.
                fileId = 0Xa0f3;
                break;
            default:
                break;
        }
        return fileId;
    }
}
