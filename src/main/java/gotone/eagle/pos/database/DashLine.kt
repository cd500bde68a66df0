/*
 * Field-less class implementing the CommonMultiBean interface, so its instances carry no data.
 */
package gotone.eagle.pos.database

class DashLine: CommonMultiBean
