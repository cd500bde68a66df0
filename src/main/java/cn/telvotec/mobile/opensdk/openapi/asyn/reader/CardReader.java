/*
 * Abstract transport that DeviceReader binds to its session. It keeps an opaque device handle from
 * construction and returns it unchanged, while subclasses supply open, close, lock, reset, state
 * queries and APDU exchange.
 */
package cn.telvotec.mobile.opensdk.openapi.asyn.reader;

import cn.telvotec.mobile.opensdk.defines.BytesHolder;

public abstract class CardReader {
    private Object objDevHandle = null;

    public CardReader(Object handle) {
        objDevHandle = handle;
    }

    public abstract long closeDevice();

    public abstract byte[] getCardATS();

    public Object getDeviceHandle() {
        return objDevHandle;
    }

    public abstract long getDeviceState();

    public abstract byte[] getSelectResponse();

    public abstract long lock();

    public abstract long openDevice();

    public abstract long reset();

    /**
     * The response data and status word return through the two holders, separately from the long
     * result.
     */
    public abstract long sendApdu(byte[] apdu, BytesHolder response, BytesHolder statusWord);

    public abstract long unlock();
}
