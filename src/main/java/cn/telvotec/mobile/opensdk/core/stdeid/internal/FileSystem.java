/*
 * Enumerates two file systems, each with an index and a value; the values 0x0101 and 0x0103 match
 * the digits in the names. Its setters are public, so calling one changes that enum constant for
 * the whole program.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum FileSystem {

    /**
     /* 建立在ISO7816-4 之上的文件系统 ,其中ISO7816-4采用ISO7816-4
     */
    TEID_FS_101(0,0x0101),

    /**
     /* 建立在ISO7816-4 之上的文件系统 ,其中ISO7816-4采用ISO7816-4
     */
    TEID_FS_103(1,0x0103);

    private int index;
    private int value;

    private FileSystem(int index,int value) {
        setIndex(index);
        setValue(value);
    }

    public final void setIndex(int index){
        this.index = index;
    }

    public final void setValue(int value){
        this.value = value;
    }
    public final int getIndex(){
        return this.index;
    }
    public final int getValue(){
        return this.value;
    }
}
