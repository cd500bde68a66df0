package cn.telvotec.mobile.opensdk.core.common;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Apdu的管理类
 */
public class Apdu {

    // 卡类型，决定指令头部之前的偏移量
    public enum CardType {
        /**
         * EID_TF commands keep two leading bytes before CLA. These bytes stay zero unless
         * setDataBytes replaces the buffer. EID_SMART_CARD starts CLA at index 0.
         */
        EID_TF,
        EID_SMART_CARD
    }

    // 指令数据
    protected byte buffer[];
    // 数据长度
    protected long length;
    // 偏移量
    protected int offset;
    // 荷载数据
    protected byte[] payload;
    private static final byte[] LOWER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final byte[] UPPER_HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
            '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * 将字节数组转成16进制数，前prefixLen个字节
     * @param bytes 字节数组
     * @param prefixLen 前几个字节
     * @return String
     */
    public static String bytesToHexPrefix(byte[] bytes, int prefixLen) {

        // The output is always 2 * prefixLen characters. If bytes is shorter, the unfilled
        // positions keep zero bytes. A negative prefixLen throws NegativeArraySizeException.
        byte[] chars = new byte[prefixLen * 2];
        int count = 0;
        int index = 0;
        for (byte b : bytes) {
            if (count >= prefixLen)
                break;
            count ++;
            // Masking with 0xff stops bytes 0x80-0xFF from becoming negative indices. For example,
            // (byte)0xAB gives bi 171, then 'A' (171 >>> 4 = 10) and 'B' (171 & 0xf = 11).
            int bi = b & 0xff;
            chars[index++] = UPPER_HEX_DIGITS[bi >>> 4];
            chars[index++] = UPPER_HEX_DIGITS[bi & 0xf];
        }
        return new String(chars);
    }

    /**
     * 将字节数组转成16进制字符串
     * @param data 字节数组
     * @return String
     */
    public static String bytesToHex(byte[] data) {
        // Converts the whole array in upper case, e.g. {0x00, 0x9F} gives "009F".
        return bytesToHexPrefix(data, data.length);
    }

