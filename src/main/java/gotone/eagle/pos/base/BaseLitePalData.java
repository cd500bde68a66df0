/*
 * LitePal base model adding a unique, indexed long id column, 0 by default.
 */
package gotone.eagle.pos.base;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class BaseLitePalData extends LitePalSupport {

    @Column(unique = true, index = true)
    public long id = 0;
}
