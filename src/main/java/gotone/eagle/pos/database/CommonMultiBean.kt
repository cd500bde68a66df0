/*
 * Declares an empty marker interface with no members to implement.
 */
package gotone.eagle.pos.database

interface CommonMultiBean