    /**
     * 设置指令头部、数据和尾部格式
     * @param cla 指令类别
     * @param ins 指令代码
     * @param p1  参数1
     * @param p2  参数2
     * @param data 数据部分
     * @param tailData 尾部
     */
    public void setCommandWithLists(byte cla, byte ins, byte p1, byte p2, ArrayList<Byte> data, ArrayList<Byte> tailData) {
        byte[] newData = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            // A null element in data throws NullPointerException when unboxed.
            newData[i] = data.get(i).byteValue();
        }
        setCommandWithList(cla, ins, p1, p2, newData, tailData);
    }

    /**
     * 设置指令头部、数据和尾部格式
     * @param cla 指令类别
     * @param ins 指令代码
     * @param p1  参数1
     * @param p2  参数2
     * @param data 数据部分
     * @param tailData  尾部
     * @param tail  尾部扩展字节
     */
    public void setCommandWithListsAndTail(byte cla, byte ins, byte p1, byte p2, ArrayList<Byte> data, ArrayList<Byte> tailData, byte tail) {
        byte[] newData = new byte[data.size()];
        for (int i = 0; i < data.size(); i++) {
            newData[i] = data.get(i).byteValue();
        }
        setCommandWithListAndTail(cla, ins, p1, p2, newData, tailData, tail);
    }

    /**
     * 设置指令头部、数据和尾部格式
     * @param cla 指令类别
     * @param ins 指令代码
     * @param p1  参数1
     * @param p2  参数2
     * @param data 数据部分
     */
    public void setCommand(byte cla, byte ins, byte p1, byte p2, byte[] data) {
        // The header is written at offset, so bytes 0..offset-1 keep their earlier values. buffer
        // must already hold offset + 4 + data.length bytes, or this throws
        // ArrayIndexOutOfBoundsException.
        buffer[offset + 0] = cla;
        buffer[offset + 1] = ins;
        buffer[offset + 2] = p1;
        buffer[offset + 3] = p2;

        for (int i = 0; i < data.length; i++) {
            buffer[offset + 4 + i] = data[i];
        }
        // Truncates buffer to the written length, e.g. EID_TF with 3 data bytes gives 2 + 4 + 3 =
        // 9. Later calls only have this shorter array to write into.
        buffer = Arrays.copyOf(buffer, offset + 4 + data.length);
    }

    /**
     * 设置指令头部、数据和尾部格式
     * @param cla 指令类别
     * @param ins 指令代码
     * @param p1  参数1
     * @param p2  参数2
     * @param data 数据部分
     * @param tailData  尾部
     */
    public void setCommandWithList(byte cla, byte ins, byte p1, byte p2, byte[] data, ArrayList<Byte> tailData) {
        byte[] tailDataNew = new byte[tailData.size()];

        for (int i = 0; i < tailData.size(); i++)
            tailDataNew[i] = tailData.get(i).byteValue();

        setCommandWithData(cla, ins, p1, p2, data, tailDataNew);
    }

    /**
     * 设置指令头部、数据和尾部格式
     * @param cla 指令类别
     * @param ins 指令代码
     * @param p1  参数1
     * @param p2  参数2
     * @param data 数据部分
     * @param tailData  尾部
     * @param tail  尾部扩展字节
     */
    public void setCommandWithListAndTail(byte cla, byte ins, byte p1, byte p2, byte[] data, ArrayList<Byte> tailData, byte tail) {
        buffer[offset + 0] = cla;
        buffer[offset + 1] = ins;
        buffer[offset + 2] = p1;
        buffer[offset + 3] = p2;

        for (int i = 0; i < data.length; i++) {
            buffer[offset + 4 + i] = data[i];
        }
        for (int i = 0; i < tailData.size(); i++) {
            // Tail bytes follow the data directly, with no length byte between them.
            buffer[offset + 4 + data.length + i] = tailData.get(i).byteValue();
        }

        // Adds one slot for tail. For example, offset 0, 5 data bytes and 2 tailData bytes give 0
        // + 4 + 5 + 2 + 1 = 12.
        int newLen = offset + 4 + data.length + tailData.size() + 1;

        // copyOf runs before tail is written because newLen may exceed the current array. Growing
        // pads with zeros, and then the last slot receives tail.
        buffer = Arrays.copyOf(buffer, newLen);
        buffer[newLen - 1] = tail;
    }

    /**
     * 设置指令头部、数据和尾部格式
     * @param cla 指令类别
     * @param ins 指令代码
     * @param p1  参数1
     * @param p2  参数2
     * @param data 数据部分
     * @param tailData  尾部
     */
    public void setCommandWithData(byte cla, byte ins, byte p1, byte p2, byte[] data, byte[] tailData) {
        buffer[offset + 0] = cla;
        buffer[offset + 1] = ins;
        buffer[offset + 2] = p1;
        buffer[offset + 3] = p2;

        for (int i = 0; i < data.length; i++) {
            buffer[offset + 4 + i] = data[i];
        }
        for (int i = 0; i < tailData.length; i++) {
            buffer[offset + 4 + data.length + i] = tailData[i];
        }

        // Same sizing rule as setCommand, plus tailData.length.
        buffer = Arrays.copyOf(buffer, offset + 4 + data.length + tailData.length);
    }

    /**
     * 从动态数组中设置数据格式byte[]
     * @param data 动态数组
     */
    public void setDataFromList(ArrayList<Byte> data) {
        byte[] newData = new byte[data.size()];

        for (int i = 0; i < data.size(); i++) {
            newData[i] = data.get(i).byteValue();
        }

        setDataBytes(newData);
    }

    /**
     * 设置数据格式byte[]
     * @param data 字节数组
     */
    public void setDataBytes(byte[] data) {
        // Replaces the whole buffer, offset bytes included. offset and length are left unchanged.
        buffer = Arrays.copyOf(data, data.length);
    }

    /**
     * 设置APUD指令的头部
     * @param header 指令头部
     * @param data 数据
     * @param tailData 尾部
     */
    public void setCommandFromHeader(byte[] header, ArrayList<Byte> data, ArrayList<Byte> tailData) {
        // Only header[0..3] are read. A shorter header throws ArrayIndexOutOfBoundsException.
        setCommandWithLists(
                header[0],
                header[1],
                header[2],
                header[3],
                data,
                tailData);
    }

    /**
     * 设置APUD指令的头部
     * @param header 指令头部
     * @param data 数据
     * @param tailData 尾部
     * @param tail 尾部扩展字节
     */
    public void setCommandFromHeaderAndTail(byte[] header, ArrayList<Byte> data, ArrayList<Byte> tailData, byte tail) {
        setCommandWithListsAndTail(
                header[0],
                header[1],
                header[2],
                header[3],
                data,
                tailData,
                tail);
    }

    // 读取指令数据
    public byte[] getData() {
        // Returns the internal array itself, so changes made by the caller alter this command.
        return buffer;
    }

    // 默认使用智能卡类型
    public Apdu(long length) {
        this(length, CardType.EID_SMART_CARD);
    }

    /**
     * 字符串形式的指令数据
     * @return String
     */
    public String toHexString() {
        return Apdu.bytesToHex(buffer);
    }

    // 实例化指令数据
    public Apdu(long length, CardType cardType) {
        this.length = length;
        // offset before the command header depends on the card type
        switch (cardType) {
            case EID_TF:
                this.offset = 2;
                break;
            case EID_SMART_CARD:
                this.offset = 0;
                break;
        }
        // length is cast to int. It must cover offset + 4 + data (+ tail) for the setters to fit.
        this.buffer = new byte[(int) length];
        Arrays.fill(this.buffer, (byte) 0);
    }

}
