/*
 * Builds a new CardSession over a fresh CardApp wrapping the stored reader on each call.
 */
package cn.telvotec.mobile.opensdk.card.filedata;

import cn.telvotec.mobile.opensdk.card.switchmap.CardApp;
import cn.telvotec.mobile.opensdk.openapi.asyn.reader.CardReader;

public class ReaderSessionFactory {

    private CardReader reader = null;

    public ReaderSessionFactory(CardReader reader) {
        this.reader = reader;
    }



    public CardSession createSession(){
        // A null reader yields null instead of a session, so callers must check.
        if (null == reader){
            return null;
        };

        CardApp cardApp = new CardApp(reader);
        CardSession cardSession = new CardSession(cardApp);
        return cardSession;
    }
}
